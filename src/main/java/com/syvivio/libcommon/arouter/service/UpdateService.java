/*
 * ARouter provider contract for an app update step, given the version code and name, a title, a
 * link, an md5 value and whether the update is forced.
 */
package com.syvivio.libcommon.arouter.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface UpdateService extends IProvider {
    void update(Context context, int versionCode, String versionName, String title, String link, String md5, boolean isForce);
}
