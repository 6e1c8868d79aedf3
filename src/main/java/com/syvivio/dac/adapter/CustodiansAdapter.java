/*
 * Binds each custodian of a proposal to a row that only shows the custodian's avatar, loaded by
 * the shared image helper into the layout's rounded image view.
 */
package com.syvivio.dac.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.dac.R;
import com.syvivio.libcommon.model.resp.ProposalDetailsResp;
import com.syvivio.libcommon.utils.ImageUtils;

import org.jetbrains.annotations.NotNull;

public class CustodiansAdapter extends BaseQuickAdapter<ProposalDetailsResp.CustodiansBean, BaseViewHolder> {
    public CustodiansAdapter() {
        super(R.layout.dac_item_custodians);
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder holder, ProposalDetailsResp.CustodiansBean data) {
        // The view is cast to ImageView, so the layout's riv_avatar must be an ImageView or a
        // subclass of it.
        ImageUtils.showImageView(getContext(),data.getAvatar(),(ImageView) holder.getView(R.id.riv_avatar));
    }
}
