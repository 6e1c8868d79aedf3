/*
 * Loads one proposal's details and sends the signed-in user's cancel and vote actions for it.
 * getProposalDetails counts approving custodians into the response, gives the whole response to
 * the view, then routes it to a type-specific view method. cancelProposal and voteProposal each
 * build a request with the stored user name as userId and the given proposer, and report success
 * to the view. Every call shows the loading indicator first and hides it only in onComplete.
 */
package com.syvivio.dac.presenter.proposal;

import android.content.Context;

import com.syvivio.dac.api.DacClient;
import com.syvivio.dac.contacts.proposal.ProposalDetailsContacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.CancelProposalResp;
import com.syvivio.libcommon.model.resp.ProposalDetailsResp;
import com.syvivio.libcommon.model.resp.VoteProposalResp;
import com.syvivio.libcommon.model.resq.CancelProposalReq;
import com.syvivio.libcommon.model.resq.VoteProposalReq;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.disposables.Disposable;

public class ProposalDetailsPresenter extends BasePresenter<ProposalDetailsContacts.View> implements ProposalDetailsContacts.IProposalDetailsPre {
    public ProposalDetailsPresenter(ProposalDetailsContacts.View mvpRef, Context context) {
        super(mvpRef, context);
    }

    @Override
    public void getProposalDetails(String dacId, String proposalName) {
        MvpRef.get().showLoadings();
        DacClient.getInstance().proposalDetails(dacId, proposalName, SpUtils.getName(), new BaseObserver<ProposalDetailsResp>() {
            @Override public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override public void onNext(ProposalDetailsResp data) {
                // Counts custodians whose status is 1 and stores the total with setAdopt before
                // the view sees the data; statuses 1, 0, 1 give 2. getCustodians() must be
                // non-null or the loop throws.
                int adop = 0;
                for (ProposalDetailsResp.CustodiansBean custodiansBean : data.getCustodians()) {
                    if (custodiansBean.getStatus() == 1) {
                        adop++;
                    }
                }
                data.setAdopt(adop);
                MvpRef.get().setProposalDetailsData(data);
                // setProposalDetailsData has already run for every type; this switch adds a
                // second, type-specific call only for types 1, 3, 4, 5 and 6, so any other type,
                // such as 2, gets only the general call.
                switch (data.getType()) {
                    case 1:
                        MvpRef.get().setTransferProposal(data);
                        break;
                    case 3:
                        MvpRef.get().setChangeCustodianProposal(data);
                        break;
                    case 4:
                        MvpRef.get().setFreezeAccountProposal(data);//冻结账户
                        break;
                    case 5:
                        MvpRef.get().setUnfreezeAccountProposal(data);//解冻账户
                        break;
                    case 6:
                        MvpRef.get().setRemoveMembersProposal(data);//移除成员
                        break;
                }
            }

            @Override public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }

    @Override
    public void cancelProposal(String dacId, String proposalName, String proposer) {
        MvpRef.get().showLoadings();

        // userId is the stored user who cancels, while proposer is the proposal's author as passed
        // in; the request carries both separately.
        DacClient.getInstance().cancelProposal(CancelProposalReq.builder()
                .userId(SpUtils.getName())
                .dacId(dacId)
                .proposalName(proposalName)
                .proposer(proposer)
                .build(), new BaseObserver<CancelProposalResp>() {
            @Override public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override public void onNext(CancelProposalResp cancelProposalResp) {
                MvpRef.get().cancelProposalSuccess(cancelProposalResp);
            }

            @Override public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }

    @Override
    public void voteProposal(String proposalName, String action, String dacId, String proposer) {
        MvpRef.get().showLoadings();
        DacClient.getInstance().voteProposal(VoteProposalReq.builder()
                .dacId(dacId)
                .action(action)
                .proposer(proposer)
                .userId(SpUtils.getName())
                .proposalName(proposalName)
                .build(), new BaseObserver<VoteProposalResp>() {
            @Override public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override public void onNext(VoteProposalResp voteProposalResp) {
                // action is captured from the method argument and handed back with the response,
                // giving the view the vote that was sent.
                MvpRef.get().voteProposalSuccess(voteProposalResp, action);
            }

            @Override public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }
}
