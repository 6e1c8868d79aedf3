/*
 * Empty-state panel. Every constructor path inflates common_view_income_empty into this
 * FrameLayout and keeps its tv_tip text view, so setTipsText can replace the tip message later.
 * The shorter constructors pass null attrs and defStyleAttr -1.
 */
package com.syvivio.libcommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syvivio.libcommon.R;

public class IncomeEmptyView extends FrameLayout {

    private TextView tvTips;

    public IncomeEmptyView(Context context) {
        this(context, null);
    }

    public IncomeEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public IncomeEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(getContext()).inflate(R.layout.common_view_income_empty, this);

        tvTips = (TextView) findViewById(R.id.tv_tip);
    }

    public void setTipsText(String txt) {
        tvTips.setText(txt);
    }

}
