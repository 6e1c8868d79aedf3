/*
 * Connects GroupDetailsActivity's views to its layout and routes clicks on them to the activity's
 * handlers, then reverses both in unbind. The constructor finds each view in the source hierarchy
 * and stores it in the activity field of the same name. Where a view also takes clicks, it gets a
 * listener that calls the named activity method. Views that have a listener are also kept in this
 * class's private fields, because several of them have no field in the activity and unbind needs a
 * handle to detach every listener. The constructor must run before any handler can fire, and
 * unbind may run once only.
 */
package com.syvivio.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syvivio.home.R;

public class GroupDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private GroupDetailsActivity target;

  /**
   * The view fields below exist only so unbind can detach their click listeners. Each holds either
   * the same view as the matching activity field or a view the activity has no field for.
   */
  private View viewSwitchTop;

  private View viewRivDacIcon;

  private View viewIvClose;

  private View viewSwitchNnotice;

  private View viewIvBack;

  private View viewLlMore;

  private View viewRlGroupCode;

  private View viewTvClearHistory;

  private View viewTvDelete;

  private View viewTvTransferManager;

  private View viewRlChangeGroupName;

  private View viewRlChangeGroupDec;

  /**
   * Uses the activity window's decor view as the root, so every id is searched across the whole
   * window content.
   */
  public GroupDetailsActivity_ViewBinding(GroupDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupDetailsActivity_ViewBinding(final GroupDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent from source or the view has the wrong
    // type, so the layout must contain every id below. The quoted text names the field in that
    // error.
    target.recyclerViewMembers = Utils.findRequiredViewAsType(source, R.id.recycler_view_members, "field 'recyclerViewMembers'", RecyclerView.class);
    target.tvMembersNum = Utils.findRequiredViewAsType(source, R.id.tv_members_num, "field 'tvMembersNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // switch_top both fills a field and takes clicks, so it is looked up once, then cast and kept
    // for unbind, rather than found twice.
    view = Utils.findRequiredView(source, R.id.switch_top, "field 'switchTop' and method 'onSewitchTopClick'");
    target.switchTop = Utils.castView(view, R.id.switch_top, "field 'switchTop'", Switch.class);
    viewSwitchTop = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread has
    // handled the previous one. It then forwards the clicked view to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSewitchTopClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_dac_icon, "field 'rivDacIcon' and method 'onDacAddClick'");
    target.rivDacIcon = Utils.castView(view, R.id.riv_dac_icon, "field 'rivDacIcon'", RoundedImageView.class);
    viewRivDacIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onDacAddClick, onUnBindDacClick and onNnoticeClick take no argument, so the clicked view
        // is not passed to them.
        target.onDacAddClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onUnBindDacClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnBindDacClick();
      }
    });
    target.tvDacName = Utils.findRequiredViewAsType(source, R.id.tv_dac_name, "field 'tvDacName'", TextView.class);
    target.tvGroupDesc = Utils.findRequiredViewAsType(source, R.id.tv_group_desc, "field 'tvGroupDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_nnotice, "field 'switchNnotice' and method 'onNnoticeClick'");
    target.switchNnotice = Utils.castView(view, R.id.switch_nnotice, "field 'switchNnotice'", Switch.class);
    viewSwitchNnotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNnoticeClick();
      }
    });
    target.rlLinkDAC = Utils.findRequiredViewAsType(source, R.id.rl_link_dac, "field 'rlLinkDAC'", RelativeLayout.class);
    target.mLinkDac = Utils.findRequiredViewAsType(source, R.id.ll_link_dac, "field 'mLinkDac'", LinearLayout.class);
    target.llTransferManager = Utils.findRequiredViewAsType(source, R.id.ll_transfer_manager, "field 'llTransferManager'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // From here on, views are bound for clicks only. No activity field refers to them, so the
    // private view field is the only handle unbind has.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onMoreClick'");
    viewLlMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group_code, "method 'onGroupCodeClick'");
    viewRlGroupCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroupCodeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "method 'onClearHistoryClick'");
    viewTvClearHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearHistoryClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onDeleteClick'");
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer_manager, "method 'onTransferManager'");
    viewTvTransferManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTransferManager();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_group_name, "method 'onChangeGroupNameClick'");
    viewRlChangeGroupName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeGroupNameClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_group_dec, "method 'onChangeGroupDecClick'");
    viewRlChangeGroupDec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeGroupDecClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target before anything else makes a second unbind throw at the null check
    // instead of reaching views that are already null.
    GroupDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the activity keeps no view references after
    // unbind.
    target.recyclerViewMembers = null;
    target.tvMembersNum = null;
    target.tvName = null;
    target.switchTop = null;
    target.rivDacIcon = null;
    target.ivClose = null;
    target.tvDacName = null;
    target.tvGroupDesc = null;
    target.switchNnotice = null;
    target.rlLinkDAC = null;
    target.mLinkDac = null;
    target.llTransferManager = null;
    target.tvTitle = null;

    // Each listener is removed before its reference is dropped. The listener closures capture
    // target, so leaving them attached would keep the activity reachable through the view.
    viewSwitchTop.setOnClickListener(null);
    viewSwitchTop = null;
    viewRivDacIcon.setOnClickListener(null);
    viewRivDacIcon = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewSwitchNnotice.setOnClickListener(null);
    viewSwitchNnotice = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlMore.setOnClickListener(null);
    viewLlMore = null;
    viewRlGroupCode.setOnClickListener(null);
    viewRlGroupCode = null;
    viewTvClearHistory.setOnClickListener(null);
    viewTvClearHistory = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewTvTransferManager.setOnClickListener(null);
    viewTvTransferManager = null;
    viewRlChangeGroupName.setOnClickListener(null);
    viewRlChangeGroupName = null;
    viewRlChangeGroupDec.setOnClickListener(null);
    viewRlChangeGroupDec = null;
  }
}
