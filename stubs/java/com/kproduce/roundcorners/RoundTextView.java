/*
 * Stand-in for RoundCorners (com.kproduce.roundcorners), which Maven Central does not serve: a
 * TextView with rounded corners (see RoundHelper); setBackgroundColor keeps the corners.
 */
package com.kproduce.roundcorners;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {
    private final RoundHelper helper;

    public RoundTextView(Context context) {
        super(context);
        helper = new RoundHelper(this, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new RoundHelper(this, attrs);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new RoundHelper(this, attrs);
    }

    @Override
    public void setBackgroundColor(int color) {
        // the super constructor may call this before the helper exists
        if (helper == null) {
            super.setBackgroundColor(color);
        } else {
            helper.setColor(color);
        }
    }

    public void setStrokeColor(int color) {
        helper.setStrokeColor(color);
    }
}
