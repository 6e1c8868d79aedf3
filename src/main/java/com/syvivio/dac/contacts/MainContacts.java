/*
 * Declares an empty main View and a presenter that connects to RongIM with a String token and has
 * four no-argument setters for current user, group, group user and user info, none returning a
 * value.
 */
package com.syvivio.dac.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;

public final class MainContacts {

    public interface View extends IView<Activity> {
    }

    public interface IMainPre extends IPresenter {
        void connectRongIM(String rongToken);
        void setCurrentUserInfo();
        void setGroupInfoProvider();
        void setGroupUserInfoProvider();
        void setUserInfoProvider();
    }

}
