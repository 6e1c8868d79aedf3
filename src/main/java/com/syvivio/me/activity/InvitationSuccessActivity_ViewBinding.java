/*
 * Connects InvitationSuccessActivity's annotated fields and click methods to views found under a
 * root view, and undoes that in unbind. The constructor looks up tv_email, rtv_confirm, iv_logo,
 * iv_back and tv_dismiss and stores them in the activity or in its own fields. It then attaches
 * debouncing listeners that forward clicks to the activity's handlers.
 */
package com.syvivio.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundTextView;
import com.syvivio.me.R;

public class InvitationSuccessActivity_ViewBinding implements Unbinder {
  private InvitationSuccessActivity target;

  private View confirmView;

  private View backView;

  private View dismissView;

  @UiThread
  public InvitationSuccessActivity_ViewBinding(InvitationSuccessActivity target) {
    // With only the activity given, the window's decor view is the root, so the layout must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationSuccessActivity_ViewBinding(final InvitationSuccessActivity target,
      View source) {
    this.target = target;

    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    View view = Utils.findRequiredView(source, R.id.rtv_confirm, "field 'rtvConfirm' and method 'onConfirmClick'");
    target.rtvConfirm = Utils.castView(view, R.id.rtv_confirm, "field 'rtvConfirm'", RoundTextView.class);
    confirmView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dismiss, "method 'onDismissClick'");
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismissClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationSuccessActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmail = null;
    target.rtvConfirm = null;
    target.ivLogo = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}
