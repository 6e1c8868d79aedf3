/*
 * Connects a CreateDacActivity to its layout. The constructor finds the name, photo and
 * description views plus five clickable views by id, stores the typed ones in the activity's
 * fields and forwards clicks to handlers that take no arguments; unbind reverses all of it.
 */
package com.syvivio.dac.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syvivio.dac.R;

public class CreateDacActivity_ViewBinding implements Unbinder {
  private CreateDacActivity target;

  private View view2131493242;

  private View view2131493247;

  private View view2131493250;

  private View view2131493246;

  private View view2131493082;

  public CreateDacActivity_ViewBinding(CreateDacActivity target) {
    // With no source, lookup starts at the activity window's decor view, so the layout must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CreateDacActivity_ViewBinding(final CreateDacActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", RoundedImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // tv_right is both a field and a click target, so it is found once, cast to TextView for the
    // field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onRightClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131493242 = view;
    // The debouncing listener ignores clicks that follow the previous one too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
    // The rows and the back button have no activity fields; they are kept here only so unbind can
    // detach their listeners.
    view = Utils.findRequiredView(source, R.id.rl_name, "method 'onNameClick'");
    view2131493247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_photo, "method 'onPhotoClick'");
    view2131493250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_desc, "method 'onDescClick'");
    view2131493246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDescClick();
      }
    });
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
    CreateDacActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivPhoto = null;
    target.tvDesc = null;
    target.tvRight = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    view2131493242.setOnClickListener(null);
    view2131493242 = null;
    view2131493247.setOnClickListener(null);
    view2131493247 = null;
    view2131493250.setOnClickListener(null);
    view2131493250 = null;
    view2131493246.setOnClickListener(null);
    view2131493246 = null;
    view2131493082.setOnClickListener(null);
    view2131493082 = null;
  }
}
