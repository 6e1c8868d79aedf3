/*
 * Connects a RemoveMembersActivity to the views under a root view. The constructor finds each
 * required id, stores it in the activity, and sets debounced click listeners that forward taps on
 * tv_create, iv_back and rl_expiration to the activity's handlers. The three clickable views are
 * kept in this binding so that unbind can remove their listeners later. After the first unbind,
 * this binding is spent, and a second unbind call throws IllegalStateException.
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

public class RemoveMembersActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; the null check there relies on it to reject a second call.
   */
  private RemoveMembersActivity target;

  private View tvCreatView;

  private View ivBackView;

  private View rlExpirationView;

  public RemoveMembersActivity_ViewBinding(RemoveMembersActivity target) {
    // The decor view is the search root, so the ids are found only once the activity's content
    // view exists; a missing id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public RemoveMembersActivity_ViewBinding(final RemoveMembersActivity target, View source) {
    this.target = target;

    View view;
    target.edDesc = Utils.findRequiredViewAsType(source, R.id.ed_desc, "field 'edDesc'", ByteLengthEditText.class);
    target.tvDescNum = Utils.findRequiredViewAsType(source, R.id.tv_desc_num, "field 'tvDescNum'", TextView.class);
    // One lookup serves two purposes: the view is cast for the tvCreat field and is also the
    // target of the click listener.
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreat' and method 'onCreatClick'");
    target.tvCreat = Utils.castView(view, R.id.tv_create, "field 'tvCreat'", TextView.class);
    tvCreatView = view;
    // Clicks that follow the first before the main thread has processed it are dropped, which
    // keeps a double tap from sending two create requests.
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
    // Bound for its click only, so the activity holds no field for iv_back.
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
    RemoveMembersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edDesc = null;
    target.tvDescNum = null;
    target.tvCreat = null;
    target.tvTime = null;
    target.tvThreshold = null;
    target.recyclerView = null;
    target.tvMembers = null;

    // Clearing the listeners releases the anonymous classes that capture the activity, so it is
    // not kept alive through its views.
    tvCreatView.setOnClickListener(null);
    tvCreatView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlExpirationView.setOnClickListener(null);
    rlExpirationView = null;
  }
}
