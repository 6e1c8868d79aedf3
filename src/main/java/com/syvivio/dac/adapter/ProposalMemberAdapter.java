/*
 * Lists members chosen for a proposal, where an item of type 0 carries a member and any other type
 * is the "add" tile. Members show their avatar with a delete icon; the add tile shows a plus image
 * with the delete icon removed. getSelectData and getUserId walk the list in the same order and
 * skip add tiles, so their results line up index by index.
 */
package com.syvivio.dac.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syvivio.dac.R;
import com.syvivio.dac.model.FreezeAccountInfo;
import com.syvivio.libcommon.model.bean.DacMemberInfo;
import com.syvivio.libcommon.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ProposalMemberAdapter extends BaseQuickAdapter<FreezeAccountInfo, BaseViewHolder> {
    public ProposalMemberAdapter() {
        super(R.layout.dac_item_proposal_member);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreezeAccountInfo item) {
        RoundedImageView rivAvatar = helper.getView(R.id.riv_avatar);
        if (item.getType() == 0) {
            rivAvatar.setScaleType(ImageView.ScaleType.CENTER);
            // setGone with false shows the delete icon and with true removes it from layout; both
            // branches set it because rows are recycled between members and the add tile.
            helper.setGone(R.id.iv_delete, false);
            ImageUtils.showImageView(getContext(), item.getData().getAvatar(), rivAvatar);
        } else {
            rivAvatar.setScaleType(ImageView.ScaleType.FIT_XY);
            helper.setGone(R.id.iv_delete, true);
            rivAvatar.setImageResource(R.mipmap.common_square_increase);
        }
    }

    public List<DacMemberInfo> getSelectData() {
        List<DacMemberInfo> data = new ArrayList<DacMemberInfo>();
        for (FreezeAccountInfo mediaEntity : getData()) {
            if (mediaEntity.getType() == 0) {
                data.add(mediaEntity.getData());
            }
        }
        return data;
    }

    public List<String> getUserId() {
        List<String> data = new ArrayList<>();
        for (FreezeAccountInfo mediaEntity : getData()) {
            if (mediaEntity.getType() == 0) {
                data.add(mediaEntity.getData().getUserId());
            }
        }
        return data;
    }
}
