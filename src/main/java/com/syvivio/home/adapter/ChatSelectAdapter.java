/*
 * Keeps the list of chosen forward targets, shown as avatar cells, and answers questions about
 * that selection. updateSelectData adds or removes an item by target id, as the item's select flag
 * says. The getters turn the current list into ids, avatar strings, a comma-joined name or a
 * combined avatar image. convert records the ImageView that last showed each avatar string, and
 * getJiugonggeAvatar reads those views, so rows must have been bound before it is called.
 */
package com.syvivio.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.home.R;
import com.syvivio.home.model.MembersNode;
import com.syvivio.libcommon.model.bean.ForwarInfo;
import com.syvivio.libcommon.utils.BitmapUtils;
import com.syvivio.libcommon.utils.ImageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatSelectAdapter extends BaseQuickAdapter<ForwarInfo, BaseViewHolder> {

    /**
     * Keyed by avatar string, so items with the same avatar share one entry; each bind overwrites
     * the entry with the view just used.
     */
    private Map<String,ImageView> membersAvatarMap=new HashMap<>();

    public ChatSelectAdapter() {
        super(R.layout.home_item_contacts_select);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ForwarInfo item) {
        ImageUtils.showImageView(getContext(), item.getAvatar(), (ImageView) baseViewHolder.getView(R.id.riv_avatar));
        membersAvatarMap.put(item.getAvatar(), (ImageView) baseViewHolder.getView(R.id.riv_avatar));
    }
    /**
     * Matches the contact's user id against each item's target id and returns true at the first
     * match.
     */
    public boolean isExistence(MembersNode membersNode){
        for (ForwarInfo item : getData()) {
            if (item.getTargetId().equals(membersNode.getUserId())) {
                return true;
            }
        }
        return false;
    }

    public List<String> getMembersId(){
        List<String> membersId=new ArrayList<>();
        for (ForwarInfo item : getData()) {
            membersId.add(item.getTargetId());
        }
        return membersId;
    }

    public String getJiugonggeAvatar() {
        List<ImageView> imageViewGroup = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) {
            // the combined avatar holds at most nine images
            if (i < 9) {
                // An avatar whose row was never bound has no map entry, so its slot in the group
                // is null.
                imageViewGroup.add(membersAvatarMap.get(getItem(i).getAvatar()));
            }
        }
        return BitmapUtils.generateJiugonggeAvatar(imageViewGroup);
    }

    private boolean isExist(ForwarInfo selectTeam) {
        for (ForwarInfo team : getData()) {
            if (team.getTargetId().equals(selectTeam.getTargetId())) {
                return true;
            }
        }
        return false;
    }

    private int getSelectIndex(ForwarInfo selectTeam) {
        for (int i = 0; i < this.getItemCount(); i++) {
            if (selectTeam.getTargetId().equals(getData().get(i).getTargetId())) {
                return i;
            }
        }
        return -1;
    }
    /**
     * A selected item is appended unless its target id is already listed, so each target appears
     * once; an unselected one is removed at the index getSelectIndex finds.
     */
    public void updateSelectData(ForwarInfo data) {
        if (data.isSelect()) {
            if (!isExist(data)) {
                addData(data);
            }
        } else {
            removeAt(getSelectIndex(data));
        }
    }

    public String[] getAvatar() {
        List<String> avatarList = new ArrayList<>();
        for (ForwarInfo item : getData()) {
            avatarList.add(item.getAvatar());
        }
        return avatarList.toArray(new String[0]);
    }

    /**
     * Joins nicknames in list order with commas: names A, B and C give A,B,C, and an empty list
     * gives an empty string.
     */
    public String getSelectName() {
        StringBuilder stringBuilder = new StringBuilder();
        for (ForwarInfo item : getData()) {
            if (stringBuilder.length() != 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(item.getNickName());
        }
        return stringBuilder.toString();
    }
}
