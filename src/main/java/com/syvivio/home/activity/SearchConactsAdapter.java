/*
 * Shows each ForwarInfo row in the contact search results: convert puts the nickname in tv_name
 * and loads the avatar into riv_avatar, using the home_item_search_group row layout.
 */
package com.syvivio.home.activity;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.home.R;
import com.syvivio.libcommon.model.bean.ForwarInfo;
import com.syvivio.libcommon.utils.ImageUtils;

public class SearchConactsAdapter extends BaseQuickAdapter<ForwarInfo, BaseViewHolder> {
    public SearchConactsAdapter() {
        super(R.layout.home_item_search_group);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ForwarInfo folder) {
        baseViewHolder.setText(R.id.tv_name,folder.getNickName());
        ImageUtils.showImageView(getContext(),folder.getAvatar(),(ImageView) baseViewHolder.getView(R.id.riv_avatar));

    }
}
