/*
 * Plays one video from videoUrl with the platform VideoView and MediaController, and shows a
 * loading indicator while the player buffers. All setup happens in initView; there is no presenter
 * and initData does nothing. The share icon is turned on only when isShareShow is true, and the
 * close button finishes the activity.
 */
package com.syvivio.dac.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.base.IPresenter;

@Route(path = "/moduleDac/VideoPlayActivity")
public class VideoPlayActivity extends BaseMvpActivity {
    @BindView(R2.id.video_view)
    VideoView mVideoView;
    @BindView(R2.id.iv_video_share)
    ImageView ivVideoShare;
    /**
     * Route parameters set from Intent extras; videoUrl must be set before initView, which parses
     * it.
     */
    public String videoUrl;

    public boolean isShareShow = false;


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        super.initView();
        // Only turns the icon on; when the flag is false, the icon keeps the visibility the layout
        // gives it.
        if (isShareShow)
            ivVideoShare.setVisibility(View.VISIBLE);

        // 设置视频路径
        Uri uri = Uri.parse(videoUrl);
        mVideoView.setVideoURI(uri);
        // 初始化视频控制器
        MediaController mediaController = new MediaController(this);
        // 设置显示
        mediaController.setVisibility(View.VISIBLE);
        // 视频控制器和视频view绑定
        mVideoView.setMediaController(mediaController);

        // Any info event other than the start of buffering hides the indicator, such as the end of
        // buffering or the first rendered frame; returning true marks the event as handled.
        mVideoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            //视频缓冲监听
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                //正在缓冲中，显示圈圈，其他信息时隐藏
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    //缓冲中
                    showLoadings();
                } else {
                    disLoadings();
                }
                return true;
            }
        });
        //开始播放
        mVideoView.start();
        // 让VideoView获取焦点
        mVideoView.requestFocus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dac_activity_video_player;
    }

    /**
     * No presenter for this screen, since it loads no data.
     */
    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @OnClick(R2.id.iv_video_close)
    public void onVideoCloseClick() {
        finish();
    }
}
