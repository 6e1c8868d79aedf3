/*
 * Two-tab screen that shows DacFragment and TokenFragment in a ViewPager, under a SlidingTabLayout
 * titled from the dac string array. Tab taps and page swipes update each other, so either control
 * can change the page. Touching the search header moves focus onto it. The back button finishes
 * the screen and the convention row opens DacConventionActivity.
 */
package com.syvivio.dac.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.dac.fragment.DacFragment;
import com.syvivio.dac.fragment.TokenFragment;
import com.syvivio.libcommon.adapter.MyFragmentPagerAdapter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.base.IPresenter;

import java.util.ArrayList;

@Route(path = "/moduleDac/DacActivity")
public class DacActivity extends BaseMvpActivity {

    @BindArray(R2.array.dac_dac_array)
    String[] dac;
    @BindView(R2.id.rl_search_header)
    RelativeLayout rlSearchHeader;
    @BindView(R2.id.sliding_tab)
    SlidingTabLayout slidingTabLayout;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    private ArrayList<Fragment> fragments;

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is made; nothing on this screen calls one.
        return null;
    }

    @Override
    protected void initData() {
        // The fragments are built in initData, after the views are bound, and their order must
        // match the titles in dac.
        fragments = new ArrayList<>();
        fragments.add(DacFragment.newInstance());
        fragments.add(TokenFragment.newInstance());
        slidingTabLayout.setViewPager(viewPager, dac, this, fragments);

        // This adapter is set after setViewPager, so it replaces any adapter set before and is the
        // one the pager uses.
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(fragments, getSupportFragmentManager());
        viewPager.setAdapter(myFragmentPagerAdapter);
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap selects the matching page; reselecting the current tab does nothing.
                viewPager.setCurrentItem(position);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes.
                slidingTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        rlSearchHeader.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The header becomes focusable and takes focus, pulling it from any focused child.
                // Returning false lets the touch continue to normal handling.
                rlSearchHeader.setFocusable(true);
                rlSearchHeader.setFocusableInTouchMode(true);
                rlSearchHeader.requestFocus();
                return false;
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dac_activity_dac;
    }

    @OnClick({R2.id.iv_back})
    public void onBackClick(View view) {
        finish();
    }
    @OnClick({R2.id.ll_convention})
    public void onConventionClick() {
        ARouter.getInstance()
                .build("/moduleDac/DacConventionActivity")
                .navigation();
    }
}
