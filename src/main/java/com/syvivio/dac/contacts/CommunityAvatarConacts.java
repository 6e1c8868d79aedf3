/*
 * Pairs an avatar upload request taking a String imgUrl with a View callback that receives the
 * upload result as a String.
 */
package com.syvivio.dac.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;

public class CommunityAvatarConacts {

    public interface View extends IView<Activity> {

        void uploadSuccess(String object);

    }
    public interface ICommunityAvatarPre extends IPresenter {

        void uploadImg(String imgUrl);

    }

}
