/*
 * Builds and submits a public DAC token: the user types a symbol and splits a fixed supply among a
 * liquidity row, their own row and group members they pick. initView creates the distribution
 * adapter and the listeners, and initData then seeds its first two rows, so initView must run
 * first. Create sends the symbol to the presenter for checking, and an accepted symbol opens a
 * confirmation dialog. A DacCreateConfirmEvent from the event bus then either submits the create
 * request at once or uploads the icon first and submits from uploadSuccess. createDacSuccess opens
 * the new DAC's details screen.
 */
package com.syvivio.dac.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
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
import com.blankj.utilcode.util.TouchUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.dac.adapter.DacCreateConfirmAdapter;
import com.syvivio.dac.adapter.DacDistributionAdapter;
import com.syvivio.dac.contacts.PublicDacContacts;
import com.syvivio.dac.dialog.DacCreateConfirmDialog;
import com.syvivio.dac.model.InitialInfo;
import com.syvivio.dac.presenter.PublicDacPresenter;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/moduleDac/PublicDacActivity")
public class PublicDacActivity extends BaseMvpActivity<PublicDacPresenter> implements DacDistributionAdapter.OnChangeClickListener, PublicDacContacts.View {

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;

    private DacDistributionAdapter mDacDistributionAdapter;

    @BindView(R2.id.ed_token_name)
    EditText edTokenName;

    @BindView(R2.id.tv_community)
    TextView tvCommunity;

    @BindView(R2.id.tv_liquid)
    TextView tvLiquid;

    @BindView(R2.id.pager_bar)
    TokenProgressBar tokenProgressBar;

    @BindView(R2.id.tv_create)
    TextView tvCreate;

    /**
     * Amount held by the liquidity row: 100000 of the 1000000.0000 supply, which matches that
     * row's 10 percent.
     */
    private String liquid = "100000";
    /**
     * Kept as a decimal string with four places and sent as "total" with the symbol appended, for
     * example "1000000.0000 ABCD".
     */
    private String totalSupply = "1000000.0000";
    /**
     * Trimmed, upper-cased text of the name field, set on each text change; it stays null until
     * the field is first edited.
     */
    private String symbol;
    private DacCreateConfirmDialog mDacCreateConfirmDialog;

    @Autowired
    public String dacName;

    @Autowired
    public String dacDesc;

    @Autowired
    public String dacIcon;

    /**
     * Group id passed to the member picker as targetId and sent as the only entry of imChannels.
     */
    @Autowired
    public String grouId;


    @Override
    protected PublicDacPresenter bindPresenter() {
        return new PublicDacPresenter(this, this);
    }

    @Override
    protected void initData() {
        AccountProfileResp userInfo = SpUtils.getUserInfo();

        // Liquidity row (type 1): 10 percent, holding the liquid amount.
        mDacDistributionAdapter.addData(InitialInfo.builder().percent(10).nickName(getString(R.string.dac_liquidity)).hold(liquid).type(1).build());
        // The current user's own row (type 2), holding "1" at 0 percent; its GroupMemberInfo
        // carries the same id, avatar and nickname.
        mDacDistributionAdapter.addData(InitialInfo.builder().type(2).hold("1").percent(0).userId(SpUtils.getName()).avatar(userInfo.getAvatar()).nickName(userInfo.getNickName()).data(GroupMemberInfo.builder().icon(userInfo.getAvatar()).userId(SpUtils.getName()).userName(userInfo.getNickName()).build()).build());

        setNumData();
    }


    @Override
    protected void initView() {
        super.initView();

        EventBusManager.register(this);
        tvCreate.setEnabled(false);
        edTokenName.setTransformationMethod(new UpperCaseTransform());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mDacDistributionAdapter = new DacDistributionAdapter());

        // Community amount is 1% of the supply: 1000000.0000 × 0.01 = 10000.
        mDacDistributionAdapter.setCommunity(BigDecimalUtils.multiply(totalSupply, "0.01"));
        mDacDistributionAdapter.setTotalSupply(totalSupply);

