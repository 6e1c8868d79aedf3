/*
 * Binds TransferActivity's widgets and click handlers from a layout with ButterKnife, and later
 * undoes that binding. The constructor looks up each id under the source view and writes ten
 * widget fields on the activity. It also attaches debounced click listeners to four views and
 * keeps those four views in this object so unbind can detach them. unbind may run only once; after
 * it, neither the activity fields nor this object hold any view.
 */
package com.syvivio.dac.activity.proposal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvivio.dac.R;

public class TransferActivity_ViewBinding implements Unbinder {
    private TransferActivity target;
    /**
     * Holds the tv_create view only so unbind can remove its listener; view15ca, view180b and
     * view165c do the same for iv_back, rl_expiration and ll_select.
     */
    private View view18f7;
    private View view15ca;
    private View view180b;
    private View view165c;

    /**
     * Searches from the activity window's decor view, so setContentView must already have run for
     * the ids to be found.
     */
    public TransferActivity_ViewBinding(TransferActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TransferActivity_ViewBinding(final TransferActivity target, View source) {
        this.target = target;

        // A required lookup fails when the id is absent or has another type, and the quoted text
        // names the field in that error.
        target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
        target.tvTitleNum = Utils.findRequiredViewAsType(source, R.id.tv_title_num, "field 'tvTitleNum'", TextView.class);
        target.edDetails = Utils.findRequiredViewAsType(source, R.id.ed_details, "field 'edDetails'", EditText.class);
        target.edAmount = Utils.findRequiredViewAsType(source, R.id.ed_amount, "field 'edAmount'", EditText.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDescNum = Utils.findRequiredViewAsType(source, R.id.tv_desc_num, "field 'tvDescNum'", TextView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        // tv_create is both a field and a click target, so it is found once as a plain View, cast
        // to TextView for the field and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreat' and method 'onCreatClick'");
        target.tvCreat = Utils.castView(view, R.id.tv_create, "field 'tvCreat'", TextView.class);
        view18f7 = view;
        // The debouncing listener drops a tap that arrives before the previous one has been
        // handled, so a quick double tap runs onCreatClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCreatClick(p0);
            }
        });
        target.tvThreshold = Utils.findRequiredViewAsType(source, R.id.tv_threshold, "field 'tvThreshold'", TextView.class);
        target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'tvSymbol'", TextView.class);
        // iv_back, rl_expiration and ll_select only take clicks, so no activity field is written
        // for them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        view15ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_expiration, "method 'onExpirationClick'");
        view180b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpirationClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select, "method 'onSelectClick'");
        view165c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TransferActivity target = this.target;
        // A second unbind call throws here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edTitle = null;
        target.tvTitleNum = null;
        target.edDetails = null;
        target.edAmount = null;
        target.tvTime = null;
        target.tvDescNum = null;
        target.tvNickName = null;
        target.tvCreat = null;
        target.tvThreshold = null;
        target.tvSymbol = null;

        // Each listener captures target, so clearing it stops the view from keeping the activity
        // reachable after unbinding.
        view18f7.setOnClickListener(null);
        view18f7 = null;
        view15ca.setOnClickListener(null);
        view15ca = null;
        view180b.setOnClickListener(null);
        view180b = null;
        view165c.setOnClickListener(null);
        view165c = null;
    }
}
