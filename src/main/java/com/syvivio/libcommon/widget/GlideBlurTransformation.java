/*
 * A Glide transformation that center-crops the image to the requested size and passes the result
 * to BitmapUtils.blurBitmap. Its equals, hashCode and disk-cache key all come from the fixed ID,
 * so Glide treats any two instances as one transformation when caching.
 */
package com.syvivio.libcommon.widget;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.syvivio.libcommon.utils.BitmapUtils;

import java.security.MessageDigest;

/**
 * Glide高斯模糊：先居中裁剪，再缩小一半模糊
 */
public class GlideBlurTransformation extends CenterCrop {
    private static final String ID = "com.syvivio.libcommon.widget.GlideBlurTransformation";
    private final Context context;

    public GlideBlurTransformation(Context context) {
        this.context = context;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The crop runs first, so the half-size dimensions below are taken from the cropped
        // bitmap, not the source.
        Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
        // Math.max keeps each dimension at least 1, e.g. a 1-pixel-wide crop gives 1 / 2 = 0,
        // which becomes 1.
        return BitmapUtils.blurBitmap(context, bitmap, 25, Math.max(1, bitmap.getWidth() / 2), Math.max(1, bitmap.getHeight() / 2));
    }

    @Override
    public boolean equals(Object o) {
        // Any instance equals any other, whatever Context it holds, so the context never affects
        // cache matching.
        return o instanceof GlideBlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Must stay consistent with equals and hashCode: all instances write the same bytes into
        // the disk-cache key.
        messageDigest.update(ID.getBytes(CHARSET));
    }
}
