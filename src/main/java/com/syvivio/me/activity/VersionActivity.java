/*
 * Shows the installed app's version name, prefixed with "V", and closes on the back button.
 */
package com.syvivio.me.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.me.R;
import com.syvivio.me.R2;

/**
 * 版本号页面：显示当前应用版本
 */
@Route(path = "/moduleMe/VersionActivity")
public class VersionActivity extends BaseMvpActivity {

    @BindView(R2.id.tv_version)
    TextView tvVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.me_activity_version;
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is used on this screen.
        return null;
    }

    @Override
    protected void initData() {
        // E.g. version name 1.2.0 shows as V1.2.0.
        tvVersion.setText("V" + AppUtils.getAppVersionName());
    }

    @OnClick(R2.id.iv_back)
    public void onBackClick() {
        finish();
    }
}
