/*
 * Contract for a single chat details screen. The presenter works on the Rong IM conversation with
 * a target id (fetch, pin, notification status, message deletion, delete and exit) and on the
 * other user (user info, blacklist query and update); the view receives the Conversation or its
 * error code, the blacklist flag, the UserInfo and the update result.
 */
package com.syvivio.home.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.UpdateBlacklistResp;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class SingleChatDetailsContacts {
    public SingleChatDetailsContacts() {
    }

    public interface View extends IView<Activity> {
        void setConversation(Conversation conversation);

        void setConversationonError(RongIMClient.ErrorCode errorCode);

        void deleteExitSuccess();

        void setBlacklist(boolean isBlacklist);

        void setUserInfo(UserInfo userInfo);

        void updateBlacklist(UpdateBlacklistResp success);
    }

    public interface ISingleChatDetailsPre extends IPresenter {
        void getConversation(Conversation.ConversationType conversationType, String targetId);

        void setConversationToTop(Conversation.ConversationType conversationType, String targetId, boolean isTop);

        void setConversationNotificationStatus(Conversation.ConversationType type, String targetId, Conversation.ConversationNotificationStatus status);

        void deleteExit(String targetId);

        void deleteMessages(String targetId);

        void blacklist(String toUserId);

        void getUserInfo(String userId);

        /**
         * status is passed as a string, while the view's setBlacklist receives a boolean flag.
         */
        void updateBlacklist(String toUserId, String status);
    }
}
