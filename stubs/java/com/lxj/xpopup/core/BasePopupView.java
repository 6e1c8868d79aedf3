/*
 * Stand-in for XPopup (com.lxj.xpopup), which Maven Central does not serve: the base popup. On the
 * first show() it inflates getImplLayoutId() into itself and calls onCreate() once; it then shows
 * itself in a full-window Dialog (a shaded backdrop that closes the popup when tapped, the content
 * placed by getContentGravity()) or, when the builder was given atView(), in a PopupWindow that
 * drops down from that view.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private boolean created;
    private Dialog dialog;
    private PopupWindow window;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** The layout of the popup's content; 0 when a subclass builds it in onCreate(). */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Where the content sits in the full-window Dialog; Gravity.FILL stretches it over the window. */
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    /** Called once, after the content layout has been inflated into this view. */
    protected void onCreate() {
    }

    public BasePopupView show() {
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
                LayoutParams params = (LayoutParams) content.getLayoutParams();
                params.gravity = getContentGravity();
                if (params.gravity == Gravity.FILL) {
                    params.width = LayoutParams.MATCH_PARENT;
                    params.height = LayoutParams.MATCH_PARENT;
                }
                // taps on the content stay there and don't reach the backdrop
                content.setClickable(true);
                addView(content);
            }
            onCreate();
        }
        if (popupInfo.atView != null) {
            showAttached(popupInfo.atView);
        } else {
            showInDialog();
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }

    private void showInDialog() {
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(this);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | (popupInfo.autoOpenSoftInput ? WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE : 0));
            dialog.setOnDismissListener(d -> onDismissed());
            setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
            setOnClickListener(v -> dismiss());
        }
        dialog.show();
        if (popupInfo.autoOpenSoftInput) {
            EditText editText = findEditText(this);
            if (editText != null) {
                editText.requestFocus();
            }
        }
    }

    private void showAttached(View anchor) {
        if (window == null) {
            window = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // a background lets a tap outside the popup close it
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setOutsideTouchable(true);
            window.setOnDismissListener(this::onDismissed);
        }
        int x = 0;
        if (popupInfo.isCenterHorizontal) {
            measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            x = (anchor.getWidth() - getMeasuredWidth()) / 2;
        }
        window.showAsDropDown(anchor, x, 0);
    }

    private void onDismissed() {
        if (popupInfo.isDestroyOnDismiss) {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            dialog = null;
            window = null;
        }
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
