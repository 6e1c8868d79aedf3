/*
 * ARouter provider for starting face recognition from an Activity with a request code; the setup
 * outcome arrives through FaceInitCallback.
 */
package com.syvivio.libcommon.arouter.service.face;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 人脸识别服务
 */
public interface FaceService extends IProvider {

    void startFace(Activity mActivity, int requestCode, FaceInitCallback initCallback);
}
