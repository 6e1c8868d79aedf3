/*
 * Shows a paged list of tokens filtered by a time period that the user picks from a popup. The
 * refresh layout drives paging: a refresh resets pageInfo and a load-more advances it, and both
 * request the token list for the current timePeriod. Picking a period updates the label and the
 * filter, then starts a refresh, which brings the list back to its first page. setTokenList
 * replaces or appends rows depending on pageInfo and turns off load-more when a response comes
 * back short. Tapping a row routes to the details screen for that token's dacId.
 */
package com.syvivio.dac.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.dac.adapter.TokenAdapter;
import com.syvivio.dac.contacts.TokenConacts;
import com.syvivio.dac.presenter.TokenPresenter;
import com.syvivio.libcommon.base.BaseMvpFragment;
import com.syvivio.libcommon.model.resp.ExchangeTokenResp;
import com.syvivio.libcommon.utils.PageInfo;

public class TokenFragment extends BaseMvpFragment<TokenPresenter> implements TokenConacts.View {

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.tv_time)
    TextView tvTime;

    private TokenAdapter mTokenAdapter;
    private PageInfo pageInfo = new PageInfo();
    private AttachListPopupView attachListPopupView;
    /**
     * Request values for the time filter; each is matched by index with an entry of the popup's
     * string-array resource, and the first one is the default.
     */
    String[] periodArray = {"hours24", "days7", "month1"};
    private String timePeriod = periodArray[0];


    @Override
    protected TokenPresenter bindPresenter() {
        return new TokenPresenter(this, getContext());
    }

    public static Fragment newInstance() {
        return new TokenFragment();
    }

    @Override
    protected void initData() {
        // Only starts the animation; the request is made by the onRefresh listener set in
        // initView.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mTokenAdapter = new TokenAdapter());
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageInfo.nextPage();
                MvpPre.getTokenList(timePeriod, pageInfo);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageInfo.reset();
                MvpPre.getTokenList(timePeriod, pageInfo);
            }
        });

        // Opens the details screen with type 0 and the tapped token's dacId.
        mTokenAdapter.setOnItemClickListener((adapter, view, position) -> {
            ExchangeTokenResp.TokenMarketCapBean bean = mTokenAdapter.getItem(position);
            ARouter.getInstance().build("/moduleDac/DacDetailsActivity")
                    .withInt("type",0)
                    .withString("dacId", bean.getDacId())
                    .navigation();
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dac_fragment_token;
    }

    /**
     * The popup is built on the first tap, anchored to the tapped view, and reused after that, so
     * later taps only show it again.
     */
    @OnClick(6176)
    public void OnSelectTimeClick(View v) {
        if (attachListPopupView == null) {
            // Labels come from this resource, while the request value comes from periodArray at
            // the same position, so both arrays must keep the same order; a resource entry past
            // index 2 would throw ArrayIndexOutOfBoundsException.
            String[] priceTimeArray = getResources().getStringArray(R.array.dac_dac_price_time_array);
            attachListPopupView = new XPopup.Builder(getContext())
                    .atView(v)
                    .hasShadowBg(false)
                    .isCenterHorizontal(true)
                    .asAttachList(priceTimeArray, null, (position, s) -> {
                        tvTime.setText(priceTimeArray[position]);
                        timePeriod = periodArray[position];
                        // autoRefresh goes through onRefresh, which resets the page before
                        // requesting with the new period.
                        smartRefreshLayout.autoRefresh();
                    }, 0, 0);
        }
        attachListPopupView.show();
    }

    @Override
    public void setTokenList(ExchangeTokenResp data) {
        // A reset cursor replaces the list, so switching period never mixes rows from two periods;
        // later pages are appended.
        if (pageInfo.isFirstPage()) {
            mTokenAdapter.setNewInstance(data.getTokenMarketCap());
        } else {
            mTokenAdapter.addData(data.getTokenMarketCap());
        }
        // With a page size of 10 and a count of 4, 4 < 10, so load-more is turned off for this
        // period.
        if (data.getCount() < pageInfo.pageSize) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void finishRefreshLoadMore() {
        // One callback ends either kind of load, so both indicators are stopped.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }
}
