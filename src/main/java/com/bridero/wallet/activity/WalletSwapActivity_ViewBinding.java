/*
 * Connects WalletSwapActivity's view fields and click handlers to the views of its layout, and
 * disconnects them again. The two-argument constructor looks up each required view by id, casts it
 * to the field's type and installs debouncing click listeners that forward to the activity's
 * handler methods. Views with listeners are also kept in fields so unbind can detach them. unbind
 * clears the activity's view fields and listeners, and may run only once.
 */
package com.bridero.wallet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridero.wallet.R;

public class WalletSwapActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private WalletSwapActivity target;

    /**
     * Views that received click listeners, held only so unbind can remove those listeners.
     */
    private View view7f0b0462;
    private View view7f0b06f9;
    private View view7f0b06ab;
    private View view7f0b06b1;
    private View view7f0b06ad;

    /**
     * Binds against the activity's window decor view, which contains the content layout.
     */
    public WalletSwapActivity_ViewBinding(WalletSwapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WalletSwapActivity_ViewBinding(final WalletSwapActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent or the view has another type; the string names the field for
        // that error.
        target.ivStable = Utils.findRequiredViewAsType(source, R.id.iv_stable, "field 'ivStable'", ImageView.class);
        target.tvStable = Utils.findRequiredViewAsType(source, R.id.tv_stable, "field 'tvStable'", TextView.class);
        target.ivToken = Utils.findRequiredViewAsType(source, R.id.iv_token, "field 'ivToken'", ImageView.class);
        target.tvToken = Utils.findRequiredViewAsType(source, R.id.tv_token, "field 'tvToken'", TextView.class);
        target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
        target.edAmount = Utils.findRequiredViewAsType(source, R.id.ed_amount, "field 'edAmount'", EditText.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        // Views that are both a field and a click target are looked up once, cast for the field,
        // then given a listener.
        view = Utils.findRequiredView(source, R.id.iv_swap, "field 'ivSwap' and method 'onSwapClick'");
        target.ivSwap = Utils.castView(view, R.id.iv_swap, "field 'ivSwap'", ImageView.class);
        view7f0b06b1 = view;
        // The debouncing listener ignores a click that arrives right after another, so a fast
        // double tap doesn't run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSwapClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onConfirmClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view7f0b06f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClick(p0);
            }
        });
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        // The close button and the two token rows only have handlers, not fields.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
        view7f0b0462 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_stable, "method 'onStableClick'");
        view7f0b06ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStableClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_token, "method 'onSystemClick'");
        view7f0b06ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSystemClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WalletSwapActivity target = this.target;
        // A second call throws, because the first already cleared target.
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

        // Listeners are removed so the views no longer hold references to the activity.
        view7f0b06b1.setOnClickListener(null);
        view7f0b06b1 = null;
        view7f0b06f9.setOnClickListener(null);
        view7f0b06f9 = null;
        view7f0b0462.setOnClickListener(null);
        view7f0b0462 = null;
        view7f0b06ab.setOnClickListener(null);
        view7f0b06ab = null;
        view7f0b06ad.setOnClickListener(null);
        view7f0b06ad = null;
    }
}
