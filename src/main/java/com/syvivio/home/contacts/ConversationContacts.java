/*
 * Defines the view and presenter contract for a conversation screen: the presenter looks up an IM
 * channel for a user and binds a dac by name and id, and the view receives an ImChannelResp or a
 * DacBindResp.
 */
package com.syvivio.home.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.DacBindResp;
import com.syvivio.libcommon.model.resp.ImChannelResp;

public class ConversationContacts {

    public ConversationContacts() {
    }

    public interface View extends IView<Activity> {
        void setImChannel(ImChannelResp channelResp);

        void dacBindSuccess(DacBindResp dacBindResp);
    }

    public interface IConversationPre extends IPresenter {
        void getImChannel(String userId);

        void dacBind(String dacName, String dacId);

    }
}
