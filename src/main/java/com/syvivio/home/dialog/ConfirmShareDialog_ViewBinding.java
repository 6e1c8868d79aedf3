/*
 * Binds ConfirmShareDialog's title and content views and sends debounced clicks on the cancel and
 * confirm views to onCancelClick and onConfirmClick. The one-argument constructor searches the
 * dialog window's decor view. unbind may run only once; it nulls both text fields and detaches
 * both listeners.
 */
package com.syvivio.home.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvivio.home.R;

/**
 * Binds the share confirmation's title, content and both buttons. The cancel handler is annotated
 * with the raw id 6204; it is the dialog's cancel button, tvCancel, beside tvConfirm.
 */
public class ConfirmShareDialog_ViewBinding implements Unbinder {
  private ConfirmShareDialog target;

  /**
   * Holds the tvCancel view so unbind can remove its listener.
   */
  private View view6204;

  /**
   * Holds the tvConfirm view for the same reason.
   */
  private View viewTvConfirm;

  @UiThread
  public ConfirmShareDialog_ViewBinding(ConfirmShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmShareDialog_ViewBinding(final ConfirmShareDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // The local view variable is reused, so each found view is stored in its own field before the
    // next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onCancelClick'");
    view6204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onConfirmClick'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick(p0);
      }
    });
  }

  /**
   * CallSuper requires an overriding unbind to call this one, so these fields and listeners still
   * get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConfirmShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;

    view6204.setOnClickListener(null);
    view6204 = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
