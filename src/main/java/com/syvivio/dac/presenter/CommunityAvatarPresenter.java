/*
 * Uploads a local image file for a community avatar and hands the resulting URL string to the
 * view. ObservableUtils.uploadImg produces the Observable, SchedulerTransformer is composed onto
 * it before subscribing, and the subscription is registered with addDisposable.
 */
package com.syvivio.dac.presenter;

import android.content.Context;

import com.syvivio.dac.contacts.CommunityAvatarConacts;
import com.syvivio.libcommon.api.transform.SchedulerTransformer;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.utils.ObservableUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CommunityAvatarPresenter extends BasePresenter<CommunityAvatarConacts.View> implements CommunityAvatarConacts.ICommunityAvatarPre {

    public CommunityAvatarPresenter(CommunityAvatarConacts.View view, Context context) {
        super(view, context);
    }

    /**
     * The loading indicator is shown before the upload and is hidden in onComplete, after
     * uploadSuccess has received the URL, or in onError when the upload fails.
     */
    @Override
    public void uploadImg(String path) {
        MvpRef.get().showLoadings();
        // The path is passed to ObservableUtils.uploadImg as given, and any URL emitted goes
        // straight to uploadSuccess. An upload that emits nothing reaches onComplete without the
        // view ever receiving a URL.
        ObservableUtils.uploadImg(path)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String url) {
                        MvpRef.get().uploadSuccess(url);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is not forwarded, so the view only sees its loader
                        // disappear.
                        MvpRef.get().disLoadings();
                    }

                    @Override
                    public void onComplete() {
                        MvpRef.get().disLoadings();
                    }
                });
    }
}
