/*
 * Declares the contract for choosing a DAC: the presenter requests a list by a String address and
 * the View receives it as a UserDacResp.
 */
package com.syvivio.dac.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.UserDacResp;

public final class SelectDacContracts {

    public interface View extends IView<Activity> {
        void setDacList(UserDacResp data);
    }

    public interface ISelectDacPre extends IPresenter {
        void getDacList(String address);
    }

}
