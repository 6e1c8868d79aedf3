/*
 * Shows a proposal's custodians with nickname and avatar, drawing a one-dp border whose colour
 * depends on their status.
 */
package com.syvivio.dac.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syvivio.dac.R;
import com.syvivio.libcommon.model.resp.ProposalDetailsResp;
import com.syvivio.libcommon.utils.ImageUtils;

public class VotingAdapter extends BaseQuickAdapter<ProposalDetailsResp.CustodiansBean, BaseViewHolder> {
    public VotingAdapter() {
        super(R.layout.dac_item_voting);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProposalDetailsResp.CustodiansBean item) {
        helper.setText(R.id.tv_name, item.getNickName());
        RoundedImageView riv = helper.getView(R.id.riv_avatar);
        ImageUtils.showImageView(getContext(), item.getAvatar(), riv);
        if (item.getStatus() == 1) {
            riv.setBorderColor(getContext().getResources().getColor(R.color.color_91D300));
            // getDimension returns pixels, so the border is one dp on any screen density.
            riv.setBorderWidth(getContext().getResources().getDimension(R.dimen.dp_1));
        } else if (item.getStatus() == 2) {
            riv.setBorderColor(getContext().getResources().getColor(R.color.color_FA5151));
            riv.setBorderWidth(getContext().getResources().getDimension(R.dimen.dp_1));
        } else {
            // Setting the width to zero for every other status clears a border a recycled view
            // kept from a row with status 1 or 2.
            riv.setBorderWidth(0.0F);
        }
    }


}
