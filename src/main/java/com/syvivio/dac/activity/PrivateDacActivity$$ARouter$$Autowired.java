/*
 * Copies the string extras dacName, dacDesc, dacIcon and grouId from a PrivateDacActivity's launch
 * intent into that activity's public fields of the same names when inject is called. A field keeps
 * its current value when the intent has no extras bundle.
 */
package com.syvivio.dac.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PrivateDacActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PrivateDacActivity substitute = (PrivateDacActivity)target;
    // Using the field itself as the getString default means an absent key leaves the field
    // unchanged instead of overwriting it.
    substitute.dacName = substitute.getIntent().getExtras() == null ? substitute.dacName : substitute.getIntent().getExtras().getString("dacName", substitute.dacName);
    substitute.dacDesc = substitute.getIntent().getExtras() == null ? substitute.dacDesc : substitute.getIntent().getExtras().getString("dacDesc", substitute.dacDesc);
    substitute.dacIcon = substitute.getIntent().getExtras() == null ? substitute.dacIcon : substitute.getIntent().getExtras().getString("dacIcon", substitute.dacIcon);
    substitute.grouId = substitute.getIntent().getExtras() == null ? substitute.grouId : substitute.getIntent().getExtras().getString("grouId", substitute.grouId);
  }
}
