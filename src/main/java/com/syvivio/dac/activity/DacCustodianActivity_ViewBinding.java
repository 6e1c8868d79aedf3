/*
 * Connects DacCustodianActivity's view fields and handler methods to the views under a source
 * view, and later undoes that wiring. The constructor looks up each required view by id and
 * assigns it to the activity's matching field. It also registers click and focus listeners that
 * forward events into the activity. unbind may be called at most once after construction; it nulls
 * the activity's fields and detaches the three listeners whose views it kept.
 */
package com.syvivio.dac.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.syvivio.dac.R;
import com.syvivio.libcommon.widget.VoteCountDownTextView;

public class DacCustodianActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the binding as already
   * released.
   */
  private DacCustodianActivity target;

  /**
   * Kept only so unbind can remove the submit click listener; viewSearch and viewBack serve the
   * same purpose for their own listeners.
   */
  private View viewSubmit;

  private View viewSearch;

  private View viewBack;

  public DacCustodianActivity_ViewBinding(DacCustodianActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public DacCustodianActivity_ViewBinding(final DacCustodianActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.recyclerViewCustodian = Utils.findRequiredViewAsType(source, R.id.recycler_view_custodian, "field 'recyclerViewCustodian'", RecyclerView.class);
    target.recyclerViewCandidates = Utils.findRequiredViewAsType(source, R.id.recycler_view_candidates, "field 'recyclerViewCandidates'", RecyclerView.class);
    target.linearLayoutSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'linearLayoutSearch'", LinearLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.tvCustodian = Utils.findRequiredViewAsType(source, R.id.tv_custodian_num, "field 'tvCustodian'", TextView.class);
    // The submit view needs both a field and a listener, so it is found once as a plain View and
    // then cast to TextView separately.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onSubmitClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    // The debouncing listener ignores clicks that arrive before its reset runs on the main thread,
    // so a rapid double tap reaches onSubmitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick(p0);
      }
    });
    target.linearLayoutNextRound = Utils.findRequiredViewAsType(source, R.id.ll_next_round, "field 'linearLayoutNextRound'", LinearLayout.class);
    target.voteCountDownTextView = Utils.findRequiredViewAsType(source, R.id.vcdtv_vote_count_down, "field 'voteCountDownTextView'", VoteCountDownTextView.class);
    target.llCandidatesTap = Utils.findRequiredViewAsType(source, R.id.ll_candidates_tap, "field 'llCandidatesTap'", LinearLayout.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    view = Utils.findRequiredView(source, R.id.et_search, "field 'edSearch' and method 'onSearchFocusChange'");
    target.edSearch = Utils.castView(view, R.id.et_search, "field 'edSearch'", EditText.class);
    viewSearch = view;
    // Focus changes are not debounced; both the view and the gained-or-lost flag go to
    // onSearchFocusChange.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onSearchFocusChange(p0, p1);
      }
    });
    // The back view is bound only for its handler, and the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DacCustodianActivity target = this.target;
    // A second call fails here, before it could dereference listener views that were already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewCustodian = null;
    target.recyclerViewCandidates = null;
    target.linearLayoutSearch = null;
    target.coordinatorLayout = null;
    target.appBarLayout = null;
    target.tvCustodian = null;
    target.tvSubmit = null;
    target.linearLayoutNextRound = null;
    target.voteCountDownTextView = null;
    target.llCandidatesTap = null;
    target.vDivider = null;
    target.edSearch = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewSearch.setOnFocusChangeListener(null);
    viewSearch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
