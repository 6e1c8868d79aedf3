/*
 * Shows one token's amount, value and icon, with a paged list of its transfers. The header is
 * first filled from the four strings the router injector copies out of the intent, which is why
 * those fields are public. Pull-to-refresh and load-more both call the presenter's
 * getTransferHistory with tokenSymbol and the shared PageInfo. Replies come back through
 * setTransferHistory and finishRefreshLoadMore, and setTokenBalanceData can overwrite the header.
 */
package com.bridero.wallet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.constant.ARouteConstants;
import com.syvivio.libcommon.model.resp.AccountTransferHistoryResp;
import com.syvivio.libcommon.model.resp.TokenBalanceResp;
import com.syvivio.libcommon.utils.BigDecimalUtils;
import com.syvivio.libcommon.utils.ImageUtils;
import com.syvivio.libcommon.utils.LogUtils;
import com.syvivio.libcommon.utils.PageInfo;
import com.bridero.wallet.R;
import com.bridero.wallet.R2;
import com.bridero.wallet.adapter.TokenDetailsAdapter;
import com.bridero.wallet.contacts.TokenDetailsConacts;
import com.bridero.wallet.presenter.TokenDetailsPresenter;

@Route(path = ARouteConstants.Wallet.TOKENDETAILSACTIVITY)
public class TokenDetailsActivity extends BaseMvpActivity<TokenDetailsPresenter> implements TokenDetailsConacts.View {
    @BindView(R2.id.iv_icon)
    ImageView ivIcon;
    public String amount;
    public String assets;
    public String iconUrl;
    public String tokenSymbol;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_access)
    TextView tvAccess;
    @BindView(R2.id.tv_total)
    TextView tvTotal;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    private TokenDetailsAdapter mTokenDetailsAdapter;
    @BindView(R2.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Shared paging cursor: refresh resets it, load-more advances it before the request, and
     * setTransferHistory reads it to choose between replacing and appending.
     */
    private PageInfo pageInfo = new PageInfo();

    @Override
    protected TokenDetailsPresenter bindPresenter() {
        return new TokenDetailsPresenter(this, this);
    }

    @Override
    protected void initData() {
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTotal.setText(
                BigDecimalUtils.newRuleFormat(amount)
        );
        tvName.setText(tokenSymbol);
        // assets is formatted by the split-aware helper with a space separator and prefixed with ≈
        // to mark it as an approximate value.
        tvAccess.setText(
                String.format("≈ %s",
                        BigDecimalUtils.newRuleFormatWithSplit(assets, " "))
        );
        ImageUtils.showImageView(this, iconUrl, ivIcon);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mTokenDetailsAdapter = new TokenDetailsAdapter());
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request so the presenter receives the page to
                // fetch.
                pageInfo.nextPage();
                MvpPre.getTransferHistory(tokenSymbol, pageInfo);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageInfo.reset();
                MvpPre.getTransferHistory(tokenSymbol, pageInfo);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.wallet_activity_token_details;
    }

    @OnClick(R2.id.iv_close)
    public void onCloseClick(View v) {
        finish();
    }

    /**
     * Replaces the header with balance data: the name from the symbol, tvAccess from the quantity
     * and tvTotal from getExRatio, all shown unformatted.
     */
    @Override
    public void setTokenBalanceData(TokenBalanceResp data) {
        LogUtils.e("获取余额成功", data);
        tvName.setText(data.getSymbol());
        tvAccess.setText(data.getQuantity());
        tvTotal.setText(data.getExRatio());
        ImageUtils.showImageView(this, data.getTokenIcon(), ivIcon);
    }

    @Override
    public void setTransferHistory(AccountTransferHistoryResp data) {
        // isFirstPage holds only after the reset done by a refresh, so a refresh replaces the rows
        // and load-more appends to them.
        if (pageInfo.isFirstPage()) {
            mTokenDetailsAdapter.setNewInstance(data.getList());
        } else {
            mTokenDetailsAdapter.addData(data.getList());
        }

        // A reply with fewer items than pageSize is treated as the last page. For example, with a
        // page size of 10 a count of 4 stops further load-more.
        if(data.getCount() < pageInfo.pageSize){
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }

    }

    @Override
    public void finishRefreshLoadMore() {
        // Stops both indicators, since this same method ends both refresh and load-more requests.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }
}
