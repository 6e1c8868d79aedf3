/*
 * Binds the activity's view fields and click handlers from a root view, and unbind undoes them.
 * Each required view is looked up by id and cast to its field's type; a missing view fails with an
 * error naming the quoted field or method. Five views get DebouncingOnClickListener wrappers that
 * forward to the activity's onVideoThumbClick, onLikesClick, onRightClick, onBackClick and
 * onCommentsClick. Those views are kept so that unbind can detach their listeners, and unbind may
 * run only once.
 */
package com.syvivio.dac.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvivio.dac.R;

public class PostDetailsActivity_ViewBinding implements Unbinder {
  private PostDetailsActivity target;

  /**
   * These five fields keep each clickable view so that unbind can clear its listener after the
   * target's fields have been nulled.
   */
  private View view15ee;

  private View view15e4;

  private View view15f6;

  private View view15ca;

  private View view15d1;

  @UiThread
  public PostDetailsActivity_ViewBinding(PostDetailsActivity target) {
    // Binding against the window's decor view covers the whole content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostDetailsActivity_ViewBinding(final PostDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.rvAvatar = Utils.findRequiredViewAsType(source, R.id.rv_avatar, "field 'rvAvatar'", RoundedImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // One lookup serves both the field and its click handler, and the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.iv_post_video_thumb, "field 'ivPostVideoThumb' and method 'onVideoThumbClick'");
    target.ivPostVideoThumb = Utils.castView(view, R.id.iv_post_video_thumb, "field 'ivPostVideoThumb'", ImageView.class);
    view15ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoThumbClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tvComments'", TextView.class);
    target.tvLikes = Utils.findRequiredViewAsType(source, R.id.tv_likes, "field 'tvLikes'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_likes, "field 'ivLikes' and method 'onLikesClick'");
    target.ivLikes = Utils.castView(view, R.id.iv_likes, "field 'ivLikes'", ImageView.class);
    view15e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikesClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onRightClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view15f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
    target.ivLikesIcon = Utils.findRequiredViewAsType(source, R.id.iv_likes_icon, "field 'ivLikesIcon'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    // The back and comments views are bound only for their clicks and are not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view15ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comments, "method 'onCommentsClick'");
    view15d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentsClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailsActivity target = this.target;
    // A second unbind throws instead of running on a target that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.rvAvatar = null;
    target.tvNickName = null;
    target.llTop = null;
    target.tvTime = null;
    target.tvContent = null;
    target.ivPostVideoThumb = null;
    target.recyclerView = null;
    target.tvComments = null;
    target.tvLikes = null;
    target.rvComment = null;
    target.smartRefreshLayout = null;
    target.llLike = null;
    target.ivLikes = null;
    target.ivRight = null;
    target.ivLikesIcon = null;
    target.tvLike = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // wrappers, which capture target.
    view15ee.setOnClickListener(null);
    view15ee = null;
    view15e4.setOnClickListener(null);
    view15e4 = null;
    view15f6.setOnClickListener(null);
    view15f6 = null;
    view15ca.setOnClickListener(null);
    view15ca = null;
    view15d1.setOnClickListener(null);
    view15d1 = null;
  }
}
