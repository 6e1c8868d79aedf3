package com.syvivio.home.activity;

import com.syvivio.home.R;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.base.IPresenter;

/**
 * Layout-only screen: no presenter is bound and no data is loaded.
 */
public class GroupDescriptionActivity extends BaseMvpActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_group_description;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }
}
