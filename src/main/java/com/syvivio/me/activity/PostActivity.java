/*
 * Shows the signed-in user's header and three fragment pages under a sliding tab bar. initData
 * fills the header from the stored profile: nickname, the user name prefixed with "@", and the
 * avatar. initView builds the fragment list, hands it to both the tab layout and the pager
 * adapter, and links the two so that each follows the other. The back icon closes the screen.
 */
package com.syvivio.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syvivio.libcommon.adapter.MyFragmentPagerAdapter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.model.resp.AccountProfileResp;
import com.syvivio.libcommon.utils.ImageUtils;
import com.syvivio.libcommon.utils.SpUtils;
import com.syvivio.me.R;
import com.syvivio.me.R2;
import com.syvivio.me.fragment.ProposalFragment;
import com.syvivio.me.fragment.TaskFragment;
import com.syvivio.me.fragment.UserPostFragment;

import java.util.ArrayList;

/**
 * 我的帖子
 */
@Route(path = "/moduleMe/PostActivity")
public class PostActivity extends BaseMvpActivity {

    /**
     * Tab titles from an array resource; setViewPager pairs them by position with the fragments
     * added in initView.
     */
    @BindArray(R2.array.me_task)
    String[] meTask;

    @BindView(R2.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.rivAvatar)
    RoundedImageView rivAvatar;
    @BindView(R2.id.tvName)
    TextView tvName;
    @BindView(R2.id.tvNickName)
    TextView tvNickName;

    private ArrayList<Fragment> mFragments;

    @Override
    protected int getLayoutId() {
        return R.layout.me_activity_task;
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is bound, because the screen only reads locally stored profile data.
        return null;
    }

    @Override
    protected void initData() {
        AccountProfileResp userInfo = SpUtils.getUserInfo();
        // When no profile is stored, the header views keep whatever the layout shows.
        if (ObjectUtils.isNotEmpty(userInfo)) {
            tvNickName.setText(userInfo.getNickName());
            tvName.setText("@" + userInfo.getUserName());
            ImageUtils.showImageView(this, userInfo.getAvatar(), rivAvatar);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mFragments = new ArrayList<>();
        mFragments.add(UserPostFragment.newInstance());
        mFragments.add(ProposalFragment.newInstance());
        mFragments.add(TaskFragment.newInstance());
        // The tab layout and the explicitly set adapter receive the same list, so in both,
        // position 0 is the post page, 1 the proposal page and 2 the task page.
        slidingTabLayout.setViewPager(viewPager, meTask, this, mFragments);
        viewPager.setAdapter(new MyFragmentPagerAdapter(mFragments, getSupportFragmentManager()));
        // 实现对应的点击和滑动事件监听器
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager. onPageSelected below moves the tab back the other
                // way, so either control keeps the other in step.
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
                // A swipe updates the highlighted tab to match the page now shown.
                slidingTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @OnClick(R2.id.iv_back)
    public void onBackClick(View view) {
        finish();
    }
}
