/*
 * Declares the contract for selecting contacts: the presenter searches profiles by an input String
 * and an int pageMode, and loads a second list with no arguments; the View receives each as a
 * List.
 */
package com.syvivio.dac.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.ProfileListCertainResp;
import com.syvivio.libcommon.model.resp.ProfileListResp;

import java.util.List;

public final class SelectContacConacts {

    public interface View extends IView<Activity> {
        /**
         * Receives an int pageMode alongside the list, the same type getProfileList takes.
         */
        void setProfileListData(List<ProfileListResp> response,int pageMode);
        void setProfilelistcertainData(List<ProfileListCertainResp> data);
    }

    public interface ISelectContacPre extends IPresenter {
        void getProfileList(String inputStr,int pageMode);
        void getProfilelistcertain();
    }

}
