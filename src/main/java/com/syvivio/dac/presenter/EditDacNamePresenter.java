/*
 * Checks a proposed DAC name with the server and reports the answer to the edit view, showing the
 * loading overlay while the request runs.
 */
package com.syvivio.dac.presenter;

import android.content.Context;

import com.syvivio.dac.api.DacClient;
import com.syvivio.dac.contacts.EditDacNameContacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.CheckDacNameResp;
import com.syvivio.libcommon.model.resq.CheckDacNameReq;

import io.reactivex.disposables.Disposable;

public class EditDacNamePresenter extends BasePresenter<EditDacNameContacts.View> implements EditDacNameContacts.IEditDacNamePre {
    public EditDacNamePresenter(EditDacNameContacts.View MvpRef, Context mContext) {
        super(MvpRef, mContext);
    }

    @Override
    public void checkDacName(CheckDacNameReq request) {
        MvpRef.get().showLoadings();
        DacClient.getInstance().checkDacName(request, new BaseObserver<CheckDacNameResp>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(CheckDacNameResp checkDacNameResp) {
                MvpRef.get().checkDacNameSuccess(checkDacNameResp);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }
}
