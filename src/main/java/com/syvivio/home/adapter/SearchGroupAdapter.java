/*
 * Lists groups found by a search as rows showing the nickname and avatar read from each
 * ForwarInfo.
 */
package com.syvivio.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.home.R;
import com.syvivio.libcommon.model.bean.ForwarInfo;
import com.syvivio.libcommon.utils.ImageUtils;

public class SearchGroupAdapter extends BaseQuickAdapter<ForwarInfo, BaseViewHolder> {

    public SearchGroupAdapter() {
        super(R.layout.home_item_search_group);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ForwarInfo forwarInfo) {
        baseViewHolder.setText(R.id.tv_name, forwarInfo.getNickName());
        ImageUtils.showImageView(getContext(), forwarInfo.getAvatar(), (ImageView) baseViewHolder.getView(R.id.riv_avatar));
    }
}
