/*
 * Base for bottom-sheet dialogs whose subclasses supply a layout id and fill it in initView and
 * initData. The constructor inflates the layout, binds ButterKnife views to this dialog and makes
 * it cancelable by back press or an outside touch. onStart then stretches the window to full size,
 * clears the backgrounds and hands the window to initDialogStyle for subclass tweaks.
 */
package com.syvivio.libcommon.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public abstract class BaseBottomSheetDialog extends BottomSheetDialog {

    private View dialogView;

    protected abstract void initView();

    protected abstract void initData();

    protected abstract int getLayoutId();

    public BaseBottomSheetDialog(Context context) {
        super(context);
        // getLayoutId, initView and initData run from this constructor, before the subclass's
        // field initializers. They must not rely on subclass fields being set.
        dialogView = LayoutInflater.from(context).inflate(getLayoutId(), null, false);
        setContentView(dialogView);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.initView();
        this.initData();
    }

    /**
     * With isAutoInit false, initView and initData are skipped, and the subclass must call them
     * itself, for example after setting its own fields.
     */
    public BaseBottomSheetDialog(Context context, boolean isAutoInit) {
        super(context);
        dialogView = LayoutInflater.from(context).inflate(getLayoutId(), null, false);
        setContentView(dialogView);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        if (isAutoInit) {
            this.initView();
            this.initData();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        Window window = this.getWindow();
        // -1 is MATCH_PARENT for both width and height, and colour 0 is fully transparent.
        window.setLayout(-1, -1);
        window.setBackgroundDrawable(new ColorDrawable(0));

        // The inflated view's parent is the sheet container. Clearing its colour leaves only the
        // layout's own background visible.
        View parentView = (View) dialogView.getParent();
        parentView.setBackgroundColor(Color.parseColor("#00000000"));
        this.initDialogStyle(window);
    }

    protected void initDialogStyle(Window window) {

    }
}
