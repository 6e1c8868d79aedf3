/*
 * Connects ModifyAvatarVerifyFailDialog to its views. It stores the rounded avatar view on the
 * dialog and makes the close and try-again buttons call onCloseClick and onClickContinue through
 * DebouncingOnClickListener.
 */
package com.syvivio.me.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syvivio.me.R;

public class ModifyAvatarVerifyFailDialog_ViewBinding implements Unbinder {
  private ModifyAvatarVerifyFailDialog target;

  private View closeView;

  private View tryAgainView;

  public ModifyAvatarVerifyFailDialog_ViewBinding(ModifyAvatarVerifyFailDialog target) {
    // Searches the dialog window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyAvatarVerifyFailDialog_ViewBinding(final ModifyAvatarVerifyFailDialog target,
      View source) {
    this.target = target;

    View view;
    target.rivAvatar = Utils.findRequiredViewAsType(source, R.id.riv_avatar, "field 'rivAvatar'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    // The try-again id is bound to onClickContinue, which in the dialog calls the listener's
    // onTryAnother.
    view = Utils.findRequiredView(source, R.id.tv_try_again, "method 'onClickContinue'");
    tryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContinue();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyAvatarVerifyFailDialog target = this.target;
    // A second call throws here. Otherwise the method clears the field and detaches both click
    // listeners, so that neither view keeps a reference to the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivAvatar = null;

        closeView.setOnClickListener(null);
        closeView = null;
        tryAgainView.setOnClickListener(null);
        tryAgainView = null;
  }
}
