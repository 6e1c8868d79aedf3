/*
 * Fills the description screen's launch values from its intent: targetId and groupDesc are read as
 * strings from the extras bundle, and isManager is read as an int.
 */
package com.syvivio.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChangeGroupDescriptionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChangeGroupDescriptionActivity substitute = (ChangeGroupDescriptionActivity)target;
    // With no extras bundle the field keeps its current value, and a missing key also falls back
    // to that value, so nothing is overwritten with null.
    substitute.targetId = substitute.getIntent().getExtras() == null ? substitute.targetId : substitute.getIntent().getExtras().getString("targetId", substitute.targetId);
    substitute.groupDesc = substitute.getIntent().getExtras() == null ? substitute.groupDesc : substitute.getIntent().getExtras().getString("groupDesc", substitute.groupDesc);
    substitute.isManager = substitute.getIntent().getIntExtra("isManager", substitute.isManager);
  }
}
