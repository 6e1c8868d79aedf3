/*
 * Drives the create-community screen: uploading the community icon, checking a proposed name or
 * symbol with the server, and submitting the creation request. Each call shows the view's loader
 * first. createDac and checkSymbolName hide it in onComplete, while upLoad hides it only on error.
 * Every subscription is registered through addDisposable.
 */
package com.syvivio.dac.presenter;

import android.content.Context;

import com.syvivio.dac.api.DacClient;
import com.syvivio.dac.contacts.CustomiseDacContacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.api.transform.SchedulerTransformer;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.CheckDacNameResp;
import com.syvivio.libcommon.model.resp.CreateDacResp;
import com.syvivio.libcommon.model.resq.CheckDacNameReq;
import com.syvivio.libcommon.model.resq.CreateDacReq;
import com.syvivio.libcommon.utils.ObservableUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CustomiseDacPresenter extends BasePresenter<CustomiseDacContacts.View> implements CustomiseDacContacts.ICustomiseDacPre {

    public CustomiseDacPresenter(CustomiseDacContacts.View view, Context context) {
        super(view, context);
    }

    @Override
    public void createDac(CreateDacReq createDacReq) {
        MvpRef.get().showLoadings();
        DacClient.getInstance().createDac(createDacReq, new BaseObserver<CreateDacResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(CreateDacResp createDacResp) {
                MvpRef.get().createDacSuccess(createDacResp);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }

    @Override
    public void checkSymbolName(CheckDacNameReq checkDacNameReq) {
        MvpRef.get().showLoadings();
        DacClient.getInstance().checkDacName(checkDacNameReq, new BaseObserver<CheckDacNameResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(CheckDacNameResp checkDacNameResp) {
                MvpRef.get().checkDacSymbolSuccess(checkDacNameResp);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }

    @Override
    public void upLoad(String dacIcon) {
        MvpRef.get().showLoadings();
        // The icon path goes to ObservableUtils.uploadImg, and the emitted string is passed to
        // uploadSuccess. onComplete is empty, so after a successful upload the loader stays shown
        // until the view or a later call hides it.
        ObservableUtils.uploadImg(dacIcon)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String name) {
                        MvpRef.get().uploadSuccess(name);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loader is hidden before onUploadFail, so the view shows the failure
                        // without it. e.getMessage() may be null for exceptions created without a
                        // message.
                        MvpRef.get().disLoadings();
                        MvpRef.get().onUploadFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
