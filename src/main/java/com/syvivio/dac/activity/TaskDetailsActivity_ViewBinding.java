/*
 * Connects TaskDetailsActivity's view fields and click handlers to its layout, and undoes that in
 * unbind. The one-argument constructor searches the window's decor view. The two-argument one
 * looks up each id in the given root, fails on a missing view or a wrong type, and attaches
 * debounced listeners to iv_mark, tv_right and iv_back that call onMarkClick, onRightClick and
 * onBackClick. The clickable views are kept in fields so unbind can detach their listeners.
 */
package com.syvivio.dac.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvivio.dac.R;

public class TaskDetailsActivity_ViewBinding implements Unbinder {
  private TaskDetailsActivity target;

  private View ivMarkView;

  private View tvRightView;

  /**
   * Kept so unbind can clear the listener; iv_back has no field on the activity, so this is its
   * only reference.
   */
  private View ivBackView;

  public TaskDetailsActivity_ViewBinding(TaskDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskDetailsActivity_ViewBinding(final TaskDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvAppointNum = Utils.findRequiredViewAsType(source, R.id.tv_appoint_num, "field 'tvAppointNum'", TextView.class);
    target.tvExpiration = Utils.findRequiredViewAsType(source, R.id.tv_expiration, "field 'tvExpiration'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    // Uses findRequiredView followed by castView, rather than findRequiredViewAsType, because the
    // same view also needs a listener; the description string names both uses in the error if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.iv_mark, "field 'ivMark' and method 'onMarkClick'");
    target.ivMark = Utils.castView(view, R.id.iv_mark, "field 'ivMark'", ImageView.class);
    ivMarkView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap opens only one bottom
    // menu.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMarkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onRightClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    TaskDetailsActivity target = this.target;
    // A second unbind throws instead of doing nothing; target is cleared right after the check so
    // that the check works.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvAppointNum = null;
    target.tvExpiration = null;
    target.tvReward = null;
    target.ivMark = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.tvDescription = null;

    // The listeners are removed so the views no longer reach the activity through the anonymous
    // listener classes.
    ivMarkView.setOnClickListener(null);
    ivMarkView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
