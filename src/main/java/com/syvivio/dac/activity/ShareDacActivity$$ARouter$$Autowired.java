/*
 * Fills a ShareDacActivity's route fields from the Intent that launched it. Each String field
 * takes the extra of the same name and keeps its current value when the Intent has no extras
 * bundle or lacks that key. memberCount reads an int extra and uses its current value as the
 * default.
 */
package com.syvivio.dac.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShareDacActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareDacActivity substitute = (ShareDacActivity)target;
    substitute.dacId = substitute.getIntent().getExtras() == null ? substitute.dacId : substitute.getIntent().getExtras().getString("dacId", substitute.dacId);
    substitute.dacName = substitute.getIntent().getExtras() == null ? substitute.dacName : substitute.getIntent().getExtras().getString("dacName", substitute.dacName);
    substitute.memberCount = substitute.getIntent().getIntExtra("memberCount", substitute.memberCount);
    substitute.dacIcon = substitute.getIntent().getExtras() == null ? substitute.dacIcon : substitute.getIntent().getExtras().getString("dacIcon", substitute.dacIcon);
  }
}
