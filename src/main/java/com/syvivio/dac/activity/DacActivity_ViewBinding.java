/*
 * Binds DacActivity's three views, its back and convention click handlers and the dac title array,
 * and unbind clears the view fields and listeners. Every lookup is required, so a missing id or a
 * view of the wrong type fails during binding with a message that names the field.
 */
package com.syvivio.dac.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.syvivio.dac.R;

public class DacActivity_ViewBinding implements Unbinder {
  private DacActivity target;

  private View ivBackView;

  private View llConventionView;

  @UiThread
  public DacActivity_ViewBinding(DacActivity target) {
    // The decor view is the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DacActivity_ViewBinding(final DacActivity target, View source) {
    this.target = target;

    View view;
    target.rlSearchHeader = Utils.findRequiredViewAsType(source, R.id.rl_search_header, "field 'rlSearchHeader'", RelativeLayout.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on to match the View parameter of onBackClick.
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_convention, "method 'onConventionClick'");
    llConventionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConventionClick();
      }
    });
    Resources res = source.getContext().getResources();
    // The array is read from resources at bind time, and unbind leaves it in place.
    target.dac = res.getStringArray(R.array.dac_dac_array);
  }

  @Override
  @CallSuper
  public void unbind() {
    DacActivity target = this.target;
    // Because target is cleared on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSearchHeader = null;
    target.slidingTabLayout = null;
    target.viewPager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llConventionView.setOnClickListener(null);
    llConventionView = null;
  }
}
