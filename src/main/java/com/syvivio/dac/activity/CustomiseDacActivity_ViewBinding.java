/*
 * Binds CustomiseDacActivity's nine view fields and three click handlers from a view tree, and
 * unbind clears them again. Every lookup is required, so a missing id or a view of the wrong type
 * fails during binding with a message that names the field or method. tv_create serves both as a
 * field and as the create click target, so it is looked up once and then cast. The debounced
 * listeners call onCreateClick, onAddClick and onBackClick on the activity.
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
import com.syvivio.libcommon.widget.TokenProgressBar;

public class CustomiseDacActivity_ViewBinding implements Unbinder {
  private CustomiseDacActivity target;

  private View tvCreateView;

  private View ivAddView;

  private View ivBackView;

  @UiThread
  public CustomiseDacActivity_ViewBinding(CustomiseDacActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomiseDacActivity_ViewBinding(final CustomiseDacActivity target, View source) {
    this.target = target;

    View view;
    target.edTotalSupply = Utils.findRequiredViewAsType(source, R.id.ed_total_supply, "field 'edTotalSupply'", EditText.class);
    target.edStakeLiqui = Utils.findRequiredViewAsType(source, R.id.ed_stake_liqui, "field 'edStakeLiqui'", EditText.class);
    target.tvPriceNum = Utils.findRequiredViewAsType(source, R.id.tv_price_num, "field 'tvPriceNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tvCommunity'", TextView.class);
    target.tvLiquid = Utils.findRequiredViewAsType(source, R.id.tv_liquid, "field 'tvLiquid'", TextView.class);
    target.tokenProgressBar = Utils.findRequiredViewAsType(source, R.id.pager_bar, "field 'tokenProgressBar'", TokenProgressBar.class);
    target.edTokenName = Utils.findRequiredViewAsType(source, R.id.ed_token_name, "field 'edTokenName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onCreateClick'");
    target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
    // Kept so that unbind can detach this listener.
    tvCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onAddClick'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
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
  @CallSuper
  public void unbind() {
    CustomiseDacActivity target = this.target;
    // Because target is cleared on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edTotalSupply = null;
    target.edStakeLiqui = null;
    target.tvPriceNum = null;
    target.recyclerView = null;
    target.tvCommunity = null;
    target.tvLiquid = null;
    target.tokenProgressBar = null;
    target.edTokenName = null;
    target.tvCreate = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through them.
    tvCreateView.setOnClickListener(null);
    tvCreateView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
