/*
 * Binds each DAC entry of a user's DAC response to a me_item_dac row, putting its name in tv_name
 * and loading its token icon into iv_dac.
 */
package com.syvivio.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.libcommon.model.resp.UserDacResp;
import com.syvivio.libcommon.utils.ImageUtils;
import com.syvivio.me.R;

public class DacAdapter extends BaseQuickAdapter<UserDacResp.DACsBean, BaseViewHolder> {

    public DacAdapter() {
        super(R.layout.me_item_dac);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserDacResp.DACsBean item) {
        baseViewHolder.setText(R.id.tv_name, item.getDacName());
        ImageUtils.showImageView(getContext(), item.getTokenIcon(), baseViewHolder.getView(R.id.iv_dac));
    }
}
