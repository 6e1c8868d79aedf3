/*
 * Shows a DAC's tasks as two swipeable pages, daily tasks first and community tasks second, under
 * a tab strip that stays in step with the ViewPager in both directions. The right header button is
 * shown only to custodians, and what it does depends on the current page and an edit flag. On page
 * 0 it toggles the daily list between managing and done; on page 1 it opens the task creation
 * screen. A ConfigTaskEvent from the EventBus resets the flag and the label. The activity
 * registers for events in initView and unregisters in onDestroy.
 */
package com.syvivio.dac.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.dac.fragment.TaskCommunityFragment;
import com.syvivio.dac.fragment.TaskDailyFragment;
import com.syvivio.libcommon.adapter.MyFragmentPagerAdapter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.model.event.ConfigTaskEvent;
import com.syvivio.libcommon.utils.EventBusManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 任务管理
 */
@Route(path = "/moduleDac/DacTaskActivity")
public class DacTaskActivity extends BaseMvpActivity {

    @Autowired
    public String dacId;//dac id
    @BindView(R2.id.tv_right)
    TextView tvRight;
    @BindView(R2.id.sliding_tab)
    SlidingTabLayout slidingTabLayout;
    @BindArray(R2.array.dac_dac_task_array)
    String[] homeDacTask;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    private ArrayList<Fragment> fragments;
    private TaskDailyFragment mTaskDailyFragment;
    private TaskCommunityFragment mTaskCommunityFragment;
    /**
     * Index of the selected page, kept by the listener in initView; onRightClick branches on it.
     */
    private int index = 0;
    /**
     * Changed only by page 0 clicks and by onConfigTaskEvent; onPageSelected reads it to restore
     * the page 0 label.
     */
    private int type = 0;//0:未处于编辑状态；1：处于编辑状态
    @Autowired
    public int isCustodian;//是否是管理员
    @Autowired
    public String symbol;

    @Override
    protected void initData() {
        // Only the value 1 shows the button; any other value, including the default 0 when the
        // extra is missing, hides it, so others can neither manage nor create tasks.
        tvRight.setVisibility(isCustodian == 1 ? View.VISIBLE : View.GONE);
        fragments = new ArrayList<>();
        // List order fixes the page indexes: position 0 is the daily list that onRightClick calls
        // into, and position 1 is the community list. The daily fragment is also kept in a field
        // for those calls.
        fragments.add(mTaskDailyFragment = TaskDailyFragment.newInstance(dacId));
        fragments.add(mTaskCommunityFragment = TaskCommunityFragment.newInstance(dacId));
        // Tab titles are taken from homeDacTask in order, one per fragment.
        slidingTabLayout.setViewPager(viewPager, homeDacTask, this, fragments);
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

        // Mirrors swipes back onto the tab strip, the reverse of the tab listener above; the
        // header label is handled by a second page listener added in initView.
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
    protected void initView() {
        super.initView();
        EventBusManager.register(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Example: swiping to page 1 sets index to 1 and shows the create text whatever
                // type holds; swiping back to 0 shows done if type is 1, else manage.
                index = i;
                if (i == 0) {
                    if (type == 1) {
                        tvRight.setText(getString(R.string.dac_task_done));
                    } else {
                        tvRight.setText(getString(R.string.dac_task_manage));
                    }
                } else {
                    tvRight.setText(getString(R.string.dac_task_create));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dac_activity_dac_task;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @OnClick(R2.id.iv_back)
    public void onLeftClick(View view) {
        finish();
    }

    @OnClick(R2.id.tv_right)
    public void onRightClick(View view) {
        // On page 0 the first tap enters editing and has the daily fragment refresh its adapter.
        // The second tap resets type and calls commitManmage, but it leaves the label as it is;
        // onConfigTaskEvent sets it back to manage.
        if (index == 0) {
            if (type == 0) {
                type = 1;
                tvRight.setText(getString(R.string.dac_task_done));
                mTaskDailyFragment.updateAdapter();
            } else {
                type = 0;
                mTaskDailyFragment.commitManmage();
            }
        } else {
            // Page 1 opens the create screen and passes dacId and symbol under the same keys this
            // activity received them.
            ARouter.getInstance()
                    .build("/moduleDac/CreateTaskActivity")
                    .withString("dacId", dacId)
                    .withString("symbol", symbol)
                    .navigation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so events stop reaching a destroyed activity.
        EventBusManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigTaskEvent(ConfigTaskEvent configTaskEvent) {
        // Leaves editing state and restores the manage label on the main thread, whichever page is
        // shown.
        type = 0;
        tvRight.setText(getString(R.string.dac_task_manage));
    }
}
