/*
 * Lists the user's tasks with pull-to-refresh and load-more paging, and opens a task's details on
 * tap. A refresh resets pageInfo and a load-more advances it; each then asks the presenter for
 * tasks. setUserTask replaces or appends the adapter's data depending on whether the page is the
 * first, and finishRefreshLoadMore stops the indicators. initData starts the first load by
 * triggering an automatic refresh.
 */
package com.syvivio.home.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.syvivio.home.R;
import com.syvivio.home.R2;
import com.syvivio.home.contacts.HomeUserTaskContacts;
import com.syvivio.home.presenter.HomeUserTaskPresenter;
import com.syvivio.libcommon.adapter.CommonDacTaskAdapter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.constant.ARouteConstants;
import com.syvivio.libcommon.model.resp.UserTaskResp;
import com.syvivio.libcommon.utils.PageInfo;
import com.syvivio.libcommon.widget.IncomeEmptyView;

@Route(path = ARouteConstants.Home.HOMEUSERTASKACTIVITY)
public class HomeUserTaskActivity extends BaseMvpActivity<HomeUserTaskPresenter> implements HomeUserTaskContacts.View {

    /**
     * Shared paging state. It is changed by the refresh and load-more listener and read in
     * setUserTask, so the replace-or-append decision follows the most recent request.
     */
    private PageInfo pageInfo = new PageInfo();
    private CommonDacTaskAdapter mDacTaskAdapter;

    @BindView(R2.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected HomeUserTaskPresenter bindPresenter() {
        return new HomeUserTaskPresenter(this, this);
    }

    @Override
    protected void initData() {
        // autoRefresh shows the refresh indicator and calls onRefresh, so the first load takes the
        // same reset path as a manual pull.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initView() {
        super.initView();
        IncomeEmptyView emptyView = new IncomeEmptyView(this);
        emptyView.setTipsText("您还没有领取任务，请加入社区由社区理事分派任务");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mDacTaskAdapter = new CommonDacTaskAdapter());
        // The empty view appears whenever the adapter holds no tasks, showing the tip text set
        // above.
        mDacTaskAdapter.setEmptyView(emptyView);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageInfo.nextPage();
                MvpPre.getUserTask(pageInfo);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageInfo.reset();
                MvpPre.getUserTask(pageInfo);
            }
        });
        mDacTaskAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserTaskResp.TasksBean tasksBean = mDacTaskAdapter.getItem(position);
            // Passes the tapped task's dacId and taskId to the task details route.
            ARouter.getInstance().build("/moduleDac/TaskDetailsActivity")
                    .withString("dacId", tasksBean.getDacId()).withString("taskId", tasksBean.getTaskId()).navigation();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_task;
    }

    @Override
    public void setUserTask(UserTaskResp data) {
        // The first page replaces the list, so a refresh drops stale rows. Later pages append to
        // it.
        if (pageInfo.isFirstPage()) {
            mDacTaskAdapter.setNewInstance(data.getTasks());
        } else {
            mDacTaskAdapter.addData(data.getTasks());
        }
        // A short page ends paging. With a pageSize of 20, a count of 7 disables further
        // load-more, while a count of 20 leaves it on.
        if (data.getCount() < pageInfo.pageSize) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void finishRefreshLoadMore() {
        // Both indicators are stopped because this callback does not say whether a refresh or a
        // load-more started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @OnClick(R2.id.iv_back)
    public void onBackClick(View view) {
        finish();
    }
}
