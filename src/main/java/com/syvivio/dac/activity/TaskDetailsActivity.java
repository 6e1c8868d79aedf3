/*
 * Shows one task of a DAC and lets the current user mark it done or cancel it. initData asks the
 * presenter for the task details by taskId and dacId, and puts a StreamFragment for the same task
 * into the frame layout. The details come back through setTaskDateils, which fills the texts and
 * the horizontal executor list and decides the state of the mark icon and the cancel button. Both
 * actions are confirmed in a bottom menu and sent to the presenter with the stored user name; on
 * success the screen reloads the details and refreshes the fragment's list.
 */
package com.syvivio.dac.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.dac.adapter.TaskAppointAdapter;
import com.syvivio.dac.contacts.TaskDetailsConacts;
import com.syvivio.dac.fragment.StreamFragment;
import com.syvivio.dac.presenter.TaskDetailsPresenter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.model.resp.TaskDetailsResp;
import com.syvivio.libcommon.utils.SpUtils;
import com.kongzue.dialogx.dialogs.BottomMenu;

@Route(path = "/moduleDac/TaskDetailsActivity")
public class TaskDetailsActivity extends BaseMvpActivity<TaskDetailsPresenter> implements TaskDetailsConacts.View {
    /**
     * Created in initView and refilled with each details response.
     */
    private TaskAppointAdapter mTaskAppointAdapter;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_description)
    TextView tvDescription;
    @BindView(R2.id.tv_appoint_num)
    TextView tvAppointNum;
    @BindView(R2.id.tv_expiration)
    TextView tvExpiration;
    @BindView(R2.id.tv_reward)
    TextView tvReward;
    @BindView(R2.id.iv_mark)
    ImageView ivMark;
    @BindView(R2.id.tv_right)
    TextView tvRight;
    /**
     * Public so that TaskDetailsActivity$$ARouter$$Autowired can write them from the Intent
     * extras.
     */
    public String taskId;
    public String dacId;
    /**
     * State of the mark icon derived in setTaskDateils: hidden for non-executors, tappable and
     * unchecked for an executor of an open task, checked and disabled once that executor is done.
     */
    enum MarkType{
        UN_EXCUTOR,//!执行人
        EXCUTOR_OPEN,//执行人 未完成
        EXCUTOR_DONE//执行人 已完成
    }

    /**
     * Kept so that onMarkSuccess and onCancelSuccess can refresh its list; set in initData.
     */
    private StreamFragment streamFragment;

    @Override
    protected TaskDetailsPresenter bindPresenter() {
        return new TaskDetailsPresenter(this, this);
    }

    @Override
    protected void initData() {
        // The details and the stream load independently; the details arrive later through
        // setTaskDateils.
        MvpPre.getTaskDetails(taskId, dacId);
        streamFragment = StreamFragment.newInstance(taskId, dacId, "task", null);
        FragmentUtils.replace(getSupportFragmentManager(), streamFragment, R.id.framelayout);
    }

    @Override
    protected void initView() {
        super.initView();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        mTaskAppointAdapter = new TaskAppointAdapter();
        recyclerView.setAdapter(mTaskAppointAdapter);
    }

    /**
     * Visibility and the enabled state change together, so a hidden or checked icon cannot start
     * onMarkClick; INVISIBLE keeps the icon's space in the layout.
     */
    private void showMarkType(MarkType markType){
        if(markType == MarkType.EXCUTOR_DONE){
            ivMark.setImageResource(R.mipmap.common_img_select);
            ivMark.setVisibility(View.VISIBLE);
            ivMark.setEnabled(false);
        }else if (markType == MarkType.EXCUTOR_OPEN){
            ivMark.setVisibility(View.VISIBLE);
            ivMark.setImageResource(R.mipmap.common_img_un_select);
            ivMark.setEnabled(true);
        }else{
            ivMark.setVisibility(View.INVISIBLE);
            ivMark.setEnabled(false);
        }
    }

    /**
     * A value of 1 shows and enables the right-hand text that opens the cancel menu; any other
     * value removes it with GONE, so it takes no space.
     */
    private void showCancelBtn(Integer canCancel){
        if( canCancel == 1){
            tvRight.setEnabled(true);
            tvRight.setVisibility(View.VISIBLE);
        }else{
            tvRight.setEnabled(false);
            tvRight.setVisibility(View.GONE);
        }
    }

    @OnClick(R2.id.iv_back)
    public void onBackClick(){
        finish();
    }

    @OnClick(R2.id.tv_right)
    public void onRightClick(){
        // The menu has a single confirm entry, so any item click counts as confirm and the index
        // is not checked.
        BottomMenu.build()
                .setTitle("取消任务")
                .setMenuList(new String[]{getResources().getString(R.string.dac_confirm)})
                .setCancelButton(getResources().getString(R.string.dac_cancel))
                .setOnMenuItemClickListener((dialog1, v, index) -> {
                    MvpPre.cancelTask(taskId, dacId, SpUtils.getName());
                    return false;
                })
                .show();
    }

    @OnClick(R2.id.iv_mark)
    public void onMarkClick(){
        BottomMenu.build()
                .setTitle(getResources().getString(R.string.dac_mark_task_completed))
                .setMenuList(new String[]{getResources().getString(R.string.dac_confirm)})
                .setCancelButton(getResources().getString(R.string.dac_cancel))
                .setOnMenuItemClickListener((dialog1, v, index) -> {
                    // Same pattern as cancelling: one confirm entry, so the index is ignored.
                    MvpPre.markTaskDone(taskId, dacId, SpUtils.getName());
                    return false;
                })
                .show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dac_activity_task_details;
    }

    @Override
    public void setTaskDateils(TaskDetailsResp data) {
        tvReward.setText(data.getRewardValue());
        // Expiration is multiplied by 1000 before millis2String, so it is treated as seconds; for
        // example, 90 becomes 90000 ms.
        tvExpiration.setText(TimeUtils.millis2String(data.getExpiration()*1000));
        mTaskAppointAdapter.setNewInstance(data.getExecutors());
        tvAppointNum.setText(String.valueOf(data.getExecutors().size()));
        tvTitle.setText(data.getTitle());
        // A null or empty description hides the view instead of leaving a blank line.
        if(StringUtils.isEmpty(data.getDescription())){
            tvDescription.setVisibility(View.GONE);
        }else{
            tvDescription.setVisibility(View.VISIBLE);
            tvDescription.setText(data.getDescription());
        }
        boolean isExcutor = false;
        boolean isExcutorDone = false;
        // Scans the executors from the end and stops at the first one matching the stored user
        // name, so if a name appears twice, the later entry's status decides; status 2 counts as
        // done.
        for(int i=data.getExecutors().size()-1; i>=0; i--){
            TaskDetailsResp.ExecutorsBean bean = data.getExecutors().get(i);
            if(bean.getName().equals(SpUtils.getName())){
                isExcutor = true;
                isExcutorDone = bean.getStatus() == 2;
                break;
            }
        }
        // A done executor gets the checked icon whatever the task status is. An unfinished
        // executor gets the tappable icon only while the task status is 1, and everyone else gets
        // no icon. For example, an executor with status 1 on a task with status 3 sees no icon.
        if(isExcutor){
            if(isExcutorDone){
                showMarkType(MarkType.EXCUTOR_DONE);
            }else{
                if(data.getStatus()==1){
                    showMarkType(MarkType.EXCUTOR_OPEN);
                }else{
                    showMarkType(MarkType.UN_EXCUTOR);
                }
            }
        }else{
            showMarkType(MarkType.UN_EXCUTOR);
        }
        showCancelBtn(data.getCanCancel());
    }

    /**
     * Reloads the details rather than patching the view, so the icon and the cancel button follow
     * the new server state.
     */
    @Override
    public void onMarkSuccess() {
        MvpPre.getTaskDetails(taskId, dacId);
        streamFragment.refeshList();
    }

    @Override
    public void onCancelSuccess() {
        MvpPre.getTaskDetails(taskId, dacId);
        streamFragment.refeshList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
