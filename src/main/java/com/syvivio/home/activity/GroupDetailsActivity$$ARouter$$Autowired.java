/*
 * Copies the targetId string and conversationType int from the launching Intent into a
 * GroupDetailsActivity, falling back to each field's current value when the extra is absent.
 */
package com.syvivio.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupDetailsActivity substitute = (GroupDetailsActivity)target;
    // getExtras() returns null when the Intent carries no bundle, so that case keeps the existing
    // targetId instead of calling getString on null.
    substitute.targetId = substitute.getIntent().getExtras() == null ? substitute.targetId : substitute.getIntent().getExtras().getString("targetId", substitute.targetId);
    substitute.conversationType = substitute.getIntent().getIntExtra("conversationType", substitute.conversationType);
  }
}
