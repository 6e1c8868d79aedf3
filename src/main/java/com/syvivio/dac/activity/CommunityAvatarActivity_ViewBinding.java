/*
 * Connects a CommunityAvatarActivity to its layout. The constructor looks up each view by id,
 * stores typed views in the activity's fields and routes clicks to its handler methods, and unbind
 * undoes all of this. The four listener views are also kept here so their listeners can be removed
 * later.
 */
package com.syvivio.dac.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syvivio.dac.R;

public class CommunityAvatarActivity_ViewBinding implements Unbinder {
  private CommunityAvatarActivity target;

  private View view2131493078;

  private View view2131493081;

  private View view2131493084;

  private View view2131493082;

  public CommunityAvatarActivity_ViewBinding(CommunityAvatarActivity target) {
    // With no source given, views are searched from the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityAvatarActivity_ViewBinding(final CommunityAvatarActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView variants throw if the id is missing or the view has the wrong type; the
    // quoted text names the field or method in that error.
    target.rivAvatar = Utils.findRequiredViewAsType(source, R.id.riv_avatar, "field 'rivAvatar'", RoundedImageView.class);
    target.llConfirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancelClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", RoundTextView.class);
    view2131493078 = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after the previous one, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onConfirmClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", RoundTextView.class);
    view2131493081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_replace, "field 'tvReplace' and method 'onReplaceClick'");
    target.tvReplace = Utils.castView(view, R.id.tv_replace, "field 'tvReplace'", RoundTextView.class);
    view2131493084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplaceClick();
      }
    });
    // The back view has no field on the activity; it is held here only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view2131493082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    CommunityAvatarActivity target = this.target;
    // A second unbind fails here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivAvatar = null;
    target.llConfirm = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.tvReplace = null;

    view2131493078.setOnClickListener(null);
    view2131493078 = null;
    view2131493081.setOnClickListener(null);
    view2131493081 = null;
    view2131493084.setOnClickListener(null);
    view2131493084 = null;
    view2131493082.setOnClickListener(null);
    view2131493082 = null;
  }
}
