/*
 * Connects DacDetailsActivity's view fields, click handlers and colour fields to the views under a
 * source view, and later undoes that wiring. The constructor finds each required view by id and
 * assigns it to the activity. It attaches debouncing click listeners that forward to the
 * activity's handlers, then resolves four colours from the source view's context into int fields.
 * unbind may be called at most once; it nulls the view fields, removes all ten click listeners and
 * drops its own references. The colour ints are left in place by unbind.
 */
package com.syvivio.dac.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.syvivio.dac.R;
import com.syvivio.libcommon.widget.expandabletextview.ExpandableTextView;

public class DacDetailsActivity_ViewBinding implements Unbinder {
  private DacDetailsActivity target;

  /**
   * Each View field below holds a clicked view only so unbind can remove its listener; nothing
   * else reads these fields.
   */
  private View viewDacName;

  private View viewCustodianAdd;

  private View viewBack;

  private View viewSetting;

  private View viewShare;

  private View viewDacTask;

  private View viewMembers;

  private View viewToken;

  private View viewCustodian;

  private View viewProposal;

  public DacDetailsActivity_ViewBinding(DacDetailsActivity target) {
    // Uses the window's decor view as the search root, which requires the activity's layout to be
    // inflated already.
    this(target, target.getWindow().getDecorView());
  }

  public DacDetailsActivity_ViewBinding(final DacDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The name view serves as both a field and a click target, so it is found once and then cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.tv_dac_name, "field 'tvDacName' and method 'onDacNameClick'");
    target.tvDacName = Utils.castView(view, R.id.tv_dac_name, "field 'tvDacName'", TextView.class);
    viewDacName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDacNameClick(p0);
      }
    });
    // Throws if the view with this id is not an ExpandableTextView, because the activity's field
    // has that type.
    target.tvDacProfile = Utils.findRequiredViewAsType(source, R.id.tv_dac_profile, "field 'tvDacProfile'", ExpandableTextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTokenName = Utils.findRequiredViewAsType(source, R.id.tv_token_name, "field 'tvTokenName'", TextView.class);
    target.tvCommunityAssets = Utils.findRequiredViewAsType(source, R.id.tv_community_assets, "field 'tvCommunityAssets'", TextView.class);
    // The add icon is stored in viewCustodianAdd; that name, not the id, is what unbind uses to
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onAddClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    viewCustodianAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
    target.ivToken = Utils.findRequiredViewAsType(source, R.id.iv_token, "field 'ivToken'", ImageView.class);
    target.ivTask = Utils.findRequiredViewAsType(source, R.id.iv_task, "field 'ivTask'", ImageView.class);
    target.ivProposal = Utils.findRequiredViewAsType(source, R.id.iv_proposal, "field 'ivProposal'", ImageView.class);
    target.ivCustodian = Utils.findRequiredViewAsType(source, R.id.iv_custodian, "field 'ivCustodian'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // Like every click listener here, this one is debounced, so clicks that arrive before the
    // reset posted to the main thread are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onSettingClick'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onShareClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onShareClick takes no arguments, so the clicked view is not passed along.
        target.onShareClick();
      }
    });
    target.ivDacHeaderBg = Utils.findRequiredViewAsType(source, R.id.iv_dac_header_bg, "field 'ivDacHeaderBg'", ImageView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.llTitleHead = Utils.findRequiredViewAsType(source, R.id.ll_title_head, "field 'llTitleHead'", LinearLayout.class);
    // The task, members, token, custodian and proposal views have no activity field; they are
    // looked up only to attach a click handler.
    view = Utils.findRequiredView(source, R.id.ll_dac_task, "method 'onDacTaskClick'");
    viewDacTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDacTaskClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hv_members, "method 'onMembersClick'");
    viewMembers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMembersClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_token, "method 'onTokenClick'");
    viewToken = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTokenClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_custodian, "method 'onCustodianClick'");
    viewCustodian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustodianClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_proposal, "method 'onProposalClick'");
    viewProposal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProposalClick(p0);
      }
    });
    // The colours are resolved through the source view's context, so they follow that context's
    // resources and configuration at bind time.
    Context context = source.getContext();
    target.colorWhite = ContextCompat.getColor(context, R.color.color_white);
    target.colorText = ContextCompat.getColor(context, R.color.color_text);
    target.colorBackreound = ContextCompat.getColor(context, R.color.color_background);
    target.transparent = ContextCompat.getColor(context, R.color.transparent);
  }

  @Override
  public void unbind() {
    DacDetailsActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the listener views after they
    // were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDacName = null;
    target.tvDacProfile = null;
    target.tvTotal = null;
    target.recyclerView = null;
    target.tvTokenName = null;
    target.tvCommunityAssets = null;
    target.ivAdd = null;
    target.ivToken = null;
    target.ivTask = null;
    target.ivProposal = null;
    target.ivCustodian = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.ivSetting = null;
    target.ivShare = null;
    target.ivDacHeaderBg = null;
    target.appBarLayout = null;
    target.llTitleHead = null;

    // Clearing each listener releases the anonymous class that captures target, so none of the
    // views keep the activity reachable.
    viewDacName.setOnClickListener(null);
    viewDacName = null;
    viewCustodianAdd.setOnClickListener(null);
    viewCustodianAdd = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewDacTask.setOnClickListener(null);
    viewDacTask = null;
    viewMembers.setOnClickListener(null);
    viewMembers = null;
    viewToken.setOnClickListener(null);
    viewToken = null;
    viewCustodian.setOnClickListener(null);
    viewCustodian = null;
    viewProposal.setOnClickListener(null);
    viewProposal = null;
  }
}
