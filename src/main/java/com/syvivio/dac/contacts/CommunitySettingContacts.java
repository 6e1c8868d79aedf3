/*
 * Declares the contract for updating community settings: the presenter sends four String values
 * and the View receives an UpdateDacResp.
 */
package com.syvivio.dac.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.UpdateDacResp;

public class CommunitySettingContacts {

    public interface View extends IView<Activity> {

        void updateDacSuccess(UpdateDacResp response);

    }
    public interface ICommunitySettingPre extends IPresenter {

        /**
         * All four parameters are String, so the compiler does not catch a swapped logo URL,
         * object path, token name or description.
         */
        void updateDac(String dacSettingAvatarLogoUrl, String objectPath, String tvTokenName, String desc);
    }

}
