/*
 * Declares the contract for a paged proposal list: the presenter requests proposals for a dacId
 * and a PageInfo page, and the view receives the ProposalResp and stops its refresh or load-more
 * indicator.
 */
package com.syvivio.dac.contacts.proposal;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.ProposalResp;
import com.syvivio.libcommon.utils.PageInfo;

public final class DacProposalConacts {


    public interface View extends IView<Activity> {

        void setProposals(ProposalResp proposalResp);

        void finishRefreshLoadMore();


    }


    public interface IDacProposalPre extends IPresenter {

        void getProposals(String dacId, PageInfo pageInfo);

    }
}
