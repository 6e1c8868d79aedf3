/*
 * Binds reward tasks to rows showing the title, reward amount, symbol, DAC name and avatar. The
 * row's time badge has two forms chosen by the creation time: a highlighted form for tasks created
 * today, and a month label on a plain background otherwise.
 */
package com.syvivio.dac.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.dac.R;
import com.syvivio.libcommon.model.bean.DacTaskInfo;
import com.syvivio.libcommon.utils.ImageUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class DacTaskAdapter extends BaseQuickAdapter<DacTaskInfo, BaseViewHolder> {
    /**
     * Indexed directly by Calendar.MONTH, which runs from 0 for January to 11 for December, so the
     * array order must stay January first.
     */
    private String months[] = {
            "Jan", "Feb", "Mar", "Apr", "May", "Jun",
            "Jul", "Aug", "Sept", "Oct", "Nov", "Dec"
    };

    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public DacTaskAdapter() {
        super(R.layout.dac_item_task);
    }

    @Override
    protected void convert(BaseViewHolder helper, DacTaskInfo item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_num, item.getRewardValue())
                .setText(R.id.tv_unit, item.getSymbolName())
                .setText(R.id.tv_name, item.getDacName());
        ImageUtils.showImageView(getContext(), item.getAvatar(), helper.getView(R.id.iv_avatar));
        // createAt is in seconds, and both TimeUtils and Calendar expect milliseconds.
        long time = item.getCreateAt() * 1000L;
        // Today's branch shows tv_day, hides ll_no_today and uses the filled background; the other
        // branch does the reverse and fills tv_month, so both branches must set every badge view
        // for recycled rows.
        if (TimeUtils.isToday(time)) {
            helper.setGone(R.id.tv_day, false);
            helper.setGone(R.id.ll_no_today, true);
            helper.setBackgroundResource(R.id.rl_time, R.drawable.common_bg_fillet_20_2185d0);
        } else {
            helper.setGone(R.id.tv_day, true);
            helper.setGone(R.id.ll_no_today, false);
            helper.setBackgroundResource(R.id.rl_time, R.drawable.shape_bg_rectangle);

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            // The month is read in the device's default time zone; setting the zone keeps the same
            // instant and only changes how fields are computed.
            calendar.setTimeZone(TimeZone.getDefault());

            // Example: a March timestamp gives MONTH 2, which selects "Mar".
            int monthInteger = calendar.get(Calendar.MONTH);

            helper.setText(R.id.tv_month, months[monthInteger]);
        }
    }

}
