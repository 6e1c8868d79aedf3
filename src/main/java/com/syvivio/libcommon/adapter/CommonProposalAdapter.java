/*
 * Binds each proposal row: title, progress text, an expiration line built from a string resource
 * plus the formatted date, community name, and two images loaded through ImageUtils.
 */
package com.syvivio.libcommon.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.libcommon.R;
import com.syvivio.libcommon.model.resp.ProposalResp;
import com.syvivio.libcommon.utils.ImageUtils;

/**
 * 提案列表：进度为"已投/门槛"，截止日期（秒）按 yyyy.MM.dd 显示
 */
public class CommonProposalAdapter extends BaseQuickAdapter<ProposalResp.ProposalsBean, BaseViewHolder> {

    public CommonProposalAdapter() {
        super(R.layout.common_item_proposal);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProposalResp.ProposalsBean item) {
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_complete, String.format("%s/%s", item.getProvided(), item.getThreshold()))
                .setText(R.id.tv_expiration, getContext().getString(R.string.common_proposal_expiration) + TimeUtils.millis2String(item.getExpiration().longValue() * 1000L, "yyyy.MM.dd"))
                .setText(R.id.tv_dac_name, item.getDacName());
        ImageUtils.showImageView(getContext(), item.getIcon(), helper.getView(R.id.riv_img));
        ImageUtils.showImageView(getContext(), item.getDacIcon(), helper.getView(R.id.riv_dac_icon));
    }
}
