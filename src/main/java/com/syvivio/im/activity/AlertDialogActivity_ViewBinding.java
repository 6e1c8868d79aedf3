/*
 * Connects the alert activity's confirm button to onLoginOutClick and removes that link on unbind.
 * The one-argument constructor searches the window's decor view, while the second constructor
 * takes any root view.
 */
package com.syvivio.im.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvivio.im.R;

public class AlertDialogActivity_ViewBinding implements Unbinder {
  private AlertDialogActivity target;

  private View viewConfirm;

  public AlertDialogActivity_ViewBinding(AlertDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlertDialogActivity_ViewBinding(final AlertDialogActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_confrim, "method 'onLoginOutClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginOutClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlertDialogActivity target = this.target;
    // A second unbind throws because the first one clears target. Removing the listener stops the
    // button from calling into the activity after it is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
