/*
 * Shows swappable tokens as rows with symbol and icon, marking the row whose symbol equals the
 * stored symbol as selected.
 */
package com.bridero.wallet.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.libcommon.model.resp.SwapTokenListResp;
import com.syvivio.libcommon.utils.ImageUtils;
import com.bridero.wallet.R;

public class TokenSwapAdapter extends BaseQuickAdapter<SwapTokenListResp.TokensBean, BaseViewHolder> {
    /**
     * Compared against each row's symbol when it is bound; it must not be null because equals is
     * called on it.
     */
    private String indexSymbol = "";

    public TokenSwapAdapter() {
        super(R.layout.wallet_item_token_swap);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SwapTokenListResp.TokensBean tokensBean) {
        baseViewHolder.setText(R.id.tv_name, tokensBean.getSymbol());
        ImageUtils.showImageView(getContext(), tokensBean.getTokenIcon(), (ImageView) baseViewHolder.getView(R.id.iv_icon));
        ImageView imageView = baseViewHolder.getView(R.id.iv_select);
        if (indexSymbol.equals(tokensBean.getSymbol())) {
            imageView.setImageResource(R.mipmap.common_img_select);
        } else {
            imageView.setImageResource(R.mipmap.common_img_un_select);
        }
    }

    public void setIndexName(String indexSymbol) {
        // Only stores the symbol; rows already on screen keep their marks until they are bound
        // again, for example after the caller notifies the adapter of a change.
        this.indexSymbol = indexSymbol;
    }
}
