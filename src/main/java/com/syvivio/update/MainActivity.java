package com.syvivio.update;

import butterknife.OnClick;

import com.syvivio.libcommon.api.RetrofitClient;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.update.dialog.UpdateDialog;

public class MainActivity extends BaseMvpActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    /**
     * Each tap on bt opens a fresh update dialog that downloads from the app's server. No presenter
     * is bound, since bindPresenter returns null.
     */
    @OnClick({R2.id.bt})
    public void onBtClick() {
        UpdateDialog dialog = new UpdateDialog(this);
        dialog.setDownloadUrl(RetrofitClient.getBaseUrl() + "download/update.apk");
        dialog.show();
    }
}
