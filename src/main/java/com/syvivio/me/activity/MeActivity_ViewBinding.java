/*
 * Connects MeActivity to its layout. It looks up each view by id under a source view, stores it in
 * the activity's fields, attaches click listeners that forward to the activity's handlers, and
 * resolves the two color fields. The constructor does all of this at once. unbind reverses it by
 * clearing the activity's fields, detaching every listener and dropping the stored views. Each
 * view that carries a handler is also kept in a field here so its listener can be removed, and an
 * instance can be unbound only once.
 */
package com.syvivio.me.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvivio.me.R;

/**
 * Holds the bound activity until unbind, plus one reference for each clickable view.
 */
public class MeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MeActivity target;

  /**
   * This field and the view fields below hold the views that got a listener, kept so unbind can
   * detach them. Views bound only as fields are not kept here.
   */
  private View viewProfile;

  private View viewMyPost;

  private View viewFeedback;

  private View viewLoginOut;

  private View viewVersionNumber;

  private View viewAccountSecurity;

  private View viewShare;

  private View viewInvite;

  private View viewClose;

  private View viewSideContent;

  private View viewAvatar;

  private View viewAbout;

  private View viewTermsUser;

  private View viewPrivacyNotice;

  private View viewGroundRules;

  /**
   * Binds against the window's decor view, so the activity's content must already be set. A view
   * missing from the layout makes the lookup fail.
   */
  public MeActivity_ViewBinding(MeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeActivity_ViewBinding(final MeActivity target, View source) {
    this.target = target;

    // Reused for every view that both fills a field and gets a listener.
    View view;
    // findRequiredViewAsType throws, naming the quoted description, when the id is absent or the
    // view has another type. A layout mismatch therefore fails at bind time.
    target.tvOnLogin = Utils.findRequiredViewAsType(source, R.id.tv_no_login, "field 'tvOnLogin'", TextView.class);
    target.linearLayoutLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'linearLayoutLogin'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Clickable fields take two steps: the plain view is found first, then cast for the field, and
    // the uncast view keeps the listener.
    view = Utils.findRequiredView(source, R.id.ll_profile, "field 'linearLayoutProfile' and method 'onProfileClick'");
    target.linearLayoutProfile = Utils.castView(view, R.id.ll_profile, "field 'linearLayoutProfile'", LinearLayout.class);
    viewProfile = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick, which forwards
    // the tapped view to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_post, "field 'linearLayoutMyPost' and method 'onMyPostClick'");
    target.linearLayoutMyPost = Utils.castView(view, R.id.ll_my_post, "field 'linearLayoutMyPost'", LinearLayout.class);
    viewMyPost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyPostClick(p0);
      }
    });
    // ll_feedback fills linearLayoutInvite and calls onFeedBackClick, which takes no argument, so
    // p0 is dropped.
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'linearLayoutInvite' and method 'onFeedBackClick'");
    target.linearLayoutInvite = Utils.castView(view, R.id.ll_feedback, "field 'linearLayoutInvite'", LinearLayout.class);
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_out, "field 'linearLayoutLoginOut' and method 'onLoginOutClick'");
    target.linearLayoutLoginOut = Utils.castView(view, R.id.ll_login_out, "field 'linearLayoutLoginOut'", LinearLayout.class);
    viewLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginOutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version_number, "field 'linearLayoutVersionNumber' and method 'onVersionNumberClick'");
    target.linearLayoutVersionNumber = Utils.castView(view, R.id.ll_version_number, "field 'linearLayoutVersionNumber'", LinearLayout.class);
    viewVersionNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVersionNumberClick(p0);
      }
    });
    // onAccountSecurityClick also takes no argument, so the tapped view is not passed on.
    view = Utils.findRequiredView(source, R.id.ll_account_security, "field 'llAccountSecurity' and method 'onAccountSecurityClick'");
    target.llAccountSecurity = Utils.castView(view, R.id.ll_account_security, "field 'llAccountSecurity'", LinearLayout.class);
    viewAccountSecurity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountSecurityClick();
      }
    });
    // tvAccountSecurity, ivSetting and other views bound without a listener are only stored on the
    // activity, not kept here for unbind.
    target.tvAccountSecurity = Utils.findRequiredViewAsType(source, R.id.tv_account_security, "field 'tvAccountSecurity'", TextView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onShareClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invite, "field 'ivInvite' and method 'onInviteClick'");
    target.ivInvite = Utils.castView(view, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
    viewInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClick(p0);
      }
    });
    target.ivLoginOut = Utils.findRequiredViewAsType(source, R.id.iv_login_out, "field 'ivLoginOut'", ImageView.class);
    target.tvProfile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'tvProfile'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    // The view tv_feedback is bound to the field tvInvite.
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvInvite'", TextView.class);
    target.tvLoginOut = Utils.findRequiredViewAsType(source, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // iv_close and ll_side_content are bound only for clicks. Both call onCloseClick, each through
    // its own listener and field.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_side_content, "method 'onCloseClick'");
    viewSideContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick(p0);
      }
    });
    // rl_avatar and the text links below have no activity field; only the click handler is bound.
    view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'onAcatarClick'");
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcatarClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onAboutClick'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_terms_user, "method 'onTermsUserClick'");
    viewTermsUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsUserClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_notice, "method 'onPrivacyNoticeClick'");
    viewPrivacyNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyNoticeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ground_rules, "method 'onGroundRulesClick'");
    viewGroundRules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroundRulesClick(p0);
      }
    });

    // Both colors are read once at bind time from the source view's context and stored as plain
    // ints.
    Context context = source.getContext();
    target.hintColor = ContextCompat.getColor(context, R.color.color_384c4c4c);
    target.textColor = ContextCompat.getColor(context, R.color.color_text);
  }

  @Override
  public void unbind() {
    MeActivity target = this.target;
    // A second unbind throws, because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer references its views, and any later use of these fields
    // in MeActivity meets null.
    target.tvOnLogin = null;
    target.linearLayoutLogin = null;
    target.ivAvatar = null;
    target.tvNickName = null;
    target.tvName = null;
    target.linearLayoutProfile = null;
    target.linearLayoutMyPost = null;
    target.linearLayoutInvite = null;
    target.linearLayoutLoginOut = null;
    target.linearLayoutVersionNumber = null;
    target.llAccountSecurity = null;
    target.tvAccountSecurity = null;
    target.ivSetting = null;
    target.ivShare = null;
    target.ivInvite = null;
    target.ivLoginOut = null;
    target.tvProfile = null;
    target.tvPost = null;
    target.tvInvite = null;
    target.tvLoginOut = null;
    target.tvVersion = null;

    // Each stored view loses its listener, and each listener refers back to the activity. All of
    // these fields were set in the constructor, so none is null here.
    viewProfile.setOnClickListener(null);
    viewProfile = null;
    viewMyPost.setOnClickListener(null);
    viewMyPost = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewLoginOut.setOnClickListener(null);
    viewLoginOut = null;
    viewVersionNumber.setOnClickListener(null);
    viewVersionNumber = null;
    viewAccountSecurity.setOnClickListener(null);
    viewAccountSecurity = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewInvite.setOnClickListener(null);
    viewInvite = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewSideContent.setOnClickListener(null);
    viewSideContent = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewTermsUser.setOnClickListener(null);
    viewTermsUser = null;
    viewPrivacyNotice.setOnClickListener(null);
    viewPrivacyNotice = null;
    viewGroundRules.setOnClickListener(null);
    viewGroundRules = null;
  }
}
