/*
 * Fills SelectGroupMembersActivity's targetId and type from its launch intent, leaving each field
 * at its current value when the extra is absent.
 */
package com.syvivio.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectGroupMembersActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectGroupMembersActivity substitute = (SelectGroupMembersActivity)target;
    // getExtras can be null when the intent has no extras, so it is checked before targetId is
    // read; getIntExtra needs no such check.
    substitute.targetId = substitute.getIntent().getExtras() == null ? substitute.targetId : substitute.getIntent().getExtras().getString("targetId", substitute.targetId);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
