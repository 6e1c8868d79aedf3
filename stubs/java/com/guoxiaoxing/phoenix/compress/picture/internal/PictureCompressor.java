/*
 * Stand-in for Phoenix (com.guoxiaoxing.phoenix, picture compression), which Maven Central does not
 * serve: compresses a picture for real on a worker thread. A file at or under filterSize KB, or one
 * that is not a picture, is handed on unchanged; a larger picture is scaled down by powers of two
 * until its longest side is at most 1920 px, turned upright by its EXIF orientation and written as
 * a JPEG (quality 80) into savePath.
 */
package com.guoxiaoxing.phoenix.compress.picture.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import com.guoxiaoxing.phoenix.compress.picture.listener.OnCompressListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PictureCompressor {
    private static final int MAX_SIDE = 1920;
    private static final int QUALITY = 80;

    private final Context context;
    private File file;
    private int filterSize;
    private String savePath;
    private OnCompressListener listener;

    private PictureCompressor(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PictureCompressor with(Context context) {
        return new PictureCompressor(context);
    }

    public PictureCompressor load(File file) {
        this.file = file;
        return this;
    }

    /** Files of at most this many KB are not compressed. */
    public PictureCompressor filterSize(int filterSize) {
        this.filterSize = filterSize;
        return this;
    }

    /** Directory for the compressed files; the app's cache directory when not set. */
    public PictureCompressor savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public PictureCompressor setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    /** Compresses on a worker thread and reports to the listener on the main thread. */
    public void launch() {
        if (listener != null) {
            listener.onStart();
        }
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                File result = get();
                main.post(() -> {
                    if (listener != null) listener.onSuccess(result);
                });
            } catch (IOException | RuntimeException e) {
                main.post(() -> {
                    if (listener != null) listener.onError(e);
                });
            }
        }, "PictureCompressor").start();
    }

    /** Compresses on the calling thread. */
    public File get() throws IOException {
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException(String.valueOf(file));
        }
        if (file.length() <= filterSize * 1024L) {
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0 || options.outMimeType == null) {
            return file;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + file);
        }
        int degrees = rotation(file);
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            bitmap.recycle();
            bitmap = rotated;
        }
        File dir = savePath != null ? new File(savePath) : context.getCacheDir();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File out = File.createTempFile("IMG_", ".jpg", dir);
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        } finally {
            bitmap.recycle();
        }
        return out;
    }

    private static int rotation(File file) {
        try {
            switch (new ExifInterface(file.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
