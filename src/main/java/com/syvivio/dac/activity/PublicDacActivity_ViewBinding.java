/*
 * Connects PublicDacActivity's view fields and click handlers to a root view, and clears them
 * again in unbind. The one-argument constructor uses the activity window's decor view as that
 * root. Each lookup is a required one that fails if the id is missing from the layout. Clicks go
 * through DebouncingOnClickListener, which ignores rapid repeat clicks before calling the
 * activity's handler. The clicked views are kept in fields so that unbind can remove their
 * listeners.
 */
package com.syvivio.dac.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvivio.dac.R;
import com.syvivio.libcommon.widget.TokenProgressBar;

public class PublicDacActivity_ViewBinding implements Unbinder {
    private PublicDacActivity target;

    /**
     * Held only so that unbind can detach the click listener.
     */
    private View view7f0a01eb;
    private View view7f0a00d3;
    private View view7f0a00d7;

    @UiThread
    public PublicDacActivity_ViewBinding(PublicDacActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublicDacActivity_ViewBinding(final PublicDacActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.edTokenName = Utils.findRequiredViewAsType(source, R.id.ed_token_name, "field 'edTokenName'", EditText.class);
        target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tvCommunity'", TextView.class);
        target.tvLiquid = Utils.findRequiredViewAsType(source, R.id.tv_liquid, "field 'tvLiquid'", TextView.class);
        target.tokenProgressBar = Utils.findRequiredViewAsType(source, R.id.pager_bar, "field 'tokenProgressBar'", TokenProgressBar.class);
        // tv_create is both a bound field and a click target, so one lookup serves both, and its
        // error text names each.
        view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onCreateClick'");
        target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
        view7f0a01eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCreateClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        view7f0a00d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onAddClick'");
        view7f0a00d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublicDacActivity target = this.target;
        // Calling unbind a second time throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.edTokenName = null;
        target.tvCommunity = null;
        target.tvLiquid = null;
        target.tokenProgressBar = null;
        target.tvCreate = null;

        view7f0a01eb.setOnClickListener(null);
        view7f0a01eb = null;
        view7f0a00d3.setOnClickListener(null);
        view7f0a00d3 = null;
        view7f0a00d7.setOnClickListener(null);
        view7f0a00d7 = null;
    }
}
