/*
 * Drives the creation of a private DAC: it checks a proposed name, compresses and uploads an icon,
 * and sends the creation request, reporting each step to the view. Each method shows the loading
 * indicator first. checkSymbolName hides it before passing on its result, upLoad hides it only on
 * failure, and createDac hides it in onComplete. No method calls another, so the view decides the
 * order of name check, upload and creation.
 */
package com.syvivio.dac.presenter;

import android.content.Context;

import com.syvivio.dac.api.DacClient;
import com.syvivio.dac.contacts.PrivateDacContacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.CheckDacNameResp;
import com.syvivio.libcommon.model.resp.CreateDacResp;
import com.syvivio.libcommon.model.resq.CheckDacNameReq;
import com.syvivio.libcommon.model.resq.CreateDacReq;
import com.syvivio.libcommon.utils.ObservableUtils;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class PrivateDacPresenter extends BasePresenter<PrivateDacContacts.View> implements PrivateDacContacts.IPublicDacPre {

    public PrivateDacPresenter(PrivateDacContacts.View MvpRef, Context mContext) {
        super(MvpRef, mContext);
    }

    @Override
    public void createDac(CreateDacReq createDacReq) {
        MvpRef.get().showLoadings();
        // The caller's request is sent as built; this presenter adds no user id to it.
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
        // The loading view is hidden before the result goes to checkDacSymbolSuccess, which may
        // show it again for the upload or the creation; an error is hidden and shown as a toast.
        DacClient.getInstance().checkDacName(checkDacNameReq, new BaseObserver<CheckDacNameResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(CheckDacNameResp checkDacNameResp) {
                MvpRef.get().disLoadings();
                MvpRef.get().checkDacSymbolSuccess(checkDacNameResp);
            }

            // Hides the indicator before BaseObserver's own error handling runs.
            @Override
            public void onError(Throwable e) {
                MvpRef.get().disLoadings();
                super.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * On success the indicator shown here stays visible, because only onError below hides it.
     */
    @Override
    public void upLoad(final String dacIcon) {
        MvpRef.get().showLoadings();
        // The icon is compressed first, and flatMap feeds the compressed result into the upload,
        // so the upload receives that value rather than dacIcon; a compression error skips the
        // upload and goes to onError, and the io scheduler covers both steps.
        ObservableUtils.pictureCompressor(dacIcon)
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String compressedIcon) throws Exception {
                        return ObservableUtils.uploadImg(compressedIcon);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String name) {
                        MvpRef.get().uploadSuccess(name);
                    }

                    // Hides the indicator and passes the error's message to the view; getMessage
                    // may return null.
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
