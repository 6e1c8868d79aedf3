/*
 * Declares the contract for DAC details: the presenter has one request, getDacDetails by dacId,
 * while the View has two callbacks, one for DacInfoResp and one for DacMembersResp.
 */
package com.syvivio.dac.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.DacInfoResp;
import com.syvivio.libcommon.model.resp.DacMembersResp;

public final class DacDetailsConacts {

    public interface View extends IView<Activity> {
        void  setDacInfo(DacInfoResp response);
        void  setDacMembers(DacMembersResp response);
    }

    public interface IDacDetailsPre extends IPresenter {
        void getDacDetails(String dacId);
    }

}
