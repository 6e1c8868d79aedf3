/*
 * Contract for forwarding: the presenter lists Rong IM conversations of one type and filters
 * candidates, and the view receives contacts and groups as separate ForwarInfo lists.
 */
package com.syvivio.home.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.bean.ForwarInfo;

import io.rong.imlib.model.Conversation;

import java.util.List;

public class ForwardaContacts {

    public interface View extends IView<Activity> {
        void setContactsData(List<ForwarInfo> forwarInfo);

        void setGroupsData(List<ForwarInfo> forwarInfo);
    }

    public interface IForwardPre extends IPresenter {
        void getConversationListByPage(Conversation.ConversationType conversationType);

        /**
         * The only member here with a return value, so the filtered list comes straight back to
         * the caller instead of through a view method.
         */
        List<ForwarInfo> screenData(String newText, List<ForwarInfo> data);

    }
}
