/*
 * Binds DacTaskActivity's views, click handlers and tab title array from a root view, and clears
 * them again in unbind. tv_right becomes both the tvRight field and the onRightClick trigger,
 * while iv_back only triggers onLeftClick; both clicks go through debouncing listeners. The
 * clicked views are kept in fields so unbind can detach their listeners. Each required lookup
 * throws if its id is missing or has the wrong type.
 */
package com.syvivio.dac.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.syvivio.dac.R;

public class DacTaskActivity_ViewBinding implements Unbinder {
  private DacTaskActivity target;

  private View view193b;

  private View view15ca;

  @UiThread
  public DacTaskActivity_ViewBinding(DacTaskActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DacTaskActivity_ViewBinding(final DacTaskActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onRightClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view193b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick(p0);
      }
    });
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onLeftClick'");
    view15ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftClick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // The title array is read once at bind time and is not cleared in unbind.
    target.homeDacTask = res.getStringArray(R.array.dac_dac_task_array);
  }

  @Override
  @CallSuper
  public void unbind() {
    DacTaskActivity target = this.target;
    // A second unbind throws instead of passing silently; target is cleared first, which is what
    // makes the check hold.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.slidingTabLayout = null;
    target.viewPager = null;

    view193b.setOnClickListener(null);
    view193b = null;
    view15ca.setOnClickListener(null);
    view15ca = null;
  }
}
