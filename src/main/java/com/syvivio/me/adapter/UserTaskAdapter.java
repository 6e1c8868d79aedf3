package com.syvivio.me.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.libcommon.model.resp.UserTaskResp;
import com.syvivio.libcommon.utils.ImageUtils;
import com.syvivio.me.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class UserTaskAdapter extends BaseQuickAdapter<UserTaskResp.TasksBean, BaseViewHolder> {
    /**
     * Splitting on spaces gives the date, the 12-hour time and the AM/PM marker, so "02:05 PM"
     * becomes "下午 02:05".
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd hh:mm a", Locale.ENGLISH);

    public UserTaskAdapter() {
        super(R.layout.me_item_user_task);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserTaskResp.TasksBean item) {
        // Expiration is in seconds and is scaled to milliseconds before formatting.
        String[] dateTime = TimeUtils.date2String(TimeUtils.millis2Date(item.getExpiration() * 1000L), simpleDateFormat).split(" ");

        String timeStr = "";
        // The marker text is always English; only the exact string "PM" selects 下午, and
        // anything else gives 上午.
        if (dateTime[2].equals("PM")) {
            timeStr = "下午 " + dateTime[1];
        } else {
            timeStr = "上午 " + dateTime[1];
        }
        baseViewHolder.setText(R.id.tv_name, item.getTitle()).setText(R.id.tv_num, "+" + item.getRewardValue()).setText(R.id.tv_dac_name, item.getDacName())
                .setText(R.id.tv_time, timeStr).setText(R.id.tv_year, dateTime[0]);
        ImageUtils.showImageView(getContext(), item.getAvatar(), baseViewHolder.getView(R.id.riv_dac_icon));
    }
}
