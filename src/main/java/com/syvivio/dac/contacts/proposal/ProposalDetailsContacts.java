/*
 * Declares the contract for a proposal details screen. getProposalDetails loads one proposal for a
 * given account. The view has a general setter plus one setter for each kind of proposal
 * (transfer, freeze, unfreeze, custodian change, member removal), and all of them take the same
 * ProposalDetailsResp. Voting and cancelling are separate presenter calls, each with its own
 * success callback.
 */
package com.syvivio.dac.contacts.proposal;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.CancelProposalResp;
import com.syvivio.libcommon.model.resp.ProposalDetailsResp;
import com.syvivio.libcommon.model.resp.VoteProposalResp;

public class ProposalDetailsContacts {


    public interface View extends IView<Activity> {

        void setProposalDetailsData(ProposalDetailsResp proposalDetailsResp);

        void setTransferProposal(ProposalDetailsResp proposalDetailsResp);

        void setFreezeAccountProposal(ProposalDetailsResp proposalDetailsResp);

        void setUnfreezeAccountProposal(ProposalDetailsResp proposalDetailsResp);

        void setChangeCustodianProposal(ProposalDetailsResp proposalDetailsResp);

        void setRemoveMembersProposal(ProposalDetailsResp proposalDetailsResp);

        /**
         * Besides the response, the view gets back the vote string that was sent, so it can react
         * to the specific choice that succeeded.
         */
        void voteProposalSuccess(VoteProposalResp voteProposalResp, String vote);

        void cancelProposalSuccess(CancelProposalResp cancelProposalResp);

    }


    public interface IProposalDetailsPre extends IPresenter {

        void getProposalDetails(String propId, String accountId);

        void voteProposal(String propId, String vote, String signature, String accountId);

        void cancelProposal(String propId, String recipient, String accountId);

    }
}
