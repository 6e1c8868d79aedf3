/*
 * Binds TokenFragment's list, refresh layout and time label under a root view the caller supplies,
 * since only the two-argument constructor exists. It sends debounced clicks on the ll_time view to
 * OnSelectTimeClick. unbind clears the three fields and the click listener and may run only once.
 */
package com.syvivio.dac.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvivio.dac.R;

/**
 * Binds TokenFragment. Its click annotation carries the raw id 6176: the period selector that
 * holds tvTime and anchors the period popup (R.id.ll_time).
 */
public class TokenFragment_ViewBinding implements Unbinder {
  private TokenFragment target;

  private View viewTime;

  public TokenFragment_ViewBinding(final TokenFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The description string names the handler method and is used in the exception Utils raises
    // when ll_time is absent from the layout.
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'OnSelectTimeClick'");
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSelectTimeClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TokenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.tvTime = null;

    // Dropping the listener also drops the anonymous class that captured target, so the view no
    // longer refers to the fragment.
    viewTime.setOnClickListener(null);
    viewTime = null;
  }
}
