/*
 * Lists tokens by rank with a coloured rank badge, symbol, formatted exchange ratio, avatar and a
 * change figure coloured by its sign. Both the rank number and the badge colour come from the
 * adapter position, not from the item.
 */
package com.syvivio.dac.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.dac.R;
import com.syvivio.libcommon.model.resp.ExchangeTokenResp;
import com.syvivio.libcommon.utils.BigDecimalUtils;
import com.syvivio.libcommon.utils.ImageUtils;

public class TokenAdapter extends BaseQuickAdapter<ExchangeTokenResp.TokenMarketCapBean, BaseViewHolder> {
    public TokenAdapter() {
        super(R.layout.dac_item_token);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeTokenResp.TokenMarketCapBean item) {
        // Positions 0, 1 and 2 each get their own badge colour, and every later position shares a
        // fourth.
        switch (helper.getAdapterPosition()) {
            case 0:
                helper.setBackgroundColor(R.id.rl_index, getContext().getResources().getColor(R.color.theme));
                break;
            case 1:
                helper.setBackgroundColor(R.id.rl_index, getContext().getResources().getColor(R.color.color_CC655DC6));
                break;
            case 2:
                helper.setBackgroundColor(R.id.rl_index, getContext().getResources().getColor(R.color.color_99655DC6));
                break;
            default:
                helper.setBackgroundColor(R.id.rl_index, getContext().getResources().getColor(R.color.color_66655DC6));
                break;
        }

        // change holds a fraction as text; Double.parseDouble throws if it is null or not a
        // number.
        double tempPercent = Double.parseDouble(item.getChange());
        // The rank is one-based, so position 0 shows 1.
        helper.setText(R.id.tv_symbol, item.getTokenSymbol())
                .setText(R.id.tv_ratio, BigDecimalUtils.exchangeRateFormat(item.getExRatio()))
                .setText(R.id.tv_index, String.valueOf(helper.getAdapterPosition() + 1));

        ImageUtils.showImageView(getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
        // The fraction is shown as a percent with two decimals: "0.05" gives "+5.00%" in the
        // positive colour, "-0.012" gives "-1.20%" in the negative colour with the sign from the
        // number itself, and "-0.00001" gives "-0.00%" still in the negative colour. String.format
        // uses the default locale, so the decimal separator follows the device.
        if (tempPercent > 0) {
            helper.setTextColor(R.id.tv_change, getContext().getResources().getColor(R.color.color_91D300));
            helper.setText(R.id.tv_change, "+" + String.format("%.2f", tempPercent * 100) + "%");
        } else if (tempPercent < 0) {
            helper.setTextColor(R.id.tv_change, getContext().getResources().getColor(R.color.color_FA5151));
            helper.setText(R.id.tv_change, String.format("%.2f", tempPercent * 100) + "%");
        } else {
            helper.setTextColor(R.id.tv_change, getContext().getResources().getColor(R.color.color_text));
            helper.setText(R.id.tv_change, String.format("%.2f", tempPercent * 100) + "%");
        }
    }
}
