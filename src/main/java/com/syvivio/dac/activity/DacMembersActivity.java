/*
 * Screen that lists a DAC's custodians and, one page at a time, its members, with pull-to-refresh
 * and load-more. initData starts a refresh. The refresh listener resets paging and asks MvpPre for
 * the custodians and the first member page. The response callbacks fill the two adapters, and a
 * load-more request fetches the next page through the same pageInfo. Tapping a row in either list
 * opens a profile route with that row's userId.
 */
package com.syvivio.dac.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.dac.adapter.DacCustodiansAdapter;
import com.syvivio.dac.adapter.DacMembersAdapter;
import com.syvivio.dac.contacts.DacMembersConacts;
import com.syvivio.dac.presenter.DacMembersPresenter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.model.resp.DacCustodianResp;
import com.syvivio.libcommon.model.resp.DacMembersResp;
import com.syvivio.libcommon.utils.PageInfo;

/**
 * Registered under this path so other modules can open the screen through ARouter with dacId and
 * memberCount extras.
 */
@Route(path = "/moduleDac/DacMembersActivity")
public class DacMembersActivity extends BaseMvpActivity<DacMembersPresenter> implements DacMembersConacts.View {

    /**
     * Bound fields are package-private because the binding class in this package assigns them
     * directly. The annotations use R2 ids because library-module R ids are not compile-time
     * constants.
     */
    @BindView(R2.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.recycler_view_custodians)
    RecyclerView recyclerViewCustodians;
    @BindView(R2.id.recycler_view_members)
    RecyclerView recyclerViewMembers;
    @BindView(R2.id.ll_custodians)
    LinearLayout llCustodians;
    @BindView(R2.id.tv_custodians)
    TextView tvCustodians;
    @BindView(R2.id.ll_members)
    LinearLayout llMembers;
    @BindView(R2.id.tv_members)
    TextView tvMembers;

    private DacCustodiansAdapter mDacCustodiansAdapter;

    private DacMembersAdapter mDacMembersAdapter;

    /**
     * Shared paging state: refresh resets it, load-more advances it, and setDacMembersData reads
     * it to tell a first page from an appended one.
     */
    private PageInfo pageInfo = new PageInfo();

    /**
     * Filled from the launching intent's extras by the ARouter injector, and left unchanged when
     * an extra is missing.
     */
    @Autowired
    public String dacId;

    @Autowired
    public int memberCount;


    @Override
    protected DacMembersPresenter bindPresenter() {
        return new DacMembersPresenter(this, this);
    }

    @Override
    protected void initData() {
        // autoRefresh shows the refresh indicator and fires onRefresh, so the first load takes the
        // same path as a manual pull.
        smartRefreshLayout.autoRefresh();
    }


    @Override
    protected void initView() {
        super.initView();
        recyclerViewCustodians.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewCustodians.setAdapter(mDacCustodiansAdapter = new DacCustodiansAdapter());

        recyclerViewMembers.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewMembers.setAdapter(mDacMembersAdapter = new DacMembersAdapter());

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so the response is treated as not the
                // first page and is appended.
                pageInfo.nextPage();
                MvpPre.getDacMembers(dacId, pageInfo);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reset must come before the member request so that isFirstPage holds when its
                // data arrives, which replaces the list instead of appending.
                pageInfo.reset();
                MvpPre.getDacCustodian(dacId);
                MvpPre.getDacMembers(dacId, pageInfo);
            }
        });

        mDacCustodiansAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The clicked row's userId becomes the "userId" string extra of the profile route.
                DacCustodianResp.CustodiansBean item = mDacCustodiansAdapter.getItem(position);
                ARouter.getInstance().build("/moduleMe/ProfileActivity").withString("userId", item.getUserId()).navigation();
            }
        });

        mDacMembersAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                DacMembersResp.MembersBean item = mDacMembersAdapter.getItem(position);
                ARouter.getInstance().build("/moduleMe/ProfileActivity").withString("userId", item.getUserId()).navigation();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dac_activity_dac_members;
    }


    @OnClick(R2.id.iv_back)
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void setDacMembersData(DacMembersResp data) {
        // On the first page the members header is shown and the list is replaced; later pages are
        // appended to the existing rows.
        if (pageInfo.isFirstPage()) {
            llMembers.setVisibility(View.VISIBLE);
            // The header count comes from the memberCount extra, not from the response, so it
            // shows what the launcher passed in.
            tvMembers.setText(memberCount + "");
            mDacMembersAdapter.setNewInstance(data.getMembers());
        } else {
            mDacMembersAdapter.addData(data.getMembers());
        }

        // Paging stops once the reported count is below pageInfo.pageSize; for example, a count of
        // 7 against a page size of 10 disables further load-more.
        if (data.getCount() < pageInfo.pageSize) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void setDacCustodian(DacCustodianResp data) {
        // The custodians header is revealed only once data arrives, and its count comes from the
        // response.
        llCustodians.setVisibility(View.VISIBLE);
        tvCustodians.setText(data.getCount() + "");
        mDacCustodiansAdapter.setNewInstance(data.getCustodians());
    }

    @Override
    public void finishRefreshLoadMore() {
        // Ends both indicators, because the same callback serves refresh and load-more and either
        // one may be active.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

}
