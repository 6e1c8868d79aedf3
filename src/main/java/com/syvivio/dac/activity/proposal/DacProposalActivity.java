/*
 * Lists a DAC's proposals with pull-to-refresh and paged load-more, and lets custodians choose a
 * proposal type to create. Refresh resets the shared PageInfo and load-more advances it before
 * asking the presenter. The presenter then calls setProposals, which replaces or appends depending
 * on whether the page is the first, and finishRefreshLoadMore, which stops the spinners. Row taps
 * open proposal details, and the create menu routes to one of five creation screens. A
 * RefreshProposalListEvent, such as the one ChangeCustodianActivity posts on success, triggers an
 * auto-refresh while the screen is registered.
 */
package com.syvivio.dac.activity.proposal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.dac.activity.DacDetailsActivity;
import com.syvivio.dac.adapter.DacProposalAdapter;
import com.syvivio.dac.contacts.proposal.DacProposalConacts;
import com.syvivio.dac.presenter.proposal.DacProposalPresenter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.model.event.RefreshProposalListEvent;
import com.syvivio.libcommon.model.resp.ProposalResp;
import com.syvivio.libcommon.utils.EventBusManager;
import com.syvivio.libcommon.utils.PageInfo;
import com.kongzue.dialogx.dialogs.BottomMenu;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/moduleDac/DacProposalActivity")
public class DacProposalActivity extends BaseMvpActivity<DacProposalPresenter> implements DacProposalConacts.View  {

    @BindView(R2.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_create)
    TextView tvCreate;

    @BindArray(R2.array.dac_dac_proposal_type_menu_array)
    String[] arrProposalType;


    /**
     * symbolName is forwarded only to the transfer screen.
     */
    @Autowired
    public String dacId,symbolName;
    /**
     * Taken from the intent. isCustodian gates the create button; custodianCount and memberCount
     * are passed to the custodian-change screen for its seat menu and threshold.
     */
    @Autowired
    public int isMember, isCustodian, custodianCount, memberCount;

    private DacProposalAdapter mDacProposalAdapter;
    /**
     * Shared between the refresh listeners and setProposals. setProposals reads isFirstPage, so
     * the page must not move between a request and its response.
     */
    private PageInfo pageInfo = new PageInfo();

    @Override
    protected DacProposalPresenter bindPresenter() {
        return new DacProposalPresenter(this, this);
    }

    @Override
    protected void initData() {
        smartRefreshLayout.autoRefresh();
        // Only a value of 0 hides the button; any other value shows it.
        tvCreate.setVisibility(isCustodian==0? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initView() {
        super.initView();
        // Paired with the unregister in onDestroy.
        EventBusManager.register(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mDacProposalAdapter = new DacProposalAdapter());
        mDacProposalAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped proposal's id is passed under the key "streamId".
            ProposalResp.ProposalsBean item = mDacProposalAdapter.getItem(position);
            ARouter.getInstance()
                    .build("/moduleDac/ProposalDetailsActivity")
                    .withString("dacId", dacId)
                    .withInt("isMember", isMember)
                    .withInt("isCustodian", isCustodian)
                    .withString("streamId", item.getProposalId())
                    .withString("proposalName", item.getProposalName())
                    .navigation();
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request so the presenter fetches the following page.
                pageInfo.nextPage();
                MvpPre.getProposals(dacId, pageInfo);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before the request so isFirstPage holds when results arrive and the list
                // is replaced, not appended to.
                pageInfo.reset();
                MvpPre.getProposals(dacId, pageInfo);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dac_dac_proposal;
    }

    @OnClick(R2.id.iv_back)
    public void onBaclClick(View view) {
        // Also closes any open DacDetailsActivity, so going back skips past the details screen.
        ActivityUtils.finishActivity(DacDetailsActivity.class);
        finish();
    }

    @OnClick(R2.id.tv_create)
    public void onCreateClick(View view) {
        BottomMenu.build()
                .setMenuList(arrProposalType)
                .setCancelButton(getString(R.string.dac_proposal_create_cancel))
                .setBackgroundColor(getResources().getColor(R.color.color_background))
                .setOnMenuItemClickListener((dialog, sequence, i) -> {
                    // Indices follow the order of the menu labels; an index above 4 does nothing.
                    switch (i) {
                        case 0:
                            ARouter.getInstance()
                                    .build("/moduleDac/TransferActivity")
                                    .withString("dacId", dacId)
                                    .withString("symbolName", symbolName)
                                    .navigation();
                            break;
                        case 1:
                            // The custodian-change screen needs both counts for its seat options
                            // and majority threshold.
                            ARouter.getInstance()
                                    .build("/moduleDac/ChangeCustodianActivity")
                                    .withString("dacId", dacId)
                                    .withInt("custodianCount", custodianCount)
                                    .withInt("memberCount", memberCount)
                                    .navigation();
                            break;
                        case 2:
                            ARouter.getInstance()
                                    .build("/moduleDac/FreezeAccountActivity")
                                    .withString("dacId", dacId)
                                    .navigation();
                            break;
                        case 3:
                            ARouter.getInstance()
                                    .build("/moduleDac/UnfreezingAccountActivity")
                                    .withString("dacId", dacId)
                                    .navigation();
                            break;
                        case 4:
                            ARouter.getInstance()
                                    .build("/moduleDac/RemoveMembersActivity")
                                    .withString("dacId", dacId)
                                    .navigation();
                            break;
                    }
                    return false;
                })
                .setMaskColor(getResources().getColor(R.color.color_DDF7F7F7))
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.unregister(this);
    }

    @Override
    public void setProposals(ProposalResp data) {
        // The first page replaces the list; later pages are appended.
        if (pageInfo.isFirstPage()) {
            mDacProposalAdapter.setNewInstance(data.getProposals());
        } else {
            mDacProposalAdapter.addData(data.getProposals());
        }
        // A short page marks the end. For example, with a page size of 10, a count of 7 disables
        // load-more.
        if (data.getCount() < pageInfo.pageSize) {
            smartRefreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void finishRefreshLoadMore() {
        // Both are stopped because one callback serves both the refresh and load-more paths.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    /**
     * Delivered on the main thread because autoRefresh touches the refresh layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshProposalListEvent(RefreshProposalListEvent event) {
        smartRefreshLayout.autoRefresh();
    }

}
