/*
 * Lists token records with symbol, creation time, quantity and the token icon.
 */
package com.syvivio.dac.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.dac.R;
import com.syvivio.libcommon.model.bean.TokenDetailsInfo;
import com.syvivio.libcommon.utils.ImageUtils;

public class TokenDetailsAdapter extends BaseQuickAdapter<TokenDetailsInfo, BaseViewHolder> {
    public TokenDetailsAdapter() {
        super(R.layout.dac_item_token_details);
    }

    @Override
    protected void convert(BaseViewHolder helper, TokenDetailsInfo item) {
        // createAt and quantity are shown as returned, with no time or number formatting here.
        helper.setText(R.id.tv_name, item.getSymbol())
                .setText(R.id.tv_time, item.getCreateAt())
                .setText(R.id.tv_amount, item.getQuantity());


        ImageUtils.showImageView(getContext(), item.getTokenIcon(), (ImageView) helper.getView(R.id.iv_icon));
    }
}
