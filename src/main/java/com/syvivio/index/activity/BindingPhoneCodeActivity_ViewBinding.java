/*
 * Binds the views of the phone-binding screen to BindingPhoneCodeActivity and connects the code,
 * login and close taps to its handlers. The code tap goes to onCodeClick, which adds the
 * single-click aspect. unbind removes the fields and listeners it set and can run only once.
 */
package com.syvivio.index.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvivio.index.R;

public class BindingPhoneCodeActivity_ViewBinding implements Unbinder {
  private BindingPhoneCodeActivity target;

  private View codeView;
  private View loginView;
  private View closeView;

  public BindingPhoneCodeActivity_ViewBinding(BindingPhoneCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindingPhoneCodeActivity_ViewBinding(final BindingPhoneCodeActivity target, View source) {
    this.target = target;

    View view;
    // The two input fields get no click listener here; the activity watches their text itself in
    // initView.
    target.edPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ed_phone_number, "field 'edPhoneNumber'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onCodeClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This call goes into the woven onCodeClick, so the click is checked by both the debouncer
        // and the SingleClick aspect.
        target.onCodeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onLoginClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    // The close view only carries a click handler, so no activity field is assigned for it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    BindingPhoneCodeActivity target = this.target;
    // A second unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPhoneNumber = null;
    target.edCode = null;
    target.tvCode = null;
    target.tvLogin = null;

    // All three listeners are removed so that the views stop holding listeners that refer to the
    // activity.
    codeView.setOnClickListener(null);
    codeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
