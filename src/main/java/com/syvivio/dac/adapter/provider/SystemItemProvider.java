/*
 * Binds a system entry of the stream list as one line of name plus description, with the same
 * today-versus-full-date time label that CommentItemProvider uses.
 */
package com.syvivio.dac.adapter.provider;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.dac.R;
import com.syvivio.libcommon.model.resp.DacStreamResp;

public class SystemItemProvider extends BaseItemProvider<DacStreamResp.DataBean> {
    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dac_item_stream_system;
    }

    @Override
    public void convert(BaseViewHolder helper, DacStreamResp.DataBean item) {
        // Name and description share one text view, joined by a single space, so there is no
        // separate styling for the name.
        helper.setText(R.id.tv_content, item.getNickName() + " " + item.getDescription());
        if (TimeUtils.isToday(item.getCreateAt() * 1000L)) {
            helper.setText(R.id.tv_time, "Today " + TimeUtils.millis2String(item.getCreateAt() * 1000L, "HH:mm"));
        } else {
            helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getCreateAt() * 1000L, "yyyy-MM-dd HH:mm"));
        }
    }
}
