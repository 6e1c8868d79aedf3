/*
 * Declares the contract for a paged DAC member list with custodians: the presenter requests
 * members with a dacId and PageInfo and custodians by dacId alone, and the View has a callback for
 * each response.
 */
package com.syvivio.dac.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.DacCustodianResp;
import com.syvivio.libcommon.model.resp.DacMembersResp;
import com.syvivio.libcommon.utils.PageInfo;

public final class DacMembersConacts {

    public interface View extends IView<Activity> {
        void setDacMembersData(DacMembersResp response);
        void setDacCustodian(DacCustodianResp response);
        /**
         * Ends refresh and load-more separately from the two data callbacks.
         */
        void finishRefreshLoadMore();
    }

    public interface IDacMembersPre extends IPresenter {
        void getDacMembers(String dacId, PageInfo pageInfo);
        void getDacCustodian(String dacId);
    }

}
