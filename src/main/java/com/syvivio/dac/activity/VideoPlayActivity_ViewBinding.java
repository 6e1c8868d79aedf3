/*
 * Binds VideoPlayActivity's video view and share icon from its layout, and routes the close button
 * through a debounced listener to onVideoCloseClick. The one-argument form uses the window's decor
 * view as the root. unbind clears both fields and the close listener, and throws if called twice
 * because the target is set to null on the first call.
 */
package com.syvivio.dac.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvivio.dac.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  /**
   * The only reference to the close button, kept so unbind can detach its listener.
   */
  private View videoCloseView;

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;

    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    target.ivVideoShare = Utils.findRequiredViewAsType(source, R.id.iv_video_share, "field 'ivVideoShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_video_close, "method 'onVideoCloseClick'");
    videoCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.ivVideoShare = null;

    videoCloseView.setOnClickListener(null);
    videoCloseView = null;
  }
}
