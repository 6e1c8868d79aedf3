/*
 * ARouter provider for sending Rong IM messages to a target conversation: group QR messages, card
 * messages and image messages. Each method takes a target id and a conversation type. Text-style
 * sends report through ISendMessageCallback, while image sends use the separate
 * ISendMediaMessageCallback.
 */
package com.syvivio.libcommon.arouter.service.im;

import com.alibaba.android.arouter.facade.template.IProvider;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;

/**
 * 融云发送消息
 */
public interface IMSendMessageService extends IProvider {

    void sendGroupQRMessgae(String targetId, String nickname, String post, String ext, String qr, Conversation.ConversationType conversationType, IRongCallback.ISendMessageCallback callback);

    void sendCardMessgae(String targetId, String nickname, String post, String ext, Conversation.ConversationType conversationType, IRongCallback.ISendMessageCallback callback);

    void sendImgMessage(String targetId, String post, Conversation.ConversationType conversationType, IRongCallback.ISendMediaMessageCallback callback);
}
