/*
 * A ViewPager for image browsing that catches IllegalArgumentException from its touch interception
 * and otherwise behaves like a plain ViewPager.
 */
package com.syvivio.libcommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 图片浏览用的ViewPager：多指缩放时ViewPager可能抛出IllegalArgumentException，这里忽略
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the event uninterrupted, so it still reaches the child view
            // instead of crashing the gesture.
            return false;
        }
    }
}
