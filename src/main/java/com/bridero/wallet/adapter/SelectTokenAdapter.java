/*
 * Shows swappable tokens as rows with name and icon, and marks as selected the one row whose
 * symbol equals the stored symbol; setting a new symbol redraws every row, so the mark moves at
 * once.
 */
package com.bridero.wallet.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.libcommon.model.resp.SwapTokenListResp;
import com.syvivio.libcommon.utils.ImageUtils;
import com.bridero.wallet.R;

public class SelectTokenAdapter extends BaseQuickAdapter<SwapTokenListResp.TokensBean, BaseViewHolder> {
    /**
     * Compared with each row's symbol in convert; it must not be null, since equals is called on
     * it.
     */
    private String indexSymbol = "";

    public SelectTokenAdapter() {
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
        this.indexSymbol = indexSymbol;
        // Rebinds all rows, so the previously selected row loses its mark as well.
        notifyDataSetChanged();
    }
}
