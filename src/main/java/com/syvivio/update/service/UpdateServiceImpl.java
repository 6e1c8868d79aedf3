/*
 * Shows an update prompt only when the offered version code is above the installed app's, read
 * through AppUtils.getAppVersionCode. A forced update always gets UpdateDialogMust. A non-forced
 * one gets UpdateDialogOption unless versionName equals what SpUtils.getAgreeUpdate returns.
 */
package com.syvivio.update.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.syvivio.libcommon.arouter.service.UpdateService;
import com.syvivio.libcommon.constant.RouterPath;
import com.syvivio.libcommon.utils.SpUtils;
import com.syvivio.update.dialog.UpdateDialogMust;
import com.syvivio.update.dialog.UpdateDialogOption;

/**
 * 版本更新：比当前版本新时提示，强制更新用UpdateDialogMust，否则用UpdateDialogOption（跳过的版本不再提示）
 */
@Route(path = RouterPath.UPDATE)
public class UpdateServiceImpl implements UpdateService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void update(Context context, int versionCode, String versionName, String title, String link, String md5, boolean isForce) {
        // An equal or older code returns before any dialog. For example, installed 12 and offered
        // 12 shows nothing, while offered 13 goes on.
        if (versionCode <= AppUtils.getAppVersionCode()) {
            return;
        }
        if (isForce) {
            UpdateDialogMust dialog = new UpdateDialogMust(context);
            dialog.setName(versionName);
            dialog.setContent(title);
            dialog.setPath(link);
            dialog.show();
        } else if (!versionName.equals(SpUtils.getAgreeUpdate())) {
            // Only this branch calls equals on versionName, so a null name fails here but not on
            // the forced path.
            UpdateDialogOption dialog = new UpdateDialogOption(context);
            dialog.setName(versionName);
            dialog.setContent(title);
            dialog.setPath(link);
            dialog.setApiVersionCode(versionName);
            dialog.show();
        }
    }
}
