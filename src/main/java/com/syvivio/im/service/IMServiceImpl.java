/*
 * Exposes the IM features to other modules through one ARouter provider. XRongIM.init runs in
 * init, which ARouter calls once when this provider is first fetched, so every other call here
 * depends on it having run. getConversationList takes the SDK's conversations and turns each one
 * into a ForwarInfo, filling in the name and avatar from the local group or user cache. The
 * remaining methods either pick a fixed conversation type before routing or combine two XRongIM
 * calls.
 */
package com.syvivio.im.service;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.syvivio.im.XRongIM;
import com.syvivio.im.activity.ConversationActivity;
import com.syvivio.libcommon.arouter.service.im.ConversationListCallback;
import com.syvivio.libcommon.arouter.service.im.IMService;
import com.syvivio.libcommon.constant.RouterPath;
import com.syvivio.libcommon.model.bean.ForwarInfo;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the common IM service interface onto XRongIM and RongIM; most methods forward their
 * arguments unchanged. Its init, on the first lookup (the Application's start), sets up the IM kit.
 */
@Route(path = RouterPath.Im.IM_IMSERVICE)
public class IMServiceImpl implements IMService {

    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
        // The context is widened to the application context and cast, because XRongIM.init needs
        // the Application and not the caller's Activity.
        XRongIM.init((Application) context.getApplicationContext());
    }

    @Override
    public void connect(String token, RongIMClient.ConnectCallback connectCallback) {
        XRongIM.connect(token, connectCallback);
    }

    @Override
    public void startConversation(Context context, Conversation.ConversationType conversationType, String targetId, String title) {
        XRongIM.routeToConversationActivity(conversationType, targetId, title);
    }


    @Override
    public void getConversationList(Conversation.ConversationType conversationType, ConversationListCallback conversationListCallback) {
        // The type is passed as the SDK's filter, so only conversations of that type come back,
        // and they arrive asynchronously in this callback.
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // A null or empty list is reported as onError rather than as an empty success, so
                // callers cannot tell "no conversations" from a failure.
                if (ObjectUtils.isEmpty(conversations)){
                    conversationListCallback.onError();
                    return;
                }
                List<ForwarInfo> list=new ArrayList<>();
                // GROUP conversations look up names in the group cache; every other type is
                // treated as one-to-one and looks them up in the user cache.
                if (Conversation.ConversationType.GROUP==conversationType){
                    for (Conversation conversation:conversations){
                        ForwarInfo info=new ForwarInfo();
                        // The type is stored as its integer SDK value so that ForwarInfo holds
                        // only plain fields.
                        info.setConversationType(conversation.getConversationType().getValue());
                        info.setTargetId(conversation.getTargetId());
                        Group group=XRongIM.getGroupInfo(conversation.getTargetId());
                        // When the cache has no entry, the ForwarInfo keeps only its type and
                        // target id, but it is still added to the list.
                        if (ObjectUtils.isNotEmpty(group)){
                            info.setNickName(group.getName());
                            info.setAvatar(group.getPortraitUri().toString());
                        }
                        list.add(info);
                    }
                    conversationListCallback.onSuccess(list);
                }else {
                    for (Conversation conversation:conversations){
                        ForwarInfo info=new ForwarInfo();
                        info.setConversationType(conversation.getConversationType().getValue());
                        info.setTargetId(conversation.getTargetId());
                        UserInfo user=XRongIM.getUserInfo(conversation.getTargetId());
                        if (ObjectUtils.isNotEmpty(user)){
                            info.setNickName(user.getName());
                            info.setAvatar(user.getPortraitUri().toString());
                        }
                        list.add(info);
                    }
                    conversationListCallback.onSuccess(list);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // SDK errors are collapsed into a bare onError; the error code is not passed on.
                conversationListCallback.onError();
            }
        }, conversationType);
    }

    @Override
    public void setGroupInfo(String groupId, String groupName, String uri) {
        // A null uri gives a group without portrait; updateUserInfo does the same for avatar.
        Group group =new Group(groupId, groupName, uri == null ? null : Uri.parse(uri));
        XRongIM.setGroupInfo(group);
    }

    @Override
    public UserInfo getUserInfo(String uid) {
        return XRongIM.getUserInfo(uid);
    }

    @Override
    public void removeConversation(Conversation.ConversationType conversationType, String targetId) {
        // The removal runs without a callback, so its outcome is not reported to the caller.
        XRongIM.removeConversation(conversationType,targetId,null);
    }

    @Override
    public void startGroupConversation(Context context, String targetId, String title) {
        // The same routing as startConversation, with the type fixed to GROUP;
        // startContactsConversation below fixes it to PRIVATE.
        XRongIM.routeToConversationActivity(Conversation.ConversationType.GROUP,targetId,title);
    }

    @Override
    public void startContactsConversation(Context context, String targetId, String title) {
        XRongIM.routeToConversationActivity(Conversation.ConversationType.PRIVATE,targetId,title);
    }

    @Override
    public void cleanHistoryMessages(Conversation.ConversationType conversationType, String targetId, RongIMClient.OperationCallback operationCallback) {
        // Both clears are issued one after the other without waiting; the caller's callback
        // reports only this first one.
        XRongIM.cleanHistoryMessages(conversationType,targetId,operationCallback);
        // The second clear runs with a null callback, so its success or failure never reaches the
        // caller.
        XRongIM.cleanMessages(conversationType,targetId,null);
    }

    @Override
    public void finishConversation() {
        // Closes the open ConversationActivity instances found in the activity stack; nothing
        // happens if none is open.
        ActivityUtils.finishActivity(ConversationActivity.class);
    }

    @Override
    public void getConversation(Conversation.ConversationType conversationType, String targetId, RongIMClient.ResultCallback<Conversation> resultCallback) {
        XRongIM.getConversation(conversationType,targetId,resultCallback);
    }

    @Override
    public void setConversationNotificationStatus(Conversation.ConversationType conversationType, String targetId, Conversation.ConversationNotificationStatus conversationNotificationStatus, RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> resultCallback) {
        XRongIM.setConversationNotificationStatus(conversationType,targetId,conversationNotificationStatus,resultCallback);
    }

    @Override
    public void setConversationToTop(Conversation.ConversationType conversationType, String targetId, boolean b, RongIMClient.ResultCallback<Boolean> resultCallback) {
        XRongIM.setConversationToTop(conversationType,targetId,b,resultCallback);
    }

    @Override
    public void updateUserInfo(String userId, String nickName, String avatar) {
        // The entry is rebuilt from only these three values before it is handed to XRongIM.
        UserInfo userInfo=new UserInfo(userId, nickName, avatar == null ? null : Uri.parse(avatar));
        XRongIM.setUserInfo(userInfo);
    }


}
