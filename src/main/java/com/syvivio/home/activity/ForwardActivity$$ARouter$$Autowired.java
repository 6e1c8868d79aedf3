/*
 * Copies ForwardActivity's launch extras into its title and type fields when inject is called with
 * that activity, so the extras must be in the starting intent before injection runs.
 */
package com.syvivio.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ForwardActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ForwardActivity substitute = (ForwardActivity)target;
    // A missing EXTRA_TYPE leaves type at its current value (0 unless set earlier). The title line
    // checks getExtras for null first, because without an extras bundle there is nothing to read
    // the string from.
    substitute.type = substitute.getIntent().getIntExtra("EXTRA_TYPE", substitute.type);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("EXTRA_TITLE", substitute.title);
  }
}
