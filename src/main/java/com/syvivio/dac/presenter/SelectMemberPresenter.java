/*
 * Fetches the candidates of one DAC for the current user and passes them to the view, keeping the
 * loading indicator visible while the request runs.
 */
package com.syvivio.dac.presenter;

import android.content.Context;

import com.syvivio.dac.api.DacClient;
import com.syvivio.dac.contacts.SelectMemberConacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.DacCandidatesResp;
import com.syvivio.libcommon.model.resq.DacCandidatesReq;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.disposables.Disposable;

public class SelectMemberPresenter extends BasePresenter<SelectMemberConacts.View> implements SelectMemberConacts.ISelectMemberPre {

    public SelectMemberPresenter(SelectMemberConacts.View MvpRef, Context mContext) {
        super(MvpRef, mContext);
    }

    @Override
    public void getDacCandidates(String dacId) {
        MvpRef.get().showLoadings();
        // The user id is read from SpUtils.getName() each time the request is built, so it
        // reflects the stored name at that moment; only dacId comes from the caller.
        DacClient.getInstance().dacCandidates(DacCandidatesReq.builder()
                .dacId(dacId)
                .userId(SpUtils.getName())
                .build(), new BaseObserver<DacCandidatesResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(DacCandidatesResp data) {
                MvpRef.get().setDacCandidates(data);
            }

            // The indicator is hidden only on completion, since this observer overrides no error
            // callback.
            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }
}
