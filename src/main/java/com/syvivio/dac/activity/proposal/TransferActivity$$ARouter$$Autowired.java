/*
 * Reads the dacId and symbolName route parameters from the launching intent's extras into a
 * TransferActivity. If there are no extras or a key is missing, the field keeps its current value.
 */
package com.syvivio.dac.activity.proposal;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TransferActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TransferActivity substitute = (TransferActivity)target;
    // getExtras() can return null, and the check falls back to the field's existing value instead
    // of calling getString on null.
    substitute.dacId = substitute.getIntent().getExtras() == null ? substitute.dacId : substitute.getIntent().getExtras().getString("dacId", substitute.dacId);
    substitute.symbolName = substitute.getIntent().getExtras() == null ? substitute.symbolName : substitute.getIntent().getExtras().getString("symbolName", substitute.symbolName);
  }
}
