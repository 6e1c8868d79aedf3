package com.syvivio.myth.dialog.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvivio.libcommon.R;
import com.syvivio.myth.dialog.util.TextInfo;

/**
 * 提示框：标题、内容和一个确定按钮，点击确定关闭；显示在当前最上层的Activity
 */
public class MessageDialog {

    private CharSequence title;
    private CharSequence message;
    private int titleRes;
    private int messageRes;
    private String okButton;
    private TextInfo okTextInfo;

    public static MessageDialog build() {
        return new MessageDialog();
    }

    public MessageDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public MessageDialog setTitle(int titleRes) {
        this.titleRes = titleRes;
        return this;
    }

    public MessageDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public MessageDialog setMessage(int messageRes) {
        this.messageRes = messageRes;
        return this;
    }

    public MessageDialog setOkButton(String okButton) {
        this.okButton = okButton;
        return this;
    }

    public MessageDialog setOkTextInfo(TextInfo okTextInfo) {
        this.okTextInfo = okTextInfo;
        return this;
    }

    public MessageDialog show() {
        Activity activity = ActivityUtils.getTopActivity();
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.myth_dialog_message);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvMessage = dialog.findViewById(R.id.tv_message);
        TextView tvOk = dialog.findViewById(R.id.tv_ok);
        CharSequence titleText = titleRes != 0 ? activity.getText(titleRes) : title;
        tvTitle.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        tvTitle.setText(titleText);
        tvMessage.setText(messageRes != 0 ? activity.getText(messageRes) : message);
        if (!TextUtils.isEmpty(okButton)) {
            tvOk.setText(okButton);
        }
        if (okTextInfo != null && okTextInfo.getFontColor() != -1) {
            tvOk.setTextColor(okTextInfo.getFontColor());
        }
        tvOk.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return this;
    }
}
