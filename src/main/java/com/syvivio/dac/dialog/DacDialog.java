/*
 * Shows a bottom-anchored dialog from the dac_dialog_dac layout with three clickable controls
 * bound by id; the close control dismisses it.
 */
package com.syvivio.dac.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.libcommon.base.BaseDialog;

public class DacDialog extends BaseDialog {


    public DacDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dac_dialog_dac;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void initDialogStyle(Window window) {
        window.setGravity(Gravity.BOTTOM);
    }


    /**
     * Annotations use R2 ids because R ids in a library module are not compile-time constants.
     */
    @OnClick(R2.id.iv_close)
    public void onCloseClick(View view) {
        this.dismiss();
    }

    @OnClick(R2.id.tv_create)
    public void onCreateClick(View view) {

    }

    @OnClick(R2.id.tv_link)
    public void onLinkClick(View view) {

    }


}
