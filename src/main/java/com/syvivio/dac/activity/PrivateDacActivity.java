/*
 * Screen for setting up a private token: the user types a symbol, builds a distribution list from
 * group members, and then creates the token. initView builds the adapter and input listeners that
 * initData relies on, and initData seeds the list with the signed-in user. Every list change ends
 * in setNumData, which refreshes the progress bar and community label. Creation is a chain of
 * presenter callbacks: onCreateClick checks the symbol, checkDacSymbolSuccess either calls
 * createDac or uploads the icon first (uploadSuccess then calls createDac), and createDacSuccess
 * opens the details page.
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
import com.syvivio.dac.adapter.DacDistributionAdapter;
import com.syvivio.dac.contacts.PrivateDacContacts;
import com.syvivio.dac.model.InitialInfo;
import com.syvivio.dac.presenter.PrivateDacPresenter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.model.bean.GroupMemberInfo;
import com.syvivio.libcommon.model.event.CreateDacEvent;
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

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: Token配置
 */
@Route(path = "/moduleDac/PrivateDacActivity")
public class PrivateDacActivity extends BaseMvpActivity<PrivateDacPresenter> implements DacDistributionAdapter.OnChangeClickListener, PrivateDacContacts.View {

    @BindView(R2.id.ed_token_name)
    EditText edTokenName;
    @BindView(R2.id.pager_bar)
    TokenProgressBar tokenProgressBar;
    @BindView(R2.id.tv_community)
    TextView tvCommunity;
    /**
     * Set from the launch intent extra of the same name when injection runs, and otherwise stays
     * null; it is sent as dacName in the create request.
     */
    @Autowired(name = "dacName")
    public String dacName;

    @Autowired(name = "dacDesc")
    public String dacDesc;

    /**
     * A non-empty value makes creation upload this icon before calling createDac.
     */
    @Autowired(name = "dacIcon")
    public String dacIcon;

    /**
     * Used both as the picker's targetId and as the only entry in the request's imChannels.
     */
    @Autowired(name = "grouId")
    public String grouId;


    @Override
    protected PrivateDacPresenter bindPresenter() {
        return new PrivateDacPresenter(this, this);
    }

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    private DacDistributionAdapter mDacDistributionAdapter;
    /**
     * Fixed supply held as a decimal string. It is sent as total "totalSupply SYMBOL" (e.g.
     * "1000000 ABCD") and also drives the 1% community share, 10000 here.
     */
    private String totalSupply = "1000000";

    @BindView(R2.id.tv_create)
    TextView tvCreate;

    /**
     * The trimmed, upper-cased token name, refreshed on every edit. It stays null until the user
     * types and is read when the check and create requests are built.
     */
    private String symbol;

    @Override
    protected void initData() {
        AccountProfileResp userInfo = SpUtils.getUserInfo();
        // Seeds the signed-in user's own row with type 2 and hold "1", unlike picked members,
        // which get type 3 and hold "0".
        mDacDistributionAdapter.addData(InitialInfo.builder()
                .type(2)
                .hold("1")
                .percent(0)
                .userId(SpUtils.getName())
                .avatar(userInfo.getAvatar())
                .nickName(userInfo.getNickName())
                .data(GroupMemberInfo.builder()
                        .icon(userInfo.getAvatar())
                        .userId(SpUtils.getName())
                        .userName(userInfo.getNickName())
                        .build())
                .build());

        // Draws the bar and label for the seeded list.
        setNumData();

    }

