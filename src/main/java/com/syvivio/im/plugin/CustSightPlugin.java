/*
 * Replaces the chat extension bar's short-video plugin with one that records a clip or takes a
 * photo and sends it to the current conversation. A click first checks that media operations are
 * allowed. It then saves the conversation type and target id into inherited fields, and either
 * opens the record screen or asks for camera, audio and storage permissions. The record screen is
 * started for a result under START_SIGHT_SELECTION. onActivityResult turns its reply into a sight
 * or image message for the saved target, so onClick must run before any result arrives.
 */
package com.syvivio.im.plugin;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.syvivio.im.R;

import io.rong.common.FileUtils;
import io.rong.common.rlog.RLog;
import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.feature.destruct.DestructManager;
import io.rong.imkit.utils.PermissionCheckUtil;
import io.rong.imkit.utils.RongOperationPermissionUtils;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;
import io.rong.sight.SightPlugin;
import io.rong.sight.record.SightRecordActivity;

import java.io.File;

/**
 * 融云扩展栏中的小视频插件，作为一个IPluginModule集成在扩展栏的PluginBoard中
 */
public class CustSightPlugin extends SightPlugin {

    /**
     * Request code passed with the permission request in onClick.
     */
    private static final int PUBLIC_REQUEST = 255;
    private static final int START_SIGHT_SELECTION = 104;
    // 录制界面拍照返回时的结果码
    private static final int IMAGE_RESULT_OK = 105;
    private static final String VIDEO_FOLDER = "video";

    /**
     * @param context 上下文 Context.
     */
    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.im_rc_plugin_sight);
    }


    /**
     * @param currentFragment 当前的 Conversation Fragment.
     * @param extension 点击的 RongExtension 对象，可以通过此对象开启界面或插件
     * @param index 当前插件模块的索引值
     */
    @Override
    public void onClick(Fragment currentFragment, final RongExtension extension, int index) {
        if (RongOperationPermissionUtils.isMediaOperationPermit(currentFragment.getActivity())) {
            String[] permissions = new String[] {
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            };
            // Saved before the permission branch, so onActivityResult can address the message
            // whichever path leads to recording.
            conversationType = extension.getConversationType();
            targetId = extension.getTargetId();
            if (PermissionCheckUtil.checkPermissions(currentFragment.getActivity(), permissions)) {
                startSightRecord(currentFragment, extension);
            } else {
                extension.requestPermissionForPluginResult(permissions, PUBLIC_REQUEST, this);
            }
        }
    }

    @SuppressLint("InlinedApi")
    private void startSightRecord(Fragment currentFragment, RongExtension extension) {
        // A detached fragment has no activity, so nothing is started.
        if (currentFragment.getActivity() == null) return;
        File file = null;
        boolean sdCardWritable =
                (ContextCompat.checkSelfPermission(
                                currentFragment.getActivity(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED);
        // Without storage write permission, file stays null and no recordSightDir extra is sent.
        if (sdCardWritable) {
            file = new File(FileUtils.getMediaDownloadDir(currentFragment.getContext(), VIDEO_FOLDER));
            // A failed mkdirs is only logged, and the path is still passed on.
            if (!file.mkdirs()) {
                RLog.e("SightPlugin", "Created folders UnSuccessfully");
            }
        }
        Intent intent = new Intent(currentFragment.getActivity(), SightRecordActivity.class);
        if (file != null) {
            intent.putExtra("recordSightDir", file.getAbsolutePath());
        }
        // Fallback of 15 used when the integer resource is not found.
        int maxRecordDuration = 15;
        try {
            maxRecordDuration =
                    currentFragment.getActivity().getResources().getInteger(R.integer.rc_sight_max_record_duration);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        int videoLimitTime = RongIMClient.getInstance().getVideoLimitTime();
        // Takes the smaller of the resource value and the client's video limit; for example, a
        // resource value of 15 and a limit of 10 give 10.
        maxRecordDuration = maxRecordDuration > videoLimitTime ? videoLimitTime : maxRecordDuration;
        intent.putExtra("maxRecordDuration", maxRecordDuration);
        // Lets the record screen also take photos, which come back with IMAGE_RESULT_OK instead of
        // RESULT_OK.
        intent.putExtra("supportCapture", true);
        extension.startActivityForPluginResult(intent, START_SIGHT_SELECTION, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK carries a recorded video, IMAGE_RESULT_OK a captured photo, and any other code
        // for this request is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == START_SIGHT_SELECTION) {
            if (data != null) {
                String filePath = data.getStringExtra("recordSightUrl");
                File file = new File(filePath);
                // Nothing is sent if the recorded file does not exist.
                if (file.exists()) {
                    // The duration is 0 when the extra is absent.
                    int duration = data.getIntExtra("recordSightTime", 0);
                    SightMessage sightMessage = SightMessage.obtain(Uri.fromFile(file), duration);
                    // In burn-after-reading mode, the message gets the fixed sight destruct time,
                    // and the push content below uses the burn summary string instead of null.
                    if (DestructManager.isActive()) {
                        sightMessage.setDestructTime(DestructManager.SIGHT_DESTRUCT_TIME);
                    }
                    Message message = Message.obtain(targetId, conversationType, sightMessage);

                    // Sent with a null callback, so the outcome of the upload is not observed
                    // here.
                    IMCenter.getInstance()
                            .sendMediaMessage(
                                    message,
                                    DestructManager.isActive()
                                            ? context.getResources()
                                                    .getString(
                                                            io.rong.imkit.R.string.rc_conversation_summary_content_burn)
                                            : null,
                                    null,
                                    (IRongCallback.ISendMediaMessageCallback) null);
                }
            }
        } else if (resultCode == IMAGE_RESULT_OK && requestCode == START_SIGHT_SELECTION && data != null) {
            String filePath = data.getStringExtra("recordSightUrl");
            // The same file URI serves as both arguments of ImageMessage.obtain.
            Uri uri = Uri.fromFile(new File(filePath));
            ImageMessage imageMessage = ImageMessage.obtain(uri, uri);
            Message message = Message.obtain(targetId, conversationType, imageMessage);
            RongIM.getInstance().sendMediaMessage(message, null, null, (IRongCallback.ISendMediaMessageCallback) null);
        }
    }
}
