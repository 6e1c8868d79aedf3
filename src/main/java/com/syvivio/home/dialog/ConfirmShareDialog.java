/*
 * Builds a confirm dialog through chained setters for title, content and two button listeners.
 * Each button hands the dialog and the clicked view to its OnCustDialogButtonClickListener: a
 * false return dismisses the dialog and a true return keeps it open. With no listener on a button,
 * clicking it leaves the dialog open.
 */
package com.syvivio.home.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvivio.home.R;
import com.syvivio.home.R2;
import com.syvivio.libcommon.base.BaseDialog;
import com.syvivio.libcommon.dialog.OnCustDialogButtonClickListener;

public class ConfirmShareDialog extends BaseDialog {
    /**
     * Static factory so setup can chain from construction, for example
     * build(activity).setTitle(t).setContent(c).setConfirmOnClickListener(l).
     */
    public static ConfirmShareDialog build(Activity context) {
        return new ConfirmShareDialog(context);
    }

    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.tvContent)
    TextView tvContent;

    private OnCustDialogButtonClickListener mCancelOnCustDialogButtonClickListener;
    private OnCustDialogButtonClickListener mConfirmOnCustDialogButtonClickListener;
    /**
     * Both texts are kept so refreshUI can rewrite both views whenever either one changes.
     */
    private String mTitle, mContent;

    public ConfirmShareDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_dialog_confirm_share;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }


    @OnClick(6204)
    public void onCancelClick(final View v) {
        if (mCancelOnCustDialogButtonClickListener != null) {
            if (!mCancelOnCustDialogButtonClickListener.onClick(this, v)) {
                dismiss();
            }
        }
    }

    @OnClick(R2.id.tvConfirm)
    public void onConfirmClick(final View v) {
        if (mConfirmOnCustDialogButtonClickListener != null) {
            if (!mConfirmOnCustDialogButtonClickListener.onClick(this, v)) {
                dismiss();
            }
        }
    }


    /**
     * Stores the title and then rewrites both TextViews, so the views must already be bound when
     * this is called.
     */
    public ConfirmShareDialog setTitle(String title) {
        mTitle = title;
        refreshUI();
        return this;
    }

    public ConfirmShareDialog setContent(String content) {
        mContent = content;
        refreshUI();
        return this;
    }


    /**
     * Returns this for chaining; the same listener type as confirm, so both buttons follow the
     * same return-value rule.
     */
    public ConfirmShareDialog setCancelOnClickListener(OnCustDialogButtonClickListener onClickListener) {
        this.mCancelOnCustDialogButtonClickListener = onClickListener;
        return this;
    }

    public ConfirmShareDialog setConfirmOnClickListener(OnCustDialogButtonClickListener onClickListener) {
        this.mConfirmOnCustDialogButtonClickListener = onClickListener;
        return this;
    }

    /**
     * Sets both TextViews from the stored fields; a field never set is null, which
     * TextView.setText shows as empty text.
     */
    private void refreshUI() {
        tvTitle.setText(mTitle);
        tvContent.setText(mContent);
    }

}
