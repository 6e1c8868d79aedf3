/*
 * Offers an optional update that the user can take or skip, but that back presses and outside taps
 * cannot cancel. Both buttons write a version string through SpUtils.putAgreeUpdate. Updating
 * records the installed app's version name and opens path with a VIEW intent, while skipping
 * records newVersion and dismisses the dialog. Callers should call setPath and setApiVersionCode
 * before showing, since the click handlers read those fields as they stand.
 */
package com.syvivio.update.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.syvivio.libcommon.BaseApplication;
import com.syvivio.libcommon.base.BaseDialog;
import com.syvivio.libcommon.utils.SpUtils;
import com.syvivio.update.R;
import com.syvivio.update.R2;

public class UpdateDialogOption extends BaseDialog {
    @BindView(R2.id.tv_version_title)
    TextView tvVersionTitle;
    @BindView(R2.id.tv_version_content)
    TextView tvVersionContent;
    @BindView(R2.id.tv_update)
    TextView tvUpdate;
    @BindView(R2.id.tv_skip)
    TextView tvSkip;
    @BindView(R2.id.root)
    FrameLayout root;
    String path;
    String newVersion;

    public UpdateDialogOption(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.update_dialog_option;
    }

    @Override
    public void initView() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initDialogStyle(Window window) {
        window.setLayout(-2, -2);
    }

    @OnClick({R2.id.tv_update})
    public void onUpdateClick() {
        // The record is written before the intent starts, so it is already stored if starting the
        // activity fails; the dialog is not dismissed here.
        SpUtils.putAgreeUpdate(AppUtils.getAppVersionName());
        Uri uri = Uri.parse(path);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstances().startActivity(intent);
    }

    @OnClick({R2.id.tv_skip})
    public void closeClick() {
        SpUtils.putAgreeUpdate(newVersion);
        this.dismiss();
    }

    public void setName(String name) {
        tvVersionTitle.setText(getContext().getString(R.string.update_update_dialog_title_format) + name);
    }

    public void setContent(String content) {
        tvVersionContent.setText(content);
    }

    public void setWahtNews(String[] news) {

    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setApiVersionCode(String apiVersionCode) {
        // The value given here is what closeClick stores on skip; if this is never called the
        // field stays null and that is what gets passed.
        this.newVersion = apiVersionCode;
    }


}
