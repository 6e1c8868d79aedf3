/*
 * Fills TokenDetailsActivity's four public string fields from its launching intent, using the same
 * keys WalletActivity passes when it opens that screen.
 */
package com.bridero.wallet.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the intent extras into the fields of {@link TokenDetailsActivity}.
 */
public class TokenDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast fails with ClassCastException for any other target type.
    TokenDetailsActivity substitute = (TokenDetailsActivity)target;
    // Each field keeps its current value when the intent has no extras or the key is missing,
    // because getString returns the given default in that case.
    substitute.amount = substitute.getIntent().getExtras() == null ? substitute.amount : substitute.getIntent().getExtras().getString("amount", substitute.amount);
    substitute.assets = substitute.getIntent().getExtras() == null ? substitute.assets : substitute.getIntent().getExtras().getString("assets", substitute.assets);
    substitute.iconUrl = substitute.getIntent().getExtras() == null ? substitute.iconUrl : substitute.getIntent().getExtras().getString("iconUrl", substitute.iconUrl);
    substitute.tokenSymbol = substitute.getIntent().getExtras() == null ? substitute.tokenSymbol : substitute.getIntent().getExtras().getString("tokenSymbol", substitute.tokenSymbol);
  }
}
