/*
 * Binds each asset entry to a wallet row, showing the symbol as the name, the amount formatted by
 * the shared decimal helper, and the icon loaded into the image view.
 */
package com.bridero.wallet.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.libcommon.model.resp.AssetsResp;
import com.syvivio.libcommon.utils.BigDecimalUtils;
import com.syvivio.libcommon.utils.ImageUtils;
import com.bridero.wallet.R;

public class WalletAdapter extends BaseQuickAdapter<AssetsResp.ListBean, BaseViewHolder> {

    public WalletAdapter() {
        super(R.layout.wallet_item_wallet);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AssetsResp.ListBean listBean) {
        // The amount passes through newRuleFormat, so wallet rows display quantities in the same
        // style as the transfer history rows.
        baseViewHolder.setText(R.id.tv_name,listBean.getSymbol())
                      .setText(R.id.tv_number, BigDecimalUtils.newRuleFormat(listBean.getAmount()));
        ImageUtils.showImageView(getContext(),listBean.getIcon(),(ImageView) baseViewHolder.getView(R.id.riv_icon));
    }
}
