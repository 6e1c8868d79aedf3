/*
 * When ARouter injects UnfreezingAccountActivity, puts the intent's "dacId" string extra into
 * dacId, or keeps the existing value if the intent has no extras or that key is absent.
 */
package com.syvivio.dac.activity.proposal;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UnfreezingAccountActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on each injection; the assignment below does not use it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UnfreezingAccountActivity substitute = (UnfreezingAccountActivity)target;
    substitute.dacId = substitute.getIntent().getExtras() == null ? substitute.dacId : substitute.getIntent().getExtras().getString("dacId", substitute.dacId);
  }
}
