/*
 * Shows a paged list of the user's tasks with pull-to-refresh and load-more. Both gestures update
 * the shared PageInfo (reset or advance) and then ask the presenter for that page. The presenter
 * answers through setUserTask and finishRefreshLoadMore. The first page replaces the list and
 * later pages are appended. Tapping a row opens the task detail screen by route.
 */
package com.syvivio.me.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.syvivio.libcommon.base.BaseMvpFragment;
import com.syvivio.libcommon.model.resp.UserTaskResp;
import com.syvivio.libcommon.utils.PageInfo;
import com.syvivio.me.R;
import com.syvivio.me.adapter.UserTaskAdapter;
import com.syvivio.me.contacts.TaskConacts;
import com.syvivio.me.presenter.TaskConactsPresenter;

public class TaskFragment extends BaseMvpFragment<TaskConactsPresenter> implements TaskConacts.View {
    private UserTaskAdapter mUserTaskAdapter;
    @BindView(5978)
   RecyclerView recyclerView;
    @BindView(6062)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Page cursor; setUserTask reads it to decide whether to replace or append, so it must match
     * the page last requested.
     */
    private PageInfo pageInfo = new PageInfo();
    public static Fragment newInstance() {
        return new TaskFragment();
    }
    @Override
    protected TaskConactsPresenter bindPresenter() {
        return new TaskConactsPresenter(this, getContext());
    }



    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mUserTaskAdapter = new UserTaskAdapter());

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before requesting it.
                pageInfo.nextPage();
                MvpPre.getUserTask(pageInfo);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Returns to the first page so that the response replaces the current list.
                pageInfo.reset();
                MvpPre.getUserTask(pageInfo);
            }
        });

        mUserTaskAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                UserTaskResp.TasksBean tasksBean = mUserTaskAdapter.getItem(position);
                // The detail screen receives only the task's dacId and taskId.
                ARouter.getInstance().build("/moduleDac/TaskDetailsActivity")
                        .withString("dacId", tasksBean.getDacId())
                        .withString("taskId", tasksBean.getTaskId()).navigation();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.me_fragment_task;
    }

    @Override
    protected void initData() {
        // autoRefresh triggers onRefresh, which loads the first page.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void setUserTask(UserTaskResp data) {
        // A first-page response replaces the list, and a later page is appended.
        if(pageInfo.isFirstPage()){
            mUserTaskAdapter.setNewInstance(data.getTasks());
        }else{
            mUserTaskAdapter.addData(data.getTasks());
        }
        // A count below the page size marks the end; for example, count 4 with pageSize 10 stops
        // further load-more.
        if(data.getCount()<pageInfo.pageSize){
            smartRefreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void finishRefreshLoadMore() {
        // Both indicators are closed because either a refresh or a load-more may be pending.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }
}
