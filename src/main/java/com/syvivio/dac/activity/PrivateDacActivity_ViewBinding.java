/*
 * Looks up the required views in the PrivateDacActivity layout and assigns them to the activity's
 * fields. It also routes taps on create, back and add to onCreateClick, onBackClick and onAddClick
 * through debouncing listeners that ignore rapid repeat taps. The one-argument constructor uses
 * the window's decor view as the search root. unbind clears those fields and listeners and may be
 * called only once.
 */
package com.syvivio.dac.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvivio.dac.R;
import com.syvivio.libcommon.widget.TokenProgressBar;

public class PrivateDacActivity_ViewBinding implements Unbinder {
  private PrivateDacActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View view18f7;

  private View view15c8;

  private View view15ca;

  public PrivateDacActivity_ViewBinding(PrivateDacActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivateDacActivity_ViewBinding(final PrivateDacActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The create button is both stored in a field and given a click handler, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onCreateClick'");
    target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
    view18f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateClick();
      }
    });
    target.edTokenName = Utils.findRequiredViewAsType(source, R.id.ed_token_name, "field 'edTokenName'", EditText.class);
    target.tokenProgressBar = Utils.findRequiredViewAsType(source, R.id.pager_bar, "field 'tokenProgressBar'", TokenProgressBar.class);
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tvCommunity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view15ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onAddClick'");
    view15c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
  }

  @Override
  public void unbind() {
    PrivateDacActivity target = this.target;
    // A second unbind call finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvCreate = null;
    target.edTokenName = null;
    target.tokenProgressBar = null;
    target.tvCommunity = null;

    view18f7.setOnClickListener(null);
    view18f7 = null;
    view15ca.setOnClickListener(null);
    view15ca = null;
    view15c8.setOnClickListener(null);
    view15c8 = null;
  }
}
