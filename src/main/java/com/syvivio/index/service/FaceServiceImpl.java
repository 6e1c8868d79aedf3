/*
 * Serves every face request by reporting initialization at once and then taking one photo through
 * the system camera preview contract. Results are not returned to the caller directly. Instead,
 * each activity listens on the event bus and recognises its own capture by comparing the event
 * type with its request code.
 */
package com.syvivio.index.service;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvivio.libcommon.arouter.service.face.FaceInitCallback;
import com.syvivio.libcommon.arouter.service.face.FaceService;
import com.syvivio.libcommon.constant.RouterPath;
import com.syvivio.libcommon.model.event.FaceEvent;
import com.syvivio.libcommon.utils.Base64Utils;
import com.syvivio.libcommon.utils.EventBusManager;

/**
 * 人脸识别服务：人脸SDK和活体检测是设备能力，这里初始化即成功，用系统相机拍一张照片，
 * 以FaceEvent发出其Base64，type为调用方的requestCode
 */
@Route(path = RouterPath.Face.FACESERVICE)
public class FaceServiceImpl implements FaceService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void startFace(Activity mActivity, int requestCode, FaceInitCallback initCallback) {
        // Reported before the camera opens. A cancelled capture therefore still counts as
        // initialized, and it simply produces no event.
        initCallback.initSuccess();
        // A one-element array lets the result lambda reach its own launcher, because a plain local
        // would not be assigned yet when the lambda is created.
        ActivityResultLauncher<Void>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) mActivity).getActivityResultRegistry()
                .register("face" + requestCode, new ActivityResultContracts.TakePicturePreview(), bitmap -> {
                    // Each registration serves exactly one result; the next startFace registers
                    // again under the same key.
                    launcher[0].unregister();
                    // TakePicturePreview returns null when no photo is taken; in that case nothing
                    // is posted.
                    if (bitmap != null) {
                        EventBusManager.postEvent(FaceEvent.builder().base64(Base64Utils.bitmapToBase64(bitmap)).type(requestCode).build());
                    }
                });
        launcher[0].launch(null);
    }
}
