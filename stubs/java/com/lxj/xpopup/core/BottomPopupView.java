/*
 * Stand-in for XPopup (com.lxj.xpopup), which Maven Central does not serve: a popup whose content
 * sits at the bottom of the window (the window resizes above the soft keyboard).
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        return Gravity.BOTTOM;
    }
}
