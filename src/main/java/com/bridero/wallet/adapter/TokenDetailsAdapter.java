/*
 * Binds transfer history entries to rows, colouring amount and symbol by direction and showing a
 * minus or plus icon, along with the entry's avatar, nickname and formatted time.
 */
package com.bridero.wallet.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.libcommon.model.resp.AccountTransferHistoryResp;
import com.syvivio.libcommon.utils.BigDecimalUtils;
import com.syvivio.libcommon.utils.ImageUtils;
import com.bridero.wallet.R;

public class TokenDetailsAdapter extends BaseQuickAdapter<AccountTransferHistoryResp.ListBean, BaseViewHolder> {
    public TokenDetailsAdapter() {
        super(R.layout.wallet_item_token_details);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountTransferHistoryResp.ListBean item) {
        // Only the exact value "out" selects the outgoing style; any other value falls to the
        // incoming style, including null, which the constant-first equals tolerates.
        if ("out".equals(item.getTransferPath())) {
            helper.setText(R.id.tv_amount, BigDecimalUtils.newRuleFormat(item.getQuantity()))
                    .setTextColor(R.id.tv_amount, getContext().getResources().getColor(R.color.color_FA5151));
            helper.setImageResource(R.id.iv_up_or_down, R.mipmap.common_wallet_icon_minus);
            helper.setText(R.id.tv_symbol, item.getSymbol()).setTextColor(R.id.tv_symbol, getContext().getResources().getColor(R.color.color_FA5151));
        } else {
            // Both branches format the quantity the same way; only the colour and the icon differ.
            helper.setText(R.id.tv_amount, BigDecimalUtils.newRuleFormat(item.getQuantity()))
                    .setTextColor(R.id.tv_amount, getContext().getResources().getColor(R.color.color_91D300));
            helper.setImageResource(R.id.iv_up_or_down, R.mipmap.common_wallet_icon_plus);
            helper.setText(R.id.tv_symbol, item.getSymbol()).setTextColor(R.id.tv_symbol, getContext().getResources().getColor(R.color.color_91D300));
        }
        ImageUtils.showImageView(getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.iv_icon));
        // createAt is treated as seconds and scaled to milliseconds before formatting with the
        // library's default pattern, so 1500 becomes 1500000.
        helper.setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_time, TimeUtils.millis2String(item.getCreateAt() * 1000));
    }
}
