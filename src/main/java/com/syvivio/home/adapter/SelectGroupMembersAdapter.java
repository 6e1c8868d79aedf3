/*
 * Lists group members as rows with a full name and an avatar. Unlike GroupMembersAdapter, it draws
 * no selection mark and has no methods beyond binding a row.
 */
package com.syvivio.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.home.R;
import com.syvivio.libcommon.model.resp.MembersRsp;
import com.syvivio.libcommon.utils.ImageUtils;

public class SelectGroupMembersAdapter extends BaseQuickAdapter<MembersRsp.MembersBean, BaseViewHolder> {
    public SelectGroupMembersAdapter() {
        super(R.layout.home_item_select_group_members);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MembersRsp.MembersBean members) {
        baseViewHolder.setText(R.id.tv_name, members.getFullName());
        ImageUtils.showImageView(getContext(),members.getIcon(),(ImageView) baseViewHolder.getView(R.id.iv_avatar));
    }
}
