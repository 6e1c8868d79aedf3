/*
 * Declares an empty View and a presenter that requests share rewards by userId and dacId and sends
 * an image message to a RongIM target of a given Conversation.ConversationType.
 */
package com.syvivio.dac.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;

import io.rong.imlib.model.Conversation;

public class ShareDacConstants {

    public interface View extends IView<Activity> {

    }
    public interface IShareDacPre extends IPresenter {

        void getDacShareRewards(String userId, String dacId);

        void sendImgMessage(String targetId, String path, Conversation.ConversationType type);
    }

}
