/*
 * Binds the widgets and click handlers of UnfreezingAccountActivity from a layout with ButterKnife
 * and undoes that binding. The constructor writes seven widget fields on the activity and attaches
 * debounced listeners to tv_create, rl_expiration and iv_back. It keeps those three views here so
 * unbind can detach them. unbind may run once; a second call throws.
 */
package com.syvivio.dac.activity.proposal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvivio.dac.R;

public class UnfreezingAccountActivity_ViewBinding implements Unbinder {
    private UnfreezingAccountActivity target;
    /**
     * Kept only so unbind can detach the tv_create listener; view180b and view15ca do the same for
     * rl_expiration and iv_back.
     */
    private View view18f7;
    private View view180b;
    private View view15ca;

    public UnfreezingAccountActivity_ViewBinding(UnfreezingAccountActivity target) {
        // The decor view is the search root, so the activity's content view must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public UnfreezingAccountActivity_ViewBinding(final UnfreezingAccountActivity target, View source) {
        this.target = target;

        // Each required lookup fails, naming the quoted field, if the id is missing from the
        // layout or is not of the requested class.
        target.edDesc = Utils.findRequiredViewAsType(source, R.id.ed_desc, "field 'edDesc'", EditText.class);
        target.tvDescNum = Utils.findRequiredViewAsType(source, R.id.tv_desc_num, "field 'tvDescNum'", TextView.class);
        // One lookup serves both the tvCreat field and the onCreatClick listener, so the same view
        // is cast and then kept in view18f7.
        View view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreat' and method 'onCreatClick'");
        target.tvCreat = Utils.castView(view, R.id.tv_create, "field 'tvCreat'", TextView.class);
        view18f7 = view;
        // Debouncing ignores a tap that arrives before the previous one has been handled, which
        // keeps onCreatClick from running twice on a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCreatClick(p0);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvThreshold = Utils.findRequiredViewAsType(source, R.id.tv_threshold, "field 'tvThreshold'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvMembers = Utils.findRequiredViewAsType(source, R.id.tv_members, "field 'tvMembers'", TextView.class);
        // These two views only receive clicks, so no activity field is assigned.
        view = Utils.findRequiredView(source, R.id.rl_expiration, "method 'onExpirationClick'");
        view180b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpirationClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        view15ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UnfreezingAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail at the check above.
        this.target = null;

        target.edDesc = null;
        target.tvDescNum = null;
        target.tvCreat = null;
        target.tvTime = null;
        target.tvThreshold = null;
        target.recyclerView = null;
        target.tvMembers = null;

        // The listeners hold the activity through the captured target, so they are removed before
        // the view references are dropped.
        view18f7.setOnClickListener(null);
        view18f7 = null;
        view180b.setOnClickListener(null);
        view180b = null;
        view15ca.setOnClickListener(null);
        view15ca = null;
    }
}
