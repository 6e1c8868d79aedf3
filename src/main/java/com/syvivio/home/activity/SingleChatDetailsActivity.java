/*
 * Settings screen for the private conversation with targetId. initData sends three presenter
 * requests, and their answers arrive through setBlacklist, setUserInfo and setConversation, which
 * fill the block label, the two profile rows and the two switches. Switch and button clicks send
 * changes back through the presenter; each blacklist change is followed by a fresh blacklist
 * query, so the label and isBalock follow the reported state. isBalock is the state shared between
 * setBlacklist and onBlockClick.
 */
package com.syvivio.home.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syvivio.home.R;
import com.syvivio.home.R2;
import com.syvivio.home.contacts.SingleChatDetailsContacts;
import com.syvivio.home.presenter.SingleChatDetailsPresenter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.constant.ARouteConstants;
import com.syvivio.libcommon.model.resp.UpdateBlacklistResp;
import com.syvivio.libcommon.utils.ImageUtils;
import com.syvivio.libcommon.utils.SpUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

@Route(path = ARouteConstants.Home.SINGLECHATDETAILSACTIVITY)
public class SingleChatDetailsActivity extends BaseMvpActivity<SingleChatDetailsPresenter> implements SingleChatDetailsContacts.View {
    @BindView(R2.id.switch_nnotice)
    Switch switchNnotice;
    @BindView(R2.id.switch_top)
    Switch switchTop;
    @BindView(R2.id.tv_block)
    TextView tvBlock;
    @BindView(R2.id.tv_members_num)
    TextView tvMembersNum;
    @BindView(5990)
    RoundedImageView rivAddMember;
    public int conversationType;
    public String targetId;
    @BindView(R2.id.rivAvatar)
    RoundedImageView rivAvatar;
    @BindView(R2.id.tv_user_name)
    TextView tvUserName;
    @BindView(R2.id.rivAvatarMe)
    RoundedImageView rivAvatarMe;
    @BindView(R2.id.tv_user_name_me)
    TextView tvUserNameMe;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    /**
     * Last blacklist state reported by the presenter; false until setBlacklist first runs.
     */
    private boolean isBalock;

    @Override
    protected SingleChatDetailsPresenter bindPresenter() {
        return new SingleChatDetailsPresenter(this,this);

    }

    @Override
    protected void initData() {
        MvpPre.blacklist(targetId);
        MvpPre.getUserInfo(targetId);
        MvpPre.getConversation(Conversation.ConversationType.PRIVATE,targetId);
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(getString(R.string.home_detail));

        // A private conversation has two members, the user and targetId, so the count is fixed at
        // 2.
        tvMembersNum.setText(String.format(getString(R.string.home_members),"2"));

    }
    @OnClick({R2.id.switch_top})
    public void onSewitchTopClick(View view){
        // A Switch toggles itself before its click callback runs, so isChecked already holds the
        // new state the user picked.
        boolean checked = switchTop.isChecked();
        MvpPre.setConversationToTop(Conversation.ConversationType.PRIVATE,targetId,checked);
    }

    @OnClick({R2.id.switch_nnotice})
    public void onNnoticeClick(){
        // Checked means do-not-disturb and unchecked means notify; setConversation maps the status
        // back to the switch the same way.
        Conversation.ConversationNotificationStatus notificationStatus = switchNnotice.isChecked()? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB : Conversation.ConversationNotificationStatus.NOTIFY;
        MvpPre.setConversationNotificationStatus(Conversation.ConversationType.PRIVATE,targetId,notificationStatus);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_single_chat_details;
    }

    @Override
    public void setBlacklist(boolean data) {
        isBalock = data;
        if (data) {
            tvBlock.setText(R.string.home_single_chat_details_unblock);
        }else {
            tvBlock.setText(R.string.home_single_chat_details_block);
        }
    }

    @Override
    public void updateBlacklist(UpdateBlacklistResp data) {
        // Rather than flipping the label locally, the state is read again, and setBlacklist then
        // updates the text and isBalock.
        MvpPre.blacklist(targetId);
    }

    @Override
    public void deleteExitSuccess() {
        finish();
    }

    @Override
    public void setConversation(Conversation conversation) {
        // With no conversation, the switches keep their layout defaults.
        if (ObjectUtils.isNotEmpty(conversation)) {
            switchTop.setChecked(conversation.isTop());
            switchNnotice.setChecked(conversation.getNotificationStatus() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
        }
    }

    @Override
    public void setConversationonError(RongIMClient.ErrorCode errorCode) {

    }

    @Override
    public void setUserInfo(UserInfo userInfo) {
        if (ObjectUtils.isNotEmpty(userInfo)) {
            tvUserName.setText(userInfo.getName());
            ImageUtils.showImageView(this,userInfo.getPortraitUri().toString(),rivAvatar);

            // The 'me' row comes from the locally stored profile, not from the presenter's answer.
            tvUserNameMe.setText(SpUtils.getUserInfo().getNickName());
            ImageUtils.showImageView(this,SpUtils.getUserInfo().getAvatar(),rivAvatarMe);
        }
    }

    @OnClick({R2.id.tv_block})
    public void onBlockClick(){
        // isBalock true sends 'remove' and false sends 'add', so a tap before the first blacklist
        // answer arrives sends 'add'.
        if (isBalock) {
            MvpPre.updateBlacklist("remove", targetId);
        }else {
            MvpPre.updateBlacklist("add", targetId);
        }
    }
    @OnClick({R2.id.tv_clear_history})
    public void onClearHistoryClick(){
        MvpPre.deleteMessages(targetId);
    }
    @OnClick({R2.id.tv_delete_exit})
    public void onDeleteExitClick(){
        MvpPre.deleteExit(targetId);
    }
    @OnClick({5601})
    public void onUserClick(){
        // Opens the other user's profile; onMeClick opens the user's own profile, keyed by the
        // name stored in SpUtils.
        ARouter.getInstance().build("/moduleMe/ProfileActivity").withString("userId",targetId).navigation();
    }
    @OnClick({5584})
    public void onMeClick(){
        ARouter.getInstance().build("/moduleMe/ProfileActivity").withString("userId",SpUtils.getName()).navigation();
    }
    @OnClick({R2.id.tv_report})
    public void onReportClick(){
        // Opens the in-app web screen on a fixed contact page for reporting.
        ARouter.getInstance().build("/moduleWeb/H5Activity").withString("url","https://www.company.example/contact-us").navigation();
    }

    @OnClick({R2.id.iv_back})
    public void onBackClick(){
        finish();
    }
    @OnClick({5990})
    public void onAddMemberClick(){
        // Starts contact selection with this chat's partner passed as contactId.
        ARouter.getInstance().build("/moduleHome/SelectContactActivity").withString("contactId",targetId).navigation();
    }
}
