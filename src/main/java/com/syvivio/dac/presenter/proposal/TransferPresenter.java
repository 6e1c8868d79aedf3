/*
 * Drives the screen that proposes a token transfer from the DAC. getDacCustodian loads custodian
 * data for the view, and propTransfer submits the transfer proposal; both show the loading
 * indicator first, register the subscription with the base presenter, pass the response to the
 * view and hide the indicator in onComplete.
 */
package com.syvivio.dac.presenter.proposal;

import android.content.Context;

import com.syvivio.dac.api.DacClient;
import com.syvivio.dac.contacts.proposal.TransferContacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.CreatePropTransferResp;
import com.syvivio.libcommon.model.resp.DacCustodianResp;
import com.syvivio.libcommon.model.resq.CreatePropTransferReq;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.disposables.Disposable;

public class TransferPresenter extends BasePresenter<TransferContacts.View> implements TransferContacts.IProposalTransferPre {
    public TransferPresenter(TransferContacts.View mvpRef, Context context) {
        super(mvpRef, context);
    }

    @Override
    public void getDacCustodian(String dacId) {
        MvpRef.get().showLoadings();
        DacClient.getInstance().dacCustodian(dacId, new BaseObserver<DacCustodianResp>() {
            @Override public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override public void onNext(DacCustodianResp dacCustodianResp) {
                MvpRef.get().setDacCustodian(dacCustodianResp);
            }

            @Override public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }

    @Override
    public void propTransfer(String toName, String amount, String code, String dacId, String title, int threshold, String description, String expiration) {
        MvpRef.get().showLoadings();
        // Arguments are renamed on the way into the request: toName becomes targetName, amount
        // becomes quantity (kept as a string, not parsed) and code becomes symbolName; the
        // proposer is the stored user name.
        DacClient.getInstance().propTransfer(CreatePropTransferReq.builder()
                .title(title)
                .dacId(dacId)
                .proposer(SpUtils.getName())
                .quantity(amount)
                .threshold(threshold)
                .targetName(toName)
                .symbolName(code)
                .expiration(expiration)
                .description(description)
                .build(), new BaseObserver<CreatePropTransferResp>() {
            @Override public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            // Only the success callback goes to the view, with the response passed as received.
            @Override public void onNext(CreatePropTransferResp createPropTransferResp) {
                MvpRef.get().propTransferSuccess(createPropTransferResp);
            }

            @Override public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }
}
