/*
 * Copies launch-intent extras into the proposal list screen's injected fields during ARouter
 * injection. An absent extra leaves the field at its current value.
 */
package com.syvivio.dac.activity.proposal;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DacProposalActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    com.syvivio.dac.activity.proposal.DacProposalActivity substitute = (com.syvivio.dac.activity.proposal.DacProposalActivity)target;
    // The String extras are read through the bundle, so a null bundle is checked first. The int
    // extras use getIntExtra, which falls back to the current value when a key is missing, so a
    // missing isCustodian stays 0.
    substitute.dacId = substitute.getIntent().getExtras() == null ? substitute.dacId : substitute.getIntent().getExtras().getString("dacId", substitute.dacId);
    substitute.symbolName = substitute.getIntent().getExtras() == null ? substitute.symbolName : substitute.getIntent().getExtras().getString("symbolName", substitute.symbolName);
    substitute.isMember = substitute.getIntent().getIntExtra("isMember", substitute.isMember);
    substitute.isCustodian = substitute.getIntent().getIntExtra("isCustodian", substitute.isCustodian);
    substitute.custodianCount = substitute.getIntent().getIntExtra("custodianCount", substitute.custodianCount);
    substitute.memberCount = substitute.getIntent().getIntExtra("memberCount", substitute.memberCount);
  }
}
