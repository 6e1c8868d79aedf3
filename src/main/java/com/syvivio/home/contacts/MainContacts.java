/*
 * Defines the main screen contract. The presenter covers account profile and task count lookups,
 * joining a community by invitation code, connecting to Rong IM with a token, listing
 * conversations, opening a conversation, app update checks, push binding and a battery
 * optimization check; the view receives the profile, join, task count and conversation list
 * results.
 */
package com.syvivio.home.contacts;

import android.app.Activity;
import android.content.Context;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.bean.ForwarInfo;
import com.syvivio.libcommon.model.resp.AccountProfileResp;
import com.syvivio.libcommon.model.resp.JoinCommunityResp;
import com.syvivio.libcommon.model.resp.TaskCountResp;

import io.rong.imlib.model.Conversation;

import java.util.List;

public final class MainContacts {
    public MainContacts() {
    }

    public interface View extends IView<Activity> {
        void setAccountProfile(AccountProfileResp profileResp);

        void joinCommunitySuccess(JoinCommunityResp joinCommunityResp);

        void getTaskCountSuccess(TaskCountResp taskCountResp);

        void setConversationList(List<ForwarInfo> data);
    }

    public interface IMainPre extends IPresenter {
        void getAccountProfile(String userId);

        void joinCommunity(String invitationCode, String userId);

        void getTaskCount(String userId);

        void connectRongIM(String token);

        void getConversationList();

        /**
         * Needs a Context to open the conversation of the given type and id under the given title.
         */
        void startConversation(Context context, Conversation.ConversationType type, String id, String title);
        // 检查应用更新.
        void updateApp();
        // 绑定推送.
        void pushBind();

        /**
         * Takes the Activity to run the battery optimization check against.
         */
        void isIgnoringBatteryOptimizations(Activity activity);

    }
}
