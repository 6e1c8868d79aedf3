/*
 * Loads the DAC list for a given user and hands it to the view without showing any loading
 * indicator; the second argument to dacList is always 1.
 */
package com.syvivio.dac.presenter;

import android.content.Context;

import com.syvivio.dac.api.DacClient;
import com.syvivio.dac.contacts.SelectDacContracts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.UserDacResp;

import io.reactivex.disposables.Disposable;

public class SelectDacPresenter extends BasePresenter<SelectDacContracts.View> implements SelectDacContracts.ISelectDacPre {

    public SelectDacPresenter(SelectDacContracts.View MvpRef, Context mContext) {
        super(MvpRef, mContext);
    }

    @Override
    public void getDacList(String userId) {
        // The user id comes from the caller rather than SpUtils, so a list can be requested for
        // any id passed in.
        DacClient.getInstance().dacList(userId, 1, new BaseObserver<UserDacResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(UserDacResp data) {
                MvpRef.get().setDacList(data);
            }

            // Empty because no indicator was shown, so nothing needs hiding.
            @Override
            public void onComplete() {

            }
        });
    }
}
