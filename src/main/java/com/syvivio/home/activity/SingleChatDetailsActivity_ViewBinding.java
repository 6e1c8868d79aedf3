/*
 * Connects SingleChatDetailsActivity's fields to the views of its layout, routes taps on ten views
 * to the activity's handler methods, and later undoes all of it. The constructor looks up each
 * view by id under a root view. Where the activity needs a view, it stores it in the activity's
 * field, and it keeps a private reference to every clickable view. unbind clears the activity's
 * fields and removes those listeners. It may run only once for each binding object, after the
 * constructor.
 */
package com.syvivio.home.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syvivio.home.R;

public class SingleChatDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks a binding whose views were
   * already cleared.
   */
  private SingleChatDetailsActivity target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove its listener. This includes
   * views the activity has no field for, such as the clear-history and back views.
   */
  private View viewSwitchTop;

  private View viewBlock;

  private View viewNnotice;

  private View viewAddMember;

  private View viewClearHistory;

  private View viewDeleteExit;

  private View viewUser;

  private View viewMe;

  private View viewReport;

  private View viewBack;

  /**
   * Uses the activity window's decor view as the root, so every id is searched in the whole window
   * content.
   */
  public SingleChatDetailsActivity_ViewBinding(SingleChatDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SingleChatDetailsActivity_ViewBinding(final SingleChatDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source; the quoted text names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.switch_top, "field 'switchTop' and method 'onSewitchTopClick'");
    target.switchTop = Utils.castView(view, R.id.switch_top, "field 'switchTop'", Switch.class);
    viewSwitchTop = view;
    // DebouncingOnClickListener ignores clicks that come right after one it has just passed on, so
    // a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler receives the clicked view; every other handler here is called with no
        // arguments.
        target.onSewitchTopClick(p0);
      }
    });
    // These four views are only read into fields; they get no listener and so need no private
    // reference.
    target.rivAvatar = Utils.findRequiredViewAsType(source, R.id.riv_avatar, "field 'rivAvatar'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.rivAvatarMe = Utils.findRequiredViewAsType(source, R.id.riv_avatar_me, "field 'rivAvatarMe'", RoundedImageView.class);
    target.tvUserNameMe = Utils.findRequiredViewAsType(source, R.id.tv_user_name_me, "field 'tvUserNameMe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_block, "field 'tvBlock' and method 'onBlockClick'");
    target.tvBlock = Utils.castView(view, R.id.tv_block, "field 'tvBlock'", TextView.class);
    viewBlock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlockClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_nnotice, "field 'switchNnotice' and method 'onNnoticeClick'");
    target.switchNnotice = Utils.castView(view, R.id.switch_nnotice, "field 'switchNnotice'", Switch.class);
    viewNnotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNnoticeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_icon_add, "field 'rivAddMember' and method 'onAddMemberClick'");
    target.rivAddMember = Utils.castView(view, R.id.riv_icon_add, "field 'rivAddMember'", RoundedImageView.class);
    viewAddMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddMemberClick();
      }
    });
    target.tvMembersNum = Utils.findRequiredViewAsType(source, R.id.tv_members_num, "field 'tvMembersNum'", TextView.class);
    // From here on, views get a listener but no activity field, so only the private reference
    // keeps them for unbind.
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "method 'onClearHistoryClick'");
    viewClearHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearHistoryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delect_exit, "method 'onDeleteExitClick'");
    viewDeleteExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteExitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user, "method 'onUserClick'");
    viewUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me, "method 'onMeClick'");
    viewMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "method 'onReportClick'");
    viewReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    SingleChatDetailsActivity target = this.target;
    // A second unbind throws instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views even while the activity
    // object itself lives on.
    target.switchTop = null;
    target.rivAvatar = null;
    target.tvUserName = null;
    target.rivAvatarMe = null;
    target.tvUserNameMe = null;
    target.tvBlock = null;
    target.tvTitle = null;
    target.switchNnotice = null;
    target.rivAddMember = null;
    target.tvMembersNum = null;

    // Removing each listener drops the anonymous class that holds the activity, so a view that
    // outlives the binding keeps no link back to it.
    viewSwitchTop.setOnClickListener(null);
    viewSwitchTop = null;
    viewBlock.setOnClickListener(null);
    viewBlock = null;
    viewNnotice.setOnClickListener(null);
    viewNnotice = null;
    viewAddMember.setOnClickListener(null);
    viewAddMember = null;
    viewClearHistory.setOnClickListener(null);
    viewClearHistory = null;
    viewDeleteExit.setOnClickListener(null);
    viewDeleteExit = null;
    viewUser.setOnClickListener(null);
    viewUser = null;
    viewMe.setOnClickListener(null);
    viewMe = null;
    viewReport.setOnClickListener(null);
    viewReport = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
