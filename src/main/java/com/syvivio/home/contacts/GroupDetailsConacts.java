/*
 * Specifies the view and presenter pair for a group details screen. The presenter spans server
 * calls (paged member details, profile field updates, dac bind and unbind, quitting, adding
 * members, changing the admin) and local Rong IM conversation operations (fetch, pin, notification
 * status, message deletion, delete and exit). The Activity-bound view declares one callback per
 * outcome, including a separate error callback that carries a RongIMClient.ErrorCode for
 * conversation lookups.
 */
package com.syvivio.home.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.AddMembersResp;
import com.syvivio.libcommon.model.resp.CommunityProfileResp;
import com.syvivio.libcommon.model.resp.DacBindResp;
import com.syvivio.libcommon.model.resp.ImChannelResp;
import com.syvivio.libcommon.model.resp.MembersRsp;
import com.syvivio.libcommon.model.resp.QuitCommunityResp;
import com.syvivio.libcommon.model.resp.SuccessResp;
import com.syvivio.libcommon.model.resp.UnbindDacResp;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

public final class GroupDetailsConacts {
    public GroupDetailsConacts() {
    }

    public interface View extends IView<Activity> {
        void setProfile(CommunityProfileResp communityProfileResp);

        void setMembers(MembersRsp infoList, int page);

        void setConversation(Conversation conversation);

        /**
         * Error counterpart of setConversation: it receives the Rong IM error code instead of a
         * Conversation.
         */
        void setConversationonError(RongIMClient.ErrorCode errorCode);

        void setImChannel(ImChannelResp channelResp);

        /**
         * Besides the response, it receives the group id and the dac name and id, so the view gets
         * those values back without storing them itself.
         */
        void dacBindSuccess(DacBindResp dacBindResp, String groupId, String dacName, String dacId);

        void unbindDacSuccess(UnbindDacResp dacBindResp);

        void quitSuccess(QuitCommunityResp success);

        void deleteExitSuccess();

        void addMembersSuccess(AddMembersResp addMembersResp);

        void updateGroupAdminSuccess(SuccessResp addMembersResp);
    }

    public interface IGroupDetailsPre extends IPresenter {
        /**
         * Takes both page and pageSize, and the view's setMembers also receives the page number.
         */
        void getGroupDetails(String id, int page, int pageSize);

        void getConversation(Conversation.ConversationType conversationType, String targetId);

        /**
         * isTop selects between pinning and unpinning the conversation identified by type and
         * targetId.
         */
        void setConversationToTop(Conversation.ConversationType conversationType, String targetId, boolean isTop);

        void setConversationNotificationStatus(Conversation.ConversationType type, String targetId, Conversation.ConversationNotificationStatus status);

        void getImChannel(String userId);

        /**
         * Changes one profile field, named by key, to value for the group with the given id.
         */
        void updateGroupInfo(String id, String key, String value);

        void onUnBindDac(String id, String value);

        void unbindDac(String id, String id1);

        void dacBind(String userId, String key, String value, String account);

        void quit(String id);

        void deleteExit(String id);

        void deleteMessages(String groupId);

        void addMembers(String id, String s, List<String> ids);

        void updateGroupAdmin(String id, String s, String adminId);
    }
}
