/*
 * A user profile screen for the "userId" extra. On start it asks the presenter for the profile and
 * the first page of joined communities; replies fill the header and the list. Later pages come
 * only from load-more, which advances the shared PageInfo before each request. The message button
 * opens a conversation, titled with the nickname once the profile has loaded.
 */
package com.syvivio.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.model.resp.AccountProfileResp;
import com.syvivio.libcommon.model.resp.UserDacResp;
import com.syvivio.libcommon.utils.ImageUtils;
import com.syvivio.libcommon.utils.PageInfo;
import com.syvivio.libcommon.utils.SpUtils;
import com.syvivio.me.R;
import com.syvivio.me.R2;
import com.syvivio.me.adapter.DacAdapter;
import com.syvivio.me.contacts.ProfileContacts;
import com.syvivio.me.presenter.ProfilePresenter;

/**
 * 用户主页：资料和加入的社区（分页），可向对方发消息；由 "userId" 指定用户
 */
@Route(path = "/moduleMe/ProfileActivity")
public class ProfileActivity extends BaseMvpActivity<ProfilePresenter> implements ProfileContacts.View {

    @BindView(R2.id.riv_avatar)
    RoundedImageView rivAvatar;
    @BindView(R2.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_profile)
    TextView tvProfile;
    @BindView(R2.id.tv_send_message)
    TextView tvSendMessage;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Set from the intent in initView and used by every presenter call afterwards, so initView
     * must run before initData.
     */
    private String userId;
    /**
     * Null until setAccountProfile runs; the message click checks for this.
     */
    private AccountProfileResp profile;
    private DacAdapter mDacAdapter;
    /**
     * Holds the current page; advanced by load-more and read by setDacList to choose between
     * replacing and appending.
     */
    private PageInfo pageInfo = new PageInfo();

    @Override
    protected int getLayoutId() {
        return R.layout.me_activity_profile;
    }

    @Override
    protected ProfilePresenter bindPresenter() {
        return new ProfilePresenter(this, this);
    }

    @Override
    protected void initView() {
        super.initView();
        userId = getIntent().getStringExtra("userId");
        // 自己的主页不显示发消息
        tvSendMessage.setVisibility(userId.equals(SpUtils.getName()) ? View.GONE : View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mDacAdapter = new DacAdapter());
        // Only load-more is enabled; there is no pull-to-refresh to reset the page.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request, so setDacList sees a non-first page and
            // appends.
            pageInfo.nextPage();
            MvpPre.getDacList(userId, pageInfo.current, pageInfo.pageSize);
        });
    }

    @Override
    protected void initData() {
        MvpPre.getAccountProfile(userId);
        // The two requests are independent and may complete in any order.
        MvpPre.getDacList(userId, pageInfo.current, pageInfo.pageSize);
    }

    @Override
    public void setAccountProfile(AccountProfileResp accountProfileResp) {
        profile = accountProfileResp;
        tvNickName.setText(profile.getNickName());
        tvName.setText("@" + profile.getUserName());
        tvProfile.setText(profile.getProfile());
        ImageUtils.showImageView(this, profile.getAvatar(), rivAvatar);
        // 聊天里缓存的昵称和头像随资料更新
        MvpPre.updateUserInfo(userId, profile.getNickName(), profile.getAvatar());
    }

    @Override
    public void setDacList(UserDacResp userDacResp) {
        if (pageInfo.isFirstPage()) {
            // The first page replaces the list; later pages are appended.
            mDacAdapter.setNewInstance(userDacResp.getDACs());
        } else {
            mDacAdapter.addData(userDacResp.getDACs());
        }
        smartRefreshLayout.finishLoadMore();
        // A reply counting fewer than a page ends paging, e.g. with page size 10 a count of 7
        // disables further load-more.
        if (userDacResp.getCount() < pageInfo.pageSize) {
            smartRefreshLayout.setNoMoreData(true);
        }
    }

    @OnClick(R2.id.tv_send_message)
    public void onSendMessageClick() {
        // Before the profile arrives, the conversation title falls back to the user id.
        MvpPre.startConversation(this, userId, profile == null ? userId : profile.getNickName());
    }

    @OnClick(R2.id.iv_back)
    public void onBackClick() {
        finish();
    }
}
