/*
 * Declares a contract with one presenter request, getDacCandidates by a String id, and one View
 * callback taking a DacCandidatesResp, the type the custodian contract also uses.
 */
package com.syvivio.dac.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.DacCandidatesResp;

public final class SelectMemberConacts {

    public interface View extends IView<Activity> {
        void setDacCandidates(DacCandidatesResp resp);
    }

    public interface ISelectMemberPre extends IPresenter {

        void getDacCandidates(String id);
    }

}
