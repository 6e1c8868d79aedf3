/*
 * Bridges RongCloud IM callbacks into the app. A single instance, created once through init,
 * registers itself on construction as the message receiver, connection status listener, @-mention
 * input listener and conversation image engine. Each incoming message that carries user info
 * refreshes that sender's cached profile. Being kicked off by another device opens an alert
 * activity, typing @ in a group opens a member picker, and conversation portraits load as circular
 * bitmaps.
 */
package com.syvivio.im;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.syvivio.im.activity.AlertDialogActivity;
import com.syvivio.libcommon.BaseApplication;

import io.rong.imkit.GlideKitImageEngine;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.feature.mention.IMentionedInputListener;
import io.rong.imkit.feature.mention.RongMentionManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * 融云事件监听回调，包含接收消息、连接状态、@ 输入的监听和会话头像的加载。
 */
public class RongCloudEvent extends GlideKitImageEngine implements RongIMClient.OnReceiveMessageListener, RongIMClient.ConnectionStatusListener, IMentionedInputListener {
    /**
     * Context from the first init call, later used by onChanged to start the alert activity.
     */
    private final Context mContext;

    /**
     * Construction registers this object with the SDK at once, so the SDK has to be initialized
     * before this runs.
     */
    public RongCloudEvent(Context context) {
        mContext = context;
        initDefaultListener();
    }


    /**
     * Set by init; getInstance returns null until init has been called.
     */
    private static RongCloudEvent mRongCloudInstance;

    /**
     * 初始化事件监听单例。
     *
     * @param context 上下文。
     */
    public static void init(Context context) {
        // Double-checked creation: only the first call builds the instance, and later calls with a
        // different context are ignored.
        if (mRongCloudInstance == null) {
            synchronized (RongCloudEvent.class) {
                if (mRongCloudInstance == null) {
                    mRongCloudInstance = new RongCloudEvent(context);
                }
            }
        }
    }

    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        // Only the kicked-by-another-client status is acted on; every other status change is
        // ignored.
        if (connectionStatus.equals(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)) {
            //当前用户账号在其他设备上登录，本机会被踢掉线
            Intent intent = new Intent(BaseApplication.getInstances().getApplicationContext(), AlertDialogActivity.class);
            // Needed because the stored context may be the application context rather than an
            // activity, and starting an activity from a non-activity context requires a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }


    public static RongCloudEvent getInstance() {
        return mRongCloudInstance;
    }

    /**
     * 注册接收消息、连接状态、@ 输入监听和会话头像加载引擎。
     */
    private void initDefaultListener() {
        RongIM.addOnReceiveMessageListener(this);
        RongIM.setConnectionStatusListener(this);
        RongMentionManager.getInstance().setMentionedInputListener(this);
        RongConfigCenter.featureConfig().setKitImageEngine(this);
    }



    /**
     * 接收消息，刷新消息中携带的用户信息。
     *
     * @return 始终返回 false
     */
    @Override
    public boolean onReceived(Message message, int i) {

        /**
         * 接收用户消息，并且是包含用户信息的消息
         */
        if (message!=null &&message.getContent()!=null&&message.getContent().getUserInfo()!=null) {
            /**
             * 获取接收的用户消息的用户信息，并且刷新该用户信息缓存
             */
            XRongIM.setUserInfo(message.getContent().getUserInfo());

        }

        // Returning false does not mark the message as consumed; the profile refresh above is a
        // side effect only.
        return false;
    }

    @Override
    public boolean onMentionedInput(Conversation.ConversationType conversationType, String targetId) {
        // Only group conversations open the member picker, with the conversation id as targetId
        // and a fixed type extra of 1.
        if (conversationType == Conversation.ConversationType.GROUP){
            ARouter.getInstance().build("/moduleHome/SelectGroupMembersActivity")
                    .withString("targetId",targetId)
                    .withInt("type",1).navigation();
            // True reports the @ input as handled here; other conversation types return false so
            // the SDK's own handling applies.
            return true;
        }

        return false;
    }

    @Override
    public void loadConversationPortrait(Context context, String url, ImageView imageView) {
        // With override 180x180 and sizeMultiplier 0.5, Glide requests the bitmap at 90x90 pixels,
        // center-cropped, and keeps both source and transformed data in the disk cache.
        Glide.with(context).asBitmap()
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .load(url).into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                // Wraps the loaded bitmap in a circular drawable instead of setting it directly,
                // so every conversation portrait shows round.
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                imageView.setImageDrawable(circularBitmapDrawable);
            }
        });
    }


}
