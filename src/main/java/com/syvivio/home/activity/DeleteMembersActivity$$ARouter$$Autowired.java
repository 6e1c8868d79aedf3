/*
 * Reads the member screen's targetId string from the extras bundle and its type from an int extra,
 * keeping each field's current value when the bundle or key is missing.
 */
package com.syvivio.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DeleteMembersActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeleteMembersActivity substitute = (DeleteMembersActivity)target;
    substitute.targetId = substitute.getIntent().getExtras() == null ? substitute.targetId : substitute.getIntent().getExtras().getString("targetId", substitute.targetId);
    // type stays 0 when absent, which selects the return-selection mode.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
