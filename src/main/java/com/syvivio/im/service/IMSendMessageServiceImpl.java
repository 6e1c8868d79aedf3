/*
 * Builds and sends the three custom chat messages for other modules, found through ARouter.
 * Group-QR and card messages carry the current IM user as sender and the nickname from the locally
 * stored profile as recommender. Image messages are sent from a local file path instead. Every
 * result goes back only through the caller's callback.
 */
package com.syvivio.im.service;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvivio.im.XRongIM;
import com.syvivio.im.message.CardMessgae;
import com.syvivio.im.message.GroupQRMessgae;
import com.syvivio.libcommon.arouter.service.im.IMSendMessageService;
import com.syvivio.libcommon.constant.RouterPath;
import com.syvivio.libcommon.utils.SpUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;

@Route(path = RouterPath.Im.IM_IMSENDMESSAGESERVICE)
public class IMSendMessageServiceImpl implements IMSendMessageService {
    @Override
    public void init(Context context) {

    }

    @Override
    public void sendGroupQRMessgae(String targetId, String groupid, String qrcode, String groupName, String avatar, Conversation.ConversationType conversationType, io.rong.imlib.IRongCallback.ISendMessageCallback iSendMessageCallback) {
        // The current IM user is attached to the message content so that it travels with the
        // message to the receiver.
        UserInfo user = XRongIM.getCurrentUserInfo();
        GroupQRMessgae qrMessgae = GroupQRMessgae.obtain();
        qrMessgae.setUserInfo(user);
        qrMessgae.setGroupId(groupid);
        qrMessgae.setQrCode(qrcode);
        qrMessgae.setGroupName(groupName);
        qrMessgae.setAvatar(avatar);
        // The recommender name comes from the profile that SpUtils keeps, not from the IM user
        // above, so the two can differ.
        qrMessgae.setRecommendName(SpUtils.getUserInfo().getNickName());
        Message message = Message.obtain(targetId, conversationType, qrMessgae);
        // Empty strings are passed as push content and push data, with no custom push text;
        // sending is asynchronous and only the callback reports the outcome.
        RongIM.getInstance().sendMessage(message, "", "", iSendMessageCallback);
    }

    @Override
    public void sendCardMessgae(String targetId, String userId, String nickName, String avatar, Conversation.ConversationType conversationType, io.rong.imlib.IRongCallback.ISendMessageCallback iSendMessageCallback) {
        // Same build-and-send steps as the group-QR message, but with a person's id, nickname and
        // avatar as the payload.
        UserInfo user = XRongIM.getCurrentUserInfo();
        CardMessgae cardMessage = CardMessgae.obtain();
        cardMessage.setUserId(userId);
        cardMessage.setNickName(nickName);
        cardMessage.setAvatar(avatar);
        cardMessage.setUserInfo(user);
        cardMessage.setRecommendName(SpUtils.getUserInfo().getNickName());
        // The content is wrapped into a Message that targets the given conversation id and type.
        Message message = Message.obtain(targetId, conversationType,cardMessage);
        RongIM.getInstance().sendMessage(message, "", "", iSendMessageCallback);
    }

    @Override
    public void sendImgMessage(String targetId, String path, Conversation.ConversationType conversationType, io.rong.imlib.IRongCallback.ISendMediaMessageCallback iSendMediaMessageCallback) {
        // The path is turned into a file Uri, and the same Uri is passed as both thumbnail and
        // original image; the file is not checked here.
        Uri localUri = Uri.fromFile(new File(path));
        ImageMessage imageMessage = ImageMessage.obtain(localUri, localUri);
        // Media sending uploads the file through the SDK before the message goes out; null push
        // content and push data leave the push text to the SDK.
        RongIM.getInstance().sendMediaMessage(Message.obtain(targetId, conversationType, imageMessage), null, null,iSendMediaMessageCallback);
    }
}
