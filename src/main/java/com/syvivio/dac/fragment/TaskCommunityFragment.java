/*
 * Shows a paged list of tasks of the "given" type for the dacId passed in through newInstance. The
 * refresh layout drives loading: a refresh resets pageInfo and a load-more advances it, and both
 * ask the presenter for that page. The presenter's results come back through setdacTask, which
 * reads the same pageInfo to decide whether to replace or append rows, and finishRefreshLoadMore
 * closes the spinners. While the view exists, the fragment listens on the event bus and reloads
 * from the first page when a task is created. Tapping a row routes to the task details screen with
 * the row's dacId and taskId.
 */
package com.syvivio.dac.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.dac.adapter.TaskCommunityAdapter;
import com.syvivio.dac.contacts.TaskCommunityCantacts;
import com.syvivio.dac.presenter.TaskCommunityPresenter;
import com.syvivio.libcommon.base.BaseMvpFragment;
import com.syvivio.libcommon.model.event.CreateTaskEvent;
import com.syvivio.libcommon.model.resp.DacTaskResp;
import com.syvivio.libcommon.utils.EventBusManager;
import com.syvivio.libcommon.utils.PageInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskCommunityFragment extends BaseMvpFragment<TaskCommunityPresenter> implements TaskCommunityCantacts.View {


    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;


    /**
     * Task type sent with every request from this fragment; nothing in it ever changes this value.
     */
    private String type = "given";
    private String dacId;
    /**
     * Shared paging cursor: the refresh and load-more callbacks and the event handler move it, and
     * setdacTask reads it to choose between replacing and appending rows.
     */
    private PageInfo pageInfo = new PageInfo();
    private TaskCommunityAdapter mTaskCommunityAdapter;

    public static TaskCommunityFragment newInstance(String dacId) {
        TaskCommunityFragment fragment = new TaskCommunityFragment();
        Bundle args = new Bundle();
        args.putString("dacId", dacId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected TaskCommunityPresenter bindPresenter() {
        return new TaskCommunityPresenter(this, getActivity());
    }

    @Override
    protected void initData() {
        // The fragment must be built with newInstance, because getArguments is dereferenced
        // without a null check; a missing key yields an empty id.
        dacId = getArguments().getString("dacId", "");
        // Only starts the refresh animation; the request itself is made by the onRefresh listener
        // installed in initView.
        smartRefreshLayout.autoRefresh();

    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroyView, so task-creation events are handled
        // only while the view exists.
        EventBusManager.register(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mTaskCommunityAdapter = new TaskCommunityAdapter());
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the cursor before the request, so the presenter is asked for the
                // following page.
                pageInfo.nextPage();
                MvpPre.getDacTask(dacId, type, pageInfo);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageInfo.reset();
                MvpPre.getDacTask(dacId, type, pageInfo);
            }
        });

        mTaskCommunityAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                DacTaskResp.TasksBean tasksBean = mTaskCommunityAdapter.getItem(position);
                ARouter.getInstance().build("/moduleDac/TaskDetailsActivity")
                        .withString("dacId", tasksBean.getDacId())
                        .withString("taskId", tasksBean.getTaskId())
                        .navigation();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dac_fragment_task_community;
    }

    @Override
    public void setdacTask(DacTaskResp data) {
        // A reset cursor means a fresh load, so the list is replaced and stale rows from earlier
        // pages are dropped; later pages are appended.
        if (pageInfo.isFirstPage()) {
            mTaskCommunityAdapter.setNewInstance(data.getTasks());
        } else {
            mTaskCommunityAdapter.addData(data.getTasks());
        }
        // A short response ends paging: with a page size of 20 and a count of 12, 12 < 20, so
        // load-more is switched off.
        if (data.getCount() < pageInfo.pageSize) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }



    @Override
    public void finishRefreshLoadMore() {
        // Both are closed because this one callback serves refresh and load-more alike.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusManager.unregister(this);
    }

    /**
     * Reloads the first page on the main thread without the refresh animation; setdacTask then
     * replaces the list, because the cursor was reset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateTaskEvent createTaskEvent){
        pageInfo.reset();
        MvpPre.getDacTask(dacId, type, pageInfo);
    }
}