        mDacDistributionAdapter.setOnChangeClickListener(this);
        mDacDistributionAdapter.addChildClickViewIds(R.id.iv_delete);
        mDacDistributionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // setNumData runs after any child click, not only after a delete.
                if (view.getId() == R.id.iv_delete) {
                    mDacDistributionAdapter.removeAt(position);
                }
                setNumData();
            }
        });


        edTokenName.addTextChangedListener(new MyTextWatcher() {
            // Enables the create button once the symbol has at least 4 characters
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                symbol = edTokenName.getText().toString().trim().toUpperCase();
                if (!TextUtils.isEmpty(symbol) && symbol.length() >= 4) {
                    tvCreate.setEnabled(true);
                    tvCreate.setBackgroundResource(R.drawable.common_bg_bt_select);
                    tvCreate.setTextColor(ContextCompat.getColor(PublicDacActivity.this, R.color.white));
                } else {
                    tvCreate.setEnabled(false);
                    tvCreate.setBackgroundResource(R.drawable.common_bg_bt_un_select);
                    tvCreate.setTextColor(ContextCompat.getColor(PublicDacActivity.this, R.color.color_text));
                }
            }
        });

        // Only the moves and stops that report direction 1 or 4 return true; presses return false.
        TouchUtils.setOnTouchListener(recyclerView, new TouchUtils.OnTouchUtilsListener() {
            @Override
            public boolean onDown(View view, int x, int y, MotionEvent event) {
                return false;
            }

            @Override
            public boolean onMove(View view, int moveDirection, int moveX, int moveY, int toalX, int totalY, int distanceX, int distanceY, MotionEvent event) {
                return moveDirection == 1 || moveDirection == 4;
            }

            @Override
            public boolean onStop(View view, int stopDirection, int distanceX, int distanceY, int velocityLeft, int velocityTop, int velocityRight, int velocityBottom, MotionEvent event) {
                return stopDirection == 1 || stopDirection == 4;
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dac_activity_public;
    }


    @OnClick(R2.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.unregister(this);
    }

    private void setNumData() {
        // The two bar segments always sum to 100: an adapter progress of 30 gives 70 and 30.
        tokenProgressBar.setData(100 - mDacDistributionAdapter.getProgress(), mDacDistributionAdapter.getProgress());
        // The liquid label shows the adapter's community amount; the next line shows the rest of
        // the supply, for example 1000000.0000 − 10000 = 990000.
        tvLiquid.setText(String.format(getString(R.string.dac_liquid) + " %s", BigDecimalUtils.numberFormat(mDacDistributionAdapter.getCommunity())));
        tvCommunity.setText(String.format(getString(R.string.dac_community) + " %s", BigDecimalUtils.numberFormat(BigDecimalUtils.subtract(totalSupply, mDacDistributionAdapter.getCommunity()))));
    }


    @OnClick(R2.id.iv_add)
    public void onAddClick() {
        // Opens the group member picker (type 3) for this group with request code 200, passing the
        // rows already chosen.
        ARouter.getInstance().build("/moduleHome/SelectGroupMembersActivity")
                .withInt("type", 3)
                .withString("targetId", grouId)
                .withObject("selectData", mDacDistributionAdapter.getSelectData())
                .navigation(PublicDacActivity.this, 200);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 200; any other result, including a
        // cancel, changes nothing.
        if (requestCode == 200 && resultCode == 200) {
            List<GroupMemberInfo> ids = (List<GroupMemberInfo>) data.getSerializableExtra("data");
            for (GroupMemberInfo member : ids) {
                // Skips users who already have a row, so picking the same member twice adds no
                // duplicate.
                if (mDacDistributionAdapter.isExistence(member.getUserId()))
                    continue;
                // New members are added as type 3 rows with hold "0" and percent 0, and their
                // shares are set later in the list.
                InitialInfo info = InitialInfo.builder().type(3).hold("0").percent(0).data(member).avatar(member.getIcon()).userId(member.getUserId()).nickName(member.getFullName()).build();
                mDacDistributionAdapter.addData(info);
            }
        }
    }


    /**
     * Adapter callback after a row's share changes; it refreshes the bar and both totals.
     */
    @Override
    public void onChange(int postion) {
        setNumData();
    }


    @OnClick(R2.id.tv_create)
    public void onCreateClick() {
        // tvCreate is only enabled once symbol has at least four characters, so the check is sent
        // with a set symbol.
        CheckDacNameReq checkDacNameReq = CheckDacNameReq.builder().userId(SpUtils.getName()).symbol(symbol).build();
        MvpPre.checkSymbolName(checkDacNameReq);
    }

    @Override
    public void createDacSuccess(CreateDacResp data) {
        // Closes the earlier creation screen and any open details screen before opening details
        // for the new dacId.
        ActivityUtils.finishActivity(CreateDacActivity.class);
        ActivityUtils.finishActivity(DacDetailsActivity.class);
        ARouter.getInstance().build("/moduleDac/DacDetailsActivity")
                .withInt("type", 0)
                .withString("dacId", data.getDacId())
                .navigation(this, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        // The event is posted and this screen finishes only after navigation has
                        // arrived.
                        EventBusManager.postEvent(new CreateDacEvent());
                        finish();
                    }
                });
    }

    @Override
    public void checkDacSymbolSuccess(CheckDacNameResp data) {
        // Status 1 means the symbol was accepted; any other value only shows a failure toast.
        if (1 == data.getStatus().intValue()) {
            // The dialog is created once and reused, and each accepted check sets its rows again.
            if (mDacCreateConfirmDialog == null) {
                mDacCreateConfirmDialog = new DacCreateConfirmDialog(this);
            }
            List<DacCreateConfirmAdapter.ConfirmInfo> infos = new ArrayList<>();
            infos.add(new DacCreateConfirmAdapter.ConfirmInfo(getString(R.string.dac_token_symbol), symbol));
            infos.add(new DacCreateConfirmAdapter.ConfirmInfo(getString(R.string.dac_total_supply), totalSupply + " " + symbol));
            // The fixed stake shown here is the same value sent as coreStake in the create
            // request.
            infos.add(new DacCreateConfirmAdapter.ConfirmInfo(getString(R.string.dac_stake), "1000.0000 DCEP"));
            infos.add(new DacCreateConfirmAdapter.ConfirmInfo(getString(R.string.dac_create_confirm_price), "0.01 DCEP"));

            mDacCreateConfirmDialog.setData(infos);
            mDacCreateConfirmDialog.show();
        } else {
            CustomToast.showFail(getString(R.string.dac_check_symbol_name_failed));
        }

    }


    @Override
    public void uploadSuccess(String data) {
        // Builds the same request as the no-icon path in onDacCreateConfirmEvent, but with the
        // uploaded result as the avatar.
        List<String> ids = new ArrayList<>();
        ids.add(grouId);

        CreateDacReq createDacReq = CreateDacReq.builder().symbol(symbol).mode("public")
                .avatar(data).dacName(dacName).imChannels(ids)
                .dacProfile(dacDesc)
                .userId(SpUtils.getName()).coreStake("1000.0000 DCEP")
                .total(totalSupply + " " + symbol)
                .assign(mDacDistributionAdapter.getAssign(symbol))
                .dacStake(BigDecimalUtils.multiply(totalSupply, "0.1") + " " + symbol)
                .build();
        MvpPre.createDac(createDacReq);

    }

    @Override
    public void onUploadFail(String msg) {
        CustomToast.showFail(msg);
    }


    /**
     * Delivered on the main thread, only between EventBusManager.register in initView and
     * unregister in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDacCreateConfirmEvent(DacCreateConfirmEvent dacCreateConfirmEvent) {
        // Without an icon, the request is sent at once with dacIcon as its avatar. Otherwise the
        // icon is uploaded first, and uploadSuccess or onUploadFail continues the flow.
        if (TextUtils.isEmpty(dacIcon)) {
            List<String> ids = new ArrayList<>();
            ids.add(grouId);

            CreateDacReq createDacReq = CreateDacReq.builder().symbol(symbol).mode("public")
                    .avatar(dacIcon).dacName(dacName).imChannels(ids)
                    .dacProfile(dacDesc)
                    .userId(SpUtils.getName()).coreStake("1000.0000 DCEP")
                    .total(totalSupply + " " + symbol)
                    .assign(mDacDistributionAdapter.getAssign(symbol))
                    .dacStake(BigDecimalUtils.multiply(totalSupply, "0.1") + " " + symbol)
                    .build();
            MvpPre.createDac(createDacReq);
        } else {
            MvpPre.upLoad(dacIcon);
        }


    }

}
