/*
 * Shows the chosen group members as avatar-only cells; no name or other field of a GroupMemberInfo
 * is displayed.
 */
package com.syvivio.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.home.R;
import com.syvivio.libcommon.model.bean.GroupMemberInfo;
import com.syvivio.libcommon.utils.ImageUtils;

public class GroupSelectMembersAdapter extends BaseQuickAdapter<GroupMemberInfo, BaseViewHolder> {
    public GroupSelectMembersAdapter() {
        super(R.layout.home_item_group_select_members);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GroupMemberInfo groupMemberInfo) {
        ImageUtils.showImageView(getContext(),groupMemberInfo.getIcon(),(ImageView) baseViewHolder.getView(R.id.iv_avatar));
    }
}
