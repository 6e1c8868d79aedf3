/*
 * Shows daily tasks with title, reward prefixed by a plus sign, and limit.
 */
package com.syvivio.dac.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.dac.R;
import com.syvivio.libcommon.model.resp.DacTaskResp;

public class TaskDailyAdapter extends BaseQuickAdapter<DacTaskResp.TasksBean, BaseViewHolder> {
    public TaskDailyAdapter() {
        super(R.layout.dac_item_task_daily);
    }

    @Override
    protected void convert(BaseViewHolder helper, DacTaskResp.TasksBean item) {
        // The limit is turned into a String because setText with an int argument takes it as a
        // string resource id.
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_num, "+" + item.getRewardValue())
                .setText(R.id.tv_limit, String.valueOf(item.getLimit()));
    }
}
