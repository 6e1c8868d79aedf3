/*
 * Copies type, time, data, avatar, dacName and isCustodian from the launching Intent into an
 * EditDescriptionActivity. The int and long extras are read straight from the Intent, with the
 * field's current value as the default. The String extras are read only when an extras Bundle
 * exists; otherwise those fields are left as they are.
 */
package com.syvivio.dac.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditDescriptionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditDescriptionActivity substitute = (EditDescriptionActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.time = substitute.getIntent().getLongExtra("time", substitute.time);
    substitute.data = substitute.getIntent().getExtras() == null ? substitute.data : substitute.getIntent().getExtras().getString("data", substitute.data);
    substitute.avatar = substitute.getIntent().getExtras() == null ? substitute.avatar : substitute.getIntent().getExtras().getString("avatar", substitute.avatar);
    substitute.dacName = substitute.getIntent().getExtras() == null ? substitute.dacName : substitute.getIntent().getExtras().getString("dacName", substitute.dacName);
    // isCustodian stays 0 unless the caller passes it, which leaves the screen read-only.
    substitute.isCustodian = substitute.getIntent().getIntExtra("isCustodian", substitute.isCustodian);
  }
}
