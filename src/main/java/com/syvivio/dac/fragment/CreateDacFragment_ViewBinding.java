/*
 * Connects three clickable views in the create-DAC layout to the fragment's three click handlers,
 * and undoes those connections on unbind. The constructor finds each view by id and sets a
 * listener that calls the matching handler. It also keeps the view in a field, because unbind
 * needs that field to remove the listener. unbind clears the target, so it can run only once.
 */
package com.syvivio.dac.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvivio.dac.R;

public class CreateDacFragment_ViewBinding implements Unbinder {
    private CreateDacFragment target;

    private View view1BCA;
    private View view1C94;
    private View view1C9B;

    public CreateDacFragment_ViewBinding(final CreateDacFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id, and the text describes
        // the binding in that error. The fragment's layout therefore has to contain all three ids.
        view = Utils.findRequiredView(source, R.id.iv_private, "method 'onPrivateClick'");
        view1BCA = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap starts the route only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrivateClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_public, "method 'onPublicClick'");
        view1C94 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPublicClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cust, "method 'onCustClick'");
        view1C9B = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCustClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Calling unbind a second time finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener and clearing the field drops the references to the fragment and
        // its views.
        view1BCA.setOnClickListener(null);
        view1BCA = null;
        view1C94.setOnClickListener(null);
        view1C94 = null;
        view1C9B.setOnClickListener(null);
        view1C9B = null;
    }
}
