/*
 * Shows the avatars of members already chosen; isSelect lets callers check whether a user id is
 * already in this list before adding it again.
 */
package com.syvivio.dac.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.dac.R;
import com.syvivio.libcommon.model.bean.DacMemberInfo;
import com.syvivio.libcommon.utils.ImageUtils;

public class MembersSelectAdapter extends BaseQuickAdapter<DacMemberInfo, BaseViewHolder> {


    public MembersSelectAdapter() {
        super(R.layout.dac_item_select_members);
    }

    @Override
    protected void convert(BaseViewHolder helper, DacMemberInfo item) {
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        ImageUtils.showImageView(getContext(), item.getAvatar(), ivAvatar);
    }

    /**
     * A linear scan that matches by userId. Each entry's userId must be non-null, since equals is
     * called on it; an empty list gives false.
     */
    public boolean isSelect(String userId) {
        for (DacMemberInfo datum : getData()) {
            if (datum.getUserId().equals(userId)) {
                return true;
            }
        }
        return false;
    }
}
