/*
 * Copies the route's intent extras into the activity's dacId, postion and postId fields, and keeps
 * each field's current value when its extra is absent. The string fields test for a null extras
 * bundle first, because getExtras() returns null when no extras were put.
 */
package com.syvivio.dac.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PostCommentsDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PostCommentsDetailsActivity substitute = (PostCommentsDetailsActivity)target;
    substitute.dacId = substitute.getIntent().getExtras() == null ? substitute.dacId : substitute.getIntent().getExtras().getString("dacId", substitute.dacId);
    // getIntExtra already falls back to the default when the bundle is missing, so no null check
    // is needed here.
    substitute.postion = substitute.getIntent().getIntExtra("postion", substitute.postion);
    substitute.postId = substitute.getIntent().getExtras() == null ? substitute.postId : substitute.getIntent().getExtras().getString("postId", substitute.postId);
  }
}
