/*
 * Declares the contract for checking a DAC name: the presenter sends a CheckDacNameReq and the
 * View receives a CheckDacNameResp, the same types the DAC creation contracts use for symbol
 * checks.
 */
package com.syvivio.dac.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.CheckDacNameResp;
import com.syvivio.libcommon.model.resq.CheckDacNameReq;

public class EditDacNameContacts {

    public interface View extends IView<Activity> {
        void checkDacNameSuccess(CheckDacNameResp response);

    }
    public interface IEditDacNamePre extends IPresenter {
        void checkDacName(CheckDacNameReq dacNameReq);

    }

}
