/*
 * Binds the deposit dialog's close icon to the fragment's onCloseClick and removes that binding on
 * unbind, which may run only once.
 */
package com.bridero.wallet.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridero.wallet.R;

public class DepositDialogFragment_ViewBinding implements Unbinder {
  private DepositDialogFragment target;

  private View ivCloseView;

  public DepositDialogFragment_ViewBinding(final DepositDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if iv_close is missing from source, and names the bound method in
    // its message.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here, before the stored view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
