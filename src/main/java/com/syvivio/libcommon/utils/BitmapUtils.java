/*
 * Static helpers that make, reshape and save bitmaps: views and video files are drawn into
 * bitmaps, bitmaps are stretched, merged, corner-masked or blurred, and results are written as
 * files in the image directory. The main composite path is generateJiugonggeAvatar. It renders
 * each ImageView with getBitmapFromView, stretches it with zoomBitmap and masks its corners with
 * drawRadiusBitmap. It then places every tile on a 216 by 216 canvas and passes the result to
 * saveFile. decodeSampledBitmap and calculateInSampleSize work as a pair: the first reads only the
 * image bounds so the second can choose a sampling factor before the real decode. No field holds
 * state between calls; TAG only labels log lines.
 */
package com.syvivio.libcommon.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.CancellationSignal;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.widget.ImageView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

public class BitmapUtils {

    private static final String TAG = "BitmapUtil";

    /**
     * 保存图片文件
     *
     * @param bm
     * @return
     */
    public static String saveFile(Bitmap bm) {
        // Empty name and suffix make the two-argument overload fall back to a random UUID file
        // name with a .png extension.
        return saveFile(bm, "", "");
    }


    /**
     * 保存图片文件
     *
     * @param bm
     * @param name
     * @return
     */
    public static String saveFile(Bitmap bm, String name, String suffix) {
        // Returns the path of the written file, or an empty string when creating the directory,
        // opening the stream or compressing throws, so callers must test for the empty result
        // rather than for null.
        try {
            String path = StorageUtils.getImgPath();
            File desFileDir = new File(path);
            // If mkdirs cannot create the directory, opening the FileOutputStream below throws and
            // the method ends with an empty string.
            if (!desFileDir.exists()) {
                desFileDir.mkdirs();
            }

            // A non-empty name replaces this random default. For example, name "a" with suffix
            // "jpg" gives path + "a.jpg", and name "a" with an empty suffix gives path + "a.png".
            // The name is appended straight to the directory string, and no separator is added
            // here.
            String filepath = path + UUID.randomUUID() + ".png";

            if (!TextUtils.isEmpty(name)) {
                if (!TextUtils.isEmpty(suffix)) {
                    filepath = path + name + "." + suffix;
                } else {
                    filepath = path + name + ".png";
                }
            }

            File f = new File(filepath);
            // try-with-resources closes the stream even when compress throws; an existing file
            // with the same name is truncated and overwritten.
            try (BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(f))) {
                // The pixels are encoded as JPEG at quality 100; JPEG has no alpha channel, so
                // transparency in bm is not kept.
                bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                return f.getPath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 保存图片文件
     *
     * @param view
     * @return
     */
    public static String saveFile(View view) {
        // A view with zero width or height makes Bitmap.createBitmap throw inside
        // getBitmapFromView; the exception is caught here and an empty string is returned.
        try {
            Bitmap bm = getBitmapFromView(view);
            return saveFile(bm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取视频首帧
     *
     * @param videoPath
     * @return
     */
    public static Bitmap getFirstFramePicFromVideo(String videoPath) {
        // Stays null when createVideoThumbnail throws IOException, so callers must handle a null
        // result; this File, Size and CancellationSignal overload exists only from API 29.
        Bitmap bitmap = null;
        File file = new File(videoPath);
        try {
            bitmap = ThumbnailUtils.createVideoThumbnail(file,
                    new Size(500, 500),
                    new CancellationSignal());
            // extractThumbnail centre-crops and scales to exactly 500 by 500, and
            // OPTIONS_RECYCLE_INPUT recycles the first frame bitmap, so that earlier value must
            // not be used afterwards.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 500, 500, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * base64 to bitmap
     *
     * @param string
     * @return
     */
    public static Bitmap base64ToBitmap(String string) {
        // Base64.decode throws IllegalArgumentException on malformed text, and decodeByteArray
        // returns null when the bytes are not a decodable image.
        byte[] imageBytes = Base64.decode(string, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
    }

    /**
     * View to Bitamp
     *
     * @param view
     * @return
     */
    public static Bitmap getBitmapFromView(View view) {
        // The view must already have a size, since a zero width or height makes createBitmap
        // throw. RGB_565 has no alpha channel, so the result is opaque, and the fill below decides
        // what shows behind transparent parts of the view.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(returnedBitmap);
        // Re-applies the view's current bounds before drawing; it neither measures nor resizes the
        // view.
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        } else {
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Returns {width, height} in pixels, taken from a full decode of the file.
     */
    public static int[] getImageWidthHeight(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);

        return new int[]{bitmap.getWidth(), bitmap.getHeight()};
    }

    /**
     * Stretches bm to exactly newWidth by newHeight with independent axis scales, so the aspect
     * ratio is not kept; for example, 200x100 to 100x100 gives scales 0.5 and 1.0. The true filter
     * flag below smooths the result, unlike zoomBitmap.
     */
    public static Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        return newbm;
    }

    /**
     * merge two bitmap both length > 0
     *
     * @param background
     * @param foreground
     * @return
     */
    public static Bitmap mergeBitmap(Bitmap background, Bitmap foreground) {

        // The result has the background's size and config, and any part of the foreground beyond
        // it is clipped.
        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();
        //create the new blank bitmap 创建一个新的和SRC长度宽度一样的位图
        Bitmap newbmp = Bitmap.createBitmap(bgWidth, bgHeight, background.getConfig());
        // Filling white before drawing the background makes its transparent pixels come out white.
        Canvas cv = new Canvas(newbmp);
        //draw bg into
        cv.drawRGB(255, 255, 255);
        cv.drawBitmap(background, new Matrix(), null);//在 0，0坐标开始画入src

        int fg_left = 0;
        int fg_top = 0;

        // Each axis is centred only when the foreground is smaller; otherwise the offset stays 0
        // and the excess is clipped on the right or bottom. For example, a 300x200 background and
        // 100x100 foreground give left 100, top 50, while a 400x100 foreground gives left 0, top
        // 50.
        if ((bgWidth - foreground.getWidth()) > 0) {
            fg_left = (bgWidth - foreground.getWidth()) / 2;
        }

        if ((bgHeight - foreground.getHeight()) > 0) {
            fg_top = (bgHeight - foreground.getHeight()) / 2;
        }

        cv.drawBitmap(foreground, fg_left, fg_top, null);//在src的中间画入前景图
        return newbmp;
    }

    /**
     * 生成头像
     *
     * @param list
     * @return
     */
    public static String generateJiugonggeAvatar(List<ImageView> list) {

        //Config.ARGB_8888, 一个像素占4 bytes 高质量图像
        Bitmap bitmap = Bitmap.createBitmap(216, 216, Bitmap.Config.ARGB_8888);

        // Returns the saved file's path, or an empty string if saving fails. Two to four views use
        // 104px tiles 8px apart (x or y at 0 and 112, 112+104 = 216). Five to nine use 68px tiles
        // 6px apart (0, 74, 148; 3*68 + 2*6 = 216). The four booleans given to drawRadiusBitmap
        // choose which tile corners become square; for example, with four views the top-left tile
        // keeps only its top-left corner rounded.
        Canvas canvas = new Canvas(bitmap);
        //draw the round rect
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setARGB(255, 247, 247, 255);

        //paint view 会有默认的背景颜色255，255，255，所以强制赋值背景色
        canvas.drawARGB(255, 247, 247, 255);

        canvas.drawRoundRect(0f, 0f, 216f, 216f, 20f, 20f, paint);

        Bitmap bitmap1;
        Bitmap bitmap2;
        Bitmap bitmap3;
        Bitmap bitmap4;
        Bitmap bitmap5;
        Bitmap bitmap6;
        Bitmap bitmap7;
        Bitmap bitmap8;
        Bitmap bitmap9;

        // Any other size, including 0, 1 or more than 9, falls to default and saves only the
        // background square.
        switch (list.size()) {
            case 2: {
                bitmap1 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(0)), 104, 104), 20, false, true, false, true);
                // A single row is centered vertically: (216-104)/2 = 56.
                canvas.drawBitmap(bitmap1, 0f, 56f, null);

                bitmap2 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(1)), 104, 104), 20, true, false, true, false);
                canvas.drawBitmap(bitmap2, 112f, 56f, null);

            }
            break;

            // One tile is centred on top at x = (216-104)/2 = 56, with two tiles below it at x 0
            // and 112.
            case 3: {
                bitmap1 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(0)), 104, 104), 20, false, false, true, true);
                canvas.drawBitmap(bitmap1, 56f, 0f, null);

                bitmap2 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(1)), 104, 104), 20, true, true, false, true);
                canvas.drawBitmap(bitmap2, 0f, 112f, null);

                bitmap3 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(2)), 104, 104), 20, true, true, true, false);
                canvas.drawBitmap(bitmap3, 112f, 112f, null);

            }
            break;
            case 4: {

                bitmap1 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(0)), 104, 104), 20, false, true, true, true);
                canvas.drawBitmap(bitmap1, 0f, 0f, null);

                bitmap2 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(1)), 104, 104), 20, true, false, true, true);
                canvas.drawBitmap(bitmap2, 112f, 0f, null);

                bitmap3 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(2)), 104, 104), 20, true, true, false, true);
                canvas.drawBitmap(bitmap3, 0f, 112f, null);


                bitmap4 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(3)), 104, 104), 20, true, true, true, false);
                canvas.drawBitmap(bitmap4, 112f, 112f, null);

            }
            break;

            // Two rows are centred vertically: 68+6+68 = 142 and (216-142)/2 = 37, so the rows sit
            // at y 37 and 111. The first row holds two tiles at x 0 and 74, and the second holds
            // three.
            case 5: {

                bitmap1 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(0)), 68, 68), 20, false, true, true, true);
                canvas.drawBitmap(bitmap1, 0f, 37f, null);

                bitmap2 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(1)), 68, 68), 20, true, false, true, true);
                canvas.drawBitmap(bitmap2, 74f, 37f, null);

                bitmap3 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(2)), 68, 68), 20, true, true, false, true);
                canvas.drawBitmap(bitmap3, 0f, 111f, null);

                bitmap4 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(3)), 68, 68), 20, true, true, true, true);
                canvas.drawBitmap(bitmap4, 74f, 111f, null);

                bitmap5 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(4)), 68, 68), 20, true, true, true, false);
                canvas.drawBitmap(bitmap5, 148f, 111f, null);

            }
            break;

            // Two full rows of three tiles sit at y 37 and 111, centred the same way as in the
            // five-tile case.
            case 6: {

                bitmap1 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(0)), 68, 68), 20, false, true, true, true);
                canvas.drawBitmap(bitmap1, 0f, 37f, null);

                bitmap2 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(1)), 68, 68), 20, true, true, true, true);
                canvas.drawBitmap(bitmap2, 74f, 37f, null);

                bitmap3 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(2)), 68, 68), 20, true, false, true, true);
                canvas.drawBitmap(bitmap3, 148f, 37f, null);


                bitmap4 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(3)), 68, 68), 20, true, true, false, true);
                canvas.drawBitmap(bitmap4, 0f, 111f, null);

                bitmap5 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(4)), 68, 68), 20, true, true, true, true);
                canvas.drawBitmap(bitmap5, 74f, 111f, null);

                bitmap6 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(5)), 68, 68), 20, true, true, true, false);
                canvas.drawBitmap(bitmap6, 148f, 111f, null);
            }
            break;
            // One tile sits in the middle column on top, followed by two full rows at y 74 and
            // 148.
            case 7: {

                bitmap1 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(0)), 68, 68), 20, false, false, true, true);
                canvas.drawBitmap(bitmap1, 74f, 0f, null);

                bitmap2 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(1)), 68, 68), 20, true, true, false, true);
                canvas.drawBitmap(bitmap2, 0f, 74f, null);

                bitmap3 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(2)), 68, 68), 20, true, true, true, true);
                canvas.drawBitmap(bitmap3, 74f, 74f, null);

                bitmap4 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(3)), 68, 68), 20, true, true, true, true);
                canvas.drawBitmap(bitmap4, 148f, 74f, null);

                bitmap5 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(4)), 68, 68), 20, true, true, false, true);
                canvas.drawBitmap(bitmap5, 0f, 148f, null);

                bitmap6 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(5)), 68, 68), 20, true, true, true, true);
                canvas.drawBitmap(bitmap6, 74f, 148f, null);

                bitmap7 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(6)), 68, 68), 20, true, true, true, false);
                canvas.drawBitmap(bitmap7, 148f, 148f, null);

            }
            break;
            // Two tiles in the top-left of the first row are followed by two full rows at y 74 and
            // 148.
            case 8: {

                bitmap1 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(0)), 68, 68), 20, false, true, true, true);
                canvas.drawBitmap(bitmap1, 0f, 0f, null);

                bitmap2 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(1)), 68, 68), 20, true, true, true, true);
                canvas.drawBitmap(bitmap2, 74f, 0f, null);

                bitmap3 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(2)), 68, 68), 20, true, true, true, true);
                canvas.drawBitmap(bitmap3, 0f, 74f, null);

                bitmap4 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(3)), 68, 68), 20, true, true, true, true);
                canvas.drawBitmap(bitmap4, 74f, 74f, null);

                bitmap5 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(4)), 68, 68), 20, true, true, true, true);
                canvas.drawBitmap(bitmap5, 148f, 74f, null);

                bitmap6 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(5)), 68, 68), 20, true, true, false, true);
                canvas.drawBitmap(bitmap6, 0f, 148f, null);

                bitmap7 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(6)), 68, 68), 20, true, true, true, true);
                canvas.drawBitmap(bitmap7, 74f, 148f, null);

                bitmap8 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(7)), 68, 68), 20, true, true, true, false);
                canvas.drawBitmap(bitmap8, 148f, 148f, null);

            }
            break;
            // A full 3x3 grid; only the four outer grid corners keep their rounding.
            case 9: {

                bitmap1 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(0)), 68, 68), 20, false, true, true, true);
                canvas.drawBitmap(bitmap1, 0f, 0f, null);

                bitmap2 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(1)), 68, 68), 20, true, true, true, true);
                canvas.drawBitmap(bitmap2, 74f, 0f, null);

                bitmap3 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(2)), 68, 68), 20, true, false, true, true);
                canvas.drawBitmap(bitmap3, 148f, 0f, null);

                bitmap4 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(3)), 68, 68), 20, true, true, true, true);
                canvas.drawBitmap(bitmap4, 0f, 74f, null);

                bitmap5 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(4)), 68, 68), 20, true, true, true, true);
                canvas.drawBitmap(bitmap5, 74f, 74f, null);

                bitmap6 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(5)), 68, 68), 20, true, true, true, true);
                canvas.drawBitmap(bitmap6, 148f, 74f, null);

                bitmap7 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(6)), 68, 68), 20, true, true, false, true);
                canvas.drawBitmap(bitmap7, 0f, 148f, null);

                bitmap8 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(7)), 68, 68), 20, true, true, true, true);
                canvas.drawBitmap(bitmap8, 74f, 148f, null);

                bitmap9 = drawRadiusBitmap(zoomBitmap(BitmapUtils.getBitmapFromView(list.get(8)), 68, 68), 20, true, true, true, false);
                canvas.drawBitmap(bitmap9, 148f, 148f, null);

            }
            break;
            default:
                break;
        }

        // Saved under a random name, so repeated calls produce separate files.
        return saveFile(bitmap);
    }


    /**
     * drawRadiusBitmap
     *
     * @param bitmap
     * @param radius
     * @param topLeftNotRound
     * @param topRightNotRound
     * @param bottomLeftNotRound
     * @param bottomRightNotRound
     * @return
     */
    public static Bitmap drawRadiusBitmap(Bitmap bitmap, int radius, boolean topLeftNotRound, boolean topRightNotRound, boolean bottomLeftNotRound, boolean bottomRightNotRound) {
        // Builds an alpha mask on a transparent ARGB_8888 canvas: a rounded rectangle of the
        // bitmap's full size, with radius-sized squares painted over each corner whose flag is
        // true. A true flag means that corner is square and false means it stays rounded. Drawing
        // the source with SRC_IN then keeps its pixels only where the mask is opaque. For example,
        // at 104x104 with radius 20, topRightNotRound fills x 84 to 104 and y 0 to 20.
        Bitmap outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        //create canvas  & draw round
        Canvas canvas = new Canvas(outBitmap);
        //draw round1
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        int inWidth = bitmap.getWidth();
        int inHeight = bitmap.getHeight();
        //set draw round coordinate
        final Rect rect = new Rect(0, 0, inWidth, inHeight);
        //register
        final RectF rectF = new RectF(rect);

        //init canvas cls background
        canvas.drawARGB(0, 0, 0, 0);
        // A new Paint is opaque black, and only the mask's alpha matters, so its colour never
        // reaches the output.
        canvas.drawRoundRect(rectF, radius, radius, paint);

        //draw not round footer
        if (topLeftNotRound) {
            //top left
            canvas.drawRect(0f, 0f, radius, radius, paint);
        }
        if (topRightNotRound) {
            //top right
            canvas.drawRect(inWidth - radius, 0f, inWidth, radius, paint);
        }
        if (bottomLeftNotRound) {
            //bottom left
            canvas.drawRect(0f, inHeight - radius, radius, inHeight, paint);
        }
        //bottom right
        if (bottomRightNotRound) {
            canvas.drawRect(inWidth - radius, inHeight - radius, inWidth, inHeight, paint);
        }

        //draw image
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // SRC_IN keeps the source colour wherever the destination mask has alpha and leaves
        // everything else transparent; the same rect is used as source and destination, so there
        // is no scaling.
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return outBitmap;
    }


    /**
     * Decodes in two passes: the first reads bounds only, and the second decodes shrunk by
     * calculateInSampleSize. It returns null when the file cannot be decoded. RGB_565 stores 2
     * bytes per pixel instead of 4 and drops alpha.
     */
    public static Bitmap decodeSampledBitmap(String file, int reqWidth, int reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions  第一次解析将inJustDecodeBounds设置为true，来获取图片大小
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        // With inJustDecodeBounds set, this call returns null and only fills outWidth and
        // outHeight.
        BitmapFactory.decodeFile(file, options);
        // Calculate inSampleSize  调用上面定义的方法计算inSampleSize值
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        Log.i(TAG, "decodeSampledBitmap: inSampleSize = " + options.inSampleSize);
        // Decode bitmap with inSampleSize set  使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;
        // inJustDecodeBounds was reset just before, because with it still true this call would
        // again return only bounds.
        return BitmapFactory.decodeFile(file, options);
    }

    /**
     * Reads outWidth and outHeight, so options must come from a bounds-only decode first. Returns
     * 1 when the image already fits both requested sizes.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image  源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;


        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and width  计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value, this will guarantee  选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高一定都会大于等于目标的宽和高。
            // a final image with both dimensions larger than or equal to the  requested height and width.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;

            // Ratios from 3 to 6 become 4 and 7 becomes 8, so the 3 above ends as 4. A result of
            // 2, or of 8 and above such as 12, is returned unchanged.
            if (inSampleSize >= 3) {

                if (inSampleSize < 6.5) {
                    inSampleSize = 4;
                } else if (inSampleSize < 8) {
                    inSampleSize = 8;
                }



            }


        }
        return inSampleSize;
    }


    /**
     * Stretches the bitmap the same way as zoomImg, but with filtering off (last argument false),
     * which gives blockier edges. For example, 200x100 to 104x104 scales by 0.52 and 1.04.
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int w, int h) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidht = ((float) w / width);
        float scaleHeight = ((float) h / height);
        Log.i(TAG, "zoomBitmap: scaleWidth =" + scaleWidht + " scaleHeight = " + scaleHeight);
        matrix.postScale(scaleWidht, scaleHeight);
        Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        return newbmp;
    }


    /**
     * Shrinks the image to outWidth by outHeight without filtering, blurs that copy with
     * RenderScript's intrinsic Gaussian blur and returns the blurred small bitmap. Because the
     * blur runs on the reduced copy, it costs less and covers more of the picture for the same
     * radius.
     */
    public static Bitmap blurBitmap(Context context, Bitmap image, float blurRadius, int outWidth, int outHeight) {

        // 将缩小后的图片封装为bitamp
        Bitmap inputBitmap = Bitmap.createScaledBitmap(image, outWidth, outHeight, false);
        //创建一个同样大小的Bitmap
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        //实例化RenderScript对象
        RenderScript rs = RenderScript.create(context);

        //创建一个模糊效果的RenderScript对象，还可以设置ScriptIntrinsicConvolve3x3（卷积），ScriptIntrinsicBlur
        ScriptIntrinsicBlur rsBlurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        //创建输入和输出的Allocation
        Allocation inputAllocation = Allocation.createFromBitmap(rs, inputBitmap);
        // Separate input and output allocations let the blur read unchanged pixels while it writes
        // results.
        Allocation outputAllocation = Allocation.createFromBitmap(rs, outputBitmap);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // ScriptIntrinsicBlur accepts a radius greater than 0 and at most 25, and throws
            // outside that range.
            rsBlurScript.setRadius(blurRadius);
        }
        //设置需要颜色处理的Allocation
        rsBlurScript.setInput(inputAllocation);
        //执行颜色Filter的处理，最终处理出的采用outputAllocation代表
        rsBlurScript.forEach(outputAllocation);
        //将数据复制到outputBitmap
        outputAllocation.copyTo(outputBitmap);
        // Each call creates and destroys its own RenderScript context and allocations, so nothing
        // native is left behind or shared between calls.
        inputAllocation.destroy();
        outputAllocation.destroy();
        rsBlurScript.destroy();
        rs.destroy();
        return outputBitmap;
    }





}
