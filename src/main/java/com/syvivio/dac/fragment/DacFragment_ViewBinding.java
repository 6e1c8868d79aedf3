/*
 * Fills DacFragment's five annotated view fields from the inflated layout and sends the search
 * box's focus changes to onSearchFocusChange. unbind undoes both steps and can run only once. Each
 * lookup is required, so a missing id or a view of the wrong type throws while binding.
 */
package com.syvivio.dac.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvivio.dac.R;

public class DacFragment_ViewBinding implements Unbinder {
    private DacFragment target;

    private View view16BD;

    public DacFragment_ViewBinding(final DacFragment target, View source) {
        this.target = target;

        View view;
        target.rlDacList = Utils.findRequiredViewAsType(source, R.id.rl_dac_list, "field 'rlDacList'", RelativeLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.rll_search, "field 'searchLayout'", RoundLinearLayout.class);
        // A single lookup serves two purposes, the etSearch field and the focus listener. castView
        // checks that the view really is an EditText before it is assigned.
        view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onSearchFocusChange'");
        target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
        // The view is kept here so that unbind can remove the focus listener even after
        // target.etSearch has been cleared.
        view16BD = view;
        view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(android.view.View p0, boolean p1) {
                target.onSearchFocusChange(p0, p1);
            }
        });
    }

    @Override
    public void unbind() {
        // Working from a local copy lets this.target be cleared first, so a second unbind throws
        // instead of clearing the fields again.
        DacFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's view fields stops it from holding views of a layout it no longer
        // shows.
        target.rlDacList = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.searchLayout = null;
        target.etSearch = null;

        view16BD.setOnFocusChangeListener(null);
        view16BD = null;
    }
}
