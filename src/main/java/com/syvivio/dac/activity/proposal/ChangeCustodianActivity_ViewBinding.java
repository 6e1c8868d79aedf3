/*
 * Binds ChangeCustodianActivity to its layout. It finds each annotated view under a root view and
 * stores it in the activity's field. It attaches debounced click listeners that forward to the
 * activity's handlers, and loads the period labels and cancel text from resources. unbind undoes
 * the view and listener work, and a second call throws IllegalStateException.
 */
package com.syvivio.dac.activity.proposal;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvivio.dac.R;
import com.syvivio.libcommon.widget.ByteLengthEditText;

public class ChangeCustodianActivity_ViewBinding implements Unbinder {
  private ChangeCustodianActivity target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners.
   */
  private View viewCreate;

  private View viewBack;

  private View viewCustodianSeats;

  private View viewElectionPeriod;

  private View viewExpiration;

  @UiThread
  public ChangeCustodianActivity_ViewBinding(ChangeCustodianActivity target) {
    // Uses the window's decor view as root, so it must run after the content view is set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeCustodianActivity_ViewBinding(final ChangeCustodianActivity target, View source) {
    this.target = target;

    View view;
    target.tvDescNum = Utils.findRequiredViewAsType(source, R.id.tv_desc_num, "field 'tvDescNum'", TextView.class);
    target.edDesc = Utils.findRequiredViewAsType(source, R.id.ed_desc, "field 'edDesc'", ByteLengthEditText.class);
    // Looked up once as a plain View so the same instance serves as both the tvCreat field and the
    // click target.
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreat' and method 'onCreateClick'");
    target.tvCreat = Utils.castView(view, R.id.tv_create, "field 'tvCreat'", TextView.class);
    viewCreate = view;
    // Debouncing collapses rapid repeat taps, so one double-tap does not submit the proposal
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateClick(p0);
      }
    });
    target.tvExpiration = Utils.findRequiredViewAsType(source, R.id.tv_expiration, "field 'tvExpiration'", TextView.class);
    target.tvCustodianSeats = Utils.findRequiredViewAsType(source, R.id.tv_custodian_seats, "field 'tvCustodianSeats'", TextView.class);
    target.tvElectionPeriod = Utils.findRequiredViewAsType(source, R.id.tv_election_period, "field 'tvElectionPeriod'", TextView.class);
    target.tvThreshold = Utils.findRequiredViewAsType(source, R.id.tv_threshold, "field 'tvThreshold'", TextView.class);
    // The back icon has no field, only a click handler, so it is kept solely as a listener holder.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_custodian_seats, "method 'OnCustodianSeatsClick'");
    viewCustodianSeats = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCustodianSeatsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_election_period, "method 'onElectionPeriodClick'");
    viewElectionPeriod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onElectionPeriodClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_expiration, "method 'onExpirationClick'");
    viewExpiration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpirationClick(p0);
      }
    });

    // Resources come from the root view's context. These values are not cleared by unbind.
    Resources res = source.getContext().getResources();
    target.arrElectionPerion = res.getStringArray(R.array.dac_dac_proposal_custodian_period_type);
    target.strCancel = res.getString(R.string.dac_proposal_create_cancel);
  }

  @Override
  public void unbind() {
    ChangeCustodianActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescNum = null;
    target.edDesc = null;
    target.tvCreat = null;
    target.tvExpiration = null;
    target.tvCustodianSeats = null;
    target.tvElectionPeriod = null;
    target.tvThreshold = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    viewCreate.setOnClickListener(null);
    viewCreate = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCustodianSeats.setOnClickListener(null);
    viewCustodianSeats = null;
    viewElectionPeriod.setOnClickListener(null);
    viewElectionPeriod = null;
    viewExpiration.setOnClickListener(null);
    viewExpiration = null;
  }
}