    @Override
    protected void initView() {
        super.initView();
        // Stays disabled until the symbol reaches four characters.
        tvCreate.setEnabled(false);
        // The transformation changes only what is displayed, so the text listener below
        // upper-cases the stored symbol itself.
        edTokenName.setTransformationMethod(new UpperCaseTransform());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is assigned inline here; initData, the click handlers and setNumData all
        // depend on it existing.
        recyclerView.setAdapter(mDacDistributionAdapter = new DacDistributionAdapter());
        mDacDistributionAdapter.setTotalSupply(totalSupply);
        mDacDistributionAdapter.setOnChangeClickListener(this);
        mDacDistributionAdapter.addChildClickViewIds(R.id.iv_delete);
        // The community share is 1% of supply; for 1000000 it is 10000.
        mDacDistributionAdapter.setCommunity(BigDecimalUtils.multiply(totalSupply, "0.01"));
        mDacDistributionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    mDacDistributionAdapter.removeAt(position);
                }
                // Runs after any child click, not only after a deletion, so the totals always
                // match the list.
                setNumData();
            }
        });

        edTokenName.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                symbol = edTokenName.getText().toString().trim().toUpperCase();
                // Fewer than four characters after trimming, e.g. "ABC", disables and greys the
                // button; "ABCD" enables it. No upper length limit is applied here.
                if (TextUtils.isEmpty(symbol) || symbol.length() < 4) {
                    tvCreate.setEnabled(false);
                    tvCreate.setBackgroundResource(R.drawable.common_bg_bt_un_select);
                    tvCreate.setTextColor(ContextCompat.getColor(PrivateDacActivity.this, R.color.color_text));
                } else {
                    tvCreate.setEnabled(true);
                    tvCreate.setBackgroundResource(R.drawable.common_bg_bt_select);
                    tvCreate.setTextColor(ContextCompat.getColor(PrivateDacActivity.this, R.color.white));
                }
            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.dac_activity_private_dac;
    }


    @OnClick(R2.id.iv_back)
    public void onBackClick() {
        finish();
    }


    @Override
    public void onChange(int postion) {
        setNumData();
    }

    @OnClick(R2.id.iv_add)
    public void onAddClick() {
        // Request code 200 ties this launch to onActivityResult. The current selection is passed
        // along as selectData.
        ARouter.getInstance().build("/moduleHome/SelectGroupMembersActivity")
                .withInt("type", 3)
                .withString("targetId", grouId)
                .withObject("selectData", mDacDistributionAdapter.getSelectData())
                .navigation(this, 200);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 200 before the returned member list is
        // read.
        if (requestCode == 200 && resultCode == 200) {
            List<GroupMemberInfo> testData = (List<GroupMemberInfo>) data.getSerializableExtra("data");
            for (int i = 0; i < testData.size(); i++) {
                GroupMemberInfo bean = testData.get(i);
                // Skips members whose userId already has a row, so picking the same person again
                // adds no duplicate.
                if (mDacDistributionAdapter.isExistence(bean.getUserId())) {
                    continue;
                }
                mDacDistributionAdapter.addData(InitialInfo.builder()
                        .type(3)
                        .hold("0")
                        .percent(0)
                        .avatar(bean.getIcon())
                        .userId(bean.getUserId())
                        .nickName(bean.getFullName())
                        .data(bean)
                        .build());
            }
        }
    }

    private void setNumData() {
        // The bar shows what the adapter has not yet allocated; an adapter progress of 30 draws
        // 70.
        tokenProgressBar.setProgress(100 - mDacDistributionAdapter.getProgress());
        // The label shows supply minus the adapter's community figure; if that figure is 10000,
        // the remainder 990000 is formatted and shown.
        tvCommunity.setText(String.format("Community %s", BigDecimalUtils.numberFormat(BigDecimalUtils.subtract(totalSupply, mDacDistributionAdapter.getCommunity()))));

    }


    @Override
    public void createDacSuccess(CreateDacResp createDacData) {
        // Closes any open create and details screens first, so only the new details page for the
        // returned dacId remains on the stack.
        ActivityUtils.finishActivity(CreateDacActivity.class);
        ActivityUtils.finishActivity(DacDetailsActivity.class);
        ARouter.getInstance().build("/moduleDac/DacDetailsActivity")
                .withInt("type", 0)
                .withString("dacId", createDacData.getDacId())
                .navigation(this, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        // The event is posted and this screen finished only once navigation
                        // arrives, not when it is merely requested.
                        EventBusManager.postEvent(new CreateDacEvent());
                        finish();
                    }
                });
    }

    @Override
    public void checkDacSymbolSuccess(CheckDacNameResp dacNameData) {
        // A status of 1 lets creation continue; any other status stops with a failure toast.
        if (dacNameData.getStatus() == 1) {
            // With no icon, the token is created immediately with the empty avatar. Otherwise the
            // icon is uploaded first and uploadSuccess finishes the job.
            if (TextUtils.isEmpty(dacIcon)) {
                List<String> list = new ArrayList<>();
                list.add(grouId);
                MvpPre.createDac(CreateDacReq.builder()
                        .symbol(symbol)
                        .mode("private")
                        .avatar(dacIcon)
                        .dacName(dacName)
                        .dacProfile(dacDesc)
                        .imChannels(list)
                        .userId(SpUtils.getName())
                        .total(totalSupply + " " + symbol)
                        .assign(mDacDistributionAdapter.getAssign(symbol))
                        .build());
            } else {
                MvpPre.upLoad(dacIcon);
            }


        } else {
            CustomToast.showFail(getString(R.string.dac_check_symbol_name_failed));
        }

    }

    @Override
    public void uploadSuccess(String avatar) {
        // Builds the same request as the no-icon branch, but with the avatar string returned by
        // the upload.
        List<String> list = new ArrayList<>();
        list.add(grouId);
        MvpPre.createDac(CreateDacReq.builder()
                .symbol(symbol)
                .mode("private")
                .avatar(avatar)
                .dacName(dacName)
                .dacProfile(dacDesc)
                .imChannels(list)
                .userId(SpUtils.getName())
                .total(totalSupply + " " + symbol)
                .assign(mDacDistributionAdapter.getAssign(symbol))
                .build());
    }

    @Override
    public void onUploadFail(String erro) {
        CustomToast.showFail(erro);
    }

    @OnClick(R2.id.tv_create)
    public void onCreateClick() {
        // Creation always starts with the symbol check; createDac is reached only through
        // checkDacSymbolSuccess.
        MvpPre.checkSymbolName(CheckDacNameReq.builder()
                .userId(SpUtils.getName())
                .symbol(symbol)
                .build());
    }


}
