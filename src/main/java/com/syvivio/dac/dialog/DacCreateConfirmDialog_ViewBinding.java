/*
 * Connects a DacCreateConfirmDialog to its views. It finds the recycler view and the two buttons
 * under a root view and wires debounced click listeners to onConfirmClick and onCancelClick.
 * unbind later detaches them. Every lookup is required, so a layout that lacks one of the ids
 * fails when the binding is built.
 */
package com.syvivio.dac.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvivio.dac.R;

public class DacCreateConfirmDialog_ViewBinding implements Unbinder {
  private DacCreateConfirmDialog target;

  private View confirmView;

  private View cancelView;

  @UiThread
  public DacCreateConfirmDialog_ViewBinding(DacCreateConfirmDialog target) {
    // Uses the window's decor view as the root, so the dialog's content must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DacCreateConfirmDialog_ViewBinding(final DacCreateConfirmDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onConfirmClick'");
    confirmView = view;
    // The debouncing listener ignores a second tap that arrives in quick succession, so a double
    // tap cannot post the confirm event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DacCreateConfirmDialog target = this.target;
    // A second unbind throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Each listener is cleared before its reference is dropped, so the buttons stop holding the
    // dialog through the anonymous listeners.
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
