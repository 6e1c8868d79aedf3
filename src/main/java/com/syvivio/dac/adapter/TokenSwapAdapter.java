/*
 * Lists tokens with name and icon and marks the row whose name equals the stored selected name
 * with a check image, every other row with an unchecked image.
 */
package com.syvivio.dac.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.dac.R;
import com.syvivio.dac.model.TokenInfo;
import com.syvivio.libcommon.utils.ImageUtils;

public class TokenSwapAdapter extends BaseQuickAdapter<TokenInfo, BaseViewHolder> {
    /**
     * Must not be null, since convert calls equals on it.
     */
    private String idnexName = "";

    public TokenSwapAdapter() {
        super(R.layout.dac_item_token_swap);
    }

    @Override
    protected void convert(BaseViewHolder helper, TokenInfo item) {
        helper.setText(R.id.tv_name, item.getName());

        ImageUtils.showImageView(getContext(), item.getTokenIcon(), (ImageView) helper.getView(R.id.iv_icon));
        String name = item.getName();
        ImageView ivSelect = helper.getView(R.id.iv_select);
        // Selection is by name, so tokens sharing a name are all marked.
        if (idnexName.equals(name)) {
            ivSelect.setImageResource(R.mipmap.common_img_select);
        } else {
            ivSelect.setImageResource(R.mipmap.common_img_un_select);
        }
    }

    /**
     * 设置选中项的名称
     *
     * @param name 选中项的名称
     */
    public void setIndexName(String name) {
        // Only stores the name; the marks change on screen after the caller triggers a rebind.
        idnexName = name;
    }
}
