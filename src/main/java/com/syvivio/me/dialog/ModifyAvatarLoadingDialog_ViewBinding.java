/*
 * Looks up the tip TextView and the logo ImageView under the given root and stores them on the
 * dialog. unbind clears both fields and refuses a second call.
 */
package com.syvivio.me.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvivio.me.R;

public class ModifyAvatarLoadingDialog_ViewBinding implements Unbinder {
  private ModifyAvatarLoadingDialog target;

  public ModifyAvatarLoadingDialog_ViewBinding(ModifyAvatarLoadingDialog target) {
    // Uses the decor view of the dialog's window as the root for the search.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyAvatarLoadingDialog_ViewBinding(ModifyAvatarLoadingDialog target, View source) {
    this.target = target;

    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tipTextView, "field 'tvTips'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.index_imageview, "field 'ivLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    ModifyAvatarLoadingDialog target = this.target;
    // target is set to null before the fields are cleared, so any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.ivLogo = null;
  }
}
