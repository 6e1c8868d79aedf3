/*
 * Shows community tasks with title, reward prefixed by a plus sign, the item's dacName and icon,
 * and an expiration time split into two text views.
 */
package com.syvivio.dac.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.dac.R;
import com.syvivio.libcommon.model.resp.DacTaskResp;
import com.syvivio.libcommon.utils.ImageUtils;

import java.text.SimpleDateFormat;

public class TaskCommunityAdapter extends BaseQuickAdapter<DacTaskResp.TasksBean, BaseViewHolder> {
    /**
     * The "==" is literal text used only as a split marker: the part before it is month.day.year,
     * the part after is the am/pm marker and the 12-hour time with a space after the colon.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM.dd.yyyy==a hh: mm");

    public TaskCommunityAdapter() {
        super(R.layout.dac_item_task_community);
    }

    @Override
    protected void convert(BaseViewHolder helper, DacTaskResp.TasksBean item) {
        // Expiration is in seconds and is scaled to milliseconds before formatting.
        String time = TimeUtils.date2String(TimeUtils.millis2Date(item.getExpiration() * 1000L), simpleDateFormat);
        String[] split = time.split("==");
        // split[0], the date, goes to tv_time and split[1], the am/pm marker and time, to tv_year.
        helper.setText(R.id.tv_name, item.getTitle()).setText(R.id.tv_num, "+" + item.getRewardValue()).setText(R.id.tv_dac_name, item.getDacName()).setText(R.id.tv_time, split[0]).setText(R.id.tv_year, split[1]);
        ImageUtils.showImageView(getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.riv_dac_icon));
    }
}
