/*
 * Copies the launching intent's "grouId" string into CreateDacActivity.grouId when inject is
 * called with that activity.
 */
package com.syvivio.dac.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CreateDacActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CreateDacActivity substitute = (CreateDacActivity)target;
    // With no extras, or no string under "grouId", the field keeps its current value.
    substitute.grouId = substitute.getIntent().getExtras() == null ? substitute.grouId : substitute.getIntent().getExtras().getString("grouId", substitute.grouId);
  }
}
