/*
 * ARouter provider wrapping the Rong IM client. It covers connecting with a server-issued token,
 * supplying user and group display info, querying and changing single conversations, fetching a
 * conversation list and opening conversation screens. Most server-bound calls report through Rong
 * callbacks. getUserInfo returns its result directly, and removeConversation and
 * finishConversation take no callback at all.
 */
package com.syvivio.libcommon.arouter.service.im;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * 融云服务
 */
public interface IMService extends IProvider {

    /**
     * 建立与融云服务器的连接
     *
     * @param token        从服务端获取的用户身份令牌（Token）。
     * @param connectCallback 连接回调。
     */
    void connect(String token, RongIMClient.ConnectCallback connectCallback);

    /**
     * 更新用户信息
     *
     * @param userId      user id
     * @param name        user name
     * @param portraitUri user 头像
     */
    void updateUserInfo(String userId, String name, String portraitUri);

    /**
     * 设置群组信息
     *
     * @param groupId     group id
     * @param groupName   group name
     * @param portraitUri 头像
     */
    void setGroupInfo(String groupId, String groupName, String portraitUri);

    /**
     * Delivers the single Conversation for this type and target through the Rong result callback.
     */
    void getConversation(Conversation.ConversationType conversationType, String targetId, RongIMClient.ResultCallback<Conversation> resultCallback);

    UserInfo getUserInfo(String userId);

    /**
     * The callback receives a Boolean result for the pin or unpin request.
     */
    void setConversationToTop(Conversation.ConversationType conversationType, String targetId, boolean isTop, RongIMClient.ResultCallback<Boolean> callback);

    void setConversationNotificationStatus(Conversation.ConversationType conversationType, String targetId, Conversation.ConversationNotificationStatus notificationStatus, RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback);

    void cleanHistoryMessages(Conversation.ConversationType conversationType, String targetId, RongIMClient.OperationCallback callback);

    /**
     * Takes no callback, so the caller cannot learn whether the removal succeeded.
     */
    void removeConversation(Conversation.ConversationType type, String id);

    /**
     * Unlike the other queries, this reports through ConversationListCallback with ForwarInfo
     * items rather than Rong Conversation objects.
     */
    void getConversationList(Conversation.ConversationType conversationType, ConversationListCallback callback);

    void finishConversation();

    void startContactsConversation(Context context, String conId, String title);

    void startGroupConversation(Context context, String conId, String title);

    /**
     * Takes the conversation type explicitly, whereas the two methods above carry none in their
     * signatures.
     */
    void startConversation(Context context, Conversation.ConversationType conversationType, String conId, String title);
}
