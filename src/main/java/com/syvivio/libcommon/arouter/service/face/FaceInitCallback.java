/*
 * Reports whether face recognition SDK setup succeeded, or its failure code and message.
 */
package com.syvivio.libcommon.arouter.service.face;

/**
 * 人脸识别 sdk 初始化回调
 */
public interface FaceInitCallback {

    void initSuccess();

    void initFailure(int code, String msg);
}
