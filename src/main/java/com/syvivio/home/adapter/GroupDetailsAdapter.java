/*
 * Draws the member grid of a group's details. Member cells show an avatar, a name and a leader
 * mark; the other cells are image-only buttons for removing and adding members. Each item's type
 * picks the kind of cell.
 */
package com.syvivio.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syvivio.home.R;
import com.syvivio.libcommon.model.resp.MembersRsp;
import com.syvivio.libcommon.utils.ImageUtils;

public class GroupDetailsAdapter extends BaseQuickAdapter<MembersRsp.MembersBean, BaseViewHolder> {

    public GroupDetailsAdapter() {
        super(R.layout.home_item_group_dateils);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MembersRsp.MembersBean membersBean) {
        RoundedImageView iv_avatar = baseViewHolder.getView(R.id.iv_avatar);
        // type 0 is a member, -1 the remove button, anything else the add button
        if (membersBean.getType() == 0) {
            // Every branch sets the scale type and the leader mark, because a reused holder may
            // still carry the settings of another cell type.
            iv_avatar.setScaleType(ImageView.ScaleType.CENTER);
            ImageUtils.loadHead(getContext(), membersBean.getIcon(), iv_avatar);
            baseViewHolder.setText(R.id.tv_user_name, membersBean.getFullName());
            // The leader mark shows only when isManager equals 1.
            baseViewHolder.setVisible(R.id.iv_leader, membersBean.getIsManager() == 1);
        } else if (membersBean.getType() == -1) {
            baseViewHolder.setGone(R.id.iv_leader, true);
            // The name is cleared so that a holder reused from a member cell shows no old name.
            baseViewHolder.setText(R.id.tv_user_name,"");
            iv_avatar.setScaleType(ImageView.ScaleType.FIT_XY);
            iv_avatar.setImageResource(R.mipmap.common_square_reduce);
        } else {
            baseViewHolder.setText(R.id.tv_user_name,"");
            baseViewHolder.setGone(R.id.iv_leader, true);
            iv_avatar.setScaleType(ImageView.ScaleType.FIT_XY);
            iv_avatar.setImageResource(R.mipmap.common_square_increase);
        }
    }
}
