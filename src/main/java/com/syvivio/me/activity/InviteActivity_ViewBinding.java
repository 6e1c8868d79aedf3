/*
 * Connects InviteActivity's annotated views and click methods to views found under a root view,
 * and reverses that in unbind. tv_tips, rtv_invite, the countdown text view and the countdown bar
 * go into the activity's fields. rtv_invite and iv_back also get debouncing listeners that forward
 * to onInvieClick and onBackClick. The two clickable views are kept here so unbind can remove
 * their listeners.
 */
package com.syvivio.me.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundTextView;
import com.syvivio.libcommon.widget.VoteCountDownTextView;
import com.syvivio.me.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  private View inviteView;

  private View backView;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.rtv_invite, "field 'roundTextView' and method 'onInvieClick'");
    // castView checks that the found view is a RoundTextView and otherwise throws an error naming
    // the field.
    target.roundTextView = Utils.castView(view, R.id.rtv_invite, "field 'roundTextView'", RoundTextView.class);
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInvieClick(p0);
      }
    });
    target.InviteCountDownTextView = Utils.findRequiredViewAsType(source, R.id.vcdt_invite_count_down, "field 'InviteCountDownTextView'", VoteCountDownTextView.class);
    target.CountDownBar = Utils.findRequiredViewAsType(source, R.id.ll_count_down_bar, "field 'CountDownBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared first, so a repeated unbind hits the null check and throws.
    InviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.roundTextView = null;
    target.InviteCountDownTextView = null;
    target.CountDownBar = null;

    // Listeners are removed because they keep a reference to the activity through the final target
    // parameter.
    inviteView.setOnClickListener(null);
    inviteView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
