/*
 * Binds each proposal to a row with its title, a provided/threshold progress text, a labelled
 * expiration date, the DAC name, and the proposal and DAC icons.
 */
package com.syvivio.dac.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.dac.R;
import com.syvivio.libcommon.model.resp.ProposalResp;
import com.syvivio.libcommon.utils.ImageUtils;

public class DacProposalAdapter extends BaseQuickAdapter<ProposalResp.ProposalsBean, BaseViewHolder> {

    public DacProposalAdapter() {
        super(R.layout.dac_item_dac_proposal);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProposalResp.ProposalsBean item) {

        // Progress shows as, for example, "3/5" when provided is 3 and threshold is 5. Expiration
        // is in seconds, so it is multiplied by 1000 before being formatted as yyyy.MM.dd after
        // the localized label.
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_complete, String.format("%s/%s", item.getProvided(), item.getThreshold()))
                .setText(R.id.tv_expiration, getContext().getResources().getString(R.string.dac_proposal_list_expiration) + TimeUtils.millis2String(item.getExpiration().longValue() * 1000L, "yyyy.MM.dd"))
                .setText(R.id.tv_dac_name, item.getDacName());
        ImageUtils.showImageView(getContext(), item.getIcon(), helper.getView(R.id.riv_img));
        ImageUtils.showImageView(getContext(), item.getDacIcon(), helper.getView(R.id.riv_dac_icon));
    }

}
