/*
 * Binds GroupCodeActivity's code image, name, member count, avatar and content views by id, and
 * routes the back and share taps to onBaclClick and onShareClick, passing the clicked view. unbind
 * reverses this by detaching both listeners and nulling the fields, and it throws if called a
 * second time.
 */
package com.syvivio.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syvivio.home.R;

public class GroupCodeActivity_ViewBinding implements Unbinder {
  private GroupCodeActivity target;

  private View view7f0b00c3;

  private View view7f0b00f4;

  public GroupCodeActivity_ViewBinding(GroupCodeActivity target) {
    // Uses the window decor view as the search root, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public GroupCodeActivity_ViewBinding(final GroupCodeActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws at bind time with the field named, so the activity's
    // fields are non-null once binding finishes.
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_member_count, "field 'tvMemberCount'", TextView.class);
    target.rivAvatar = Utils.findRequiredViewAsType(source, R.id.riv_avatar, "field 'rivAvatar'", RoundedImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // Keeping each clicked view in a field lets unbind remove its listener later; the debouncing
    // listener ignores a click that follows another too closely.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBaclClick'");
    view7f0b00c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBaclClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onShareClick'");
    view7f0b00f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupCodeActivity target = this.target;
    // Guards against a second unbind, since the first call nulls the view fields used below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCode = null;
    target.tvName = null;
    target.tvMemberCount = null;
    target.rivAvatar = null;
    target.llContent = null;

    view7f0b00c3.setOnClickListener(null);
    view7f0b00c3 = null;
    view7f0b00f4.setOnClickListener(null);
    view7f0b00f4 = null;
  }
}
