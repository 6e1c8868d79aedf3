/*
 * Wires UpdateDialogOption's views. It looks up the two title texts, root, the update text and the
 * skip text by id, stores them in the dialog's fields, and sends taps on update and skip to
 * onUpdateClick and closeClick. The lookups run in the constructor, so the dialog's layout must
 * already be inside the given source view. unbind reverses all of this and may run only once.
 */
package com.syvivio.update.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvivio.update.R;

public class UpdateDialogOption_ViewBinding implements Unbinder {
  private UpdateDialogOption target;

  private View updateTvView;

  private View skipTvView;

  public UpdateDialogOption_ViewBinding(UpdateDialogOption target) {
    // Searches the whole view tree of the dialog's window.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateDialogOption_ViewBinding(final UpdateDialogOption target, View source) {
    this.target = target;

    View view;
    // A missing id fails at once with an error naming the field, instead of leaving a null field
    // to break later.
    view = Utils.findRequiredView(source, R.id.tv_version_title, "field 'tvVersionTitle'");
    target.tvVersionTitle = Utils.castView(view, R.id.tv_version_title, "field 'tvVersionTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_version_content, "field 'tvVersionContent'");
    target.tvVersionContent = Utils.castView(view, R.id.tv_version_content, "field 'tvVersionContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onUpdateClick'");
    target.tvUpdate = Utils.castView(view, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    updateTvView = view;
    // The debouncing listener ignores a tap that comes right after another, so a quick double tap
    // does not open the link twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'closeClick'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    skipTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClick();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateDialogOption target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionTitle = null;
    target.tvVersionContent = null;
    target.root = null;
    target.tvUpdate = null;
    target.tvSkip = null;

    updateTvView.setOnClickListener(null);
    updateTvView = null;
    skipTvView.setOnClickListener(null);
    skipTvView = null;
  }
}
