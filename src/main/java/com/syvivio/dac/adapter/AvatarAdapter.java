/*
 * Binds each member entry to a row whose only content is the member's avatar image, loaded through
 * the shared image helper into the layout's rounded image view.
 */
package com.syvivio.dac.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.dac.R;
import com.syvivio.libcommon.model.resp.DacMembersResp;
import com.syvivio.libcommon.utils.ImageUtils;

import org.jetbrains.annotations.NotNull;

public class AvatarAdapter extends BaseQuickAdapter<DacMembersResp.MembersBean, BaseViewHolder> {
    public AvatarAdapter() {
        super(R.layout.dac_item_avatar);
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder holder, DacMembersResp.MembersBean data) {
        // The avatar string goes straight to ImageUtils, so what an empty or null avatar shows is
        // up to that helper.
        ImageUtils.showImageView(getContext(),data.getAvatar(),(ImageView) holder.getView(R.id.ri_view));
    }
}
