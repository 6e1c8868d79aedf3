/*
 * Shows a DAC's token split in a header and a paged transfer history in a list below it. The
 * header is filled once from amounts passed in as arguments. The list is loaded through the
 * presenter whenever the refresh layout refreshes or loads more, starting with an automatic
 * refresh. Results return through setTransferHistory and finishRefreshLoadMore, which read the
 * same pageInfo that shaped the request.
 */
package com.syvivio.dac.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.dac.adapter.DacTokenAdapter;
import com.syvivio.dac.contacts.DacTokenConacts;
import com.syvivio.dac.presenter.DacTokenPresenter;
import com.syvivio.libcommon.base.BaseMvpFragment;
import com.syvivio.libcommon.model.resp.DacTransferHistoryResp;
import com.syvivio.libcommon.utils.BigDecimalUtils;
import com.syvivio.libcommon.utils.PageInfo;
import com.syvivio.libcommon.widget.TokenHeadView;

public class DacTokenFragment extends BaseMvpFragment<DacTokenPresenter> implements DacTokenConacts.View {

    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.tokenView)
    TokenHeadView tokenView;

    /**
     * Advanced on load-more and reset on refresh, and setTransferHistory reads it to decide
     * between replacing and appending.
     */
    private PageInfo pageInfo = new PageInfo();
    private DacTokenAdapter mDacTokenAdapter;
    private String dacId;
    private String liquidAmount;
    private String communityAmount;
    private String total;

    /**
     * Arguments are keyed by name, so putting liquidAmount before communityAmount does not matter
     * despite the parameter order.
     */
    public static Fragment newInstance(String dacId, String total,String communityAmount,String liquidAmount) {
        Fragment fragment = new DacTokenFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dacId", dacId);
        bundle.putString("total", total);
        bundle.putString("liquidAmount", liquidAmount);
        bundle.putString("communityAmount", communityAmount);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected DacTokenPresenter bindPresenter() {
        return new DacTokenPresenter(this, getContext());
    }

    @Override
    protected void initData() {
        dacId = getArguments().getString("dacId");
        total = getArguments().getString("total");
        liquidAmount = getArguments().getString("liquidAmount");
        communityAmount = getArguments().getString("communityAmount");
        // The three amounts arrive as strings and are formatted for display before reaching the
        // header.
        tokenView.setTotal(BigDecimalUtils.numberFormat(total));
        tokenView.setLiquid(BigDecimalUtils.numberFormat(liquidAmount));
        tokenView.setCommunity(BigDecimalUtils.numberFormat(communityAmount));
        // Progress takes the community share first and the liquid share second, each as a
        // percentage of total.
        tokenView.setProgress(BigDecimalUtils.getPercent(communityAmount,total),BigDecimalUtils.getPercent(liquidAmount,total));
        // The first load happens only through the listener installed in initView, so that listener
        // must already be in place.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mDacTokenAdapter = new DacTokenAdapter());
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request so the result is appended rather than
                // replacing the list.
                pageInfo.nextPage();
                MvpPre.getTransferHistory(dacId, pageInfo);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to the first page makes setTransferHistory replace the whole list.
                pageInfo.reset();
                MvpPre.getTransferHistory(dacId, pageInfo);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dac_fragment_dac_token;
    }

    @Override
    public void setTransferHistory(DacTransferHistoryResp data) {
        if (pageInfo.isFirstPage()) {
            // The first page replaces the adapter's contents, and later pages are added after the
            // existing rows.
            mDacTokenAdapter.setNewInstance(data.getData());
        } else {
            mDacTokenAdapter.addData(data.getData());
        }
        //判断是否还有数据
        if (data.getCount() < pageInfo.pageSize) {
            // For example, with a page size of 10 a count of 4 marks the history as complete and
            // stops further load-more.
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 结束刷新
     */
    @Override
    public void finishRefreshLoadMore() {
        // One callback serves both gestures, so both are ended whichever one started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }
}
