/*
 * Binds ShareDacActivity's views and back-button click to its fields, and undoes this in unbind.
 * The one-argument constructor binds against the activity window's decor view. The two-argument
 * constructor looks up each required view by id under source, assigns six fields, and attaches a
 * debounced listener to the back view that calls target.onBackClick(). unbind nulls the target
 * reference before clearing the fields and detaching the listener, so a second call throws
 * IllegalStateException.
 */
package com.syvivio.dac.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syvivio.dac.R;

/**
 * Binds ShareDacActivity. Its annotations carry raw ids: 5600 is the QR image ivImg (R.id.iv_img)
 * and 5583 the back button (R.id.iv_back).
 */
public class ShareDacActivity_ViewBinding implements Unbinder {
  private ShareDacActivity target;

  /**
   * Held only so unbind can detach the listener set on it.
   */
  private View viewBack;

  public ShareDacActivity_ViewBinding(ShareDacActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareDacActivity_ViewBinding(final ShareDacActivity target, View source) {
    this.target = target;

    View view;
    // A view that is absent or of another type makes this throw, with the quoted field description
    // in the message.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rivIcon = Utils.findRequiredViewAsType(source, R.id.rv_icon, "field 'rivIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    target.rllRoot = Utils.findRequiredViewAsType(source, R.id.rll_root, "field 'rllRoot'", RoundLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    viewBack = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so a double tap
    // does not call onBackClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShareDacActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.recyclerView = null;
    target.rivIcon = null;
    target.tvName = null;
    target.tvMember = null;
    target.rllRoot = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
