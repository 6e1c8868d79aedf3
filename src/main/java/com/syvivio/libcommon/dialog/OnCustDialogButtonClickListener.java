/*
 * Click callback for a dialog button, given both the dialog and the clicked view.
 */
package com.syvivio.libcommon.dialog;

import android.view.View;

import com.syvivio.libcommon.base.BaseDialog;

public interface OnCustDialogButtonClickListener {
    /**
     * @return false 时关闭对话框
     */
    boolean onClick(BaseDialog dialog, View v);
}
