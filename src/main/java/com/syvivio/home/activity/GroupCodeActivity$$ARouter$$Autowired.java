/*
 * Copies GroupCodeActivity's launch extras (the group's targetId, name, avatar and memberCount)
 * into its fields when inject runs on that activity.
 */
package com.syvivio.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupCodeActivity substitute = (GroupCodeActivity)target;
    // Each string read falls back to the field's current value when the intent has no extras
    // bundle or lacks the key, so absent extras leave targetId, name and avatar as they were.
    substitute.targetId = substitute.getIntent().getExtras() == null ? substitute.targetId : substitute.getIntent().getExtras().getString("targetId", substitute.targetId);
    substitute.name = substitute.getIntent().getExtras() == null ? substitute.name : substitute.getIntent().getExtras().getString("name", substitute.name);
    substitute.avatar = substitute.getIntent().getExtras() == null ? substitute.avatar : substitute.getIntent().getExtras().getString("avatar", substitute.avatar);
    // getIntExtra returns the current memberCount when the key is missing, so no bundle check is
    // needed here.
    substitute.memberCount = substitute.getIntent().getIntExtra("memberCount", substitute.memberCount);
  }
}
