/*
 * Supplies a folder for image files and new gallery entries for camera output.
 */
package com.syvivio.libcommon.utils;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;
import com.syvivio.libcommon.constant.Constants;

import java.io.File;

public class StorageUtils {

    /**
     * 图片目录，以"/"结尾
     */
    public static String getImgPath() {
        File dir = Utils.getApp().getExternalFilesDir(Constants.Path.IMG);
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files folder is used instead.
        if (dir == null) {
            dir = new File(Utils.getApp().getFilesDir(), Constants.Path.IMG);
        }
        dir.mkdirs();
        return dir.getPath() + "/";
    }

    /**
     * 相机拍照的输出地址（系统相册）
     */
    public static Uri createImageUri() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Returns the new entry's URI for the camera to write into, or null when the provider
        // refuses the insert.
        return Utils.getApp().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
