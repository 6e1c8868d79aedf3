/*
 * Runs one chat screen, private or group, that hosts CustConversationFragment and, for groups, a
 * floating DAC entry. The three string fields arrive by ARouter injection or onNewIntent, and
 * initData turns ConversationType into type. For a group, the presenter chain runs
 * getGroupDetails, setGroupDetails, getImChannel and setImChannel, and that last step needs the
 * stored profile to decide the entry. Linking a DAC, or a bind or create event, reruns
 * getImChannel. Sharing a group QR card goes through ShareDialog and ForwardActivity, whose picks
 * return to onActivityResult under request 201.
 */
package com.syvivio.im.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lzf.easyfloat.widget.activityfloat.FloatingView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syvivio.im.R;
import com.syvivio.im.R2;
import com.syvivio.im.XRongIM;
import com.syvivio.im.contacts.ConversationContacts;
import com.syvivio.im.fragment.CustConversationFragment;
import com.syvivio.im.message.CardMessgae;
import com.syvivio.im.message.GroupQRMessgae;
import com.syvivio.im.message.TransferMessgae;
import com.syvivio.im.presenter.ConversationPresenter;
import com.syvivio.libcommon.arouter.service.im.IMSendMessageService;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.constant.ARouteConstants;
import com.syvivio.libcommon.constant.ExtraConstant;
import com.syvivio.libcommon.dialog.OnShareClickListener;
import com.syvivio.libcommon.dialog.ShareDialog;
import com.syvivio.libcommon.model.bean.ForwarInfo;
import com.syvivio.libcommon.model.bean.QRCodeInfo;
import com.syvivio.libcommon.model.event.BindDacEvent;
import com.syvivio.libcommon.model.event.ChangeGroupEvent;
import com.syvivio.libcommon.model.event.CreateDacEvent;
import com.syvivio.libcommon.model.resp.CommunityProfileResp;
import com.syvivio.libcommon.model.resp.DacBindResp;
import com.syvivio.libcommon.model.resp.ImChannelResp;
import com.syvivio.libcommon.utils.CustomToast;
import com.syvivio.libcommon.utils.EventBusManager;
import com.syvivio.libcommon.utils.ImageUtils;
import com.syvivio.libcommon.utils.LogUtils;
import com.syvivio.libcommon.utils.SpUtils;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;

import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.model.UiMessage;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = ARouteConstants.Im.CONVERSATIONACTIVITY)
public class ConversationActivity extends BaseMvpActivity<ConversationPresenter> implements ConversationContacts.View, XRongIM.CustConversationClickListener {

