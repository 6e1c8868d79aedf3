/*
 * Connects SearchActivity to its layout: the constructor finds the two lists and the search box
 * under the given root, stores them in the activity's fields and routes back-button clicks to
 * onBackClick; unbind undoes all of it.
 */
package com.syvivio.home.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvivio.home.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view157b;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Using the window's decor view as the root lets the lookups reach every view in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerViewGroups = Utils.findRequiredViewAsType(source, R.id.recycler_view_groups, "field 'recyclerViewGroups'", RecyclerView.class);
    target.recyclerViewContacts = Utils.findRequiredViewAsType(source, R.id.recycler_view_contacts, "field 'recyclerViewContacts'", RecyclerView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    // The back view is kept in view157b so unbind can detach its click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view157b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // target is cleared first, so a second unbind call reaches this check and throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewGroups = null;
    target.recyclerViewContacts = null;
    target.edSearch = null;

    view157b.setOnClickListener(null);
    view157b = null;
  }
}
