/*
 * Loads a community's custodian data, its candidate list and its vote status, and submits the
 * current user's votes. Each goes through DacClient, with results passed to the matching setter or
 * callback on the view. Only getDacCustodian and postVoteCandidates show and hide the loader. The
 * candidate and vote-status loads run without it, so they can be issued alongside getDacCustodian
 * without extra loader calls.
 */
package com.syvivio.dac.presenter;

import android.content.Context;

import com.syvivio.dac.api.DacClient;
import com.syvivio.dac.contacts.DacCustodianConacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.ActiveResp;
import com.syvivio.libcommon.model.resp.DacCandidatesResp;
import com.syvivio.libcommon.model.resp.DacCustodianResp;
import com.syvivio.libcommon.model.resp.DacVoteStatusResp;
import com.syvivio.libcommon.model.resq.DacCandidatesReq;
import com.syvivio.libcommon.model.resq.VoteCandidateReq;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class DacCustodianPresenter extends BasePresenter<DacCustodianConacts.View> implements DacCustodianConacts.IDacCustodianPre {

    public DacCustodianPresenter(DacCustodianConacts.View Mvp, Context context) {
        super(Mvp, context);
    }

    @Override
    public void getDacCustodian(String dacId) {
        MvpRef.get().showLoadings();
        DacClient.getInstance().dacCustodian(dacId, new BaseObserver<DacCustodianResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(DacCustodianResp dacCustodianResp) {
                MvpRef.get().setDacCustodian(dacCustodianResp);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }

    @Override
    public void getDacCandidates(String userId, String dacId) {

        DacClient.getInstance().dacCandidates(DacCandidatesReq.builder()
                .dacId(dacId)
                .userId(userId)
                .build(), new BaseObserver<DacCandidatesResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(DacCandidatesResp dacCandidatesResp) {
                // Candidates go to the view without any filtering or sorting here.
                MvpRef.get().setDacCandidates(dacCandidatesResp);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void getDacVoteStatus(String dacId) {
        // Vote status is fetched by dacId alone and delivered in onNext; onComplete does nothing.
        DacClient.getInstance().dacVoteStatus(dacId, new BaseObserver<DacVoteStatusResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(DacVoteStatusResp dacVoteStatusResp) {
                MvpRef.get().setDacVoteStatus(dacVoteStatusResp);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void postVoteCandidates(String dacId, List<String> votes) {
        MvpRef.get().showLoadings();
        DacClient.getInstance().voteCandidates(VoteCandidateReq.builder()
                .dacId(dacId)
                .votes(votes)
                .userId(SpUtils.getName())
                .build(), new BaseObserver<ActiveResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ActiveResp s) {
                // The ActiveResp is passed on without checking any status field, so the view
                // decides whether the vote took effect.
                MvpRef.get().voteSuccess(s);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }
}
