/*
 * Renders a ranked token list in which each row shows its 1-based rank, symbol, ratio, percentage
 * change and avatar. The first three positions get their own badge backgrounds with white rank
 * text, while later rows get a plain shape and dark text.
 */
package com.bridero.wallet.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.libcommon.model.bean.DacTokenInfo;
import com.syvivio.libcommon.utils.ImageUtils;
import com.bridero.wallet.R;

public class TokenAdapter extends BaseQuickAdapter<DacTokenInfo, BaseViewHolder> {
    public TokenAdapter() {
        super(R.layout.wallet_item_token);
    }

    @Override
    protected void convert(BaseViewHolder helper, DacTokenInfo item) {
        TextView textView = (TextView) helper.getView(R.id.tv_index);
        TextView tvChange = helper.getView(R.id.tv_change);
        // Styling depends on the row's adapter position, not on item data, so reordering the list
        // changes which tokens get the top-three badges.
        int position = helper.getAdapterPosition();
        switch (position){
            case 2:
                helper.setBackgroundResource(R.id.rl_index, R.drawable.common_bg_fillet_8_707070);
                textView.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 1:
                helper.setBackgroundResource(R.id.rl_index, R.drawable.common_bg_fillet_8_b5def9);
                textView.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 0:
                helper.setBackgroundResource(R.id.rl_index, R.drawable.common_bg_fillet_20_2185d0);
                textView.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            default:
                // The explicit colour set on the next statement is applied after this chained
                // call, so it is the colour the rank text ends with.
                helper.setBackgroundResource(R.id.rl_index, R.drawable.shape_bg_rectangle)
                        .setTextColor(R.id.tv_index,R.color.color_text);
                textView.setTextColor(Color.parseColor("#333333"));
                break;
        }
        tvChange.setText(item.getChange()+"%");
        // The rank is the position plus one, so position 0 shows 1 and position 3 shows 4.
        textView.setText(String.valueOf(helper.getAdapterPosition()+ 1));
        helper.setText(R.id.tv_symbol, item.getTokenSymbol())
                .setText(R.id.tv_ratio, item.getExRatio());
        ImageUtils.showImageView(getContext(),item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
    }
}
