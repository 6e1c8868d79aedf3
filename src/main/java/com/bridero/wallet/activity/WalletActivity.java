/*
 * Lists the user's wallet assets page by page with a total, lets them filter the loaded rows by
 * symbol, and links to token details, income, swap, deposit and withdraw. Refresh and load-more
 * call the presenter's getAssest with the shared PageInfo. setAssest merges each reply into
 * assetsList, the unfiltered copy that the search box filters locally. Tapping a row opens
 * TokenDetailsActivity with four string extras. The activity listens on the event bus from
 * initView to onDestroy and reloads on RefreshWalletEvent, which IncomeActivity posts after a
 * collect.
 */
package com.bridero.wallet.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.constant.ARouteConstants;
import com.syvivio.libcommon.model.event.RefreshWalletEvent;
import com.syvivio.libcommon.model.resp.AssetsResp;
import com.syvivio.libcommon.textwatcher.MyTextWatcher;
import com.syvivio.libcommon.utils.BigDecimalUtils;
import com.syvivio.libcommon.utils.EventBusManager;
import com.syvivio.libcommon.utils.PageInfo;
import com.bridero.wallet.R;
import com.bridero.wallet.R2;
import com.bridero.wallet.adapter.WalletAdapter;
import com.bridero.wallet.contacts.WalletContacts;
import com.bridero.wallet.fragment.DepositDialogFragment;
import com.bridero.wallet.fragment.WithdrawDialogFragment;
import com.bridero.wallet.presenter.WalletPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = ARouteConstants.Wallet.WALLETACTIVITY)
public class WalletActivity extends BaseMvpActivity<WalletPresenter> implements WalletContacts.View {

    @BindView(R2.id.ed_search)
    EditText edSearch;
    @BindView(R2.id.tv_total)
    TextView tvTotal;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    private WalletAdapter mWalletAdapter;
    @BindView(R2.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.tv_symbol)
    TextView tvSymbol;

    /**
     * Shared paging cursor: refresh resets it, load-more advances it before each request, and
     * setAssest reads it.
     */
    private PageInfo pageInfo = new PageInfo();

    @Override
    protected WalletPresenter bindPresenter() {
        return new WalletPresenter(this, this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Registering lets onRefreshWalletEvent receive events. onDestroy unregisters so the bus
        // stops holding this activity.
        EventBusManager.register(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mWalletAdapter = new WalletAdapter());

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageInfo.nextPage();
                MvpPre.getAssest(symbol, pageInfo);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageInfo.reset();
                MvpPre.getAssest(symbol, pageInfo);
            }
        });

        // getItem reads the adapter's current list, which is the filtered one while a search is
        // active, so the position matches the visible row. The four extra keys must equal the
        // names that TokenDetailsActivity's injector reads.
        mWalletAdapter.setOnItemClickListener((adapter, view, position) -> {
            AssetsResp.ListBean data = mWalletAdapter.getItem(position);
            ARouter.getInstance().build("/moduleWallet/TokenDetailsActivity")
                    .withString("amount", data.getAmount())
                    .withString("assets", data.getAssets())
                    .withString("iconUrl", data.getIcon())
                    .withString("tokenSymbol", data.getSymbol())
                    .navigation();
        });

        edSearch.addTextChangedListener(new MyTextWatcher(){
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Filter the loaded assets locally by symbol; paging is left as it is.
                String s = edSearch.getText().toString().trim();
                // ObjectUtils.isEmpty is also true for null. Before the first page arrives, or
                // when the search text is empty, the unfiltered list is shown as it is.
                if (TextUtils.isEmpty(s) || ObjectUtils.isEmpty(assetsList)) {
                    mWalletAdapter.setNewInstance(assetsList);
                } else {
                    mWalletAdapter.setNewInstance(withSymbol(assetsList, s));
                }
            }
        });
    }

    /**
     * Matches the symbol as a case-insensitive substring and returns a new list in the original
     * order, leaving the source list unchanged. For example, "eth" keeps both ETH and WETH.
     */
    private static List<AssetsResp.ListBean> withSymbol(List<AssetsResp.ListBean> assets, String s) {
        List<AssetsResp.ListBean> ll = new ArrayList<>();
        for (AssetsResp.ListBean dl : assets) {
            if (dl.getSymbol().toLowerCase().contains(s.toLowerCase()))
                ll.add(dl);
        }
        return ll;
    }

    @Override
    protected void initData() {
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wallet_activity_wallet;
    }

    /**
     * Passed as the first argument of every getAssest request.
     */
    private String symbol;

    @OnClick(R2.id.rl_income)
    public void onIncomeClick(View v) {
        ARouter.getInstance().build("/moduleWallet/IncomeActivity").navigation();
    }

    @OnClick(R2.id.rl_swap)
    public void onSwapClick(View v) {
        ARouter.getInstance().build("/moduleWallet/SwapActivity").
                navigation()
        ;
    }

    @OnClick(R2.id.rl_deposit)
    public void onDepositClick(View v) {
        DepositDialogFragment dialog = new DepositDialogFragment();
        dialog.show(getSupportFragmentManager(), "DepositDialogFragment");
    }

    @OnClick(R2.id.rl_withdraw)
    public void onWithdraw(View v) {
        WithdrawDialogFragment dialog = new WithdrawDialogFragment();
        dialog.show(getSupportFragmentManager(), "WithdrawDialogFragment");
    }

    @OnClick(R2.id.iv_back)
    public void onBackClick(View v) {
        finish();
    }

    @Override
    public void finishRefreshLoadMore() {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    /**
     * The unfiltered rows loaded so far. While no search filter is shown, the adapter holds this
     * same list object.
     */
    private List<AssetsResp.ListBean> assetsList;

    @Override

    public void setAssest(AssetsResp data) {

        // The unfiltered copy is kept as the source for the search filter. A reload shows it in
        // full even while search text is present. The first page replaces it, later pages are
        // appended, and a count below the page size ends paging.
        if (pageInfo.isFirstPage()) {
            assetsList = data.getList();
            mWalletAdapter.setNewInstance(assetsList);
        } else if (mWalletAdapter.getData() == assetsList) {
            mWalletAdapter.addData(data.getList());
        } else {
            // A search filter is showing: keep the full page in the unfiltered copy and add
            // only matching rows to the adapter.
            assetsList.addAll(data.getList());
            mWalletAdapter.addData(withSymbol(data.getList(), edSearch.getText().toString().trim()));
        }
        // For example, with a page size of 10 a reply counting 6 marks the end, and load-more is
        // no longer offered.
        if (data.getCount() < pageInfo.pageSize) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // getAssets holds a number and a unit separated by a space, such as "1234.5 USD", and only
        // the number is formatted into tvTotal. A value without a space is used whole. A failure
        // is caught, so the list update above still stands.
        try {
            tvTotal.setText(
                    BigDecimalUtils.newRuleFormat(
                            data.getAssets().split(" ")[0]
                    )
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.unregister(this);
    }

    /**
     * MAIN delivers on the UI thread whichever thread posted the event, so autoRefresh can touch
     * the layout. It shows the indicator and runs onRefresh, which reloads from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshWalletEvent(RefreshWalletEvent event) {
        smartRefreshLayout.autoRefresh();
    }
}
