/*
 * Binds each DAC custodian to a row showing the nickname and the avatar, loaded by the shared
 * image helper.
 */
package com.syvivio.dac.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.dac.R;
import com.syvivio.libcommon.model.resp.DacCustodianResp;
import com.syvivio.libcommon.utils.ImageUtils;

import org.jetbrains.annotations.NotNull;

public class DacCustodiansAdapter extends BaseQuickAdapter<DacCustodianResp.CustodiansBean, BaseViewHolder> {
    public DacCustodiansAdapter() {
        super(R.layout.dac_item_dac_custodians);
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder holder, DacCustodianResp.CustodiansBean data) {
        // The nickname is set directly, so null or empty handling is left to the view.
        holder.setText(R.id.tv_name, data.getNickName());
        ImageUtils.showImageView(getContext(),data.getAvatar(),(ImageView) holder.getView(R.id.iv_avatar));
    }
}
