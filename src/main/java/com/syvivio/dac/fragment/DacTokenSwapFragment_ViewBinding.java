/*
 * Connects DacTokenSwapFragment to its layout. Each annotated field gets the view with its id, and
 * the swap, confirm and token-row views get debounced click listeners that call the fragment's
 * handlers. The target and the three clickable views are kept so that unbind can null the fields
 * and detach the listeners. Unbind may run once; a second call throws.
 */
package com.syvivio.dac.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvivio.dac.R;

public class DacTokenSwapFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; once it is null the binding counts as released.
     */
    private DacTokenSwapFragment target;

    /**
     * Hold the iv_swap, tv_confirm and rl_token views so that unbind can remove their click
     * listeners.
     */
    private View view1600;
    private View view18f2;
    private View view181c;

    public DacTokenSwapFragment_ViewBinding(final DacTokenSwapFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the view is missing or has another
        // type, so the layout and the fields must match.
        target.ivStable = Utils.findRequiredViewAsType(source, R.id.iv_stable, "field 'ivStable'", ImageView.class);
        target.tvStable = Utils.findRequiredViewAsType(source, R.id.tv_stable, "field 'tvStable'", TextView.class);
        target.ivToken = Utils.findRequiredViewAsType(source, R.id.iv_token, "field 'ivToken'", ImageView.class);
        target.tvToken = Utils.findRequiredViewAsType(source, R.id.tv_token, "field 'tvToken'", TextView.class);
        target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
        target.edAmount = Utils.findRequiredViewAsType(source, R.id.ed_amount, "field 'edAmount'", EditText.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        View view;
        // Looked up as a plain View and then cast, because the same view also receives a click
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_swap, "field 'ivSwap' and method 'onSwapClick'");
        target.ivSwap = Utils.castView(view, R.id.iv_swap, "field 'ivSwap'", ImageView.class);
        view1600 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSwapClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onConfirmClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view18f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClick(p0);
            }
        });
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        // The token row has no field; it is looked up only to send its clicks to onSystemClick.
        view = Utils.findRequiredView(source, R.id.rl_token, "method 'onSystemClick'");
        view181c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSystemClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DacTokenSwapFragment target = this.target;
        // Reading target and then setting it to null makes a second unbind throw rather than clear
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivStable = null;
        target.tvStable = null;
        target.ivToken = null;
        target.tvToken = null;
        target.tvExchange = null;
        target.edAmount = null;
        target.tvNumber = null;
        target.ivSwap = null;
        target.tvConfirm = null;
        target.tvBalance = null;

        // Removing the listeners stops clicks from reaching the fragment once its views are
        // released.
        view1600.setOnClickListener(null);
        view1600 = null;
        view18f2.setOnClickListener(null);
        view18f2 = null;
        view181c.setOnClickListener(null);
        view181c = null;
    }
}
