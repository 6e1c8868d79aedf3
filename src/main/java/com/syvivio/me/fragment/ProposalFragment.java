/*
 * Shows a paged list of proposals with pull-to-refresh and load-more. PageInfo is the state shared
 * by both gestures: refresh resets it and load-more advances it, and then each asks the presenter
 * for that page. The presenter answers through setProposalList and finishRefreshLoadMore. Whether
 * the current page is the first one decides if the answer replaces or extends the list. Tapping a
 * row opens the proposal detail screen by route.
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
import com.syvivio.libcommon.adapter.CommonProposalAdapter;
import com.syvivio.libcommon.base.BaseMvpFragment;
import com.syvivio.libcommon.model.resp.ProposalResp;
import com.syvivio.libcommon.utils.PageInfo;
import com.syvivio.me.R;
import com.syvivio.me.contacts.ProposalConacts;
import com.syvivio.me.presenter.ProposalPresenter;

public class ProposalFragment extends BaseMvpFragment<ProposalPresenter> implements ProposalConacts.View {
    private CommonProposalAdapter mCommonProposalAdapter;
    @BindView(5978)
    RecyclerView recyclerView;
    @BindView(6062)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Page cursor; setProposalList reads it to choose between replacing and appending, so it
     * reflects the last page requested.
     */
    private PageInfo pageInfo = new PageInfo();
    public static Fragment newInstance() {
        return new ProposalFragment();
    }
    @Override
    protected ProposalPresenter bindPresenter() {
        return new ProposalPresenter(this, getContext());
    }


    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mCommonProposalAdapter = new CommonProposalAdapter());

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before the request so that the presenter fetches the following page.
                pageInfo.nextPage();
                MvpPre.getProposalList(pageInfo);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to the first page so that the response replaces the list instead of
                // appending to it.
                pageInfo.reset();
                MvpPre.getProposalList(pageInfo);
            }
        });

        mCommonProposalAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ProposalResp.ProposalsBean proposalsBean = mCommonProposalAdapter.getItem(position);
                // Passes dacId, a proposal id under the key streamId and the name, with isMember
                // and isCustodian both fixed at 1.
                ARouter.getInstance().build("/moduleDac/ProposalDetailsActivity")
                        .withString("dacId", proposalsBean.getDacId())
                        .withInt("isMember", 1)
                        .withInt("isCustodian", 1)
                        .withString("streamId", proposalsBean.getProposalId())
                        .withString("proposalName", proposalsBean.getProposalName()).navigation();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.me_fragment_proposal;
    }

    @Override
    protected void initData() {
        // autoRefresh fires onRefresh, so the first load takes the same reset-and-fetch path as a
        // pull.
        smartRefreshLayout.autoRefresh();
    }


    @Override
    public void finishRefreshLoadMore() {
        // Ends both indicators because the view does not track whether a refresh or a load-more
        // started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void setProposalList(ProposalResp data) {
        // A first-page response replaces the list, while any later page is appended.
        if(pageInfo.isFirstPage()){
            mCommonProposalAdapter.setNewInstance(data.getProposals());
        }else{
            mCommonProposalAdapter.addData(data.getProposals());
        }
        // Compares the response's count with the page size; with pageSize 10 and count 7,
        // load-more is turned off.
        if(data.getCount()<pageInfo.pageSize){
            smartRefreshLayout.setNoMoreData(true);
        }
    }
}
