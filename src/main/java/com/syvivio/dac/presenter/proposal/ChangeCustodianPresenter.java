/*
 * Submits a proposal to change DAC parameters on behalf of the stored user and reports the outcome
 * to its view. A call to propChangeParam shows the loading indicator, builds one
 * PropChangeParamReq from the arguments, and sends it through DacClient with an observer whose
 * callbacks drive the view: the response goes to propChangeParamSuccess and completion hides the
 * indicator.
 */
package com.syvivio.dac.presenter.proposal;

import android.content.Context;

import com.syvivio.dac.R;
import com.syvivio.dac.api.DacClient;
import com.syvivio.dac.contacts.proposal.ChangeCustodianConacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.PropChangeParamResp;
import com.syvivio.libcommon.model.resq.PropChangeParamReq;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.disposables.Disposable;

public class ChangeCustodianPresenter extends BasePresenter<ChangeCustodianConacts.View> implements ChangeCustodianConacts.IProposalChangeCustodianPre {
    public ChangeCustodianPresenter(ChangeCustodianConacts.View mvpRef, Context context) {
        super(mvpRef, context);
    }

    /**
     * nominationPeriod is sent as periodLength. The proposer is always the stored user name from
     * SpUtils, not a parameter. The title sent is the one the view shows.
     */
    @Override
    public void propChangeParam(int num, String nominationPeriod, String dacId, String title, int threshold, String description, String expiration) {
        // The indicator is shown before the request so that the matching disLoadings in onComplete
        // has something to hide; onError is not overridden here, so that path is left to
        // BaseObserver.
        MvpRef.get().showLoadings();
        DacClient.getInstance().propChangeParam(PropChangeParamReq.builder().dacId(dacId)
                .description(description)
                .expiration(expiration)
                .num(num)
                .periodLength(nominationPeriod)
                .proposer(SpUtils.getName())
                .threshold(threshold)
                .title(title)
                .build(), new BaseObserver<PropChangeParamResp>() {
            @Override public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override public void onNext(PropChangeParamResp propChangeParamResp) {
                MvpRef.get().propChangeParamSuccess(propChangeParamResp);
            }

            @Override public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }
}
