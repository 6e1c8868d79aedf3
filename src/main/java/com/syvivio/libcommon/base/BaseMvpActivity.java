/*
 * Base activity for MVP screens: onCreate inflates and binds the layout, injects routed fields,
 * asks the subclass for its presenter and then runs initView and initData. It backs the view's
 * loading calls with one reusable dialog, which the fragment bases here reach through their host
 * activity. onDestroy dismisses that dialog, detaches the presenter and unbinds views before the
 * superclass teardown.
 */
package com.syvivio.libcommon.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvivio.libcommon.R;

public abstract class BaseMvpActivity<P extends IPresenter> extends AppCompatActivity implements IView<Activity> {

    protected P MvpPre;
    private Unbinder mUnbinder;
    private Dialog mLoadingDialog;

    protected abstract int getLayoutId();

    protected abstract P bindPresenter();

    protected abstract void initData();

    protected void initView() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        // @Autowired 字段在 initView 之前注入
        ARouter.getInstance().inject(this);
        // Created after binding and injection but before the init hooks, so initView and initData
        // can already use MvpPre.
        MvpPre = bindPresenter();
        initView();
        initData();
    }

    @Override
    public void showLoadings() {
        showLoading(getString(R.string.common_loading));
    }

    @Override
    public void showLoadings(String msg) {
        showLoading(msg);
    }

    public void showLoading(String content) {
        // Showing a dialog on a finishing activity can fail, so the request is ignored.
        if (isFinishing()) {
            return;
        }
        // Built on first use and kept; later calls only replace the text.
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this);
            mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mLoadingDialog.setContentView(R.layout.common_dialog_loading);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        TextView tvContent = mLoadingDialog.findViewById(R.id.tv_content);
        // Null or empty text falls back to the default string, so showLoading(null) looks the same
        // as showLoadings().
        tvContent.setText(TextUtils.isEmpty(content) ? getString(R.string.common_loading) : content);
        mLoadingDialog.show();
    }

    @Override
    public void disLoadings() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public Activity getSelfActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed would leak its window.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        if (MvpPre != null) {
            MvpPre.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}
