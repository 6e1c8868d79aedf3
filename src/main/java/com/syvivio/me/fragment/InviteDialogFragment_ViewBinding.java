/*
 * Wires InviteDialogFragment's views. The constructor looks up the code field and the two tap
 * targets inside the given root view. It keeps references to the tap views so that unbind can
 * detach their listeners and clear every reference it set.
 */
package com.syvivio.me.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvivio.me.R;

public class InviteDialogFragment_ViewBinding implements Unbinder {
    private InviteDialogFragment target;

    private View tvCancelView;
    private View tvConfirmView;

    public InviteDialogFragment_ViewBinding(final InviteDialogFragment target, View source) {
        this.target = target;

        // ButterKnife's required lookup throws if the layout has no such view or it has the wrong
        // type, and the message names the field.
        target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
        this.tvCancelView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // calls onCancelClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onConfirmClick'");
        this.tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InviteDialogFragment target = this.target;

        // Unbinding works only once: target is cleared on the next line, so a second call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.edCode = null;

        // Detaching the listeners stops the views from holding the fragment through the anonymous
        // listeners.
        this.tvCancelView.setOnClickListener((View.OnClickListener) null);
        this.tvCancelView = null;
        this.tvConfirmView.setOnClickListener((View.OnClickListener) null);
        this.tvConfirmView = null;
    }
}
