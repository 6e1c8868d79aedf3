/*
 * Lists swappable tokens with their icons and marks as selected the one row whose symbol equals
 * the value set through setIndexName.
 */
package com.syvivio.dac.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.dac.R;
import com.syvivio.libcommon.model.resp.SwapTokenListResp;
import com.syvivio.libcommon.utils.ImageUtils;

public class DacTokenSwapAdapter extends BaseQuickAdapter<SwapTokenListResp.TokensBean, BaseViewHolder> {

    /**
     * Starts as an empty string and is compared with equals on every bind; it must not be set to
     * null, or convert throws.
     */
    private String indexSymbol = "";

    public DacTokenSwapAdapter() {
        super(R.layout.dac_item_token_swap);
    }

    @Override
    protected void convert(BaseViewHolder helper, SwapTokenListResp.TokensBean item) {
        helper.setText(R.id.tv_name, item.getSymbol());
        ImageUtils.showImageView(getContext(), item.getTokenIcon(), helper.getView(R.id.iv_icon));
        ImageView ivSelect = helper.getView(R.id.iv_select);
        if (indexSymbol.equals(item.getSymbol())) {
            ivSelect.setImageResource(R.mipmap.common_img_select);
        } else {
            ivSelect.setImageResource(R.mipmap.common_img_un_select);
        }
    }

    /**
     * Only stores the symbol; the marks change only after the caller refreshes the rows, for
     * example with notifyDataSetChanged.
     */
    public void setIndexName(String symbolName) {
        indexSymbol = symbolName;
    }

}
