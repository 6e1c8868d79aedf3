/*
 * Connects a FreezeAccountActivity to views found under a root view. The constructor looks up each
 * required id and writes the view into the matching activity field. It also attaches debounced
 * click listeners to tv_create, iv_back and rl_expiration, which call onCreatClick, onBackClick
 * and onExpirationClick. Those three views are also kept here so that unbind can detach their
 * listeners. unbind clears the bindings once and throws if it is called again.
 */
package com.syvivio.dac.activity.proposal;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvivio.dac.R;
import com.syvivio.libcommon.widget.ByteLengthEditText;

public class FreezeAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a repeated unbind call is detected.
   */
  private FreezeAccountActivity target;

  private View tvCreatView;

  private View ivBackView;

  private View rlExpirationView;

  public FreezeAccountActivity_ViewBinding(FreezeAccountActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set;
    // Utils.findRequiredView throws when an id cannot be found.
    this(target, target.getWindow().getDecorView());
  }

  public FreezeAccountActivity_ViewBinding(final FreezeAccountActivity target, View source) {
    this.target = target;

    View view;
    target.edDesc = Utils.findRequiredViewAsType(source, R.id.ed_desc, "field 'edDesc'", ByteLengthEditText.class);
    target.tvDescNum = Utils.findRequiredViewAsType(source, R.id.tv_desc_num, "field 'tvDescNum'", TextView.class);
    // The view is looked up once as a plain View and then cast, so one instance backs both the
    // tvCreat field and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreat' and method 'onCreatClick'");
    target.tvCreat = Utils.castView(view, R.id.tv_create, "field 'tvCreat'", TextView.class);
    tvCreatView = view;
    // The debouncing listener ignores clicks that arrive before the main thread has handled the
    // first one, so a quick double tap calls onCreatClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreatClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvThreshold = Utils.findRequiredViewAsType(source, R.id.tv_threshold, "field 'tvThreshold'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvMembers = Utils.findRequiredViewAsType(source, R.id.tv_members, "field 'tvMembers'", TextView.class);
    // iv_back has no field in the activity; only this object keeps a reference to the view, and it
    // uses that reference for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_expiration, "method 'onExpirationClick'");
    rlExpirationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpirationClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FreezeAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edDesc = null;
    target.tvDescNum = null;
    target.tvCreat = null;
    target.tvTime = null;
    target.tvThreshold = null;
    target.recyclerView = null;
    target.tvMembers = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep the activity reachable.
    tvCreatView.setOnClickListener(null);
    tvCreatView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlExpirationView.setOnClickListener(null);
    rlExpirationView = null;
  }
}
