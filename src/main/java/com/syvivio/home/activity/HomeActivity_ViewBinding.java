/*
 * Connects HomeActivity's avatar image and task count text to its layout and routes six clickable
 * views to the activity's handlers, then undoes all of it in unbind. Only ivAvatar both fills a
 * field and takes clicks. The other click targets have no activity field and are held only here,
 * so unbind can detach their listeners.
 */
package com.syvivio.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvivio.home.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Kept so unbind can remove each listener. This one is the same view as target.ivAvatar.
   */
  private View viewIvAvatar;

  private View viewRlWallet;

  private View viewRlDac;

  private View viewRlTask;

  private View viewIvMore;

  private View viewLlSearch;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // With the decor view as the source, ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once, then cast to ImageView, so a view of the wrong type in the layout
    // fails with an error naming ivAvatar.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onAvatarClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    viewIvAvatar = view;
    // Debouncing drops a second click that arrives before the main thread has handled the first,
    // then passes the clicked view to onAvatarClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick(p0);
      }
    });
    target.tvTaskCount = Utils.findRequiredViewAsType(source, R.id.tv_task_count, "field 'tvTaskCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wallet, "method 'onWalletClick'");
    viewRlWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWalletClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dac, "method 'onDacClick'");
    viewRlDac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDacClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_task, "method 'onTaskClick'");
    viewRlTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaskClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onMoreClick'");
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onSearchClick'");
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a repeated unbind fail at the null check.
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvTaskCount = null;

    // The listeners capture target in their closures, so they are detached before the references
    // are dropped.
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewRlWallet.setOnClickListener(null);
    viewRlWallet = null;
    viewRlDac.setOnClickListener(null);
    viewRlDac = null;
    viewRlTask.setOnClickListener(null);
    viewRlTask = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
  }
}
