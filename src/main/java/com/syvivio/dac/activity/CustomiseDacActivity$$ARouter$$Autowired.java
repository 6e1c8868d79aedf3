/*
 * Fills CustomiseDacActivity's four public string fields from the extras of the intent that
 * started it, reading each extra under a key equal to the field name. The target arrives as an
 * Object and is cast, so passing any other type throws ClassCastException.
 */
package com.syvivio.dac.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CustomiseDacActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CustomiseDacActivity substitute = (CustomiseDacActivity)target;
    // If the intent has no extras bundle, or no value under the key, the field keeps its preset
    // value instead of becoming null.
    substitute.dacName = substitute.getIntent().getExtras() == null ? substitute.dacName : substitute.getIntent().getExtras().getString("dacName", substitute.dacName);
    substitute.dacDesc = substitute.getIntent().getExtras() == null ? substitute.dacDesc : substitute.getIntent().getExtras().getString("dacDesc", substitute.dacDesc);
    substitute.dacIcon = substitute.getIntent().getExtras() == null ? substitute.dacIcon : substitute.getIntent().getExtras().getString("dacIcon", substitute.dacIcon);
    substitute.grouId = substitute.getIntent().getExtras() == null ? substitute.grouId : substitute.getIntent().getExtras().getString("grouId", substitute.grouId);
  }
}
