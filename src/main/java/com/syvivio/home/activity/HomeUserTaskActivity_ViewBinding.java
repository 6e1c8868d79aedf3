/*
 * Connects HomeUserTaskActivity's refresh layout and list to the layout and routes back-button
 * clicks to onBackClick, reversing both in unbind.
 */
package com.syvivio.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvivio.home.R;

public class HomeUserTaskActivity_ViewBinding implements Unbinder {
  private HomeUserTaskActivity target;

  /**
   * The back button has no field in the activity, so this reference is the only way unbind can
   * remove its listener.
   */
  private View viewIvBack;

  public HomeUserTaskActivity_ViewBinding(HomeUserTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeUserTaskActivity_ViewBinding(final HomeUserTaskActivity target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so a second unbind call throws at the null check.
    HomeUserTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
