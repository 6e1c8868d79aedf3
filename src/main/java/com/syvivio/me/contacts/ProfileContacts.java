/*
 * The presenter works on a given userId: it loads the account profile and a paged DAC list, and it
 * updates the user's info. The view receives the two loaded results.
 */
package com.syvivio.me.contacts;

import android.app.Activity;
import android.content.Context;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.AccountProfileResp;
import com.syvivio.libcommon.model.resp.UserDacResp;

public final class ProfileContacts {

    public interface IProfilePre extends IPresenter{
        void getAccountProfile(String userId);
        void getDacList(String userId, int current, int pageSize) ;

        void updateUserInfo(String nickname, String avatar, String introducation) ;

        /**
         * Takes its own Context and the peer's nickname instead of reaching them through the view.
         */
        void startConversation(Context context, String targetId, String nickname);


    }

    public interface View extends IView<Activity> {

        void setAccountProfile(AccountProfileResp accountProfileResp);
        
        void setDacList(UserDacResp userDacResp);
    }
}
