/*
 * Sends a community profile update and passes the server's reply to the view, with a loading
 * indicator shown before the call and hidden in onComplete.
 */
package com.syvivio.home.presenter;

import android.content.Context;

import com.syvivio.home.api.HomeClient;
import com.syvivio.home.contacts.ChangeGroupProfileConacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.SuccessResp;
import com.syvivio.libcommon.model.resq.CommunityProfileReq;

import io.reactivex.disposables.Disposable;

public class ChangeGroupProfilePresenter extends BasePresenter<ChangeGroupProfileConacts.View> implements ChangeGroupProfileConacts.IChangeGroupProfilePre {
    public ChangeGroupProfilePresenter(ChangeGroupProfileConacts.View MvpRef, Context context) {
        super(MvpRef, context);
    }

    @Override
    public void changeGroupProfile(CommunityProfileReq communityProfileReq) {
        MvpRef.get().showLoadings();
        // The request object is sent as the caller built it, so the caller must fill in every
        // field it wants changed.
        HomeClient.getInstance().profileUpdate(communityProfileReq, new BaseObserver<SuccessResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registered with the base presenter so the call can be disposed along with it.
                addDisposable(d);
            }

            @Override
            public void onNext(SuccessResp respond) {
                // The whole SuccessResp is forwarded, and the view decides what counts as success.
                MvpRef.get().changeGroupProfileSuccess(respond);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }
}
