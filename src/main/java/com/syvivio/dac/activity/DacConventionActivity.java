/*
 * Shows a static convention page: initData makes the title visible with fixed text, and the back
 * button finishes the screen.
 */
package com.syvivio.dac.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.base.IPresenter;

@Route(path = "/moduleDac/DacConventionActivity")
public class DacConventionActivity extends BaseMvpActivity {

    @BindView(R2.id.tv_title)
    TextView tvTitle;

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is made; this screen has no data calls.
        return null;
    }

    @Override
    protected void initData() {
        tvTitle.setVisibility(View.VISIBLE);
        // The title is a literal rather than a string resource, so it does not change with the
        // device language.
        tvTitle.setText("社区公约");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dac_activity_convention;
    }


    @OnClick({R2.id.iv_back})
    public void onBackClick() {
        finish();
    }
}
