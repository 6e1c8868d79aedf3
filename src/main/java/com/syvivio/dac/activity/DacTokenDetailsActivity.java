/*
 * Shows a DAC token's details as one or two ViewPager pages under a tab strip. The token page
 * always comes first and takes the dac id and amounts. A swap page for symbol and tokenIcon is
 * added only when mode is not "private", and the tab titles switch between two arrays to match.
 * Tab taps move the pager and page swipes move the tab strip, so both stay on the same index.
 */
package com.syvivio.dac.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.dac.fragment.DacTokenFragment;
import com.syvivio.dac.fragment.DacTokenSwapFragment;
import com.syvivio.libcommon.adapter.MyFragmentPagerAdapter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.base.IPresenter;

import java.util.ArrayList;

/**
 * Dac代币详情
 */
@Route(path = "/moduleDac/DacTokenDetailsActivity")
public class DacTokenDetailsActivity extends BaseMvpActivity {
    @Autowired
    public String dacId;
    @Autowired
    public String total;
    @Autowired
    public String communityAmount;//社区流通
    @Autowired
    public String liquidAmount;//流动性
    @Autowired
    public String symbol;
    @Autowired
    public String tokenIcon;
    @Autowired
    public String mode;
    @BindView(R2.id.sliding_tab)
    SlidingTabLayout slidingTabLayout;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    @BindArray(R2.array.dac_dac_tosks_array)
    String[] homeDacTokens;
    @BindArray(R2.array.dac_dac_private_array)
    String[] homeDacToken;
    /**
     * Pages in tab order, filled in initData and shared by the tab strip and the pager adapter.
     */
    ArrayList<Fragment> fragments;

    @Override
    protected void initData() {
        fragments = new ArrayList<>();
        // The amounts are passed on as the strings received, without parsing.
        fragments.add(DacTokenFragment.newInstance(dacId, total, communityAmount, liquidAmount));
        // Example: mode "private" gives one fragment and the homeDacToken titles, and any other
        // mode gives two fragments and the homeDacTokens titles. The chosen title array has to
        // line up with the fragment list.
        if (!mode.equals("private")) {
            fragments.add(DacTokenSwapFragment.newInstance(symbol, tokenIcon));
        }
        slidingTabLayout.setViewPager(viewPager, mode.equals("private") ? homeDacToken : homeDacTokens, this, fragments);
        viewPager.setAdapter(new MyFragmentPagerAdapter(fragments, getSupportFragmentManager()));
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Mirrors swipes onto the tab strip, the counterpart of the tab listener above.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                slidingTabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dac_activity_dac_token_dateils;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @OnClick(R2.id.iv_back)
    public void onBackClick(View view) {
        finish();
    }
}
