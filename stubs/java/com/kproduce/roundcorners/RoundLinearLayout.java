/*
 * Stand-in for RoundCorners (com.kproduce.roundcorners), which Maven Central does not serve: a
 * LinearLayout that clips itself and its children to rounded corners (see RoundHelper).
 */
package com.kproduce.roundcorners;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {

    public RoundLinearLayout(Context context) {
        super(context);
        new RoundHelper(this, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        new RoundHelper(this, attrs);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new RoundHelper(this, attrs);
    }
}
