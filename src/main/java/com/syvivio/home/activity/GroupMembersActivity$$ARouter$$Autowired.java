/*
 * Copies the intent extras targetId, isManager and groupName into a GroupMembersActivity, keeping
 * each field's current value when the matching extra is absent.
 */
package com.syvivio.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupMembersActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupMembersActivity substitute = (GroupMembersActivity)target;
    // getExtras() is null when the intent carries no extras, so the string reads are guarded and
    // fall back to the field's prior value. getIntExtra needs no guard because it returns the
    // given default.
    substitute.targetId = substitute.getIntent().getExtras() == null ? substitute.targetId : substitute.getIntent().getExtras().getString("targetId", substitute.targetId);
    substitute.isManager = substitute.getIntent().getIntExtra("isManager", substitute.isManager);
    substitute.groupName = substitute.getIntent().getExtras() == null ? substitute.groupName : substitute.getIntent().getExtras().getString("groupName", substitute.groupName);
  }
}
