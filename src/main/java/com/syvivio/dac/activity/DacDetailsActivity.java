/*
 * Builds the community page from the details response. setDacInfo refreshes the header on every
 * response but adds the posts fragment only on the first. UpdateDacEvent and SwapEvent re-request
 * the details for as long as the screen is registered on the EventBus. Member avatars arrive
 * separately through setDacMembers. Entries that forward community data read the cached dacInfo
 * and return early until the first response stores it; the custodian entry needs only dacId.
 */
package com.syvivio.dac.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FragmentUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.dac.adapter.AvatarAdapter;
import com.syvivio.dac.contacts.DacDetailsConacts;
import com.syvivio.dac.fragment.DacPostFragment;
import com.syvivio.dac.presenter.DacDetailsPresenter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.model.event.SwapEvent;
import com.syvivio.libcommon.model.event.UpdateDacEvent;
import com.syvivio.libcommon.model.resp.DacInfoResp;
import com.syvivio.libcommon.model.resp.DacMembersResp;
import com.syvivio.libcommon.utils.BigDecimalUtils;
import com.syvivio.libcommon.utils.EventBusManager;
import com.syvivio.libcommon.utils.ImageUtils;
import com.syvivio.libcommon.widget.expandabletextview.ExpandableTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 社区主页：社区信息、成员头像、帖子列表，以及通往设置、分享、任务、成员、代币、理事和提案的入口
 */
@Route(path = "/moduleDac/DacDetailsActivity")
public class DacDetailsActivity extends BaseMvpActivity<DacDetailsPresenter> implements DacDetailsConacts.View {

