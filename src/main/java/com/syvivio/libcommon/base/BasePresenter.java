/*
 * Keeps the view weakly and gathers RxJava subscriptions for detachView to end together.
 */
package com.syvivio.libcommon.base;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V extends IView> implements IPresenter {

    /**
     * Weak so that pending work holding this presenter does not keep the view alive; get() can
     * return null, so check before use.
     */
    protected WeakReference<V> MvpRef;
    protected Context mContext;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BasePresenter(V view, Context context) {
        MvpRef = new WeakReference<>(view);
        mContext = context;
    }

    protected void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    /**
     * 取消所有请求并释放view
     */
    @Override
    public void detachView() {
        mCompositeDisposable.clear();
        MvpRef.clear();
    }
}
