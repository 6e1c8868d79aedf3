/*
 * Shows group members as selectable rows and turns the selection into GroupMemberInfo objects. The
 * select and disable flags on each member decide which mark is drawn. getSelectData reads the
 * select flags from whatever list the caller passes, not from this adapter's data.
 */
package com.syvivio.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.home.R;
import com.syvivio.libcommon.model.bean.GroupMemberInfo;
import com.syvivio.libcommon.model.resp.MembersRsp;
import com.syvivio.libcommon.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupMembersAdapter extends BaseQuickAdapter<MembersRsp.MembersBean, BaseViewHolder> {
    public GroupMembersAdapter() {
        super(R.layout.home_item_group_members);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MembersRsp.MembersBean membersBean) {
        baseViewHolder.setText(R.id.tv_name, membersBean.getFullName());
        // Disable matters only on a selected member. Selected and disabled shows the prohibit
        // icon, selected alone shows the check, and any unselected member shows the empty mark
        // even if disabled.
        if (membersBean.isSelect()) {
            if (membersBean.isDisable()) {
                baseViewHolder.setImageResource(R.id.iv_select, R.mipmap.common_icon_prohibit);
            } else {
                baseViewHolder.setImageResource(R.id.iv_select, R.mipmap.common_img_select);
            }
        } else {
            baseViewHolder.setImageResource(R.id.iv_select, R.mipmap.common_img_un_select);
        }
        ImageUtils.showImageView(getContext(),membersBean.getIcon(),(ImageView) baseViewHolder.getView(R.id.iv_avatar));
    }

    /**
     * Every selected member of the given list (the whole list, not only the rows a search shows),
     * disabled ones included, becomes a new GroupMemberInfo. Only icon, user id, full name and user
     * name are copied.
     */
    public List<GroupMemberInfo> getSelectData(List<MembersRsp.MembersBean> membersBeanList) {
        List<GroupMemberInfo> memberInfoList = new ArrayList<>();
        for (MembersRsp.MembersBean membersBean : membersBeanList) {
            if (membersBean.isSelect()) {
                // Each call builds new objects, so changes to the result do not reach the member
                // beans.
                GroupMemberInfo groupMemberInfo = GroupMemberInfo.builder()
                        .icon(membersBean.getIcon())
                        .userId(membersBean.getUserId())
                        .fullName(membersBean.getFullName())
                        .userName(membersBean.getUserName())
                        .build();
                memberInfoList.add(groupMemberInfo);
            }
        }
        return memberInfoList;
    }

}
