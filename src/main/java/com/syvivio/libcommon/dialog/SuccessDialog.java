/*
 * Message dialog with a confirm button that closes it; its title view is found during
 * construction, so setTitle can be called straight after new.
 */
package com.syvivio.libcommon.dialog;

import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.syvivio.libcommon.R;
import com.syvivio.libcommon.base.BaseDialog;

/**
 * 操作成功提示，点击确定关闭
 */
public class SuccessDialog extends BaseDialog {
    private TextView tvTitle;

    public SuccessDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog_success;
    }

    @Override
    protected void initDialogStyle(Window window) {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the window takes the content's width and
        // height.
        window.setLayout(-2, -2);
    }

    @Override
    public void initView() {
        tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
    }

    @Override
    public void initData() {
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
