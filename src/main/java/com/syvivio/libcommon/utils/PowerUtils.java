/*
 * Checks and requests the app's exemption from battery optimization, using the wrapped activity
 * for the system service and for starting settings.
 */
package com.syvivio.libcommon.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

/**
 * 电池优化白名单
 */
public class PowerUtils {

    private final Activity activity;

    public PowerUtils(Activity activity) {
        this.activity = activity;
    }

    public boolean isIgnoringBatteryOptimizations() {
        PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager counts as not exempt.
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(activity.getPackageName());
    }

    /**
     * 请求用户把应用加入白名单
     */
    public void addWhiteList() {
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        // The package URI targets this app; the user's answer is not returned here, so check
        // isIgnoringBatteryOptimizations again afterwards.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A device without a handler for this action only logs the failure.
            LogUtils.e("PowerUtils", e.getMessage());
        }
    }
}
