/*
 * A TextView that starts collapsed at Constants.MAX_CONTENT_LINES lines and toggles between that
 * limit and unlimited lines each time it is clicked.
 */
package com.syvivio.libcommon.widget.expandabletextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.syvivio.libcommon.constant.Constants;

/**
 * 可展开的文本：收起时最多 Constants.MAX_CONTENT_LINES 行，点击展开/收起
 */
public class ExpandableTextView extends AppCompatTextView {
    /**
     * False means collapsed; the first click expands.
     */
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(Constants.MAX_CONTENT_LINES);
        setOnClickListener(v -> {
            expanded = !expanded;
            // Integer.MAX_VALUE lifts the line limit entirely.
            setMaxLines(expanded ? Integer.MAX_VALUE : Constants.MAX_CONTENT_LINES);
        });
    }
}