    @Autowired
    public String targetId;
    @Autowired
    public String title;
    /**
     * Holds the name of a Rong conversation type. initData finishes the activity when it is empty
     * and maps only the PRIVATE and GROUP names.
     */
    @Autowired
    public String ConversationType;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.riv_img)
    RoundedImageView rivImg;
    @BindView(R2.id.tv_token_name)
    TextView tvTokenName;
    @BindView(R2.id.floatingView)
    FloatingView floatingView;

    /**
     * Stays null until initData matches PRIVATE or GROUP. Any other name leaves it unchanged, so
     * onMoreClick then opens nothing.
     */
    private Conversation.ConversationType type;

    /**
     * Holds the latest channel from setImChannel. It is null until the first reply, and
     * onMoreClick treats that as no DAC.
     */
    private ImChannelResp mImChannelResp;

    /**
     * Holds the group profile from setGroupDetails. It stays null in private chats, and
     * setImChannel reads that as no manager information.
     */
    private CommunityProfileResp mCommunityProfileResp;

    // 正在分享的群二维码消息和它的二维码内容，转发页返回后发给所选的会话
    private GroupQRMessgae mShareGroupQR;
    private String mShareQRCode;


    @Override
    protected ConversationPresenter bindPresenter() {
        // Results come back through the ConversationContacts.View overrides below:
        // setGroupDetails, setImChannel and dacBindSuccess.
        return new ConversationPresenter(this, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Unlike injection, getStringExtra returns null for a missing key, so an extra absent from
        // the new intent clears its field. If ConversationType is missing, initData finishes the
        // activity.
        super.onNewIntent(intent);
        title = intent.getStringExtra("title");
        targetId = intent.getStringExtra("targetId");
        ConversationType = intent.getStringExtra("ConversationType");

        initData();
        // setIntent makes later getIntent calls return this intent instead of the one that started
        // the activity.
        setIntent(intent);
    }

    @Override
    protected void initData() {
        // An empty or missing type leaves the screen nothing to open, so it closes at once.
        if (TextUtils.isEmpty(ConversationType)) {
            finish();
            return;
        }
        if (ConversationType.equals(Conversation.ConversationType.PRIVATE.getName())) {
            type = Conversation.ConversationType.PRIVATE;
            floatingView.setVisibility(View.GONE);
        } else if (ConversationType.equals(Conversation.ConversationType.GROUP.getName())) {
            type = Conversation.ConversationType.GROUP;
            // This starts the group chain. The DAC entry is decided only after both the profile
            // reply and the channel reply arrive.
            MvpPre.getGroupDetails(targetId);
        }
        tvTitle.setText(title);
        // This is a replace, not an add, so a new intent swaps in a fresh fragment instead of
        // stacking a second one.
        FragmentUtils.replace(getSupportFragmentManager(), CustConversationFragment.newInstance(), R.id.container);

        // Runs for every type; the method itself skips chats that are not private.
        insertHintForPrivate();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.im_activity_conversation;
    }

    @Override
    protected void initView() {
        super.initView();
        // Paired with the unregister in onDestroy; the three subscribers below depend on it.
        EventBusManager.register(this);

        // Only portrait taps are taken over: a tap opens the tapped user's profile and returns
        // true to mark it handled. Every other callback returns false and leaves the kit's own
        // handling in place.
        RongConfigCenter.conversationConfig().setConversationClickListener(new ConversationClickListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId) {
                ARouter.getInstance().build("/moduleMe/ProfileActivity").withString("userId", user.getUserId()).navigation();
                return true;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String link, Message message) {
                return false;
            }

            @Override
            public boolean onReadReceiptStateClick(Context context, Message message) {
                return false;
            }
        });

    }

    // The shared card and group QR listener belongs to the chat in front; a chat opened on top
    // takes it while it shows.
    @Override
    protected void onResume() {
        super.onResume();
        XRongIM.getInstance().setCustConversationClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Android pauses this activity before resuming the one in front, so that chat's onResume
        // replaces this null.
        XRongIM.getInstance().setCustConversationClickListener(null);
    }

    @OnClick(R2.id.iv_back)
    public void onBackClick(View view) {
        finish();
    }

    @OnClick(R2.id.iv_more_right)
    public void onMoreClick(View view) {
        // Both detail pages get the target id and the type's int value. The group page also gets
        // the DAC id, icon and name, each an empty string when no channel or no DAC has been
        // loaded.
        if (type == Conversation.ConversationType.PRIVATE) {
            ARouter.getInstance().build("/moduleHome/SingleChatDetailsActivity")
                    .withString("targetId", targetId)
                    .withInt("conversationType", type.getValue())
                    .navigation();
        } else if (type == Conversation.ConversationType.GROUP) {
            ARouter.getInstance().build("/moduleHome/GroupDetailsActivity")
                    .withString("targetId", targetId)
                    .withInt("conversationType", type.getValue())
                    .withString("dacId", ObjectUtils.isEmpty(mImChannelResp) || ObjectUtils.isEmpty(mImChannelResp.getDac()) ? "" : mImChannelResp.getDac().getDacId())
                    .withString("dacIcon", ObjectUtils.isEmpty(mImChannelResp) || ObjectUtils.isEmpty(mImChannelResp.getDac()) ? "" : mImChannelResp.getDac().getAvatar())
                    .withString("dacName", ObjectUtils.isEmpty(mImChannelResp) || ObjectUtils.isEmpty(mImChannelResp.getDac()) ? "" : mImChannelResp.getDac().getDacName())
                    .navigation();
        }
    }

    /**
     * Sends a group QR card with fixed content to the open conversation, carrying the current
     * user's info; the outcome is only logged.
     */
    @OnClick(R2.id.bt_send1)
    public void onSendClick(View view) {
        UserInfo currentUserInfo = XRongIM.getCurrentUserInfo();
        GroupQRMessgae messgae = GroupQRMessgae.obtain();
        messgae.setUserInfo(currentUserInfo);
        messgae.setGroupId("sample_group");
        messgae.setQrCode("https://img.example/uploads/avatar/sample.jpeg");
        messgae.setGroupName("示例名称");
        messgae.setAvatar("https://img.example/uploads/avatar/sample.jpeg");
        // Message.obtain addresses the content to this chat's targetId and type; all three send
        // buttons use the same route.
        Message message = Message.obtain(targetId, type, messgae);
        RongIM.getInstance().sendMessage(message, "", "", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                LogUtils.e("消息", "消息发送成功");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                LogUtils.e("消息", "消息发送失败" + errorCode.getMessage());
            }
        });
    }

    @OnClick(R2.id.bt_send2)
    public void onSennd2Click(View view) {
        // Same send path as onSendClick, here carrying a personal card with fixed user fields.
        UserInfo currentUserInfo = XRongIM.getCurrentUserInfo();
        CardMessgae messgae = CardMessgae.obtain();
        messgae.setUserId("示例名称");
        messgae.setNickName("示例名称");
        messgae.setAvatar("https://img.example/uploads/avatar/sample.jpeg");
        messgae.setUserInfo(currentUserInfo);
        messgae.setContent("个人名片");
        messgae.setExtra("扩展消息");
        Message message = Message.obtain(targetId, type, messgae);
        RongIM.getInstance().sendMessage(message, "", "", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                LogUtils.e("消息", "消息发送成功");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                LogUtils.e("消息", "消息发送失败" + errorCode.getMessage());
            }
        });
    }

    @OnClick(R2.id.bt_send3)
    public void onSendClkick3(View view) {
        UserInfo currentUserInfo = XRongIM.getCurrentUserInfo();
        TransferMessgae messgae = TransferMessgae.obtain();
        messgae.setSymbol("BTC");
        messgae.setQuality("100");
        messgae.setTo("66666");
        messgae.setFrom("8888");
        messgae.setUserInfo(currentUserInfo);
        Message message = Message.obtain(targetId, type, messgae);
        RongIM.getInstance().sendMessage(message, "", "", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                LogUtils.e("消息", "消息发送成功");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                LogUtils.e("消息", "消息发送失败" + errorCode.getMessage());
            }
        });
    }


    @OnClick(R2.id.floatingView)
    public void onDacClick() {
        // A DAC counts as linked only when it has a name, and then its details open with type 0.
        // Otherwise a one-item menu offers linking, and the link page answers under request 200.
        if (ObjectUtils.isNotEmpty(mImChannelResp.getDac()) && ObjectUtils.isNotEmpty(mImChannelResp.getDac().getDacName())) {
            ARouter.getInstance().build("/moduleDac/DacDetailsActivity").withInt("type", 0).withString("dacId", mImChannelResp.getDac().getDacId()).navigation();
        } else {
            BottomMenu bottomMenu = BottomMenu.build();
            bottomMenu.setMenuList(new String[]{"关联社区"})
                    .setCancelButton("取消")
                    .setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
                        @Override
                        public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
                            // The index isn't checked because the menu holds a single item.
                            ARouter.getInstance().build("/moduleDac/LinkDacActivity").navigation(ConversationActivity.this, 200);
                            return false;
                        }
                    })
                    .show();

        }
    }

    //关联dac和群聊
    @Override
    public void dacBindSuccess(DacBindResp data) {
        CustomToast.showSuccess("Link DAC Successful");
        // Reloads the channel so setImChannel shows the newly linked DAC on the floating entry.
        MvpPre.getImChannel(targetId);
    }

    //获取群聊dac
    @Override
    public void setImChannel(ImChannelResp data) {
        // Stored even when it has no DAC, so onMoreClick and onDacClick always read the latest
        // reply.
        mImChannelResp = data;
        // Same rule as onDacClick: a DAC is linked only when it has a name. Without one, only a
        // manager (isManager 1) gets the create prompt, and others have the entry hidden.
        if (ObjectUtils.isNotEmpty(data.getDac()) && ObjectUtils.isNotEmpty(data.getDac().getDacName())) {
            floatingView.setVisibility(View.VISIBLE);
            tvTokenName.setText(data.getDac().getDacName());
            // The token icon is centered, while the create icon below is stretched with FIT_XY.
            rivImg.setScaleType(ImageView.ScaleType.CENTER);
            ImageUtils.showImageView(this, data.getDac().getTokenIcon(), rivImg);
        } else {
            // Without a group profile (a private chat, or a reload before it arrives) nothing
            // changes here.
            if (ObjectUtils.isNotEmpty(mCommunityProfileResp) && mCommunityProfileResp.getIsManager() == 1) {
                tvTokenName.setText(getString(R.string.im_activity_conversation_dac));
                rivImg.setScaleType(ImageView.ScaleType.FIT_XY);
                rivImg.setImageResource(R.mipmap.common_icon_creat);
                floatingView.setVisibility(View.VISIBLE);
            } else if (ObjectUtils.isNotEmpty(mCommunityProfileResp)) {
                floatingView.setVisibility(View.GONE);
            }
        }

    }

    //群聊详情
    @Override
    public void setGroupDetails(CommunityProfileResp data) {
        // Stored before the channel request because setImChannel reads isManager from it when that
        // reply arrives.
        mCommunityProfileResp = data;
        MvpPre.getImChannel(targetId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 200 is the link page, which must return result code 200 and a dacId extra.
        // Binding that id leads to dacBindSuccess and a channel reload.
        if (requestCode == 200 && resultCode == 200) {
            String dacId = data.getStringExtra("dacId");
            MvpPre.dacBind(dacId, targetId);
        } else if (requestCode == 201 && resultCode == RESULT_OK) {
            // Request 201 is ForwardActivity, and its FORWARD_SELECT_DATA extra is read as a list
            // of ForwarInfo. Each picked chat gets a group QR message built from the card and
            // payload stored in onGroupQrShareClick, with the chat's int type turned back into a
            // ConversationType.
            IMSendMessageService sendMessageService = ARouter.getInstance().navigation(IMSendMessageService.class);
            for (ForwarInfo info : (List<ForwarInfo>) data.getSerializableExtra("FORWARD_SELECT_DATA")) {
                sendMessageService.sendGroupQRMessgae(info.getTargetId(), mShareGroupQR.getGroupId(), mShareQRCode, mShareGroupQR.getGroupName(),
                        mShareGroupQR.getAvatar(), Conversation.ConversationType.setValue(info.getConversationType()), null);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindDacEvent(BindDacEvent event) {
        MvpPre.getImChannel(targetId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateDacEvent(CreateDacEvent event) {
        MvpPre.getImChannel(targetId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeGroupEvent(ChangeGroupEvent event) {
        // Only type 1 carries a group rename; other types leave the title as it is.
        if (event.getType() == 1) {
            tvTitle.setText(event.getGroupName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.unregister(this);
    }

    @Override
    public void onCardItemClick(CardMessgae content, UiMessage uiMessge) {
        // Opens the profile of the user attached to the tapped message, not the card's own user
        // id. A tap with no user info does nothing.
        if (ObjectUtils.isNotEmpty(uiMessge.getUserInfo())) {
            ARouter.getInstance().build("/moduleMe/ProfileActivity").withString("userId", uiMessge.getUserInfo().getUserId()).navigation();
        }
    }

    @Override
    public void onGroupQrShareClick(GroupQRMessgae content, UiMessage uiMessge) {
        ShareDialog dialog = new ShareDialog(this);
        dialog.setOnShareClickListener(new OnShareClickListener() {
            @Override
            public void onItemClick(int which, String title) {
                // The payload is built when a share item is tapped: QRCodeInfo JSON with type 2,
                // version 1 and the group id and name. The which and title arguments are ignored.
                // The picked chats come back to onActivityResult (201), which sends them the card.
                mShareQRCode = JSON.toJSONString(QRCodeInfo.builder().type(2).data(content.getGroupId()).name(content.getGroupName()).version(1).build());
                mShareGroupQR = content;
                // ForwardActivity gets the group name as its title and the group share type, and
                // it answers under request 201.
                ARouter.getInstance().build("/moduleHome/ForwardActivity")
                        .withString("EXTRA_TITLE", content.getGroupName())
                        .withInt("EXTRA_TYPE", ExtraConstant.ShareType.SHARE_TYPE_GROUP)
                        .navigation(ConversationActivity.this, 201);
            }
        });
        // Showing the dialog sends nothing; a card goes out only once the forward page returns its
        // picks.
        dialog.show();
    }

    @Override
    public void onGroupQrHelpClick(GroupQRMessgae content, UiMessage uiMessge) {
        // The tapped card's content is not used; every tap opens the same fixed help page through
        // the H5 route.
        ARouter.getInstance().build("/moduleWeb/H5Activity")
                .withString("url", "https://help.example/contact-us")
                .withString("title", "Help")
                .navigation();
    }


    /**
     * This is reached only after initData's empty check, so ConversationType is non-null here. For
     * a private chat it asks for at most one message, passing -1 as the oldest id to start from
     * the newest end. When the list comes back empty, it inserts a local notice naming the chat
     * title as an incoming message, with SpUtils.getName() as sender and the current time, so an
     * empty chat opens with that line.
     */
    private void insertHintForPrivate() {
        if (ConversationType.equals(Conversation.ConversationType.PRIVATE.getName())) {
            RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE,
                    targetId, -1, 1, new RongIMClient.ResultCallback<List<Message>>() {
                        @Override
                        public void onSuccess(List<Message> messages) {
                            if (messages.size() == 0) {
                                InformationNotificationMessage message = new InformationNotificationMessage("你已经开始和" + title + "聊天");
                                RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE,
                                        targetId, SpUtils.getName(), null,
                                        message, System.currentTimeMillis(), null);
                            }
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {

                        }
                    });
        }
    }
}
