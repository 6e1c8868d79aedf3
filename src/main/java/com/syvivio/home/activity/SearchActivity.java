/*
 * Searches the user's groups and contacts as the query is typed and opens a chat with the tapped
 * result. Each text change reposts a delayed MSG_SEARCH on mHandler; when it fires, handleMessage
 * either clears both lists for a blank query or asks the presenter to search, and the presenter
 * answers through setGroupsData and setContactsData. The two adapters are created in initView and
 * shared by those callbacks, the blank-query branch and the click listeners, so initView must run
 * before any text change or result arrives.
 */
package com.syvivio.home.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syvivio.home.R;
import com.syvivio.home.R2;
import com.syvivio.home.adapter.SearchGroupAdapter;
import com.syvivio.home.contacts.SearchContacts;
import com.syvivio.home.presenter.SearchPresenter;
import com.syvivio.libcommon.arouter.service.im.IMService;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.constant.ARouteConstants;
import com.syvivio.libcommon.model.bean.ForwarInfo;
import com.syvivio.libcommon.textwatcher.MyTextWatcher;
import com.syvivio.libcommon.utils.SpUtils;

import java.lang.ref.WeakReference;
import java.util.List;

@Route(path = ARouteConstants.Home.SEARCHACTIVITY)
public class SearchActivity extends BaseMvpActivity<SearchPresenter> implements SearchContacts.View {
    @BindView(R2.id.recycler_view_groups)
    RecyclerView recyclerViewGroups;
    @BindView(R2.id.recycler_view_contacts)
    RecyclerView recyclerViewContacts;
    @BindView(R2.id.ed_search)
    EditText edSearch;
    /**
     * Created while the activity is constructed on the main thread, so its no-argument Handler
     * runs on the main looper and handleMessage may touch the views directly.
     */
    MyHandler mHandler = new MyHandler(this);
    private static final int MSG_SEARCH = 1;
    private SearchGroupAdapter mSearchGroupAdapter;
    private SearchConactsAdapter mSearchConactsAdapter;
    @Override
    protected SearchPresenter bindPresenter() {
        return new SearchPresenter(this,this);
    }

    @Override
    protected void initData() {
        KeyboardUtils.showSoftInput(edSearch);
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerViewGroups.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewContacts.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewGroups.setAdapter(mSearchGroupAdapter = new SearchGroupAdapter());
        recyclerViewContacts.setAdapter(mSearchConactsAdapter = new SearchConactsAdapter());
        edSearch.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Debounce: search only once typing has paused
                if (mHandler.hasMessages(MSG_SEARCH)) {
                    mHandler.removeMessages(MSG_SEARCH);
                }
                // Typing 'a' then 'b' 200 ms apart removes the first pending message, so one
                // search runs, 500 ms after 'b', with the text 'ab'.
                mHandler.sendEmptyMessageDelayed(MSG_SEARCH, 500);
            }
        });
        // Looked up once and captured by both click listeners; group rows open a group
        // conversation and contact rows a private one, each passing the row's target id and
        // nickname.
        IMService imService = ARouter.getInstance().navigation(IMService.class);
        mSearchGroupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ForwarInfo item = mSearchGroupAdapter.getItem(position);
                imService.startGroupConversation(SearchActivity.this,item.getTargetId(),item.getNickName());
            }
        });

        mSearchConactsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ForwarInfo item = mSearchConactsAdapter.getItem(position);
                imService.startContactsConversation(SearchActivity.this,item.getTargetId(),item.getNickName());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_search;
    }

    @Override
    public void setGroupsData(List<ForwarInfo> data) {
        // Replaces the adapter's list with the presenter's result, so each search shows only its
        // latest answer.
        mSearchGroupAdapter.setNewInstance(data);
    }

    @Override
    public void setContactsData(List<ForwarInfo> data) {
        mSearchConactsAdapter.setNewInstance(data);
    }

    /**
     * Holds the activity only weakly, so a search still queued for up to 500 ms does not keep a
     * closed activity alive; if the activity has been collected, the message is dropped.
     */
    private static class MyHandler extends Handler {
        WeakReference<SearchActivity> mFragmentReference;

        MyHandler(SearchActivity activity) {
            mFragmentReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            SearchActivity activity = mFragmentReference.get();
            if (null != activity) {
                activity.handleMessage(msg);
            }
        }
    }
    public boolean handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case MSG_SEARCH:

                // The text is read when the message fires, not when it was posted, so it is the
                // final query after the pause; surrounding spaces are trimmed, so a query of only
                // spaces counts as blank.
                String content = edSearch.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    // A blank query empties both adapters' lists in place and refreshes them
                    // instead of calling the presenter.
                    mSearchGroupAdapter.getData().clear();
                    mSearchGroupAdapter.notifyDataSetChanged();
                    mSearchConactsAdapter.getData().clear();
                    mSearchConactsAdapter.notifyDataSetChanged();
                }else {
                    // Searches on behalf of the user name stored in SpUtils, with the trimmed
                    // query.
                    MvpPre.searchData(SpUtils.getName(), content);
                }
                break;
        }
        return false;
    }
    @OnClick({R2.id.iv_back})
    public void onBackClick(View view) {
        finish();
    }
}
