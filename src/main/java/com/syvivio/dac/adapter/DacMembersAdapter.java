package com.syvivio.dac.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.dac.R;
import com.syvivio.libcommon.model.resp.DacMembersResp;
import com.syvivio.libcommon.utils.BigDecimalUtils;
import com.syvivio.libcommon.utils.ImageUtils;

import org.jetbrains.annotations.NotNull;

/**
 * Renders a ranked member list with a position-coloured index badge, the nickname, the formatted
 * amount, the raw ratio text and the avatar.
 */
public class DacMembersAdapter extends BaseQuickAdapter<DacMembersResp.MembersBean, BaseViewHolder> {
    public DacMembersAdapter() {
        super(R.layout.dac_item_dac_members);
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder helper, DacMembersResp.MembersBean data) {
        TextView rtvIndex = helper.getView(R.id.rtv_index);
        // The index is one-based, so the row at position 2 shows "3".
        rtvIndex.setText(String.valueOf(helper.getAdapterPosition() + 1));
        // Only positions 0 to 2 get distinct badge colours, and all later rows share the default
        // colour.
        switch (helper.getAdapterPosition()) {
            case 0:
                helper.setBackgroundColor(R.id.rtv_index, getContext().getResources().getColor(R.color.theme));
                break;
            case 1:
                helper.setBackgroundColor(R.id.rtv_index, getContext().getResources().getColor(R.color.color_CC655DC6));
                break;
            case 2:
                helper.setBackgroundColor(R.id.rtv_index, getContext().getResources().getColor(R.color.color_99655DC6));
                break;
            default:
                helper.setBackgroundColor(R.id.rtv_index, getContext().getResources().getColor(R.color.color_66655DC6));
                break;
        }
        // The amount goes through numberFormat, while the ratio is displayed exactly as the
        // response gives it.
        helper.setText(R.id.tv_name, data.getNickName())
                .setText(R.id.tv_total, BigDecimalUtils.numberFormat(data.getAmount()))
                .setText(R.id.tv_proportion, data.getRatio());
        ImageUtils.showImageView(getContext(), data.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
    }
}
