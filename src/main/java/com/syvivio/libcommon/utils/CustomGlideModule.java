/*
 * Glide configuration read at startup through the AppGlideModule hook: it sets a 20 MiB memory
 * cache and a 200 MiB disk cache, on external storage when an SD card is available and in internal
 * cache storage otherwise.
 */
package com.syvivio.libcommon.utils;

import android.content.Context;

import com.blankj.utilcode.util.SDCardUtils;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

public class CustomGlideModule extends AppGlideModule {

    /**
     * Returning false stops Glide from scanning the manifest for modules.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        // 不用配置在AndroidMainifest.xml文件中
        return false;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //LruResourceCache
        //内存常驻缓存
        int memoryCacheSize = 10 * 1024 * 1024 * 2;
        // 10 * 1024 * 1024 * 2 = 20,971,520 bytes of decoded resources.
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));

        //ExternalPreferredCacheDiskCacheFactory
        //优先使用外部存储
        int diskCacheSize = 1024 * 1024 * 200;//  200m
        // Both branches use 1024 * 1024 * 200 = 209,715,200 bytes but different directory names.
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            DiskCache.Factory factory = new ExternalPreferredCacheDiskCacheFactory(context,
                    "COMUTUONE",
                    diskCacheSize);
            builder.setDiskCache(factory);
        } else {
            DiskCache.Factory factory = new InternalCacheDiskCacheFactory(context,
                    "COMUTUONEIMAGES",
                    diskCacheSize);
            builder.setDiskCache(factory);
        }

    }

}
