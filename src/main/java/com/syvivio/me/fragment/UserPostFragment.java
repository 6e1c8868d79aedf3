/*
 * Shows a paged list of the user's posts with pull-to-refresh and load-more. Refresh resets and
 * load-more advances the shared PageInfo, and then each asks the presenter for that page. The
 * presenter answers through setUserPost and finishRefreshLoadMore. The first page replaces the
 * adapter's list and later pages are appended. Tapping a post opens its detail screen by route.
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
import com.syvivio.libcommon.model.bean.PostsInfo;
import com.syvivio.libcommon.model.resp.UserPostResp;
import com.syvivio.libcommon.utils.PageInfo;
import com.syvivio.me.R;
import com.syvivio.me.adapter.PostAdapter;
import com.syvivio.me.contacts.UserPostContacts;
import com.syvivio.me.presenter.UserPostPresenter;

public class UserPostFragment extends BaseMvpFragment<UserPostPresenter> implements UserPostContacts.View {
    private PostAdapter mPostAdapter;
    @BindView(5978)
    RecyclerView recyclerView;
    @BindView(6062)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Page cursor shared by the refresh listener and setUserPost, which reads it to choose between
     * replacing and appending.
     */
    private PageInfo pageInfo = new PageInfo();
    public static Fragment newInstance() {
        return new UserPostFragment();
    }
    @Override
    protected UserPostPresenter bindPresenter() {
        return new UserPostPresenter(this, getContext());
    }



    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mPostAdapter = new PostAdapter());

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the cursor before fetching so that the request asks for the following
                // page.
                pageInfo.nextPage();
                MvpPre.getUserPost(pageInfo);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to the first page so that the next response replaces the list.
                pageInfo.reset();
                MvpPre.getUserPost(pageInfo);
            }
        });

        mPostAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PostsInfo postsInfo = mPostAdapter.getItem(position);
                // Passes the post and dac ids plus the tapped row's index under the key "postion".
                ARouter.getInstance().build("/moduleDac/PostDetailsActivity")
                        .withString("postId", postsInfo.getPostId())
                        .withString("dacId", postsInfo.getDacId())
                        .withInt("postion", position).navigation();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.me_fragment_post;
    }

    @Override
    protected void initData() {
        // autoRefresh fires onRefresh, so the initial load resets the page and fetches it.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void finishRefreshLoadMore() {
        // Closes both indicators, since the request may have come from either gesture.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void setUserPost(UserPostResp data) {
        // On the first page the list is replaced, and on any later page the new posts are
        // appended.
        if(pageInfo.isFirstPage()){
            mPostAdapter.setNewInstance(data.getPosts());
        }else{
            mPostAdapter.addData(data.getPosts());
        }
        if(data.getCount()<pageInfo.pageSize){
            // When the count is below the page size (say 3 against 10), this ends the load-more
            // and marks that there is no more data in a single call.
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
