// Stand-in for the RongCloud IM SDK (message list item), which can't be had (native code, no server):
// a stored message as the chat list shows it, with its sender's info.
package io.rong.imkit.model;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class UiMessage {
    private final Message mMessage;

    public UiMessage(Message message) {
        mMessage = message;
    }

    public Message getMessage() {
        return mMessage;
    }

    public MessageContent getContent() {
        return mMessage.getContent();
    }

    public Message.MessageDirection getMessageDirection() {
        return mMessage.getMessageDirection();
    }

    /** The sender: the user-info cache first, else the info the message carries. */
    public UserInfo getUserInfo() {
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(mMessage.getSenderUserId());
        return userInfo != null || getContent() == null ? userInfo : getContent().getUserInfo();
    }
}
