/*
 * A comment input bar inflated from a layout: a text watcher enables the send button only for
 * non-blank text, and the send, picture and photograph clicks are forwarded to one optional
 * listener. Callers send through onSendClick and then call reset to clear the field and hide the
 * keyboard.
 */
package com.syvivio.libcommon.widget.input;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.syvivio.libcommon.R;
import com.syvivio.libcommon.textwatcher.MyTextWatcher;

/**
 * 评论输入栏：输入框、发送、相册、拍照
 */
public class ProposalInputView extends LinearLayout {

    private final EditText edContent;
    private final TextView tvSend;
    /**
     * May be null; each click handler checks it and does nothing when no listener is set.
     */
    private OnInputViewClickListener mOnInputViewClickListener;

    public interface OnInputViewClickListener {
        void onSendClick(String content);

        void onPictureClick();

        void onPhotographClick();
    }

    public ProposalInputView(Context context) {
        this(context, null);
    }

    public ProposalInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.common_view_proposal_input, this);
        edContent = findViewById(R.id.ed_content);
        tvSend = findViewById(R.id.tv_send);
        // 输入非空白内容后才能发送
        tvSend.setEnabled(false);
        edContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming means whitespace-only text keeps send disabled, e.g. "   " stays
                // disabled.
                tvSend.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
        tvSend.setOnClickListener(v -> {
            if (mOnInputViewClickListener != null) {
                // The listener receives trimmed text; the field itself is left as typed until
                // reset.
                mOnInputViewClickListener.onSendClick(edContent.getText().toString().trim());
            }
        });
        findViewById(R.id.iv_picture).setOnClickListener(v -> {
            if (mOnInputViewClickListener != null) {
                mOnInputViewClickListener.onPictureClick();
            }
        });
        findViewById(R.id.iv_photograph).setOnClickListener(v -> {
            if (mOnInputViewClickListener != null) {
                mOnInputViewClickListener.onPhotographClick();
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null turns the three buttons into no-ops.
     */
    public void setOnInputViewClickListener(OnInputViewClickListener onInputViewClickListener) {
        mOnInputViewClickListener = onInputViewClickListener;
    }

    /**
     * 发送完成后清空输入并收起键盘
     */
    public void reset() {
        // Setting empty text also fires the watcher, which disables send again.
        edContent.setText("");
        KeyboardUtils.hideSoftInput(edContent);
    }
}
