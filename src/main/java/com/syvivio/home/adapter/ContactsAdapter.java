/*
 * Shows contacts as rows with a name, an avatar and a selected or unselected mark, and lets
 * another list push a selection change into these rows.
 */
package com.syvivio.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.home.R;
import com.syvivio.home.model.MembersNode;
import com.syvivio.libcommon.utils.ImageUtils;

public class ContactsAdapter extends BaseQuickAdapter<MembersNode, BaseViewHolder> {
    public ContactsAdapter() {
        super(R.layout.home_item_provider_contacts);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MembersNode membersNode) {
        if (membersNode.isSelect()) {
            baseViewHolder.setImageResource(R.id.iv_select, R.mipmap.common_img_select);
        } else {
            baseViewHolder.setImageResource(R.id.iv_select, R.mipmap.common_img_un_select);
        }
        baseViewHolder.setText(R.id.tv_name, membersNode.getFullName());
        ImageUtils.showImageView(getContext(), membersNode.getIcon(), (ImageView) baseViewHolder.getView(R.id.iv_avatar));
    }

    /**
     * Copies the select flag to every row with the same user id, duplicates included, then redraws
     * the whole list because the changed positions are not tracked.
     */
    public void setSelectData(MembersNode data) {
        for (MembersNode membersNode : getData()) {
            if(membersNode.getUserId().equals(data.getUserId())){
                membersNode.setSelect(data.isSelect());
            }
        }
        notifyDataSetChanged();
    }

}
