/*
 * Wires CreateTaskActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches click handlers for submit, back and expiration
 * that call the matching activity methods. The three clickable views are also kept here so unbind
 * can detach their listeners. unbind nulls the activity's view fields and those listeners, and it
 * may be called only once.
 */
package com.syvivio.dac.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvivio.dac.R;
import com.syvivio.libcommon.widget.ByteLengthEditText;

public class CreateTaskActivity_ViewBinding implements Unbinder {
  private CreateTaskActivity target;

  private View tvRightView;

  private View ivBackView;

  private View rlExpirationView;

  @UiThread
  public CreateTaskActivity_ViewBinding(CreateTaskActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateTaskActivity_ViewBinding(final CreateTaskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so layout
    // changes must keep these ids and classes.
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", ByteLengthEditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.edReward = Utils.findRequiredViewAsType(source, R.id.ed_reward, "field 'edReward'", EditText.class);
    // tv_right is both a field and a click target, so it is found once, then cast, and the same
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onRightClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener ignores a second click until the first has been handled, so a
    // quick double tap calls onRightClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    target.tvExpiration = Utils.findRequiredViewAsType(source, R.id.tv_expiration, "field 'tvExpiration'", TextView.class);
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.ed_desc, "field 'etDetail'", EditText.class);
    target.tvDetailNum = Utils.findRequiredViewAsType(source, R.id.tv_desc_num, "field 'tvDetailNum'", TextView.class);
    target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'tvSymbol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_expiration, "method 'onExpirationClick'");
    rlExpirationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpirationClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTaskActivity target = this.target;
    // A second unbind fails fast, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edTitle = null;
    target.tvNum = null;
    target.recyclerView = null;
    target.edReward = null;
    target.tvRight = null;
    target.tvSelectNum = null;
    target.tvExpiration = null;
    target.etDetail = null;
    target.tvDetailNum = null;
    target.tvSymbol = null;

    // Listeners are detached so these views no longer hold references back to the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlExpirationView.setOnClickListener(null);
    rlExpirationView = null;
  }
}
