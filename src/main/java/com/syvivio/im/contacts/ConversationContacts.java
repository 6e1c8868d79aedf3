/*
 * Pairs the conversation screen with its presenter. Each of the three presenter requests has a
 * matching View callback that receives its response: the bind result, the channel mapping and the
 * group details.
 */
package com.syvivio.im.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.CommunityProfileResp;
import com.syvivio.libcommon.model.resp.DacBindResp;
import com.syvivio.libcommon.model.resp.ImChannelResp;

/**
 * <pre/>
 * 描述：ConversationContacts
 * </pre>
 */
public class ConversationContacts {
    /**
     * The presenter calls these with the parsed server response once a request succeeds.
     */
    public interface View extends IView<Activity> {
        void dacBindSuccess(DacBindResp dacBindResp);

        void setImChannel(ImChannelResp imChannelResp);

        void setGroupDetails(CommunityProfileResp communityProfileResp);
    }

    public interface IConversationPre extends IPresenter {
        void dacBind(String targetId, String userId);

        void getImChannel(String userId);

        void getGroupDetails(String targetId);
    }
}
