/*
 * Copies launch-intent extras into the custodian-change screen's injected fields when ARouter
 * injects them. A field keeps its current value when its extra is absent.
 */
package com.syvivio.dac.activity.proposal;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChangeCustodianActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    com.syvivio.dac.activity.proposal.ChangeCustodianActivity substitute = (com.syvivio.dac.activity.proposal.ChangeCustodianActivity)target;
    // The extras bundle is null-checked first because getString is called on it directly.
    // getIntExtra needs no such check: it returns the supplied default when the extra is missing.
    substitute.dacId = substitute.getIntent().getExtras() == null ? substitute.dacId : substitute.getIntent().getExtras().getString("dacId", substitute.dacId);
    substitute.custodianCount = substitute.getIntent().getIntExtra("custodianCount", substitute.custodianCount);
    substitute.memberCount = substitute.getIntent().getIntExtra("memberCount", substitute.memberCount);
  }
}
