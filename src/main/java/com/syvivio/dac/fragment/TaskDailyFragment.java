/*
 * Shows the daily tasks of one dacId and lets the user switch them into a manage list and submit
 * it. Both modes share one RecyclerView: setdacTask shows the daily container and puts the daily
 * adapter back, and setTaskManage shows the manage container with a fresh manage adapter.
 * updateAdapter hands the current daily rows to the presenter to build the manage list.
 * commitManmage sends the manage adapter's data to configTask, and configTaskSuccess announces the
 * change with a ConfigTaskEvent.
 */
package com.syvivio.dac.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.dac.adapter.TaskDailyAdapter;
import com.syvivio.dac.adapter.TaskDailyManageAdapter;
import com.syvivio.dac.contacts.TaskDailyContacts;
import com.syvivio.dac.model.TaskDailyManageInfo;
import com.syvivio.dac.presenter.TaskDailyPresenter;
import com.syvivio.libcommon.base.BaseMvpFragment;
import com.syvivio.libcommon.model.event.ConfigTaskEvent;
import com.syvivio.libcommon.model.resp.DacTaskResp;
import com.syvivio.libcommon.utils.EventBusManager;

import java.util.List;

public class TaskDailyFragment extends BaseMvpFragment<TaskDailyPresenter> implements TaskDailyContacts.View {


    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.ll_daily)
    LinearLayout llDaily;
    @BindView(R2.id.ll_manage)
    LinearLayout llManage;


    private String type = "daily";
    private String dacId;
    private TaskDailyAdapter mTaskDailyAdapter;
    private TaskDailyManageAdapter mTaskDailyManageAdapter;
    /**
     * With a size of 10000, current 0 asks for one large page, so this list has no paging or
     * load-more.
     */
    private int current = 0;
    private int pageSize = 10000;

    public static TaskDailyFragment newInstance(String dacId) {
        TaskDailyFragment fragment = new TaskDailyFragment();
        Bundle args = new Bundle();
        args.putString("dacId", dacId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected TaskDailyPresenter bindPresenter() {
        return new TaskDailyPresenter(this, getActivity());
    }

    @Override
    protected void initData() {
        // The fragment must be created with newInstance, because getArguments is used without a
        // null check.
        dacId = getArguments().getString("dacId", "");
        MvpPre.getDacTask(dacId, type, current, pageSize);
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mTaskDailyAdapter = new TaskDailyAdapter());
        // The listener is set on the daily adapter only, so rows of the manage list do not open
        // the details screen from here.
        mTaskDailyAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                DacTaskResp.TasksBean tasksBean = mTaskDailyAdapter.getItem(position);
                ARouter.getInstance().build("/moduleDac/TaskDetailsActivity")
                        .withString("dacId", tasksBean.getDacId())
                        .withString("taskId", tasksBean.getTaskId())
                        .navigation();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dac_fragment_task_daily;
    }

    @Override
    public void setdacTask(DacTaskResp data) {
        // Returning to daily mode: the daily adapter is reattached because setTaskManage puts a
        // different adapter on the same RecyclerView.
        llManage.setVisibility(View.GONE);
        llDaily.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(mTaskDailyAdapter);
        mTaskDailyAdapter.setNewInstance(data.getTasks());
    }

    @Override
    public void setTaskManage(List<TaskDailyManageInfo> data) {
        llManage.setVisibility(View.VISIBLE);
        llDaily.setVisibility(View.GONE);
        // A new manage adapter is built on each call, so edits from an earlier manage session are
        // not kept.
        recyclerView.setAdapter(mTaskDailyManageAdapter = new TaskDailyManageAdapter());
        mTaskDailyManageAdapter.setNewInstance(data);
    }

    @Override
    public void configTaskSuccess() {
        // Posts the event for other subscribers; this fragment does not register on the event bus
        // itself.
        EventBusManager.postEvent(new ConfigTaskEvent());
    }

    public void updateAdapter() {
        // Builds the manage list from the rows that the daily adapter holds right now.
        MvpPre.getTaskManage(mTaskDailyAdapter.getData());
    }

    public void commitManmage() {
        // setTaskManage creates the manage adapter, so it must have run before this call; until
        // then the field is null.
        MvpPre.configTask(dacId, mTaskDailyManageAdapter.getManageData());
    }
}
