/*
 * Base class for conversation fragments that work with a presenter. In onViewCreated it creates
 * the presenter, lets the parent fragment set up its view, then runs argument, view, data and
 * listener setup in that order. The loading methods do nothing here, so a subclass that needs a
 * loading indicator must override them.
 */
package com.syvivio.im.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;

import io.rong.imkit.conversation.ConversationFragment;

/**
 * <pre/>
 * 描述：BaseConversationFragment 聊天页面
 * </pre>
 */
public abstract class BaseConversationFragment<P extends IPresenter> extends ConversationFragment implements IView<Activity> {
    protected P MvpPre;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Bound first, so MvpPre is already non-null when initView, initData and initListener run.
        MvpPre = bindPresenter();
        super.onViewCreated(view, savedInstanceState);
        // Arguments are optional, and initArgs is skipped when the fragment has none.
        if (getArguments() != null)
            initArgs(getArguments());
        initView();
        initData();
        initListener();
    }

    public void initArgs(Bundle bundle) {
    }

    protected void initListener() {
    }

    protected abstract void initData();

    protected abstract void initView();

    protected abstract P bindPresenter();

    @Override
    public void showLoadings() {

    }

    @Override
    public void disLoadings() {

    }

    @Override
    public void showLoadings(String msg) {

    }

    @Override
    public Activity getSelfActivity() {
        return getActivity();
    }
}
