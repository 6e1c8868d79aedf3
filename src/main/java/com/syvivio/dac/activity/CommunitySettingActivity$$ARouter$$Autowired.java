/*
 * Copies the launching intent's extras into CommunitySettingActivity's public fields, using the
 * field names as keys.
 */
package com.syvivio.dac.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommunitySettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommunitySettingActivity substitute = (CommunitySettingActivity)target;
    // String fields are read through getExtras(), which may be null, so each keeps its current
    // value when there are no extras or the key is absent; for example, a missing dacId leaves
    // dacId unchanged.
    substitute.dacId = substitute.getIntent().getExtras() == null ? substitute.dacId : substitute.getIntent().getExtras().getString("dacId", substitute.dacId);
    substitute.symbol = substitute.getIntent().getExtras() == null ? substitute.symbol : substitute.getIntent().getExtras().getString("symbol", substitute.symbol);
    substitute.avatar = substitute.getIntent().getExtras() == null ? substitute.avatar : substitute.getIntent().getExtras().getString("avatar", substitute.avatar);
    substitute.dacName = substitute.getIntent().getExtras() == null ? substitute.dacName : substitute.getIntent().getExtras().getString("dacName", substitute.dacName);
    // getIntExtra and getLongExtra return the given default themselves when nothing is stored, so
    // no extras check is needed; an absent isCustodian keeps the field's current value, which is 0
    // unless set earlier.
    substitute.isCustodian = substitute.getIntent().getIntExtra("isCustodian", substitute.isCustodian);
    substitute.isMember = substitute.getIntent().getIntExtra("isMember", substitute.isMember);
    substitute.dacProfile = substitute.getIntent().getExtras() == null ? substitute.dacProfile : substitute.getIntent().getExtras().getString("dacProfile", substitute.dacProfile);
    substitute.time = substitute.getIntent().getLongExtra("time", substitute.time);
  }
}
