/*
 * Pager for full-screen image browsing. It builds a fresh ImageView per page, loads the address at
 * that position into it, and uses the view itself as the page key.
 */
package com.syvivio.libcommon.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.syvivio.libcommon.utils.ImageUtils;

import java.util.List;

/**
 * 大图浏览：每页一张图片
 */
public class MyImageAdapter extends PagerAdapter {
    private final Context context;
    private final List<String> data;

    public MyImageAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView as the page key, so an identity comparison is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // FIT_CENTER keeps the whole image visible and preserves its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageUtils.showImageView(context, data.get(position), imageView);
        // The page view must be added to the container here; returning it alone does not put it on
        // screen.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Pages leaving the pager's retained range are removed; if one comes back, instantiateItem
        // builds a new ImageView for it.
        container.removeView((View) object);
    }
}
