/*
 * Renders a ranked market list of DACs. Each row gets a rank badge coloured by its position, an
 * optional rise or fall arrow, and the name, holder count and formatted market cap. The avatar is
 * loaded last through the shared image helper. Rank and colour come only from the adapter
 * position, so the order of the data decides the ranking.
 */
package com.syvivio.dac.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.dac.R;
import com.syvivio.libcommon.model.resp.ExchangeMarketResp;
import com.syvivio.libcommon.utils.BigDecimalUtils;
import com.syvivio.libcommon.utils.ImageUtils;

public class DacAdapter extends BaseQuickAdapter<ExchangeMarketResp.TokenMarketCapBean, BaseViewHolder> {
    public DacAdapter() {
        super(R.layout.dac_item_dac);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExchangeMarketResp.TokenMarketCapBean data) {
        TextView tvIndex = helper.getView(R.id.tv_index);
        // Positions 0, 1 and 2 each get their own badge colour, and every later position shares
        // the fourth colour.
        switch (helper.getAdapterPosition()) {
            case 0:
                helper.setBackgroundColor(R.id.rl_index,getContext().getResources().getColor(R.color.theme));
                break;
            case 1:
                helper.setBackgroundColor(R.id.rl_index,getContext().getResources().getColor(R.color.color_CC655DC6));
                break;
            case 2:
                helper.setBackgroundColor(R.id.rl_index,getContext().getResources().getColor(R.color.color_99655DC6));
                break;
            default:
                helper.setBackgroundColor(R.id.rl_index,getContext().getResources().getColor(R.color.color_66655DC6));
                break;
        }
        // The displayed rank is one-based, so position 0 shows "1" and position 9 shows "10".
        tvIndex.setText(String.valueOf(helper.getAdapterPosition() + 1));

        // The comparison starts from the literal, so a null isUp value does not throw; anything
        // other than "up" or "down" hides the arrow.
        if ("up".equals(data.getIsUp())) {
            helper.setImageResource(R.id.iv_is_up, R.mipmap.common_icon_rise);
            helper.setVisible(R.id.iv_is_up, true);
        } else if ("down".equals(data.getIsUp())) {
            helper.setImageResource(R.id.iv_is_up, R.mipmap.common_icon_fall);
            helper.setVisible(R.id.iv_is_up, true);
        } else {
            helper.setVisible(R.id.iv_is_up, false);
        }
        // The holder count is formatted with scale 0 and followed by a fixed unit character, and
        // the market cap goes through the DAC value formatter.
        helper.setText(R.id.tv_dac_name, data.getDacName())
                .setText(R.id.tv_token_holders, BigDecimalUtils.numberFormatWithScale(data.getTokenHolders(), 0) + "人")
                .setText(R.id.tv_market_cap, BigDecimalUtils.dacValueFormat(data.getMarketCap()));
        ImageUtils.showImageView(getContext(),data.getAvatar(),(ImageView) helper.getView(R.id.iv_avatar));
    }
}
