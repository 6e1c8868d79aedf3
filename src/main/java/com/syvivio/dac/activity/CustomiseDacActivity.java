/*
 * Lets the user define a custom DAC by entering a token symbol, a total supply and a stake, then
 * shows the unit price and lets the user edit an initial distribution list. Text watchers write
 * the fields liquid, totalSupply and symbol, then call setViewData or setNumData, which rebuild
 * the adapter and refresh the totals, the progress bar and the create button. Creation runs in
 * this order: onCreateClick asks for a symbol check, checkDacSymbolSuccess shows a confirm dialog,
 * and a DacCreateConfirmEvent either uploads the icon or sends the request at once.
 * createDacSuccess then opens the details of the new DAC and closes this screen.
 */
package com.syvivio.dac.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.dac.adapter.DacCreateConfirmAdapter;
import com.syvivio.dac.adapter.DacDistributionAdapter;
import com.syvivio.dac.contacts.CustomiseDacContacts;
import com.syvivio.dac.dialog.DacCreateConfirmDialog;
import com.syvivio.dac.model.InitialInfo;
import com.syvivio.dac.presenter.CustomiseDacPresenter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.model.bean.GroupMemberInfo;
import com.syvivio.libcommon.model.event.CreateDacEvent;
import com.syvivio.libcommon.model.event.DacCreateConfirmEvent;
import com.syvivio.libcommon.model.resp.AccountProfileResp;
import com.syvivio.libcommon.model.resp.CheckDacNameResp;
import com.syvivio.libcommon.model.resp.CreateDacResp;
import com.syvivio.libcommon.model.resq.CheckDacNameReq;
import com.syvivio.libcommon.model.resq.CreateDacReq;
import com.syvivio.libcommon.textwatcher.MyTextWatcher;
import com.syvivio.libcommon.textwatcher.UpperCaseTransform;
import com.syvivio.libcommon.utils.BigDecimalUtils;
import com.syvivio.libcommon.utils.CustomToast;
import com.syvivio.libcommon.utils.EventBusManager;
import com.syvivio.libcommon.utils.SpUtils;
import com.syvivio.libcommon.widget.TokenProgressBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/moduleDac/CustomiseDacActivity")
public class CustomiseDacActivity extends BaseMvpActivity<CustomiseDacPresenter> implements CustomiseDacContacts.View, DacDistributionAdapter.OnChangeClickListener {


    @BindView(R2.id.ed_total_supply)
    EditText edTotalSupply;
    @BindView(R2.id.ed_stake_liqui)
    EditText edStakeLiqui;
    @BindView(R2.id.tv_price_num)
    TextView tvPriceNum;
    /**
     * Default stake; together with totalSupply it gives an initial price of 1000 / 1000000 before
     * either field is edited.
     */
    private String liquid = "1000";//流动性
    private String totalSupply = "1000000";
    private DacDistributionAdapter mDacDistributionAdapter;

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @Autowired
    public String dacName;
    @Autowired
    public String dacDesc;
    @Autowired
    public String dacIcon;
    @Autowired
    public String grouId;
    @BindView(R2.id.tv_community)
    TextView tvCommunity;
    @BindView(R2.id.tv_liquid)
    TextView tvLiquid;
    @BindView(R2.id.pager_bar)
    TokenProgressBar tokenProgressBar;
    @BindView(R2.id.ed_token_name)
    EditText edTokenName;
    @BindView(R2.id.tv_create)
    TextView tvCreate;

    /**
     * Upper-cased copy of the token name field. It stays null until that field is first edited,
     * and that keeps the create button disabled.
     */
    private String symbol;
    private String community = "";
    /**
     * Created on the first successful symbol check and reused after that.
     */
    private DacCreateConfirmDialog mDacCreateConfirmDialog;

