/*
 * Connects ExpirationDialog's annotated fields and click handlers to views found under a root
 * view, and undoes that connection in unbind. The constructor looks up each required view and
 * assigns it to the dialog, and it wires the confirm and cancel views to the dialog's handlers.
 * unbind clears those fields and listeners and may be called only once.
 */
package com.syvivio.dac.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvivio.dac.R;

import top.defaults.view.PickerView;

public class ExpirationDialog_ViewBinding implements Unbinder {
  private ExpirationDialog target;

  private View tvConfirmView;

  private View tvCancelView;

  @UiThread
  public ExpirationDialog_ViewBinding(ExpirationDialog target) {
    // Uses the dialog window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpirationDialog_ViewBinding(final ExpirationDialog target, View source) {
    this.target = target;

    View view;
    target.pickerViewYear = Utils.findRequiredViewAsType(source, R.id.picker_view_year, "field 'pickerViewYear'", PickerView.class);
    target.pickerViewNoon = Utils.findRequiredViewAsType(source, R.id.picker_view_noon, "field 'pickerViewNoon'", PickerView.class);
    target.pickerViewHour = Utils.findRequiredViewAsType(source, R.id.picker_view_hour, "field 'pickerViewHour'", PickerView.class);
    target.pickerViewMinute = Utils.findRequiredViewAsType(source, R.id.picker_view_minute, "field 'pickerViewMinute'", PickerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // tv_confirm is both stored as a field and wired to a click handler, so it is looked up once
    // and reused for both.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onConfirmClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // A debouncing listener ignores rapid repeat clicks, so the dialog's confirm handler is not
    // run twice for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // tv_cancel has only a click handler and no field, so the binding keeps its own reference to
    // clear later.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
    tvCancelView = view;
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
    ExpirationDialog target = this.target;
    // A second unbind fails fast because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickerViewYear = null;
    target.pickerViewNoon = null;
    target.pickerViewHour = null;
    target.pickerViewMinute = null;
    target.tvTime = null;
    target.tvConfirm = null;
    target.tvHint = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
