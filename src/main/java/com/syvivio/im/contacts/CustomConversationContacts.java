/*
 * Contract for the custom conversation list. Its View adds no callbacks, and its presenter only
 * loads user, group, group-member and current-user information.
 */
package com.syvivio.im.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;

/**
 * <pre/>
 * 描述：CustomConversationContacts
 * </pre>
 */
public class CustomConversationContacts {
    public interface View extends IView<Activity> {

    }

    public interface ICustomConversationPre extends IPresenter {
        void getUserInfoProvider();

        void getGroupInfoProvider();

        void getGroupUserInfoProvider();

        void getCurrentUserInfo();
    }
}
