/*
 * Fills SingleChatDetailsActivity's conversationType and targetId from its launch intent and keeps
 * each field's current value when the extra is missing. The extras are null-checked before the
 * string is read, while getIntExtra copes with absent extras itself.
 */
package com.syvivio.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SingleChatDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SingleChatDetailsActivity substitute = (SingleChatDetailsActivity)target;
    substitute.conversationType = substitute.getIntent().getIntExtra("conversationType", substitute.conversationType);
    substitute.targetId = substitute.getIntent().getExtras() == null ? substitute.targetId : substitute.getIntent().getExtras().getString("targetId", substitute.targetId);
  }
}
