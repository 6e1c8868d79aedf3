/*
 * Shows a paged, searchable list of DAC market entries with pull-to-refresh and load-more. Refresh
 * or load-more changes pageInfo and asks the presenter for that page with the current searchTerm.
 * Results come back through setMarketList and finishRefreshLoadMore, which implement
 * DacConacts.View. Typing in the search box is debounced through mHandler: once input pauses,
 * handleMessage stores the trimmed text and starts a refresh. Tapping a row opens the details
 * screen for that entry's dacId.
 */
package com.syvivio.dac.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnFocusChange;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.syvivio.dac.R;
import com.syvivio.dac.R2;
import com.syvivio.dac.adapter.DacAdapter;
import com.syvivio.dac.contacts.DacConacts;
import com.syvivio.dac.presenter.DacPresenter;
import com.syvivio.libcommon.base.BaseMvpFragment;
import com.syvivio.libcommon.model.resp.ExchangeMarketResp;
import com.syvivio.libcommon.utils.PageInfo;

import java.lang.ref.WeakReference;

public class DacFragment extends BaseMvpFragment<DacPresenter> implements DacConacts.View, Handler.Callback {

    /**
     * This is the what code of the one message mHandler uses, the delayed search trigger.
     */
    private static final int MSG_SEARCH = 1;

    public static Fragment newInstance() {
        return new DacFragment();
    }

    @BindView(R2.id.rl_dac_list)
    RelativeLayout rlDacList;
    @BindView(R2.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.rll_search)
    RoundLinearLayout searchLayout;
    @BindView(R2.id.et_search)
    EditText etSearch;


    private DacAdapter mDacAdapter;
    /**
     * The refresh, load-more and search paths all share this paging state; setMarketList reads it
     * to decide whether to replace the list or append to it.
     */
    private PageInfo pageInfo = new PageInfo();
    /**
     * The empty default means the first load is sent with no search term.
     */
    private String searchTerm = "";
    /**
     * The handler binds to the looper of the thread that constructs the fragment, so delayed
     * search messages run on that thread.
     */
    MyHandler mHandler = new MyHandler(this);

    @Override
    protected DacPresenter bindPresenter() {
        return new DacPresenter(this, getContext());
    }

    @Override
    protected void initData() {
        // autoRefresh fires the onRefresh callback installed in initView, which loads the first
        // page.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mDacAdapter = new DacAdapter();
        recyclerView.setAdapter(mDacAdapter);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more moves pageInfo forward before asking for data, so the request covers
                // the page after the one already shown.
                pageInfo.nextPage();
                MvpPre.getMarketList(pageInfo, searchTerm);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh resets the paging, so setMarketList sees the first page and
                // replaces the list.
                pageInfo.reset();
                MvpPre.getMarketList(pageInfo, searchTerm);
            }
        });

        mDacAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The row's dacId is sent with type 0 to the details screen.
                ExchangeMarketResp.TokenMarketCapBean tokenMarketCapBean = mDacAdapter.getItem(position);
                ARouter.getInstance().build("/moduleDac/DacDetailsActivity")
                        .withInt("type", 0)
                        .withString("dacId", tokenMarketCapBean.getDacId())
                        .navigation();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels the pending search and schedules a new one 500 ms later. When
                // "abc" is typed quickly, only one search runs, 500 ms after the "c".
                if (mHandler.hasMessages(MSG_SEARCH)) {
                    mHandler.removeMessages(MSG_SEARCH);
                }
                mHandler.sendEmptyMessageDelayed(MSG_SEARCH, 500);
            }
        });

        // 隐藏编辑框的光标
        rlDacList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Making the list container focusable and giving it focus takes focus from
                // etSearch, which fires onSearchFocusChange(false).
                rlDacList.setFocusable(true);
                rlDacList.setFocusableInTouchMode(true);
                rlDacList.requestFocus();
                // Returning false leaves the touch unconsumed, so normal touch handling still
                // takes place.
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dac_fragment_dac;
    }

    @Override
    public void setMarketList(ExchangeMarketResp data) {
        // The first page replaces the adapter's data, and any later page is appended to it.
        if (pageInfo.isFirstPage()) {
            mDacAdapter.setNewInstance(data.getTokenMarketCap());
        } else {
            mDacAdapter.addData(data.getTokenMarketCap());
        }

        // A reported count below the page size means there is nothing more to load. With pageSize
        // 20 and count 7, load-more is closed with no more data.
        if (data.getCount() < pageInfo.pageSize) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @OnFocusChange(R2.id.et_search)
    public void onSearchFocusChange(View view, boolean b) {
        // The search box widens to 200 dp while it has focus, which at a density of 3.0 is 600 px.
        // It goes back to wrap-content when focus is lost.
        float scale = getResources().getDisplayMetrics().density;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) searchLayout.getLayoutParams();
        if (b) {
            layoutParams.width = (int) (scale * 200.0F);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        searchLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void finishRefreshLoadMore() {
        // Both indicators are finished, so one callback covers either a refresh or a load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if (msg.what == MSG_SEARCH) {
            // The trimmed text becomes the term that every later refresh and load-more sends.
            searchTerm = etSearch.getText().toString().trim();
            pageInfo.reset();
            // This refresh goes through onRefresh, which resets the paging and requests the first
            // page for the new term.
            smartRefreshLayout.autoRefresh();
            // The listener reads the searchTerm and pageInfo fields each time it is called, so
            // every later request uses the newest term.
            smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    pageInfo.nextPage();
                    MvpPre.getMarketList(pageInfo, searchTerm);
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    pageInfo.reset();
                    MvpPre.getMarketList(pageInfo, searchTerm);
                }
            });
        }
        // Returning false reports the message as not handled, and MyHandler ignores the result
        // either way.
        return false;
    }

    /**
     * Holds the fragment only through a WeakReference, so a pending delayed search does not keep
     * it alive. If the fragment has already been collected, the message is dropped.
     */
    private static class MyHandler extends Handler {
        WeakReference<DacFragment> mFragmentReference;

        MyHandler(DacFragment activity) {
            mFragmentReference = new WeakReference<DacFragment>(activity);

        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            DacFragment fragment = mFragmentReference.get();
            if (fragment != null) {
                fragment.handleMessage(msg);
            }
        }

    }
}
