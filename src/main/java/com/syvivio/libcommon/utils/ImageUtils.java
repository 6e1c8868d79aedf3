/*
 * Static shortcuts that bind a Glide load to an ImageView; each builds a fresh request from the
 * given context and starts it at once with into.
 */
package com.syvivio.libcommon.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.syvivio.libcommon.R;
import com.syvivio.libcommon.widget.GlideBlurTransformation;

public class ImageUtils {

    public static void showImageView(Context context, String avater, ImageView imgeview) {
        // Both this and loadHead keep source and decoded results in the disk cache.
        Glide.with(context).load(avater).diskCacheStrategy(DiskCacheStrategy.ALL).into(imgeview);
    }

    public static void showGifView(Context context, int resourceId, ImageView imgeview) {
        Glide.with(context).asGif().load(resourceId).into(imgeview);
    }

    public static void loadHead(Context context, String avaterHead, ImageView imageView) {
        Glide.with(context).load(avaterHead).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void imgLoad(Context context, Uri imgUrl, ImageView view) {
        Glide.with(context)
                .load(imgUrl)
                .error(R.mipmap.common_icon_logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);
    }

    /**
     * dontAnimate makes the blurred result appear without a fade.
     */
    public static void showImageViewWithBlur(Context context, String url, ImageView imgeview) {
        Glide.with(context)
                .load(url)
                .centerCrop()
                .dontAnimate()
                .transform(new GlideBlurTransformation(context))
                .into(imgeview);
    }
}
