/*
 * Edits daily task settings in place: each row binds an action label, editable reward and daily
 * limit, and an on/off switch, and every edit is written straight back into the item the row
 * shows. convert only binds, while the write-back listeners are wired once per row in
 * onItemViewHolderCreated. getManageData then turns the edited items into request beans, parsing
 * reward and limit as integers.
 */
package com.syvivio.dac.adapter;

import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvivio.dac.R;
import com.syvivio.dac.model.TaskDailyManageInfo;
import com.syvivio.libcommon.model.resq.ConfigTaskReq;
import com.syvivio.libcommon.textwatcher.MyTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class TaskDailyManageAdapter extends BaseQuickAdapter<TaskDailyManageInfo, BaseViewHolder> {
    public TaskDailyManageAdapter() {
        super(R.layout.dac_task_daily_manage);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDailyManageInfo item) {

        helper.setText(R.id.tv_action, item.getAction())
                .setText(R.id.ed_reward, item.getRewardValue())
                .setText(R.id.ed_dailt_limit, item.getLimit())
        ;
        Switch aSwitch = helper.getView(R.id.switch_view);
        // setChecked fires the switch listener only when the state changes; it then writes 1 or 3
        // into this item, so a status other than 1 bound onto a checked switch is stored as 3.
        aSwitch.setChecked(item.getStatus() == 1);
    }

    /**
     * The listeners are added once per row view and write into the item the row shows at the
     * time, so a recycled row never writes into the item it showed before.
     */
    @Override
    protected void onItemViewHolderCreated(BaseViewHolder helper, int viewType) {
        Switch aSwitch = helper.getView(R.id.switch_view);
        EditText edReward = helper.getView(R.id.ed_reward);
        EditText edDailtLimit = helper.getView(R.id.ed_dailt_limit);
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked maps to status 1 and unchecked to 3; the item is looked up by the row's
                // adapter position at the moment of the change.
                getItem(helper.getAdapterPosition()).setStatus(isChecked ? 1 : 3);
            }
        });

        edReward.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Setting this text in convert also fires the watcher, which writes the trimmed
                // value back into the item being bound.
                String rewardCount = edReward.getText().toString().trim();
                getItem(helper.getAdapterPosition()).setRewardValue(rewardCount);
            }
        });

        edDailtLimit.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String rewardCount = edDailtLimit.getText().toString().trim();
                getItem(helper.getAdapterPosition()).setLimit(rewardCount);
            }
        });


    }

    public List<ConfigTaskReq.ConfigDataBean> getManageData() {
        List<ConfigTaskReq.ConfigDataBean> list = new ArrayList<>();
        for (TaskDailyManageInfo info : getData()) {
            // Reward and limit go through Integer.valueOf, so text that is not a whole number,
            // such as 1.5, throws NumberFormatException and no list is returned.
            list.add(ConfigTaskReq.ConfigDataBean.builder().taskId(info.getTaskId())
                    .type(info.getType())
                    .rewardValue(Integer.valueOf(info.getRewardValue()))
                    .limit(Integer.valueOf(info.getLimit()))
                    .status(info.getStatus())
                    .expiration(info.getExpiration())
                    .build());
        }
        return list;
    }
}
