/*
 * Holds the contacts picked so far as a row of avatar cells. updateSelectData adds or removes a
 * member by user id, as its select flag says. The other public methods read the picked list out as
 * ids or icon strings in display order, or test whether a contact is already in it.
 */
package com.syvivio.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.home.R;
import com.syvivio.home.model.MembersNode;
import com.syvivio.libcommon.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactsSelectAdapter extends BaseQuickAdapter<MembersNode, BaseViewHolder> {
    public ContactsSelectAdapter() {
        super(R.layout.home_item_contacts_select);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MembersNode membersNode) {
        ImageUtils.showImageView(getContext(), membersNode.getIcon(), (ImageView) baseViewHolder.getView(R.id.riv_avatar));
    }
    /**
     * Compares by user id only, so a different MembersNode object for the same user counts as
     * present.
     */
    public boolean isExistence(MembersNode membersNode){
        for (MembersNode item : getData()) {
            if (item.getUserId().equals(membersNode.getUserId())) {
                return true;
            }
        }
        return false;
    }

    public List<String> getMembersId(){
        List<String> membersId=new ArrayList<>();
        for (MembersNode item : getData()) {
            membersId.add(item.getUserId());
        }
        return membersId;
    }

    private boolean isExist(MembersNode selectTeam) {
        for (MembersNode team : getData()) {
            if (team.getUserId().equals(selectTeam.getUserId())) {
                return true;
            }
        }
        return false;
    }

    private int getSelectIndex(MembersNode selectTeam) {
        for (int i = 0; i < this.getItemCount(); i++) {
            if (selectTeam.getUserId().equals(getData().get(i).getUserId())) {
                return i;
            }
        }
        return -1;
    }
    /**
     * Selecting a user id that is already listed leaves the list unchanged, so each user appears
     * once; deselecting removes the row at the index getSelectIndex finds.
     */
    public void updateSelectData(MembersNode data) {
        if (data.isSelect()) {
            if (!isExist(data)) {
                addData(data);
            }
        } else {
            removeAt(getSelectIndex(data));
        }
    }

    /**
     * Returns a new list with one icon string per row, in display order.
     */
    public List<String> getAvatar() {
        List<String> avatarList = new ArrayList<>();
        for (MembersNode item : getData()) {
            avatarList.add(item.getIcon());
        }
        return avatarList;
    }
}
