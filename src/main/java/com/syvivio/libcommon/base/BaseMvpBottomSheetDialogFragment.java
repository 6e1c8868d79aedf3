/*
 * Bottom-sheet version of the MVP base: onCreateView inflates the layout, binds views to this
 * fragment, creates the presenter and runs initView and initData before returning the view.
 * Loading calls are passed to the host when it is a BaseMvpActivity and ignored otherwise;
 * onDestroy detaches the presenter and unbinds views.
 */
package com.syvivio.libcommon.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseMvpBottomSheetDialogFragment<P extends IPresenter> extends BottomSheetDialogFragment implements IView<Activity> {

    protected P MvpPre;
    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    protected abstract P bindPresenter();

    protected abstract void initView();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // false because the fragment attaches the returned view itself, so it must not be added to
        // container here.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        MvpPre = bindPresenter();
        initView();
        initData();
        return view;
    }

    @Override
    public void showLoadings() {
        // null makes the host activity fall back to its default loading text.
        showLoadings(null);
    }

    @Override
    public void showLoadings(String msg) {
        // getActivity() is null once the fragment is detached, and instanceof is false for null,
        // so nothing happens then.
        if (getActivity() instanceof BaseMvpActivity) {
            ((BaseMvpActivity<?>) getActivity()).showLoading(msg);
        }
    }

    @Override
    public void disLoadings() {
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
