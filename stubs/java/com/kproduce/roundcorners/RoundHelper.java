/*
 * Stand-in for RoundCorners (com.kproduce.roundcorners), which Maven Central does not serve: gives
 * a view rounded corners for real. The view is clipped to a rounded outline, and a plain colour
 * background becomes a rounded shape with an optional stroke. The layout attributes rRadius
 * (dimension), rStrokeWidth (dimension) and rStrokeColor (color) are looked up by name, so they
 * take effect once the app's resources declare them.
 */
package com.kproduce.roundcorners;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

class RoundHelper {
    private final View view;
    private final GradientDrawable background = new GradientDrawable();
    private final float radius;
    private final int strokeWidth;
    private int strokeColor;

    RoundHelper(View view, AttributeSet attrs) {
        this.view = view;
        Context context = view.getContext();
        radius = dimension(context, attrs, "rRadius");
        strokeWidth = (int) dimension(context, attrs, "rStrokeWidth");
        TypedArray a = attribute(context, attrs, "rStrokeColor");
        strokeColor = a != null ? a.getColor(0, Color.TRANSPARENT) : Color.TRANSPARENT;
        if (a != null) a.recycle();

        background.setCornerRadius(radius);
        background.setStroke(strokeWidth, strokeColor);
        Drawable old = view.getBackground();
        if (old == null || old instanceof ColorDrawable) {
            background.setColor(old == null ? Color.TRANSPARENT : ((ColorDrawable) old).getColor());
            view.setBackground(background);
        }
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    void setColor(int color) {
        background.setColor(color);
        view.setBackground(background);
    }

    void setStrokeColor(int color) {
        strokeColor = color;
        background.setStroke(strokeWidth, strokeColor);
        view.setBackground(background);
    }

    private static float dimension(Context context, AttributeSet attrs, String name) {
        TypedArray a = attribute(context, attrs, name);
        if (a == null) {
            return 0;
        }
        float value = a.getDimension(0, 0);
        a.recycle();
        return value;
    }

    private static TypedArray attribute(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return attrs == null || id == 0 ? null : context.obtainStyledAttributes(attrs, new int[]{id});
    }
}
