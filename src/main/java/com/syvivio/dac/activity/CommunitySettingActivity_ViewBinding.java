/*
 * Connects a CommunitySettingActivity to its layout. The constructor finds four display views and
 * five clickable rows by id, stores the typed ones in the activity's fields and forwards each
 * click, with the clicked view, to the matching handler. unbind later clears those fields and
 * listeners.
 */
package com.syvivio.dac.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syvivio.dac.R;

public class CommunitySettingActivity_ViewBinding implements Unbinder {
  private CommunitySettingActivity target;

  private View view2131493082;

  private View view2131493091;

  private View view2131493095;

  private View view2131493089;

  private View view2131493097;

  public CommunitySettingActivity_ViewBinding(CommunitySettingActivity target) {
    // Without an explicit source, views are looked up from the activity window's decor view, so
    // its content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CommunitySettingActivity_ViewBinding(final CommunitySettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field or method in that error.
    target.tvDacName = Utils.findRequiredViewAsType(source, R.id.tv_dac_name, "field 'tvDacName'", TextView.class);
    target.rivAvatar = Utils.findRequiredViewAsType(source, R.id.riv_avatar, "field 'rivAvatar'", RoundedImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTokenName = Utils.findRequiredViewAsType(source, R.id.tv_token_name, "field 'tvTokenName'", TextView.class);
    // The five clickable views get no field on the activity; this binding keeps them only so
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view2131493082 = view;
    // The debouncing listener drops a click that arrives too soon after the previous one, so a
    // quick double tap does not open an editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name, "method 'onNameClick'");
    view2131493091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_photo, "method 'onPhotoClick'");
    view2131493095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_description, "method 'onDescriptionClick'");
    view2131493089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDescriptionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_token_symbol, "method 'onTokenSymbolClick'");
    view2131493097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTokenSymbolClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunitySettingActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDacName = null;
    target.rivAvatar = null;
    target.tvDesc = null;
    target.tvTokenName = null;

    view2131493082.setOnClickListener(null);
    view2131493082 = null;
    view2131493091.setOnClickListener(null);
    view2131493091 = null;
    view2131493095.setOnClickListener(null);
    view2131493095 = null;
    view2131493089.setOnClickListener(null);
    view2131493089 = null;
    view2131493097.setOnClickListener(null);
    view2131493097 = null;
  }
}
