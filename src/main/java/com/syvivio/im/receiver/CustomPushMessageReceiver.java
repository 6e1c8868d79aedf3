/*
 * Handles pushes from the Rong push SDK: an arrived notification is only logged and left to the
 * SDK to show, while a clicked notification is logged and then opens the home screen through
 * ARouter.
 */
package com.syvivio.im.receiver;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvivio.libcommon.utils.LogUtils;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class CustomPushMessageReceiver extends PushMessageReceiver {


    private static final String TAG = CustomPushMessageReceiver.class.getName();

    /**
     * 推送通知消息到达
     */
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType type, PushNotificationMessage msg) {
        // Returning false lets the SDK show the notification; the message itself is
        // only logged here.
        LogUtils.e("推送",msg);
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType type, PushNotificationMessage msg) {
        LogUtils.e("推送",msg);
        ARouter.getInstance()
                .build("/moduleHome/HomeActivity")
                .navigation();
        // Returning true tells the SDK that the click was handled here, after the home route has
        // been started.
        return true;
    }


}
