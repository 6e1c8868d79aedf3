/*
 * Copies the count and email extras of the launching intent into InvitationSuccessActivity's
 * public fields of the same names.
 */
package com.syvivio.me.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InvitationSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InvitationSuccessActivity substitute = (InvitationSuccessActivity)target;
    // A missing extra keeps the field's current value, so count stays 0 unless the intent carries
    // it.
    substitute.count = substitute.getIntent().getIntExtra("count", substitute.count);
    // The extras bundle is checked first because getExtras can return null when no extras were
    // put.
    substitute.email = substitute.getIntent().getExtras() == null ? substitute.email : substitute.getIntent().getExtras().getString("email", substitute.email);
  }
}
