/*
 * Connects EditNameActivity to its layout. The constructor looks up the name field, the commit and
 * title views and the clear and back buttons in the source view. It wires their clicks to the
 * activity's handlers through debouncing listeners and resolves four colors. unbind reverses this
 * by nulling the activity's view fields and detaching the three listeners, and it can succeed only
 * once per binding.
 */
package com.syvivio.dac.activity;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvivio.dac.R;

public class EditNameActivity_ViewBinding implements Unbinder {
  private EditNameActivity target;

  private View view15ca;

  private View view15ce;

  private View view18ee;

  @UiThread
  public EditNameActivity_ViewBinding(EditNameActivity target) {
    // Binding against the activity's decor view lets the lookups reach every view in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNameActivity_ViewBinding(final EditNameActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type, so a layout
    // mismatch fails here rather than later.
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onCommitClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view18ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clean, "field 'ivClean' and method 'onCleanClick'");
    target.ivClean = Utils.castView(view, R.id.iv_clean, "field 'ivClean'", ImageView.class);
    view15ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCleanClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view15ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });

    // The colors are resolved once, at bind time, from the source view's context.
    Context context = source.getContext();
    target.colorHint = ContextCompat.getColor(context, R.color.hint_color);
    target.colorWhite = ContextCompat.getColor(context, R.color.color_white);
    target.colorLine = ContextCompat.getColor(context, R.color.color_line);
    target.colorTheme = ContextCompat.getColor(context, R.color.theme);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNameActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edName = null;
    target.tvCommit = null;
    target.tvTitle = null;
    target.ivClean = null;

    // Detaching the listeners stops late clicks from reaching an activity whose view fields are
    // already null.
    view18ee.setOnClickListener(null);
    view18ee = null;
    view15ce.setOnClickListener(null);
    view15ce = null;
    view15ca.setOnClickListener(null);
    view15ca = null;
  }
}
