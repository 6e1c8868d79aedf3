/*
 * Binds token transfer history rows with an amount, the other party's name and avatar, and a time.
 * The direction comes from getTransferPath: "out" shows a minus sign in one colour with the
 * recipient, and any other value shows a plus sign in another colour with the sender.
 */
package com.syvivio.dac.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.dac.R;
import com.syvivio.libcommon.model.resp.DacTransferHistoryResp;
import com.syvivio.libcommon.utils.BigDecimalUtils;
import com.syvivio.libcommon.utils.ImageUtils;

public class DacTokenAdapter extends BaseQuickAdapter<DacTransferHistoryResp.DataBean, BaseViewHolder> {

    public DacTokenAdapter() {
        super(R.layout.dac_item_dac_token);
    }

    @Override
    protected void convert(BaseViewHolder helper, DacTransferHistoryResp.DataBean item) {
        // The literal sits on the left of equals, so a null transfer path takes the incoming
        // branch instead of throwing.
        if ("out".equals(item.getTransferPath())) {
            helper.setText(R.id.tv_amount, "-" + BigDecimalUtils.numberFormat(item.getQuantity()))
                    .setText(R.id.tv_name, item.getToNickName())
                    .setTextColor(R.id.tv_amount, Color.parseColor("#e2002d"));
            ImageUtils.showImageView(getContext(), item.getToAvatar(), helper.getView(R.id.riv_avatar));
        } else {
            helper.setText(R.id.tv_amount, "+" + BigDecimalUtils.numberFormat(item.getQuantity()))
                    .setText(R.id.tv_name, item.getFromNickName())
                    .setTextColor(R.id.tv_amount, Color.parseColor("#33c659"));
            ImageUtils.showImageView(getContext(), item.getFromAvatar(), helper.getView(R.id.riv_avatar));
        }
        // createAt is in seconds, so it is scaled to milliseconds and formatted with
        // millis2String's default pattern.
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getCreateAt().longValue() * 1000L));
    }

}
