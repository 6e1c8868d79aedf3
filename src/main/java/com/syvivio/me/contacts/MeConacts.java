/*
 * Declares the contracts between the user-info presenter and its view. The presenter loads user
 * info and security-center data, passes an image path and a bizCode to comparisonAvatar, uploads a
 * file and updates the profile. The view gets each outcome through a separate callback.
 */
package com.syvivio.me.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.AccountProfileResp;
import com.syvivio.libcommon.model.resp.SecurityCenterResp;

public final class MeConacts {

    public interface IMePre extends IPresenter{

        void getUserInfo() ;

        void comparisonAvatar(String path ,String bizCode) ;

        void upLoad(String path) ;

        void profileUpdate(String avatar) ;

        void updateUserInfo(String nickname, String avatar, String introducation) ;

        void getSecurityCenter() ;

    }

    public interface View extends IView<Activity> {

        void setUserInfo(AccountProfileResp accountProfileResp);

        /**
         * Reports the outcome as a flag plus a message instead of a response object.
         */
        void comparisonAvatarSuccess(boolean b, String msg);

        void onUploadSuccess(String url);

        void verifiyFail( String msg);

        /**
         * This gets back the avatar that was passed to profileUpdate.
         */
        void profileUpdateSuccess(String avatar);

        void setSecurityCenter(SecurityCenterResp obj);
    }
}
