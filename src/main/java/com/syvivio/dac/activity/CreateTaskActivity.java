/*
 * Screen for creating a task in a DAC: the user enters a title, description, reward and
 * expiration, and picks assignees on a member-selection screen. Text watchers, the expiration
 * dialog callback, assignee list clicks and the selection result each update one piece of cached
 * state and then call upDateState. upDateState enables the submit button only when every piece is
 * present. Submitting hands the cached values and the adapter's selected assignees to the
 * presenter, whose success callback posts a CreateTaskEvent and closes the screen.
 */
package com.syvivio.dac.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.dac.adapter.TaskAssignAdapter;
import com.syvivio.dac.contacts.CreateTaskConacts;
import com.syvivio.dac.dialog.ExpirationDialog;
import com.syvivio.dac.model.TaskAssignInfo;
import com.syvivio.dac.presenter.CreateTaskPresenter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.model.bean.DacMemberInfo;
import com.syvivio.libcommon.model.event.CreateTaskEvent;
import com.syvivio.libcommon.model.resp.CreateTaskResp;
import com.syvivio.libcommon.textwatcher.MyTextWatcher;
import com.syvivio.libcommon.utils.EventBusManager;
import com.syvivio.libcommon.utils.StringUtils;
import com.syvivio.libcommon.widget.ByteLengthEditText;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/moduleDac/CreateTaskActivity")
public class CreateTaskActivity extends BaseMvpActivity<CreateTaskPresenter> implements CreateTaskConacts.View, ExpirationDialog.OnConfirmClickListener {
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.ed_title)
    ByteLengthEditText edTitle;
    @BindView(R2.id.ed_desc)
    EditText etDetail;
    @BindView(R2.id.tv_num)
    TextView tvNum;
    @BindView(R2.id.tv_desc_num)
    TextView tvDetailNum;
    @BindView(R2.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R2.id.tv_expiration)
    TextView tvExpiration;
    @BindView(R2.id.ed_reward)
    EditText edReward;
    @BindView(R2.id.tv_symbol)
    TextView tvSymbol;
    @BindView(R2.id.tv_right)
    TextView tvRight;

    /**
     * Filled from the "dacId" intent extra by the ARouter injector, then forwarded both to member
     * selection and to task creation.
     */
    public String dacId;

    public String symbol;

    private TaskAssignAdapter mTaskAssignAdapter;

    private ExpirationDialog expirationDialog;
    /**
     * UTC expiration string from the dialog; it stays null until a time is confirmed, which keeps
     * the submit button disabled.
     */
    private String expiration;
    private String title;
    private String description;
    private String rewardValue;

    /**
     * Members chosen on the last visit to the selection screen, sent back so that screen can show
     * the current choice; the adapter's selection, not this list, is what gets submitted.
     */
    private List<DacMemberInfo> selectData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.dac_activity_create_task;
    }

    @Override
    protected CreateTaskPresenter bindPresenter() {
        return new CreateTaskPresenter(this, this);
    }

    @Override
    protected void initView() {
        super.initView();
        tvRight.setEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tvSymbol.setText(symbol);
        recyclerView.setLayoutManager(linearLayoutManager);
        mTaskAssignAdapter = new TaskAssignAdapter();
        recyclerView.setAdapter(mTaskAssignAdapter);
        edTitle.addTextChangedListener(new MyTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed, so input made only of spaces is stored as empty and keeps submit
                // disabled.
                title = edTitle.getText().toString().trim();
                tvNum.setText(String.valueOf(StringUtils.getStrBytesLength(title)));
                upDateState();
            }
        });

        etDetail.addTextChangedListener(new MyTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                description = etDetail.getText().toString().trim();
                // Counts down from 800 by byte length as measured by StringUtils; a description
                // measuring 20 bytes shows 780, while the title counter above shows bytes used.
                tvDetailNum.setText(String.valueOf(800 - StringUtils.getStrBytesLength(description)));
                upDateState();
            }
        });

        edReward.addTextChangedListener(new MyTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rewardValue = edReward.getText().toString().trim();
                upDateState();
            }
        });

        mTaskAssignAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The last item opens member selection; any other item removes that assignee
                if(mTaskAssignAdapter.getItemCount() == position + 1) {
                    // Request code 200 must match the check in onActivityResult; maxNum 10000 is
                    // the member cap passed to the picker.
                    ARouter.getInstance()
                            .build("/moduleDac/SelectDacMemberActivity")
                            .withString("dacId", dacId)
                            .withObject("selectData", selectData)
                            .withInt("maxNum", 10000)
                            .navigation(CreateTaskActivity.this, 200);
                }else {
                    // The count label is recomputed from the adapter after removal, so it matches
                    // the assignees that will actually be submitted.
                    mTaskAssignAdapter.removeAt(position);
                    tvSelectNum.setText(String.valueOf(mTaskAssignAdapter.getSelectData().size()));
                    upDateState();
                }
            }
        });
    }

    @Override
    protected void initData() {
        mTaskAssignAdapter.addData();
    }

    @Override
    public void createTaskSuccess(CreateTaskResp data) {
        // The event is posted before the screen closes and carries no data from the response.
        EventBusManager.postEvent(new CreateTaskEvent());
        finish();
    }

    @OnClick(R2.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R2.id.tv_right)
    public void onRightClick() {
        // Reads the cached trimmed fields rather than the views; the button is only enabled when
        // all of them are non-empty.
        MvpPre.createTask(title, dacId, expiration, rewardValue, description, mTaskAssignAdapter.getSelectData());
    }

    @OnClick(R2.id.rl_expiration)
    public void onExpirationClick() {
        if(null == expirationDialog) {
            expirationDialog = new ExpirationDialog(this, true);
            expirationDialog.setOnConfirmClickListener(this);
            expirationDialog.setHintVisible(View.GONE);
        }
        expirationDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request and result code must be 200, so any other result, including a cancelled
        // picker, leaves the assignees unchanged.
        if(requestCode == 200 && resultCode == 200) {
            // selectData is replaced before the emptiness check, so an empty result still becomes
            // the preselection sent next time while the adapter keeps its old items.
            selectData = (List<DacMemberInfo>) data.getSerializableExtra("data");
            int num = data.getIntExtra("num", 0);
            if(ObjectUtils.isNotEmpty(selectData)) {
                List<TaskAssignInfo> taskAssignInfos = new ArrayList<>();
                for (DacMemberInfo memberInfo : selectData) {
                    taskAssignInfos.add(TaskAssignInfo.builder()
                            .type(1)
                            .avatar(memberInfo.getAvatar())
                            .userId(memberInfo.getUserId())
                            .build());
                }
                // The type 0 item goes last, because the click listener treats the last position
                // as the open-selection entry; three members give four items, and position 3 opens
                // the picker.
                taskAssignInfos.add(TaskAssignInfo.builder()
                        .type(0)
                        .build());
                mTaskAssignAdapter.setNewInstance(taskAssignInfos);
                // Shows the count returned by the picker, not the adapter size used after
                // removals.
                tvSelectNum.setText(String.valueOf(num));
                upDateState();
            }
        }
    }

    /**
     * Enables submit only when title, description, reward and expiration are non-empty and the
     * adapter has at least one selected assignee. TextUtils.isEmpty treats null as empty, so
     * untouched fields count as missing. Each branch sets the enabled state, text color and
     * background together.
     */
    public void upDateState() {
        if(TextUtils.isEmpty(title) || TextUtils.isEmpty(description) || TextUtils.isEmpty(rewardValue) || TextUtils.isEmpty(expiration) || mTaskAssignAdapter.getSelectData().size() == 0) {
            this.tvRight.setEnabled(false);
            this.tvRight.setTextColor(ContextCompat.getColor(this, R.color.color_text));
            this.tvRight.setBackground(ContextCompat.getDrawable(this, R.drawable.common_bg_bt_un_select));
        } else {
            this.tvRight.setEnabled(true);
            this.tvRight.setTextColor(ContextCompat.getColor(this, R.color.color_FFF7F7F7));
            this.tvRight.setBackground(ContextCompat.getDrawable(this, R.drawable.common_bg_bt_select));
        }
    }

    @Override
    public void onConfirmClick(@NonNull String utcTime, @NonNull String localTime) {
        // The UTC form is kept for the request; the local form is only displayed.
        expiration = utcTime;
        tvExpiration.setText(localTime);
        upDateState();
    }
}
