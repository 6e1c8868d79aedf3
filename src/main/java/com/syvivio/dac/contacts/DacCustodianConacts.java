/*
 * Declares the custodian and voting contract for one DAC: four presenter requests, each starting
 * with a String dacId, and four View callbacks for custodians, candidates, vote status and the
 * vote result.
 */
package com.syvivio.dac.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.ActiveResp;
import com.syvivio.libcommon.model.resp.DacCandidatesResp;
import com.syvivio.libcommon.model.resp.DacCustodianResp;
import com.syvivio.libcommon.model.resp.DacVoteStatusResp;

import java.util.List;

public class DacCustodianConacts {

    public interface View extends IView<Activity> {

        void setDacCustodian(DacCustodianResp resp);
        void setDacCandidates(DacCandidatesResp resp);
        void setDacVoteStatus(DacVoteStatusResp resp);
        /**
         * voteSuccess takes an ActiveResp rather than a vote-specific response type.
         */
        void voteSuccess(ActiveResp resp);
    }
    public interface IDacCustodianPre extends IPresenter {

        void getDacCustodian(String dacId);
        /**
         * search is a second String right after dacId, so swapping the two still compiles; keep
         * this order.
         */
        void getDacCandidates(String dacId, String search);
        void getDacVoteStatus(String dacId);
        /**
         * candidates is a list of String entries, passed with the dacId of the DAC being voted in.
         */
        void postVoteCandidates(String dacId, List<String> candidates);
    }

}
