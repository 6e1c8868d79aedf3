/*
 * Base fragment for MVP screens: onCreateView inflates and binds the layout, then onViewCreated,
 * once the view exists, creates the presenter and runs initView and initData. Loading calls go to
 * the host's shared dialog only when the host is a BaseMvpActivity; onDestroy detaches the
 * presenter and unbinds views.
 */
package com.syvivio.libcommon.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseMvpFragment<P extends IPresenter> extends Fragment implements IView<Activity> {

    protected P MvpPre;
    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    protected abstract P bindPresenter();

    protected abstract void initView();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fragment's view can be rebuilt while the fragment lives on, for example when it
        // returns from the back stack, so the presenter made for the previous view is detached
        // before a new one replaces it.
        if (MvpPre != null) {
            MvpPre.detachView();
        }
        MvpPre = bindPresenter();
        initView();
        initData();
    }

    /**
     * 加载框由所在的Activity显示
     */
    @Override
    public void showLoadings() {
        if (getActivity() instanceof BaseMvpActivity) {
            ((BaseMvpActivity<?>) getActivity()).showLoadings();
        }
    }

    @Override
    public void showLoadings(String msg) {
        if (getActivity() instanceof BaseMvpActivity) {
            ((BaseMvpActivity<?>) getActivity()).showLoadings(msg);
        }
    }

    @Override
    public void disLoadings() {
        // Does nothing when the fragment is detached, since getActivity() is then null, or when
        // the host is another activity type.
        if (getActivity() instanceof BaseMvpActivity) {
            ((BaseMvpActivity<?>) getActivity()).disLoadings();
        }
    }

    @Override
    public Activity getSelfActivity() {
        return getActivity();
    }

    @Override
    public void onDestroy() {
        if (MvpPre != null) {
            MvpPre.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}
