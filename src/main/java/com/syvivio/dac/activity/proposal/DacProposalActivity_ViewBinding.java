/*
 * Binds DacProposalActivity to its layout. It finds the refresh layout, list and create button
 * under a root view, wires debounced clicks for create and back to the activity's handlers, and
 * loads the proposal-type labels. unbind clears the fields and listeners, and throws if called
 * twice.
 */
package com.syvivio.dac.activity.proposal;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvivio.dac.R;

public class DacProposalActivity_ViewBinding implements Unbinder {
  private DacProposalActivity target;

  private View viewCreate;

  private View viewBack;

  @UiThread
  public DacProposalActivity_ViewBinding(DacProposalActivity target) {
    // The decor view serves as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DacProposalActivity_ViewBinding(final DacProposalActivity target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // A single lookup supplies both the tvCreate field and the click target.
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onCreateClick'");
    target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
    viewCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateClick(p0);
      }
    });
    // The back icon is bound only for its click handler and gets no field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBaclClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBaclClick(p0);
      }
    });

    // The labels are loaded at bind time and are not cleared by unbind.
    Resources res = source.getContext().getResources();
    target.arrProposalType = res.getStringArray(R.array.dac_dac_proposal_type_menu_array);
  }

  @Override
  public void unbind() {
    DacProposalActivity target = this.target;
    // A cleared target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.tvCreate = null;

    // Detaching the listeners releases their captured reference to the activity.
    viewCreate.setOnClickListener(null);
    viewCreate = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
