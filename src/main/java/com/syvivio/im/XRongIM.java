/*
 * Wraps the RongCloud IM SDK behind static calls for the rest of the app. init runs once with the
 * Application: it configures push, initializes the SDK with its app key and creates
 * RongCloudEvent. It then registers the custom message types with their templates, the extension
 * config and the custom conversation activity, and requests an HMS push token on a background
 * thread. Most other static methods forward directly to RongIM, RongIMClient, IMCenter or
 * RongUserInfoManager. The singleton instance only holds one click listener, which the instance
 * methods use to pass on card and group-QR clicks.
 */
package com.syvivio.im;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.syvivio.im.activity.ConversationActivity;
import com.syvivio.im.extension.MyExtensionConfig;
import com.syvivio.im.message.CardMessgae;
import com.syvivio.im.message.CustomGroupNotificationMessage;
import com.syvivio.im.message.GroupQRMessgae;
import com.syvivio.im.message.TransferMessgae;
import com.syvivio.im.provider.CardItemProvider;
import com.syvivio.im.provider.CustomGroupNotificationMessageProvider;
import com.syvivio.im.provider.GroupQRItemProvider;
import com.syvivio.im.provider.TransferProvider;
import com.syvivio.libcommon.BaseApplication;
import com.syvivio.libcommon.utils.LogUtils;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.conversation.messgelist.provider.SightMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.SightMessage;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.util.ArrayList;
import java.util.List;

public class XRongIM {
    /**
     * Lazily creates the shared instance with double-checked locking; it carries only the click
     * listener, since every other member is static.
     */
    public static XRongIM getInstance() {

        if (INSTANCE == null) {
            synchronized (XRongIM.class) {
                if (INSTANCE == null) {
                    INSTANCE = new XRongIM();
                }
            }
        }
        return INSTANCE;
    }

    private static XRongIM INSTANCE;

    /**
     * Steps run in a fixed order: push configuration, SDK init, listeners, message registration,
     * extension and activity setup, then the token request.
     */
    public static void init(Application application) {
        PushConfig config = new PushConfig.Builder()
                .enableHWPush(true)
                .enableMiPush("MI_PUSH_APP_ID", "MI_PUSH_APP_KEY")
                .build();
        // Push config is set before RongIM.init, so the SDK starts with Huawei and Xiaomi push
        // enabled.
        RongPushClient.setPushConfig(config);

        RongIM.getInstance().enableNewComingMessageIcon(true);
        RongIM.init(application, "RONG_APP_KEY");

        // RongCloudEvent registers its listeners in its constructor, so it is created only after
        // RongIM.init.
        RongCloudEvent.init(application);
        // Makes sent messages carry the current user's info, which RongCloudEvent.onReceived uses
        // on the receiving side to refresh the sender's cache.
        RongIM.getInstance().setMessageAttachedUserInfo(true);


        // Five content classes and five templates are registered; adding a custom message type
        // needs an entry in both lists.
        registerMessageType();
        registerMessageTemplate();
        registerExtensionModule();
        XRongIM.registerActivity(ConversationActivity.class);

        // Returns at once, because the token request runs on its own thread.
        getToken();
    }

