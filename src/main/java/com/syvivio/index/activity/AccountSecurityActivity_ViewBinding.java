/*
 * Binds the views of the account security screen to the fields of AccountSecurityActivity and
 * sends each clickable view's taps to the matching handler. The constructor must run after the
 * layout is set, because it looks views up from the window's decor view. unbind reverses every
 * step and can run only once. The skip and continue buttons share one handler.
 */
package com.syvivio.index.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvivio.index.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private AccountSecurityActivity target;

  /**
   * Each clickable view is kept here so that unbind can remove its listener, even after the
   * activity's fields have been set to null.
   */
  private View bindFaceView;
  private View bindWeiXinView;
  private View bindPhoneView;
  private View skipView;
  private View continueView;
  private View backView;

  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // Without an explicit root, the lookup starts at the decor view, so it needs setContentView to
    // have already run.
    this(target, target.getWindow().getDecorView());
  }

  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and its message names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.tv_bind_face, "field 'tvBindFace' and method 'onBindFaceClick'");
    target.tvBindFace = Utils.castView(view, R.id.tv_bind_face, "field 'tvBindFace'", TextView.class);
    bindFaceView = view;
    // The debouncing listener drops clicks that come before the main thread's next pass; the guard
    // is shared by every debounced view, so a second tap on any button right after the first one
    // is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler receives the clicked view; the other handlers take no argument.
        target.onBindFaceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_weixin, "field 'tvBindWeiXin' and method 'onBindWeiXinClick'");
    target.tvBindWeiXin = Utils.castView(view, R.id.tv_bind_weixin, "field 'tvBindWeiXin'", TextView.class);
    bindWeiXinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindWeiXinClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_phone, "field 'tvBindPhone' and method 'onBindPhoneClick'");
    target.tvBindPhone = Utils.castView(view, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
    bindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindPhoneClick();
      }
    });
    // tvLevel has no click handler, so it is looked up and cast in one step and no extra reference
    // is kept.
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    // Skip and continue both call onContinueClick, so the two buttons behave the same.
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onContinueClick'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'onContinueClick'");
    target.tvContinue = Utils.castView(view, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // A second unbind fails here, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding refuses any later unbind even if the
    // code below throws.
    this.target = null;

    target.tvBindFace = null;
    target.tvBindWeiXin = null;
    target.tvBindPhone = null;
    target.tvLevel = null;
    target.tvSkip = null;
    target.tvContinue = null;
    target.ivBack = null;

    // The listeners are removed so the views no longer hold the anonymous listeners, which refer
    // back to the activity.
    bindFaceView.setOnClickListener(null);
    bindFaceView = null;
    bindWeiXinView.setOnClickListener(null);
    bindWeiXinView = null;
    bindPhoneView.setOnClickListener(null);
    bindPhoneView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    continueView.setOnClickListener(null);
    continueView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
