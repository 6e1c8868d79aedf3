/*
 * Wires UpdateDialog's views. The title, the info text, the close row and the update button go
 * into the dialog's fields; taps on the update button go to onUpdateClick and taps on the close
 * icon go to closeClick. The close icon is kept only here, for its listener, and is not stored in
 * the dialog. unbind clears the fields and listeners, after which the dialog's setters can no
 * longer reach their views.
 */
package com.syvivio.update.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvivio.update.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View btnUpdateView;

  private View ivCloseView;

  public UpdateDialog_ViewBinding(UpdateDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_update_info, "field 'tvUpdateInfo'");
    target.tvUpdateInfo = Utils.castView(view, R.id.tv_update_info, "field 'tvUpdateInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose'");
    target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'tvUpdate' and method 'onUpdateClick'");
    // The btn_update view is stored in the dialog as tvUpdate, the field that onProgress writes
    // percentages into.
    target.tvUpdate = Utils.castView(view, R.id.btn_update, "field 'tvUpdate'", TextView.class);
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClick();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateDialog target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvUpdateInfo = null;
    target.llClose = null;
    target.tvUpdate = null;

    // Removing the listeners drops the references that lead from the views back to the dialog.
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
