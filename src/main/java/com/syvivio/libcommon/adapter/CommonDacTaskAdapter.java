/*
 * Binds each task row and formats its expiration timestamp once. The result is split into a date
 * part and a time part that carries a Chinese morning/afternoon prefix.
 */
package com.syvivio.libcommon.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.libcommon.R;
import com.syvivio.libcommon.model.resp.UserTaskResp;
import com.syvivio.libcommon.utils.ImageUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 我的任务列表：任务名、奖励、所属社区和截止时间（年份与上午/下午 时:分 分开显示）
 */
public class CommonDacTaskAdapter extends BaseQuickAdapter<UserTaskResp.TasksBean, BaseViewHolder> {
    /**
     * Locale.US keeps the AM/PM marker in English so convert can compare it with "PM". The pattern
     * always yields three space-separated parts: date, 12-hour time and marker.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd hh:mm a", Locale.US);

    public CommonDacTaskAdapter() {
        super(R.layout.common_item_dac_task);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserTaskResp.TasksBean item) {
        // 过期时间单位为秒
        String[] dateTime = TimeUtils.date2String(TimeUtils.millis2Date(item.getExpiration() * 1000L), simpleDateFormat).split(" ");
        // Any marker other than PM (that is, AM) gets the morning prefix; so "09:05" with "PM"
        // reads 下午 09:05.
        String timeStr = ("PM".equals(dateTime[2]) ? "下午 " : "上午 ") + dateTime[1];
        baseViewHolder.setText(R.id.tv_name, item.getTitle()).setText(R.id.tv_num, "+" + item.getRewardValue()).setText(R.id.tv_dac_name, item.getDacName())
                .setText(R.id.tv_time, timeStr).setText(R.id.tv_year, dateTime[0]);
        ImageUtils.showImageView(getContext(), item.getAvatar(), baseViewHolder.getView(R.id.riv_dac_icon));
    }
}
