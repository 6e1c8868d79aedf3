/*
 * Binds EditDescriptionActivity's four views, its two click handlers and four colours from a root
 * view, and undoes the view bindings in unbind. tv_commit is stored as tvConfirm and also calls
 * onConfirmClick, while iv_back only calls onBackClick; each click goes through a debouncing
 * listener. The colours are resolved once through ContextCompat at bind time from the root view's
 * context.
 */
package com.syvivio.dac.activity;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvivio.dac.R;

public class EditDescriptionActivity_ViewBinding implements Unbinder {
  private EditDescriptionActivity target;

  private View view18ee;

  private View view15ca;

  @UiThread
  public EditDescriptionActivity_ViewBinding(EditDescriptionActivity target) {
    // Searches from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDescriptionActivity_ViewBinding(final EditDescriptionActivity target, View source) {
    this.target = target;

    View view;
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvConfirm' and method 'onConfirmClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_commit, "field 'tvConfirm'", TextView.class);
    // Held so unbind can detach the listener from this same view.
    view18ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onConfirmClick takes no View, so the clicked view p0 is dropped.
        target.onConfirmClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view15ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    Context context = source.getContext();
    // Stored as plain ints in the fields the text watcher uses to recolour the confirm button;
    // unbind leaves them set.
    target.colorHint = ContextCompat.getColor(context, R.color.hint_color);
    target.colorWhite = ContextCompat.getColor(context, R.color.color_white);
    target.colorLine = ContextCompat.getColor(context, R.color.color_line);
    target.colorTheme = ContextCompat.getColor(context, R.color.theme);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDescriptionActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edContent = null;
    target.tvNum = null;
    target.tvConfirm = null;
    target.tvTitle = null;

    view18ee.setOnClickListener(null);
    view18ee = null;
    view15ca.setOnClickListener(null);
    view15ca = null;
  }
}
