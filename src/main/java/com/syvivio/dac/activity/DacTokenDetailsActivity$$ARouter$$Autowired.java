/*
 * Fills the seven String fields of a DacTokenDetailsActivity (dacId, total, communityAmount,
 * liquidAmount, symbol, tokenIcon and mode) from the launching Intent's extras, using keys equal
 * to the field names. When the Intent has no extras Bundle at all, every field keeps its current
 * value. When the Bundle exists but lacks a key, getString returns the field's current value as
 * its default, so that field is left unchanged as well.
 */
package com.syvivio.dac.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DacTokenDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DacTokenDetailsActivity substitute = (DacTokenDetailsActivity)target;
    substitute.dacId = substitute.getIntent().getExtras() == null ? substitute.dacId : substitute.getIntent().getExtras().getString("dacId", substitute.dacId);
    substitute.total = substitute.getIntent().getExtras() == null ? substitute.total : substitute.getIntent().getExtras().getString("total", substitute.total);
    substitute.communityAmount = substitute.getIntent().getExtras() == null ? substitute.communityAmount : substitute.getIntent().getExtras().getString("communityAmount", substitute.communityAmount);
    substitute.liquidAmount = substitute.getIntent().getExtras() == null ? substitute.liquidAmount : substitute.getIntent().getExtras().getString("liquidAmount", substitute.liquidAmount);
    substitute.symbol = substitute.getIntent().getExtras() == null ? substitute.symbol : substitute.getIntent().getExtras().getString("symbol", substitute.symbol);
    substitute.tokenIcon = substitute.getIntent().getExtras() == null ? substitute.tokenIcon : substitute.getIntent().getExtras().getString("tokenIcon", substitute.tokenIcon);
    substitute.mode = substitute.getIntent().getExtras() == null ? substitute.mode : substitute.getIntent().getExtras().getString("mode", substitute.mode);
  }
}
