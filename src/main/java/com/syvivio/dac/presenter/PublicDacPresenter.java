/*
 * Drives the creation of a public DAC through the same three steps as the private flow: check a
 * name, upload an icon, create. Here the icon is uploaded as given, with no compression step.
 * checkSymbolName also hides the indicator in onComplete, after the result is delivered rather
 * than before. Each method shows the loading indicator first, and upLoad hides it only when an
 * error occurs.
 */
package com.syvivio.dac.presenter;

import android.content.Context;

import com.syvivio.dac.api.DacClient;
import com.syvivio.dac.contacts.PublicDacContacts;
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

public class PublicDacPresenter extends BasePresenter<PublicDacContacts.View> implements PublicDacContacts.IPublicDacPre {

    public PublicDacPresenter(PublicDacContacts.View MvpRef, Context mContext) {
        super(MvpRef, mContext);
    }

    @Override
    public void createDac(CreateDacReq createDacReq) {
        MvpRef.get().showLoadings();
        // The caller's request is passed through unchanged, and the indicator is hidden only when
        // the stream completes.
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
        // The indicator stays visible while checkDacSymbolSuccess runs and is hidden only after
        // the stream completes.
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
    public void upLoad(final String dacIcon) {
        MvpRef.get().showLoadings();
        // Uploads dacIcon directly; on success the indicator stays visible, because only onError
        // hides it.
        ObservableUtils.uploadImg(dacIcon)
                .compose(new SchedulerTransformer<String>())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String name) {
                        MvpRef.get().uploadSuccess(name);
                    }

                    // Hides the indicator and forwards the error's message, which may be null.
                    @Override
                    public void onError(Throwable e) {
                        MvpRef.get().disLoadings();
                        MvpRef.get().onUploadFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
