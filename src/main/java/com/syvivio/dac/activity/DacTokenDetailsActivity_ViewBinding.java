/*
 * Binds DacTokenDetailsActivity's tab strip and pager from a root view and wires iv_back to
 * onBackClick through a debouncing listener. It loads both tab title arrays, so the activity can
 * pick one by mode. unbind nulls the view fields and detaches the back listener but leaves the
 * title arrays in place.
 */
package com.syvivio.dac.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.syvivio.dac.R;

public class DacTokenDetailsActivity_ViewBinding implements Unbinder {
  private DacTokenDetailsActivity target;

  private View view15ca;

  @UiThread
  public DacTokenDetailsActivity_ViewBinding(DacTokenDetailsActivity target) {
    // Searches from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DacTokenDetailsActivity_ViewBinding(final DacTokenDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    // Kept only so unbind can remove the listener, because the activity has no field for iv_back.
    view15ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.homeDacTokens = res.getStringArray(R.array.dac_dac_tosks_array);
    target.homeDacToken = res.getStringArray(R.array.dac_dac_private_array);
  }

  @Override
  @CallSuper
  public void unbind() {
    DacTokenDetailsActivity target = this.target;
    // Calling unbind twice throws IllegalStateException, because the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;

    view15ca.setOnClickListener(null);
    view15ca = null;
  }
}
