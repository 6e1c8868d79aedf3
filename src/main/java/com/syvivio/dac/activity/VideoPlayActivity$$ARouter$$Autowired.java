/*
 * Sets a VideoPlayActivity's videoUrl from the String extra of that name, keeping the current
 * value when there is no extras bundle or key. isShareShow is read from the boolean extra of that
 * name, with its current value, false by the field initializer, as the default.
 */
package com.syvivio.dac.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoPlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoPlayActivity substitute = (VideoPlayActivity)target;
    substitute.videoUrl = substitute.getIntent().getExtras() == null ? substitute.videoUrl : substitute.getIntent().getExtras().getString("videoUrl", substitute.videoUrl);
    substitute.isShareShow = substitute.getIntent().getBooleanExtra("isShareShow", substitute.isShareShow);
  }
}
