/*
 * Touch listener that returns false for every event, so the view's own touch handling still runs.
 */
package com.syvivio.libcommon.widget;

import android.view.MotionEvent;
import android.view.View;

public class CistomOnTouchListener implements View.OnTouchListener {


    @Override
    public boolean onTouch(View v, MotionEvent event) {



        return false;
    }

}