    @Override
    protected CustomiseDacPresenter bindPresenter() {
        return new CustomiseDacPresenter(this, this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        super.initView();

        // Registered here so onDacCreateConfirmEvent receives events; onDestroy unregisters it.
        EventBusManager.register(this);

        // Only the displayed text is upper-cased. The symbol watcher calls toUpperCase itself, so
        // the value that is sent matches what is shown.
        edTokenName.setTransformationMethod(new UpperCaseTransform());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        edTotalSupply.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every change to supply or stake goes through setViewData, which rebuilds the
                // distribution list, so members added earlier are dropped on each edit.
                totalSupply = edTotalSupply.getText().toString().trim();

                setViewData();
            }
        });

        edStakeLiqui.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
              liquid = edStakeLiqui.getText().toString().trim();
                setViewData();
            }
        });

        edTokenName.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A symbol change only refreshes the totals and the button; the list is kept.
                symbol = edTokenName.getText().toString().trim().toUpperCase();
                setNumData();
            }
        });


        setAdapter();
        // Renders the default price and the seeded list before any edit.
        setViewData();
    }

    private void setAdapter() {
        mDacDistributionAdapter = new DacDistributionAdapter();
        recyclerView.setAdapter(mDacDistributionAdapter);
        // The community share starts at 1% of supply, e.g. 1000000 × 0.01 = 10000, using the
        // supply current when this adapter is built.
        mDacDistributionAdapter.setCommunity(BigDecimalUtils.multiply(totalSupply, "0.01"));
        mDacDistributionAdapter.setTotalSupply(totalSupply);
        mDacDistributionAdapter.setOnChangeClickListener(this);
        // Registers the delete icon so that taps on it reach the child click listener below.
        mDacDistributionAdapter.addChildClickViewIds(R.id.iv_delete);
        mDacDistributionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    // After the row is removed, setNumData recomputes the totals and the button
                    // state from the rows that remain.
                    mDacDistributionAdapter.removeAt(position);
                }


                setNumData();

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dac_activity_customise_dac;
    }


    @Override
    public void createDacSuccess(CreateDacResp createDacResp) {

        // Finishes every open CreateDacActivity and DacDetailsActivity, so only the new details
        // page stays above this flow.
        ActivityUtils.finishActivity(CreateDacActivity.class);
        ActivityUtils.finishActivity(DacDetailsActivity.class);

        ARouter.getInstance()
                .build("/moduleDac/DacDetailsActivity")
                .withInt("type", 0)
                .withString("dacId", createDacResp.getDacId())
                .navigation(this, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {

                        // The event is posted and this screen finished only once the details page
                        // is reached; if navigation does not arrive, neither happens.
                        EventBusManager.postEvent(new CreateDacEvent());

                        finish();


                    }
                });

    }

    private void setViewData() {
        // Unit price is stake divided by supply; the defaults give 1000 / 1000000, i.e. 0.001 per
        // token.
        String price = BigDecimalUtils.divide(liquid, totalSupply);
        tvPriceNum.setText(String.format("≈ %s" + getString(R.string.dac_stabletoken) + " ", price));
        // Only a comparison result of 1 (a price above zero) seeds the liquidity row and the
        // current user's row. Otherwise the list stays empty, which keeps the create button
        // disabled.
        if (1 == BigDecimalUtils.compareTo(price, "0")) {

            AccountProfileResp accountProfileResp = SpUtils.getUserInfo();

            // A fresh adapter discards all earlier rows, so the two seeded rows are never
            // duplicated.
            setAdapter();
            // Liquidity row: type 1, a fixed 10 percent and a hold of one tenth of supply, e.g.
            // 100000 of 1000000.
            mDacDistributionAdapter.addData(InitialInfo.builder()
                    .percent(10)
                    .type(1)
                    .hold(BigDecimalUtils.multiply(totalSupply, "0.1"))
                    .nickName(getString(R.string.dac_liquidity))
                    .build());


            // Current user's row: type 2, a hold of 1 and 0 percent, filled from the stored
            // profile and login name.
            mDacDistributionAdapter.addData(InitialInfo.builder()
                    .type(2)
                    .hold("1")
                    .percent(0)
                    .userId(SpUtils.getName())
                    .avatar(accountProfileResp.getAvatar())
                    .nickName(accountProfileResp.getNickName())
                    .data(GroupMemberInfo.builder()
                            .icon(accountProfileResp.getAvatar())
                            .userId(SpUtils.getName())
                            .userName(accountProfileResp.getNickName())
                            .build())
                    .build());

            setNumData();


        } else {
            setAdapter();
            setNumData();
        }
    }


    @Override
    public void onChange(int postion) {
        // The adapter calls this when a row changes, so the totals follow the edit.
        setNumData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code used in onAddClick. The result code must also be 200, so a
        // picker closed without that result adds nothing.
        if (requestCode == 200 && resultCode == 200) {

            // Requires the result intent to carry a GroupMemberInfo list under "data".
            List<GroupMemberInfo> datas = (List<GroupMemberInfo>) data.getSerializableExtra("data");
            for (GroupMemberInfo datum : datas) {
                // Members already in the list are matched by user id and skipped, so each person
                // appears once.
                if (mDacDistributionAdapter.isExistence(datum.getUserId())) {
                    continue;
                }
                // Picked members start as type 3 with a hold of 0 and 0 percent.
                mDacDistributionAdapter.addData(InitialInfo.builder()
                        .type(3)
                        .hold("0")
                        .percent(0)
                        .data(datum)
                        .avatar(datum.getIcon())
                        .userId(datum.getUserId())
                        .nickName(datum.getFullName())
                        .build());
            }

        }

    }

    private void setNumData() {
        // The adapter's progress fills one segment and the rest up to 100 fills the other, e.g. a
        // progress of 30 gives 70 and 30.
        tokenProgressBar.setData(100 - mDacDistributionAdapter.getProgress(), mDacDistributionAdapter.getProgress());
        // tvLiquid shows the adapter's community amount and tvCommunity shows supply minus that
        // amount, e.g. 1000000 minus 10000 leaves 990000.
        tvLiquid.setText(String.format(getString(R.string.dac_liquid) + " %s", BigDecimalUtils.numberFormat(mDacDistributionAdapter.getCommunity())));
        tvCommunity.setText(String.format(getString(R.string.dac_community) + " %s", BigDecimalUtils.numberFormat(BigDecimalUtils.subtract(totalSupply, mDacDistributionAdapter.getCommunity()))));

        // Create stays disabled until a symbol is typed and the list has at least one row; isEmpty
        // also covers a null symbol.
        if (TextUtils.isEmpty(symbol) || 0 == mDacDistributionAdapter.getItemCount()) {
            tvCreate.setEnabled(false);
            tvCreate.setBackgroundResource(R.drawable.common_bg_bt_un_select);
            tvCreate.setTextColor(ContextCompat.getColor(this, R.color.color_text));
        } else {

            tvCreate.setEnabled(true);
            tvCreate.setBackgroundResource(R.drawable.common_bg_bt_select);
            tvCreate.setTextColor(ContextCompat.getColor(this, R.color.white));
        }

    }

    @Override
    public void checkDacSymbolSuccess(CheckDacNameResp dacNameResp) {

        // A status of 1 opens the confirm dialog; any other value only shows a failure toast.
        if (1 == dacNameResp.getStatus()) {

            if (null == mDacCreateConfirmDialog) {
                mDacCreateConfirmDialog = new DacCreateConfirmDialog(this);
            }

            List<DacCreateConfirmAdapter.ConfirmInfo> confirmInfos = new ArrayList<>();
            confirmInfos.add(new DacCreateConfirmAdapter.ConfirmInfo(getString(R.string.dac_token_symbol), symbol));
            // setScale(4) has no rounding mode, so it throws ArithmeticException when the supply
            // has more than four decimal places; "1000000" becomes "1000000.0000".
            confirmInfos.add(new DacCreateConfirmAdapter.ConfirmInfo(getString(R.string.dac_total_supply), new BigDecimal(totalSupply).setScale(4).toString() + " " + symbol));
            confirmInfos.add(new DacCreateConfirmAdapter.ConfirmInfo(getString(R.string.dac_stake), liquid + " " + getString(R.string.dac_stabletoken)));
            // The price is recomputed from the current fields so that the dialog shows the same
            // values the request will use.
            confirmInfos.add(new DacCreateConfirmAdapter.ConfirmInfo(getString(R.string.dac_price), BigDecimalUtils.divide(liquid, totalSupply) + " " + getString(R.string.dac_stabletoken)));

            mDacCreateConfirmDialog.setData(confirmInfos);
            mDacCreateConfirmDialog.show();

        } else {
            CustomToast.showFail(getString(R.string.dac_check_symbol_name_failed));
        }
    }

    @Override
    public void uploadSuccess(String url) {
        // The DAC is linked to one IM channel: the group id passed in.
        List<String> strings = new ArrayList<>();
        strings.add(grouId);
        // Same request as the no-icon branch of onDacCreateConfirmEvent except that the avatar is
        // the uploaded URL, so change both together. dacStake is one tenth of supply at four
        // places, e.g. 1000000 / 10 = 100000.0000.
        MvpPre.createDac(CreateDacReq
                .builder()
                .symbol(symbol)
                .mode("custom")
                .avatar(url)
                .dacName(dacName)
                .dacProfile(dacDesc)
                .imChannels(strings)
                .coreStake(liquid + " DOU")
                .userId(SpUtils.getName())
                .total(new BigDecimal(totalSupply).setScale(4).toString() + " " + symbol)
                .assign(mDacDistributionAdapter.getAssign(symbol))
                .dacStake(new BigDecimal(totalSupply).divide(new BigDecimal(10)).setScale(4).toString() + " " + symbol)
                .build());
    }

    @Override
    public void onUploadFail(String msg) {

        CustomToast.showFail(msg);

    }

    @OnClick(R2.id.iv_add)
    public void onAddClick() {

        // Opens the member picker for this group with the current selection; request code 200
        // routes the result to onActivityResult.
        ARouter.getInstance()
                .build("/moduleHome/SelectGroupMembersActivity")
                .withInt("type", 3)
                .withString("targetId", grouId)
                .withObject("selectData", mDacDistributionAdapter.getSelectData())
                .navigation(this, 200);
    }

    @OnClick(R2.id.tv_create)
    public void onCreateClick() {

        // Creation begins with a server check of the symbol; checkDacSymbolSuccess continues it.
        MvpPre.checkSymbolName(CheckDacNameReq
                .builder()
                .userId(SpUtils.getName())
                .symbol(symbol)
                .build());
    }

    @OnClick(R2.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in initView.
        EventBusManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDacCreateConfirmEvent(DacCreateConfirmEvent dacCreateConfirmEvent) {

        // With no icon, the request is sent at once with dacIcon as the avatar. Otherwise the icon
        // is uploaded first and uploadSuccess sends the request.
        if (TextUtils.isEmpty(dacIcon)) {
            List<String> strings = new ArrayList<>();
            strings.add(grouId);
            MvpPre.createDac(CreateDacReq
                    .builder()
                    .symbol(symbol)
                    .mode("custom")
                    .avatar(dacIcon)
                    .dacName(dacName)
                    .dacProfile(dacDesc)
                    .imChannels(strings)
                    .coreStake(liquid + " DOU")
                    .userId(SpUtils.getName())
                    .total(new BigDecimal(totalSupply).setScale(4).toString() + " " + symbol)
                    .assign(mDacDistributionAdapter.getAssign(symbol))
                    .dacStake(new BigDecimal(totalSupply).divide(new BigDecimal(10)).setScale(4).toString() + " " + symbol)
                    .build());
        } else {

            MvpPre.upLoad(dacIcon);
        }
    }
}
