/*
 * Declares an empty view contract and a presenter that sends a group QR message into a Rong IM
 * conversation of the given type, carrying a community id, a user id, a real name, a head uri and
 * a nick name.
 */
package com.syvivio.home.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;

import io.rong.imlib.model.Conversation;

public class GroupCodeConacts {

    public interface View extends IView<Activity> {

    }

    public interface IGroupCodePre extends IPresenter {
        void sendGroupQRMessgae(String communityId,String userId,String realName,String headUri,String nickName,
                                Conversation.ConversationType conversationType);
    }
}
