/*
 * Connects DacMembersActivity's seven view fields and its back handler to views under a source
 * view, and undoes that wiring on unbind. The constructor assigns each field from a required
 * lookup and attaches one debouncing click listener to the back view. unbind may be called once:
 * it nulls the fields, removes that listener and drops its references.
 */
package com.syvivio.dac.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvivio.dac.R;

public class DacMembersActivity_ViewBinding implements Unbinder {
  private DacMembersActivity target;

  private View viewBack;

  public DacMembersActivity_ViewBinding(DacMembersActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // a required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public DacMembersActivity_ViewBinding(final DacMembersActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerViewCustodians = Utils.findRequiredViewAsType(source, R.id.recycler_view_custodians, "field 'recyclerViewCustodians'", RecyclerView.class);
    target.recyclerViewMembers = Utils.findRequiredViewAsType(source, R.id.recycler_view_members, "field 'recyclerViewMembers'", RecyclerView.class);
    target.llCustodians = Utils.findRequiredViewAsType(source, R.id.ll_custodians, "field 'llCustodians'", LinearLayout.class);
    target.tvCustodians = Utils.findRequiredViewAsType(source, R.id.tv_custodians, "field 'tvCustodians'", TextView.class);
    target.llMembers = Utils.findRequiredViewAsType(source, R.id.ll_members, "field 'llMembers'", LinearLayout.class);
    target.tvMembers = Utils.findRequiredViewAsType(source, R.id.tv_members, "field 'tvMembers'", TextView.class);
    // The back view gets only a click handler and no activity field; viewBack keeps it so unbind
    // can remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DacMembersActivity target = this.target;
    // A repeated unbind throws here instead of failing later on the nulled viewBack.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerViewCustodians = null;
    target.recyclerViewMembers = null;
    target.llCustodians = null;
    target.tvCustodians = null;
    target.llMembers = null;
    target.tvMembers = null;

    // Removing the listener drops the anonymous class that captures target, so the back view no
    // longer keeps the activity reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