    /**
     * 获取华为推送token
     */
    private static void getToken() {
        // Runs on a plain thread because HmsInstanceId.getToken is a blocking call that must not
        // run on the main thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    // 从agconnect-services.json文件中读取APP_ID
                    String appId = AGConnectServicesConfig.fromContext(BaseApplication.getInstances()).getString("client/app_id");
                    // 输入token标识"HCM"
                    String tokenScope = "HCM";
                    // The token is only checked and logged, not stored or sent anywhere from here,
                    // and the success log leaves out the token value.
                    String token = HmsInstanceId.getInstance(BaseApplication.getInstances()).getToken(appId, tokenScope);
                    if(!TextUtils.isEmpty(token)) {
                        LogUtils.e("推送", "token获取成功");
                    } else {
                        LogUtils.e("推送","token为空");
                    }
                } catch (ApiException e) {
                    // Only ApiException is caught here; any other exception thrown by the config
                    // lookup or token call is not handled.
                    e.printStackTrace();
                    LogUtils.e("推送", e.getMessage());
                }
            }
        }.start();


    }


    /**
     * 注册消息模板
     */
    private static void registerMessageTemplate() {
        RongIM.registerMessageTemplate(new CardItemProvider());
        RongIM.registerMessageTemplate(new GroupQRItemProvider());
        RongIM.registerMessageTemplate(new TransferProvider());
        RongIM.registerMessageTemplate(new SightMessageItemProvider());
        RongIM.registerMessageTemplate(new CustomGroupNotificationMessageProvider());
    }


    /**
     * 注册消息类型
     */
    private static void registerMessageType() {
        // Indices 0 to 4 are inserted in order, so the list ends up the same as with plain
        // appends.
        List<Class<? extends MessageContent>> messageContents = new ArrayList<>();
        messageContents.add(0, CardMessgae.class);
        messageContents.add(1, GroupQRMessgae.class);
        messageContents.add(2, TransferMessgae.class);
        messageContents.add(3, SightMessage.class);
        messageContents.add(4, CustomGroupNotificationMessage.class);
        RongIMClient.registerMessageType(messageContents);
    }

    /**
     * 设置用户信息的提供者，供 RongIM 调用获取用户名称和头像信息。
     *
     * @param userInfoProvider 用户信息提供者
     * @param isCacheUserInfo  设置是否由 RongIM 缓存用户信息。
     */
    public static void setUserInfoProvider(UserDataProvider.UserInfoProvider userInfoProvider, boolean isCacheUserInfo) {
        // The flag decides whether RongIM caches what the provider returns; the refresh methods
        // below update that cache.
        RongUserInfoManager.getInstance().setUserInfoProvider(userInfoProvider, isCacheUserInfo);
    }

    /**
     * 设置群组信息的提供者，供 RongIM 调用获取群名称和群头像信息。
     *
     * @param groupInfoProvider 群组信息提供者。
     * @param isCacheGroupInfo  设置是否由 RongIM 缓存群组信息。
     */
    public static void setGroupInfoProvider(UserDataProvider.GroupInfoProvider groupInfoProvider, boolean isCacheGroupInfo) {
        RongUserInfoManager.getInstance().setGroupInfoProvider(groupInfoProvider, isCacheGroupInfo);
    }

    /**
     * 设置群成员信息的提供者，供 RongIM 调用获取群成员名称信息。
     *
     * @param groupUserInfoProvider 群成员信息提供者
     * @param isCacheGroupMemberInfo 设置是否由 RongIM 缓存群成员信息。
     */
    public static void setGroupUserInfoProvider(UserDataProvider.GroupUserInfoProvider groupUserInfoProvider, boolean isCacheGroupMemberInfo) {
        RongUserInfoManager.getInstance().setGroupUserInfoProvider(groupUserInfoProvider, isCacheGroupMemberInfo);
    }

    /**
     * 设置当前用户信息，供 RongIM 调用
     *
     * @param user 当前用户信息
     */
    public static void setCurrentUserInfo(UserInfo user) {
        RongIM.getInstance().setCurrentUserInfo(user);
    }

    /**
     * 获取当前用户信息
     *
     * @return 当前用户信息
     */
    public static UserInfo getCurrentUserInfo() {
        return RongUserInfoManager.getInstance().getCurrentUserInfo();
    }

    /**
     * 刷新用户缓存数据。
     *
     * @param userInfo 需要更新的用户缓存数据。
     */
    public static void setUserInfo(UserInfo userInfo) {
        // Overwrites the cached entry for this user; RongCloudEvent.onReceived calls it with the
        // info attached to each incoming message.
        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
    }

    /**
     * 刷新群组缓存数据。
     *
     * @param group 需要更新的群组缓存数据。
     */
    public static void setGroupInfo(Group group) {
        // Overwrites the cached group entry, so later lookups through getGroupInfo see the new
        // name and portrait.
        RongUserInfoManager.getInstance().refreshGroupInfoCache(group);
    }

    /**
     * 刷新群组成员缓存数据。
     *
     * @param groupUserInfo 需要更新的群名片缓存数据。
     */
    public static void setGroupUserInfo(GroupUserInfo groupUserInfo) {
        // Overwrites the cached per-group member card for that user in that group.
        RongUserInfoManager.getInstance().refreshGroupUserInfoCache(groupUserInfo);
    }

    /**
     * 使用 token 连接融云服务器。
     *
     * @param token 用户身份验证令牌。
     * @param callback 连接的回调
     */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        // Thin pass-through; success, token errors and failures are all reported only through the
        // callback.
        RongIM.connect(token, callback);
    }

    public static void registerExtensionModule() {
        // Installs a new MyExtensionConfig each call; init calls it once, and calling it again
        // replaces the config.
        RongExtensionManager.getInstance().setExtensionConfig(new MyExtensionConfig());
    }

    /**
     * 跳转到会话页面。
     *
     * @param conversationType 会话类型。
     * @param targetId 会话 id。
     * @param title 聊天的标题。
     */
    public static void routeToConversationActivity(Conversation.ConversationType conversationType, String targetId, String title) {
        // Opens the route at this path with targetId, title and the conversation type name
        // lower-cased, so the type extra is the same whatever case getName returns.
        ARouter.getInstance()
                .build("/moduleIm/ConversationActivity")
                .withString("targetId",targetId)
                .withString("title",title)
                .withString("ConversationType",conversationType.getName().toLowerCase())
                .navigation();
    }

    public static Group getGroupInfo(String groupId){
        return RongUserInfoManager.getInstance().getGroupInfo(groupId);
    }

    public static UserInfo getUserInfo(String userId){
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(userId);
        return userInfo;
    }

    public static void removeConversation(Conversation.ConversationType conversationType, String targetId, RongIMClient.ResultCallback<Boolean> callback){
        // Goes through IMCenter, unlike most wrappers here, which use RongIM or RongIMClient.
        IMCenter.getInstance().removeConversation(conversationType,targetId,callback);

    }

    public static void cleanHistoryMessages(Conversation.ConversationType conversationType, String targetId, RongIMClient.OperationCallback callback){
        // Uses the current time as the cutoff, so every message sent before this call is cleared;
        // the true flag also asks the SDK to clear server-side history.
        RongIMClient.getInstance().cleanHistoryMessages(conversationType, targetId,System.currentTimeMillis(), true, callback);

    }

    public static void cleanMessages(Conversation.ConversationType conversationType, String targetId, RongIMClient.ResultCallback<Boolean> callback){
        // Clears the conversation's messages through RongIM, with no time cutoff or server flag,
        // unlike cleanHistoryMessages.
        RongIM.getInstance().clearMessages(conversationType,targetId,callback);
    }

    public static void getConversation(Conversation.ConversationType conversationType, String targetId, RongIMClient.ResultCallback<Conversation> callback){
        // Asynchronous: the conversation arrives in the callback, not as a return value.
        RongIM.getInstance().getConversation(conversationType,targetId,callback);
    }

    public static void setConversationNotificationStatus  (Conversation.ConversationType conversationType, String targetId, Conversation.ConversationNotificationStatus status,RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback){
        // The chosen status is passed through as given, and the callback receives the resulting
        // status.
        RongIM.getInstance().setConversationNotificationStatus(conversationType,targetId,status,callback);
    }

    public static void setConversationToTop(Conversation.ConversationType conversationType, String targetId, boolean isTop, RongIMClient.ResultCallback<Boolean> callback){
        // isTop is passed through unchanged, and the fourth argument is fixed to false for every
        // caller.
        RongIM.getInstance().setConversationToTop(conversationType, targetId, isTop, false, callback);
    }


    /**
     * Implemented by the app to react to taps on card and group-QR messages; the instance methods
     * below forward to it.
     */
    public interface CustConversationClickListener {
        void onCardItemClick(CardMessgae message, UiMessage unhandledMessage);
        void onGroupQrShareClick(GroupQRMessgae message,UiMessage unhandledMessage);
        void onGroupQrHelpClick(GroupQRMessgae message,UiMessage unhandledMessage);
    }

    /**
     * Holds one listener at a time: each call to the setter replaces the previous one, and null
     * turns forwarding off.
     */
    private CustConversationClickListener mCustConversationClickListener;
    public void setCustConversationClickListener(CustConversationClickListener custConversationClickListener){
        mCustConversationClickListener = custConversationClickListener;
    }
    public void onCardItemClick(CardMessgae message, UiMessage unhandledMessage){
        // Null-checked, so clicks are silently dropped when no listener is set; the two QR methods
        // below follow the same rule.
        if(mCustConversationClickListener != null){
            mCustConversationClickListener.onCardItemClick(message,unhandledMessage);
        }
    }

    public void onGroupQrShareClick(GroupQRMessgae message, UiMessage unhandledMessage){
        if(mCustConversationClickListener != null){
            mCustConversationClickListener.onGroupQrShareClick(message, unhandledMessage);
        }
    }

    public void onGroupQrHelpClick(GroupQRMessgae message, UiMessage unhandledMessage){
        if(mCustConversationClickListener != null){
            mCustConversationClickListener.onGroupQrHelpClick(message, unhandledMessage);
        }
    }

    /**
     * 注册自定义的会话页面
     *
     * @param tClazz 会话页面 activity
     */
    public static void registerActivity(Class<? extends Activity> tClazz) {
        // Maps the SDK's conversation activity type to the given class, so conversation screens
        // the SDK opens use it; init registers ConversationActivity.
        RouteUtils.registerActivity(io.rong.imkit.utils.RouteUtils.RongActivityType.ConversationActivity, tClazz);

    }


}
