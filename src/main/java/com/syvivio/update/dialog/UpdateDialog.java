/*
 * Shows an update prompt whose update button starts a download of downloadUrl and then becomes a
 * live percentage readout, while a close control dismisses the dialog. Callers create the dialog,
 * call setDownloadUrl and optionally setForce, setName and setContent, then show it. The text
 * setters and setForce use views that only UpdateDialog_ViewBinding assigns, so they work only
 * after binding. setForce can make the dialog impossible to dismiss with back presses or outside
 * taps, and it hides the close row.
 */
package com.syvivio.update.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.onedao.updater.AppUpdater;
import com.onedao.updater.callback.UpdateCallback;
import com.syvivio.libcommon.base.BaseDialog;
import com.syvivio.update.R;
import com.syvivio.update.R2;

import java.io.File;

public class UpdateDialog extends BaseDialog {
    @BindView(R2.id.ll_close)
    LinearLayout llClose;
    @BindView(R2.id.btn_update)
    TextView tvUpdate;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_update_info)
    TextView tvUpdateInfo;

    private String downloadUrl;
    private String downloadPath;

    public UpdateDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.update_dialog_update;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
    }

    @Override
    protected void initDialogStyle(Window window) {
        // -2 is WRAP_CONTENT for both width and height, so the window shrinks to the size of its
        // layout.
        window.setLayout(-2, -2);
    }

    @SuppressLint("SetTextI18n")
    @OnClick({R2.id.btn_update})
    public void onUpdateClick() {
        // Each tap builds and starts a new updater for the current downloadUrl. The other
        // callbacks do nothing, so after an error or a finish the button keeps its last percentage
        // text.
        new AppUpdater.Builder()
                .setUrl(downloadUrl)
                .setInstallApk(true)
                .setShowNotification(true)
                .setShowPercentage(true)
                .build(getContext())
                .setUpdateCallback(new UpdateCallback() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onProgress(long progress, long total, boolean isChange) {
                        // Multiplying before dividing keeps integer precision: 512 of 2048 bytes
                        // gives 51200 / 2048 = 25, shown as "25%". An unknown total (0) shows 0%.
                        tvUpdate.setText((total > 0 ? (progress * 100) / total : 0) + "%");
                    }

                    @Override
                    public void onStart(String url) {

                    }

                    @Override
                    public void onFinish(File file) {

                    }

                    @Override
                    public void onError(Exception e) {

                    }

                    @Override
                    public void onDownloading(boolean isDownloading) {
                    }

                    @Override
                    public void onCancel() {
                    }
                }).start();
    }


    @OnClick({R2.id.iv_close})
    public void closeClick() {
        this.dismiss();
    }


    public void setName(String name) {
        // Needs tvTitle to be bound; the name is placed inside a fixed prompt sentence.
        tvTitle.setText("是否升级到" + name + "版本？");
    }

    public void setContent(String content) {
        tvUpdateInfo.setText(content);
    }


    public void setForce(boolean must) {
        //强制还是不强制
        setCancelable(!must);
        setCanceledOnTouchOutside(!must);
        // With must true the close row is GONE, so it also gives up its space in the layout
        // instead of only being hidden.
        llClose.setVisibility(must ? View.GONE : View.VISIBLE);
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

}
