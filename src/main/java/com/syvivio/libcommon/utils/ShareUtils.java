/*
 * Stores the bitmap in the shared image collection, then sends the returned URI with an explicit
 * ACTION_SEND intent; each failure ends in a toast, not an exception.
 */
package com.syvivio.libcommon.utils;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;

/**
 * 通过系统分享把图片发给微信：toSession为true发给好友，false发到朋友圈
 */
public class ShareUtils {

    public static void shareBitmap(Bitmap bitmap, boolean toSession) {
        String uri = MediaStore.Images.Media.insertImage(Utils.getApp().getContentResolver(), bitmap, "share", null);
        // insertImage returns null when the image could not be stored.
        if (uri == null) {
            CustomToast.showFail("分享失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        intent.setComponent(new ComponentName("com.tencent.mm",
                toSession ? "com.tencent.mm.ui.tools.ShareImgUI" : "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
        // Required because the activity is started from the application context, not from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Utils.getApp().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CustomToast.showFail("未安装微信");
        }
    }
}
