/*
 * Binds ModifyAvatarConfirmDialog to its layout. It looks up the clip view and the close, continue
 * and try-another views by id, then puts the clip view into the dialog's field. It also wires each
 * button to the matching dialog method through ButterKnife's DebouncingOnClickListener. The button
 * views are kept here so that unbind can detach their listeners.
 */
package com.syvivio.me.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvivio.libcommon.widget.clipview.ClipViewLayout;
import com.syvivio.me.R;

public class ModifyAvatarConfirmDialog_ViewBinding implements Unbinder {
  private ModifyAvatarConfirmDialog target;

  private View closeView;

  private View continueView;

  private View tryAnotherView;

  public ModifyAvatarConfirmDialog_ViewBinding(ModifyAvatarConfirmDialog target) {
    // The one-argument form searches the dialog window's decor view, so the dialog's content must
    // be set before it runs.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyAvatarConfirmDialog_ViewBinding(final ModifyAvatarConfirmDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw, naming the field or method, if an id is
    // missing from the layout.
    target.clipViewLayout = Utils.findRequiredViewAsType(source, R.id.cvl_avatar_upload, "field 'clipViewLayout'", ClipViewLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue, "method 'onClickContinue'");
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContinue();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_try_another, "method 'onClickTryAnother'");
    tryAnotherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTryAnother();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyAvatarConfirmDialog target = this.target;
    // A second unbind throws, because target is cleared first. The field and the listeners are
    // then nulled so that they no longer point at the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clipViewLayout = null;

        closeView.setOnClickListener(null);
        closeView = null;
        continueView.setOnClickListener(null);
        continueView = null;
        tryAnotherView.setOnClickListener(null);
        tryAnotherView = null;
  }
}
