/*
 * Configures a TextView for post bodies: the constructor caps the line count and ellipsizes the
 * end, and two helpers set the auto-link mask and take a plain String.
 */
package com.syvivio.libcommon.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.syvivio.libcommon.constant.Constants;

/**
 * 帖子正文：最多显示 Constants.MAX_CONTENT_LINES 行，超出部分以省略号结尾
 */
public class ExpandTextView extends AppCompatTextView {

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(Constants.MAX_CONTENT_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * @param mask Linkify 掩码，如 1 为网址
     */
    public void setAutoLink(int mask) {
        // The mask is applied on the next text set, so call this before setText for links to be
        // detected.
        setAutoLinkMask(mask);
    }

    public void setText(String text) {
        // The cast selects the CharSequence overload; without it this method would call itself.
        setText((CharSequence) text);
    }
}
