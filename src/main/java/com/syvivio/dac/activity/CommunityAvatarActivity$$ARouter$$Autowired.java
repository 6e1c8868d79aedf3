/*
 * Copies the launching intent's "avatar" string into CommunityAvatarActivity.avatar when inject
 * receives that activity.
 */
package com.syvivio.dac.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommunityAvatarActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommunityAvatarActivity substitute = (CommunityAvatarActivity)target;
    // Keeps the field's current value when the intent has no extras or no string under "avatar";
    // any other target type fails at the cast above.
    substitute.avatar = substitute.getIntent().getExtras() == null ? substitute.avatar : substitute.getIntent().getExtras().getString("avatar", substitute.avatar);
  }
}
