/*
 * Builds the one-click login authorization page config entirely from the SDK builder's defaults,
 * with nothing customised here.
 */
package com.syvivio.index.utils;

import android.content.Context;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * 闪验一键登录授权页配置
 */
public class ConfigUtils {

    /**
     * 竖屏授权页，使用闪验默认样式
     */
    public static ShanYanUIConfig getHConfig(Context context, ShanYanCustomInterface customInterface) {
        return new ShanYanUIConfig.Builder().build();
    }
}
