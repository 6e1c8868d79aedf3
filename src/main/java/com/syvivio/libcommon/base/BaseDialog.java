/*
 * Base for dialogs whose constructor runs the layout and setup hooks; onStart clears the window
 * background and then calls initDialogStyle, where subclasses size or place the window.
 */
package com.syvivio.libcommon.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import butterknife.ButterKnife;

/**
 * 自定义Dialog基类：构造时加载布局、绑定控件并执行initView/initData，
 * 因此调用方可以在new之后、show之前直接设置数据
 */
public abstract class BaseDialog extends Dialog {

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // These run inside the superclass constructor, before subclass field initializers, which
        // would overwrite anything initView set.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        initDialogStyle(window);
    }

    protected void initDialogStyle(Window window) {
    }
}
