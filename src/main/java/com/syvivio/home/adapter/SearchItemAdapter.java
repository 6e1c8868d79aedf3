/*
 * Lists search results as rows. Each row's nickname text comes from its SearchItemInfo, and an
 * image is loaded into the row's rounded avatar view.
 */
package com.syvivio.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.home.R;
import com.syvivio.libcommon.model.bean.SearchItemInfo;
import com.syvivio.libcommon.utils.ImageUtils;

public class SearchItemAdapter extends BaseQuickAdapter<SearchItemInfo, BaseViewHolder> {

    public SearchItemAdapter() {
        super(R.layout.home_item_search);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchItemInfo searchItemInfo) {
        baseViewHolder.setText(R.id.tv_nick_name, searchItemInfo.getNickName());
        ImageUtils.showImageView(getContext(),"https://images.example/avatar.jpg",(ImageView) baseViewHolder.getView(R.id.riv_avatar));
    }
}
