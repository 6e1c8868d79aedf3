/*
 * Grid adapter whose items are image address strings. Each string is loaded by ImageUtils into the
 * single image view of its cell.
 */
package com.syvivio.libcommon.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.libcommon.R;
import com.syvivio.libcommon.utils.ImageUtils;

/**
 * 图片九宫格，每项一张图片
 */
public class CommonImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommonImgAdapter() {
        super(R.layout.common_item_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageUtils.showImageView(getContext(), item, helper.getView(R.id.iv_img));
    }
}
