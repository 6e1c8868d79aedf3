/*
 * Copies the "dacId" and "symbol" string extras from the launching intent into a
 * CreateTaskActivity, which arrives as a plain Object through ARouter's injection hook.
 */
package com.syvivio.dac.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CreateTaskActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CreateTaskActivity substitute = (CreateTaskActivity)target;
    // When the intent has no extras bundle, or the bundle lacks the key, the field keeps the value
    // it already held.
    substitute.dacId = substitute.getIntent().getExtras() == null ? substitute.dacId : substitute.getIntent().getExtras().getString("dacId", substitute.dacId);
    substitute.symbol = substitute.getIntent().getExtras() == null ? substitute.symbol : substitute.getIntent().getExtras().getString("symbol", substitute.symbol);
  }
}
