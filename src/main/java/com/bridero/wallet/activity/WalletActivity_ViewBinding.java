/*
 * Connects WalletActivity's five view fields and five click handlers to its layout, and undoes
 * that in unbind. The single-argument constructor searches the activity's decor view, while the
 * two-argument one takes any root view. Every lookup is required and throws, naming the field or
 * method, when the id is absent from the layout. Each clickable view is kept in its own field so
 * unbind can remove its listener.
 */
package com.bridero.wallet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bridero.wallet.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View viewRlIncome;

  private View viewRlSwap;

  private View viewRlDeposit;

  private View viewRlWithdraw;

  private View viewIvBack;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    // Reused for each click target. Only the fields keep the individual views.
    View view;
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'tvSymbol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_income, "method 'onIncomeClick'");
    viewRlIncome = view;
    // A debouncing listener ignores clicks on any debounced view until the main thread runs the
    // re-enable that the previous click posted. A fast double tap therefore opens the income
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIncomeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_swap, "method 'onSwapClick'");
    viewRlSwap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwapClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_deposit, "method 'onDepositClick'");
    viewRlDeposit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDepositClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_withdraw, "method 'onWithdraw'");
    viewRlWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWithdraw(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // Unbinding twice throws. Clearing target first marks this binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.edSearch = null;
    target.tvTotal = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.tvSymbol = null;

    // Removing each listener drops the anonymous class that holds the activity, so views that
    // outlive it do not keep it reachable.
    viewRlIncome.setOnClickListener(null);
    viewRlIncome = null;
    viewRlSwap.setOnClickListener(null);
    viewRlSwap = null;
    viewRlDeposit.setOnClickListener(null);
    viewRlDeposit = null;
    viewRlWithdraw.setOnClickListener(null);
    viewRlWithdraw = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
