/*
 * Connects MainActivity to its layout. It finds the bt view and sends its taps to onBtClick
 * through a debouncing listener; unbind later removes that listener and drops both references.
 */
package com.syvivio.update;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View btView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit root, the lookup searches the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt, "method 'onBtClick'");
    btView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btView.setOnClickListener(null);
    btView = null;
  }
}
