/*
 * Adds the conversation fragment obtained from the CustomConversationService route into
 * fl_conversation. It registers with EventBusManager in initView and unregisters in onDestroy, so
 * profile events refresh the avatar only while the screen exists. initData fires the IM connection
 * and the profile, battery optimisation and update requests once per creation, while the task
 * badge is reloaded on every onResume.
 */
package com.syvivio.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FragmentUtils;
import com.syvivio.home.R;
import com.syvivio.home.R2;
import com.syvivio.home.contacts.MainContacts;
import com.syvivio.home.presenter.MainPresenter;
import com.syvivio.libcommon.arouter.service.im.CustomConversationService;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.constant.ARouteConstants;
import com.syvivio.libcommon.model.bean.ForwarInfo;
import com.syvivio.libcommon.model.event.UpdateUserProfileEvent;
import com.syvivio.libcommon.model.resp.AccountProfileResp;
import com.syvivio.libcommon.model.resp.JoinCommunityResp;
import com.syvivio.libcommon.model.resp.TaskCountResp;
import com.syvivio.libcommon.utils.EventBusManager;
import com.syvivio.libcommon.utils.ImageUtils;
import com.syvivio.libcommon.utils.SpUtils;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;

import io.rong.imlib.model.Conversation;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页：头像、待办任务数、会话列表（由 IM 模块的 CustomConversationService 提供），
 * 以及钱包、社区、任务、搜索和“更多”菜单的入口。打开时用登录时拿到的 imToken 连接 IM。
 */
@Route(path = ARouteConstants.Home.HOMEACTIVITY)
public class HomeActivity extends BaseMvpActivity<MainPresenter> implements MainContacts.View {
    /**
     * Shows the account avatar; tapping it opens the profile screen.
     */
    @BindView(R2.id.iv_avatar)
    ImageView ivAvatar;
    /**
     * Badge for the count returned by getTaskCount("myactive"); it is hidden when the count is
     * zero.
     */
    @BindView(R2.id.tv_task_count)
    TextView tvTaskCount;

    @Override
    protected MainPresenter bindPresenter() {
        return new MainPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_home;
    }

    @Override
    protected void initView() {
        super.initView();
        // Paired with the unregister in onDestroy; between the two, onUpdateUserProfileEvent
        // receives events.
        EventBusManager.register(this);
        // The fragment comes from the service found through ARouter, and initConversation's result
        // is placed into fl_conversation.
        CustomConversationService conversationService = ARouter.getInstance().navigation(CustomConversationService.class);
        FragmentUtils.add(getSupportFragmentManager(), conversationService.initConversation(), R.id.fl_conversation);
    }

    @Override
    protected void initData() {
        // The profile reply lands in setAccountProfile; the other three calls report through
        // presenter paths of their own.
        MvpPre.connectRongIM(SpUtils.getImToken());
        MvpPre.getAccountProfile(SpUtils.getName());
        MvpPre.isIgnoringBatteryOptimizations(this);
        MvpPre.updateApp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从任务列表返回时已读的任务不再计数
        MvpPre.getTaskCount("myactive");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here ends event delivery once the activity is being destroyed.
        EventBusManager.unregister(this);
    }

    @OnClick(R2.id.iv_avatar)
    public void onAvatarClick(View view) {
        ARouter.getInstance().build(ARouteConstants.Me.MEACTIVITY).navigation();
    }

    @OnClick(R2.id.rl_wallet)
    public void onWalletClick(View view) {
        ARouter.getInstance().build(ARouteConstants.Wallet.WALLETACTIVITY).navigation();
    }

    @OnClick(R2.id.rl_dac)
    public void onDacClick(View view) {
        ARouter.getInstance().build(ARouteConstants.Dac.DACACTIVITY).navigation();
    }

    @OnClick(R2.id.rl_task)
    public void onTaskClick(View view) {
        ARouter.getInstance().build(ARouteConstants.Home.HOMEUSERTASKACTIVITY).navigation();
    }

    @OnClick(R2.id.ll_search)
    public void onSearchClick(View view) {
        ARouter.getInstance().build(ARouteConstants.Home.SEARCHACTIVITY).navigation();
    }

    @OnClick(R2.id.iv_more)
    public void onMoreClick(View view) {
        // The menu has a single entry, so the click handler ignores index and text and always
        // opens contact selection for a new group.
        BottomMenu.build()
                .setMenuList(new String[]{getString(R.string.home_create_group)})
                .setCancelButton(getString(R.string.common_cancel))
                .setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
                    @Override
                    public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
                        ARouter.getInstance().build(ARouteConstants.Home.SELECTCONTACTACTIVITY).navigation();
                        return false;
                    }
                })
                .show();
    }

    @Override
    public void setAccountProfile(AccountProfileResp profileResp) {
        // Reply to the profile request from initData; only the avatar is used.
        ImageUtils.loadHead(this, profileResp.getAvatar(), ivAvatar);
    }

    /**
     * 加入群聊后直接进入该群的会话
     */
    @Override
    public void joinCommunitySuccess(JoinCommunityResp joinCommunityResp) {
        MvpPre.startConversation(this, Conversation.ConversationType.GROUP, joinCommunityResp.getComId(), joinCommunityResp.getName());
    }

    @Override
    public void getTaskCountSuccess(TaskCountResp taskCountResp) {
        // The text is set even for zero, but the badge is hidden then. E.g. 0 gives GONE, while 3
        // shows "3".
        tvTaskCount.setText(String.valueOf(taskCountResp.getCount()));
        tvTaskCount.setVisibility(taskCountResp.getCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 会话列表由内嵌的会话列表页自己加载和显示
     */
    @Override
    public void setConversationList(List<ForwarInfo> data) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserProfileEvent(UpdateUserProfileEvent event) {
        // ThreadMode.MAIN delivers this on the main thread, so the ImageView can be updated
        // directly.
        ImageUtils.loadHead(this, event.getAvatar(), ivAvatar);
    }
}
