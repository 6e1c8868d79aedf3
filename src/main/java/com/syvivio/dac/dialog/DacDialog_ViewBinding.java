/*
 * Wires a DacDialog's three clickable views to onCloseClick, onCreateClick and onLinkClick through
 * debounced listeners. The views are found by id under the window's decor view or a given root,
 * and unbind detaches them. Unlike the confirm dialog's binding, it binds no fields, only click
 * handlers.
 */
package com.syvivio.dac.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvivio.dac.R;

public class DacDialog_ViewBinding implements Unbinder {
  private DacDialog target;

  private View closeView;

  private View createView;

  private View linkView;

  @UiThread
  public DacDialog_ViewBinding(DacDialog target) {
    // The decor view is used as the root, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DacDialog_ViewBinding(final DacDialog target, View source) {
    this.target = target;

    View view;
    // A missing id throws here, and the message names the handler, so a broken layout fails at
    // bind time instead of at click time.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'onCreateClick'");
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link, "method 'onLinkClick'");
    linkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DacDialog target = this.target;
    // A second unbind throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is cleared before the view reference is released, which drops the dialog
    // captured by the listeners.
    closeView.setOnClickListener(null);
    closeView = null;
    createView.setOnClickListener(null);
    createView = null;
    linkView.setOnClickListener(null);
    linkView = null;
  }
}
