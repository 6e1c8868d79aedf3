/*
 * Copies route parameters from the launching Intent into the fields of a ProposalDetailsActivity.
 * For any key that is absent, the field keeps its current value.
 */
package com.syvivio.dac.activity.proposal;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProposalDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProposalDetailsActivity substitute = (ProposalDetailsActivity)target;
    // getExtras() returns null when the intent carries no extras, so each String field checks for
    // that first; the int fields use getIntExtra, which returns the supplied default itself.
    substitute.dacId = substitute.getIntent().getExtras() == null ? substitute.dacId : substitute.getIntent().getExtras().getString("dacId", substitute.dacId);
    substitute.isMember = substitute.getIntent().getIntExtra("isMember", substitute.isMember);
    substitute.isCustodian = substitute.getIntent().getIntExtra("isCustodian", substitute.isCustodian);
    substitute.streamId = substitute.getIntent().getExtras() == null ? substitute.streamId : substitute.getIntent().getExtras().getString("streamId", substitute.streamId);
    substitute.proposalName = substitute.getIntent().getExtras() == null ? substitute.proposalName : substitute.getIntent().getExtras().getString("proposalName", substitute.proposalName);
  }
}
