/*
 * Connects IncomeActivity's view fields and click handlers to the views of its layout, and undoes
 * that in unbind. The single-argument constructor searches the activity's decor view. Each lookup
 * is required: a missing id throws with the quoted field or method name in the message. Clicks
 * pass through debouncing listeners to onCollectClick and onCloseClick.
 */
package com.bridero.wallet.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bridero.wallet.R;

public class IncomeActivity_ViewBinding implements Unbinder {
  private IncomeActivity target;

  private View viewIvClose;

  private View viewTvCollect;

  @UiThread
  public IncomeActivity_ViewBinding(IncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeActivity_ViewBinding(final IncomeActivity target, View source) {
    this.target = target;

    View view;
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // tv_collect is both a bound field and a click target, so it is looked up once, cast for the
    // field, and kept so its listener can be cleared later.
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onCollectClick'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    viewTvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollectClick(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeActivity target = this.target;
    // A second unbind throws. Clearing target first marks this binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvUnit = null;
    target.tvTotal = null;
    target.tvCollect = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so views that
    // outlive it do not keep it reachable.
    viewTvCollect.setOnClickListener(null);
    viewTvCollect = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
