/*
 * Shows the user's pending rewards with their total and lets them collect all of them in one
 * action. IncomePresenter drives the view: a pull-to-refresh, started automatically when the
 * screen opens, asks it for the reward list, and it answers through setRewardList, collectSuccess
 * and finishRefreshLoadMore. The collect button is enabled only while the reward list has entries.
 * After a successful collect a dialog is shown. Dismissing it posts RefreshWalletEvent so
 * WalletActivity reloads, then closes this screen.
 */
package com.bridero.wallet.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.constant.ARouteConstants;
import com.syvivio.libcommon.dialog.SuccessDialog;
import com.syvivio.libcommon.model.event.RefreshWalletEvent;
import com.syvivio.libcommon.model.resp.RewardResp;
import com.syvivio.libcommon.utils.BigDecimalUtils;
import com.syvivio.libcommon.utils.EventBusManager;
import com.syvivio.libcommon.widget.IncomeEmptyView;
import com.bridero.wallet.R;
import com.bridero.wallet.R2;
import com.bridero.wallet.adapter.IncomeAdapter;
import com.bridero.wallet.contacts.IncomeConacts;
import com.bridero.wallet.presenter.IncomePresenter;

@Route(path = ARouteConstants.Wallet.INCOMEACTIVITY)
public class IncomeActivity extends BaseMvpActivity<IncomePresenter> implements IncomeConacts.View {

    @BindView(R2.id.tv_unit)
    TextView tvUnit;
    @BindView(R2.id.tv_total)
    TextView tvTotal;
    @BindView(R2.id.tv_collect)
    TextView tvCollect;
    @BindView(R2.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    private IncomeAdapter mIncomeAdapter;


    /**
     * Created on the first successful collect and reused afterwards, so its dismiss listener is
     * attached only once.
     */
    private SuccessDialog successDialog;

    @Override
    protected IncomePresenter bindPresenter() {
        return new IncomePresenter(this, this);
    }

    @Override
    protected void initData() {
        // Shows the refresh indicator and fires the listener set in initView, which is what issues
        // the first reward request.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mIncomeAdapter = new IncomeAdapter());

        IncomeEmptyView view = new IncomeEmptyView(this);
        // The adapter shows this in place of rows when the reward list is empty.
        mIncomeAdapter.setEmptyView(view);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                MvpPre.getRewardList();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.wallet_activity_income;
    }

    @OnClick(R2.id.iv_close)
    public void onCloseClick(View v) {
        finish();
    }

    @OnClick(R2.id.tv_collect)
    public void onCollectClick(View v) {
        MvpPre.rewardCollect();
    }

    @Override
    public void finishRefreshLoadMore() {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void setRewardList(RewardResp data) {
        // The total arrives as a number and a unit separated by a space. For example "12.5 TOKEN"
        // gives ss[0] = "12.5", formatted into tvTotal, and ss[1] = "TOKEN" for tvUnit. Without a
        // space ss[1] throws, which is caught after the number was already set, so the unit keeps
        // its previous text.
        try {
            String[] ss = data.getTotal().split(" ");
            tvTotal.setText(BigDecimalUtils.newRuleFormat(ss[0]));

            tvUnit.setText(ss[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty reward list disables collect and gives it the dimmed background and text color.
        // Otherwise it is enabled with the active style.
        if (data.getRewards().size()<=0) {
            tvCollect.setEnabled(false);
            tvCollect.setBackground(getDrawable(R.drawable.shape_bg_rectangle));
            tvCollect.setTextColor(getResources().getColor(R.color.color_384c4c4c));

        } else {
            tvCollect.setEnabled(true);
            tvCollect.setBackground(getDrawable(R.drawable.shape_bg));
            tvCollect.setTextColor(getResources().getColor(R.color.color_FFF7F7F7));
        }

        mIncomeAdapter.setNewInstance(data.getRewards());
    }

    @Override
    public void collectSuccess(RewardResp data) {
        if (successDialog == null) {
            successDialog = new SuccessDialog(this);
            // Dismissing the dialog tells subscribers such as WalletActivity to reload, then
            // closes this screen.
            successDialog.setOnDismissListener(dialog -> {
                EventBusManager.postEvent(new RefreshWalletEvent());
                finish();
            });
        }
        successDialog.setTitle(getString(R.string.wallet_income_collected));
        successDialog.show();
        // Reloads the rewards right away, so the list and button state reflect the collect even
        // before the dialog is dismissed.
        MvpPre.getRewardList();
    }
}
