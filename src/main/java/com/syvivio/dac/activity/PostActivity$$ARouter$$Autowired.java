/*
 * Copies launch extras from the activity's intent into PostActivity's injectable fields. It
 * fetches the router's serialization service first. A missing string or int extra leaves its field
 * at its current value.
 */
package com.syvivio.dac.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class PostActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PostActivity substitute = (PostActivity)target;
    substitute.dacId = substitute.getIntent().getExtras() == null ? substitute.dacId : substitute.getIntent().getExtras().getString("dacId", substitute.dacId);
    substitute.isCustodian = substitute.getIntent().getIntExtra("isCustodian", substitute.isCustodian);
    // This field is always overwritten, so without a shareDacIds extra it becomes null, not the
    // empty list set at declaration.
    substitute.shareDacIds = (ArrayList<String>)substitute.getIntent().getSerializableExtra("shareDacIds");
    substitute.firstDacIcon = substitute.getIntent().getExtras() == null ? substitute.firstDacIcon : substitute.getIntent().getExtras().getString("firstDacIcon", substitute.firstDacIcon);

  }
}
