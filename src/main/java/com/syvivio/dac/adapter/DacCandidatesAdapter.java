/*
 * Renders a ranked candidate list for a vote, with a position-coloured rank badge, a selected or
 * unselected marker, the vote count and the support rate. A candidate counts as selected only when
 * its status is 1. The two query methods scan the current data with that same test, so the list of
 * ids and the count always agree in size.
 */
package com.syvivio.dac.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.dac.R;
import com.syvivio.libcommon.model.resp.DacCandidatesResp;
import com.syvivio.libcommon.utils.BigDecimalUtils;
import com.syvivio.libcommon.utils.ImageUtils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class DacCandidatesAdapter extends BaseQuickAdapter<DacCandidatesResp.CandidatesBean, BaseViewHolder> {
    public DacCandidatesAdapter() {
        super(R.layout.dac_item_candidates);
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder helper, DacCandidatesResp.CandidatesBean data) {
        TextView tvIndex = helper.getView(R.id.tv_index);
        tvIndex.setText(String.valueOf(helper.getAdapterPosition() + 1));
        // The rank text and badge colour depend only on position; the first three rows get
        // distinct colours and the rest share one.
        switch (helper.getAdapterPosition()) {
            case 0:
                helper.setBackgroundColor(R.id.rl_index, getContext().getResources().getColor(R.color.theme));
                break;
            case 1:
                helper.setBackgroundColor(R.id.rl_index, getContext().getResources().getColor(R.color.color_CC655DC6));
                break;
            case 2:
                helper.setBackgroundColor(R.id.rl_index, getContext().getResources().getColor(R.color.color_99655DC6));
                break;
            default:
                helper.setBackgroundColor(R.id.rl_index, getContext().getResources().getColor(R.color.color_66655DC6));
                break;
        }
        // Status 1 shows the selected image, and every other status shows the unselected one.
        if (data.getStatus() == 1) {
            helper.setImageResource(R.id.iv_select, R.mipmap.common_img_select);
        } else {
            helper.setImageResource(R.id.iv_select, R.mipmap.common_img_un_select);
        }
        helper.setText(R.id.tv_name, data.getNickName())
                .setText(R.id.tv_vote_count, BigDecimalUtils.numberFormat(data.getVoteCount()))
                .setText(R.id.tv_support_rate, "Rate " + data.getSupportRate());
        ImageUtils.showImageView(getContext(), data.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
    }

    /**
     * Collects the user id of each candidate whose status is 1, in list order; with no selection
     * the result is an empty list.
     */
    public List<String> getVotesIds() {
        List<String> list = new ArrayList<>();
        for (DacCandidatesResp.CandidatesBean candidates : getData()) {
            if (candidates.getStatus() == 1) {
                list.add(candidates.getUserId());
            }
        }
        return list;
    }

    /**
     * Counts candidates with status 1 using the same test as getVotesIds.
     */
    public int getSelectCount() {
        int selectCount = 0;
        for (DacCandidatesResp.CandidatesBean candidates : getData()) {
            if (candidates.getStatus() == 1) {
                selectCount++;
            }
        }
        return selectCount;
    }
}