    @BindView(R2.id.tv_dac_name)
    TextView tvDacName;
    @BindView(R2.id.tv_dac_profile)
    ExpandableTextView tvDacProfile;
    @BindView(R2.id.tv_total)
    TextView tvTotal;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_token_name)
    TextView tvTokenName;
    @BindView(R2.id.tv_community_assets)
    TextView tvCommunityAssets;
    @BindView(R2.id.iv_add)
    ImageView ivAdd;
    @BindView(R2.id.iv_token)
    ImageView ivToken;
    @BindView(R2.id.iv_task)
    ImageView ivTask;
    @BindView(R2.id.iv_proposal)
    ImageView ivProposal;
    @BindView(R2.id.iv_custodian)
    ImageView ivCustodian;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_setting)
    ImageView ivSetting;
    @BindView(R2.id.iv_share)
    ImageView ivShare;
    @BindView(R2.id.iv_dac_header_bg)
    ImageView ivDacHeaderBg;
    @BindView(R2.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R2.id.ll_title_head)
    LinearLayout llTitleHead;
    @BindColor(R2.color.color_white)
    int colorWhite;
    @BindColor(R2.color.color_text)
    int colorText;
    @BindColor(R2.color.color_background)
    int colorBackreound;
    @BindColor(R2.color.transparent)
    int transparent;

    /**
     * Set from the "dacId" extra by the injector class; every request and every opened screen
     * receives it.
     */
    @Autowired
    public String dacId;

    /**
     * Last details response; null until the first arrives, which both marks the first setDacInfo
     * call and makes the entry handlers return early.
     */
    private DacInfoResp dacInfo;

    private AvatarAdapter mAvatarAdapter;

    @Override
    protected DacDetailsPresenter bindPresenter() {
        return new DacDetailsPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dac_activity_dac_details;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered here and unregistered in onDestroy, so refresh events reach the screen for
        // its whole life.
        EventBusManager.register(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(mAvatarAdapter = new AvatarAdapter());
        // Any avatar tap opens the full member list; the position is not used.
        mAvatarAdapter.setOnItemClickListener((adapter, view, position) -> onMembersClick(view));
        // 头部收起后标题栏变为白底并显示社区名
        appBarLayout.addOnOffsetChangedListener((appBar, offset) -> {
            // Offset runs from 0 when expanded down to minus the total scroll range when
            // collapsed: with a range of 300, -300 counts as collapsed and -299 does not.
            boolean collapsed = -offset >= appBar.getTotalScrollRange();
            llTitleHead.setBackgroundColor(collapsed ? colorWhite : transparent);
            // Transparent text hides the title until the header is fully collapsed.
            tvTitle.setTextColor(collapsed ? colorText : transparent);
        });
    }

    @Override
    protected void initData() {
        MvpPre.getDacDetails(dacId);
    }

    @Override
    public void setDacInfo(DacInfoResp response) {
        // Read before dacInfo is overwritten, so it is true only for the first response.
        boolean first = dacInfo == null;
        dacInfo = response;
        tvDacName.setText(response.getDacName());
        tvTitle.setText(response.getDacName());
        tvDacProfile.setText(response.getDacProfile());
        tvTotal.setText(BigDecimalUtils.numberFormat(response.getTotal()));
        tvTokenName.setText(response.getSymbol());
        tvCommunityAssets.setText(response.getCommunityAssets());
        // Custom communities get a header image and, if present, a parsed colour string for the
        // assets text; the rest get the plain background colour.
        if (response.isCustom()) {
            ImageUtils.showImageView(this, response.getHeaderBackground(), ivDacHeaderBg);
            if (response.getAssetsColor() != null) {
                tvCommunityAssets.setTextColor(Color.parseColor(response.getAssetsColor()));
            }
        } else {
            ivDacHeaderBg.setBackgroundColor(colorBackreound);
        }
        // The add-post button needs isMember equal to 1 and a member who is not removed.
        boolean member = response.getIsMember() == 1 && !response.isRemoved();
        ivAdd.setVisibility(member ? View.VISIBLE : View.GONE);
        // Adding the posts fragment once keeps event-driven refreshes from stacking fragments in
        // fl_post; it keeps the membership values of that first response.
        if (first) {
            FragmentUtils.add(getSupportFragmentManager(),
                    DacPostFragment.newInstance(dacId, response.getIsMember(), response.isRemoved()), R.id.fl_post);
        }
    }

    @Override
    public void setDacMembers(DacMembersResp response) {
        mAvatarAdapter.setNewInstance(response.getMembers());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateDacEvent(UpdateDacEvent event) {
        // Delivered on the main thread; the new response updates the header through setDacInfo
        // without adding another fragment.
        MvpPre.getDacDetails(dacId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwapEvent(SwapEvent event) {
        // Same refresh path as onUpdateDacEvent.
        MvpPre.getDacDetails(dacId);
    }

    @OnClick(R2.id.tv_dac_name)
    public void onDacNameClick(View view) {
        // Tapping the name opens settings and is guarded by the same null check.
        onSettingClick(view);
    }

    //发帖
    @OnClick(R2.id.iv_add)
    public void onAddClick(View view) {
        if (dacInfo == null) return;
        // Only members see this button, but it still waits for the details because isCustodian
        // comes from them.
        ARouter.getInstance().build("/moduleDac/DacPostActivity")
                .withString("dacId", dacId)
                .withInt("isCustodian", dacInfo.getIsCustodian())
                .navigation();
    }

    @OnClick(R2.id.iv_back)
    public void onBackClick(View view) {
        finish();
    }

    @OnClick(R2.id.iv_setting)
    public void onSettingClick(View view) {
        if (dacInfo == null) return;
        // Extras are taken from the cached response, so settings sees values as of the last
        // details load.
        ARouter.getInstance().build("/moduleDac/CommunitySettingActivity")
                .withString("dacId", dacId)
                .withString("symbol", dacInfo.getSymbol())
                .withString("avatar", dacInfo.getAvatar())
                .withString("dacName", dacInfo.getDacName())
                .withInt("isCustodian", dacInfo.getIsCustodian())
                .withInt("isMember", dacInfo.getIsMember())
                .withString("dacProfile", dacInfo.getDacProfile())
                .withLong("time", dacInfo.getCreatedAt())
                .navigation();
    }

    @OnClick(R2.id.iv_share)
    public void onShareClick() {
        if (dacInfo == null) return;
        ARouter.getInstance().build("/moduleDac/ShareDacActivity")
                .withString("dacId", dacId)
                .withString("dacName", dacInfo.getDacName())
                .withInt("memberCount", dacInfo.getMemberCount())
                .withString("dacIcon", dacInfo.getAvatar())
                .navigation();
    }

    @OnClick(R2.id.ll_dac_task)
    public void onDacTaskClick(View view) {
        if (dacInfo == null) return;
        ARouter.getInstance().build("/moduleDac/DacTaskActivity")
                .withString("dacId", dacId)
                .withInt("isCustodian", dacInfo.getIsCustodian())
                .withString("symbol", dacInfo.getSymbol())
                .navigation();
    }

    @OnClick(R2.id.hv_members)
    public void onMembersClick(View view) {
        if (dacInfo == null) return;
        // memberCount comes from the cached details, not from the size of the avatar list.
        ARouter.getInstance().build("/moduleDac/DacMembersActivity")
                .withString("dacId", dacId)
                .withInt("memberCount", dacInfo.getMemberCount())
                .navigation();
    }

    @OnClick(R2.id.ll_token)
    public void onTokenClick(View view) {
        if (dacInfo == null) return;
        // All token figures come from the cached details, as of the last load.
        ARouter.getInstance().build("/moduleDac/DacTokenDetailsActivity")
                .withString("dacId", dacId)
                .withString("total", dacInfo.getTotal())
                .withString("communityAmount", dacInfo.getCommunityAmount())
                .withString("liquidAmount", dacInfo.getLiquidAmount())
                .withString("symbol", dacInfo.getSymbol())
                .withString("tokenIcon", dacInfo.getTokenIcon())
                .withString("mode", dacInfo.getMode())
                .navigation();
    }

    @OnClick(R2.id.ll_custodian)
    public void onCustodianClick(View view) {
        // Needs only dacId, so it works before any details arrive.
        ARouter.getInstance().build("/moduleDac/DacCustodianActivity")
                .withString("dacId", dacId)
                .navigation();
    }

    @OnClick(R2.id.ll_proposal)
    public void onProposalClick(View view) {
        if (dacInfo == null) return;
        ARouter.getInstance().build("/moduleDac/DacProposalActivity")
                .withString("dacId", dacId)
                .withString("symbolName", dacInfo.getSymbolName())
                .withInt("isMember", dacInfo.getIsMember())
                .withInt("isCustodian", dacInfo.getIsCustodian())
                .withInt("custodianCount", dacInfo.getCustodianCount())
                .withInt("memberCount", dacInfo.getMemberCount())
                .navigation();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the base teardown so no refresh event reaches a destroyed screen.
        EventBusManager.unregister(this);
        super.onDestroy();
    }
}
