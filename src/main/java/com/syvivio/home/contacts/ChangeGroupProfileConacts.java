/*
 * Pairs a presenter that submits a CommunityProfileReq to change a group's profile with an
 * Activity-bound view that receives the resulting SuccessResp.
 */
package com.syvivio.home.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.SuccessResp;
import com.syvivio.libcommon.model.resq.CommunityProfileReq;

public class ChangeGroupProfileConacts {

    public interface IChangeGroupProfilePre extends IPresenter {
        void changeGroupProfile(CommunityProfileReq communityProfileReq);
    }

    public interface View extends IView<Activity> {
        void changeGroupProfileSuccess(SuccessResp communityProfileResp);
    }
}
