/*
 * Presents a mandatory update notice that cannot be dismissed, because initView turns off
 * cancelling by back press and by outside touch. The only action is the update button, which hands
 * path to whatever app handles a VIEW intent for that URI; the dialog stays open afterwards.
 * Callers fill in the text with setName, setContent and setWahtNews, and must call setPath before
 * the button is tapped.
 */
package com.syvivio.update.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvivio.libcommon.BaseApplication;
import com.syvivio.libcommon.base.BaseDialog;
import com.syvivio.update.R;
import com.syvivio.update.R2;

public class UpdateDialogMust extends BaseDialog {

    @BindView(R2.id.tv_version_title)
    TextView tvVersionTitle;
    @BindView(R2.id.tv_version_content)
    TextView tvVersionContent;
    @BindView(R2.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R2.id.tv_sub_content)
    TextView tvSubContent;
    @BindView(R2.id.tv_update)
    TextView tvUpdate;
    private String apiVersionCode;

    String path = "";

    public UpdateDialogMust(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.update_dialog_must;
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
        Uri uri = Uri.parse(path);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        // The intent is started from the application context, not from an activity, and Android
        // requires NEW_TASK in that case.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstances().startActivity(intent);
    }

    public void setName(String name) {
        tvVersionTitle.setText(getContext().getString(R.string.update_update_dialog_title_format) + name);
    }

    public void setContent(String content) {
        tvVersionContent.setText(content);
    }

    public void setWahtNews(String[] news) {
        // Each entry becomes its own line, so {"Fix A", "Fix B"} shows as two lines.
        String join = String.join("\n", news);
        tvSubContent.setText(join);
    }

    public void setPath(String path) {
        this.path = path;
    }


}
