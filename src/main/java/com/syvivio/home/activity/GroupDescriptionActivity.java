/*
 * Shows the group description layout with no presenter and no data loading, so the screen consists
 * only of its static layout.
 */
package com.syvivio.home.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvivio.home.R;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.constant.ARouteConstants;

@Route(path = ARouteConstants.Home.GROUPDESCRIPTIONACTIVITY)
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
