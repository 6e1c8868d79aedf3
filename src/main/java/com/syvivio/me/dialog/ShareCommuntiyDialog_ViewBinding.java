/*
 * Binds a share dialog's views and its close click with Butter Knife helpers, and clears all of
 * them again in unbind. Binding starts from the dialog window's decor view when no source view is
 * given.
 */
package com.syvivio.me.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syvivio.me.R;

/**
 * Binds the card dialog. The class names its views by their old numbers, matched here by the
 * field names and types: 5507 ivCode, 5578 ll_content, 5970 rec_view, 5990 rivAvatar, 6235 tvName,
 * 6236 tvNickName; the close click 5506 is the id sorted just before ivCode, ivClose.
 */
public class ShareCommuntiyDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ShareCommuntiyDialog target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View closeView;

  public ShareCommuntiyDialog_ViewBinding(ShareCommuntiyDialog target) {
    // The dialog's window must already have its content set, or the lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public ShareCommuntiyDialog_ViewBinding(final ShareCommuntiyDialog target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, so a layout
    // mismatch fails here rather than later.
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.ivCode, "field 'ivCode'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec_view, "field 'recyclerView'", RecyclerView.class);
    target.rivAvatar = Utils.findRequiredViewAsType(source, R.id.rivAvatar, "field 'rivAvatar'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.ivClose, "method 'onCloseClick'");
    closeView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap closes the dialog only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShareCommuntiyDialog target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCode = null;
    target.llContent = null;
    target.recyclerView = null;
    target.rivAvatar = null;
    target.tvName = null;
    target.tvNickName = null;

    // Removing the listener drops its reference to the dialog before the view is released.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
