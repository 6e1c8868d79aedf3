/*
 * Turns a bitmap or an image file's bytes into a Base64 string using Android's DEFAULT flag, which
 * breaks the output into lines. The bitmap path re-encodes the pixels as JPEG first, while the
 * file path encodes the file's bytes as they are stored.
 */
package com.syvivio.libcommon.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class Base64Utils {

    /**
     * Bitmap转Base64
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        // Returned as null when the bitmap is null or writing throws an IOException.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // Quality 100 is still lossy JPEG, and an alpha channel is not kept.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 把文件图片读取为Base64
     */
    public static String fileToBase64(String filePath) {
        // A null or empty path gives null, while any exception while reading or encoding below
        // leaves the empty string.
        if(TextUtils.isEmpty(filePath)){
            return null;
        }
        String result = "";
        try {
            byte[] bytes  = FileIOUtils.readFile2BytesByStream(filePath);
            result = Base64.encodeToString(bytes,Base64.DEFAULT);
        } catch (Exception e) {
        }
        return result;
    }

}
