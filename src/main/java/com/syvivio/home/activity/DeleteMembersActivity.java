/*
 * Lists a group's members so some can be picked, either for removal from the group when type is 1
 * or to be returned to the caller otherwise. initData sets the title and asks the presenter for
 * the members. setMembers fills the list and keeps the full set in membersInfoList for searching.
 * Tapping a row flips its selected flag and rebuilds the horizontal strip of selected members, and
 * the strip's size enables or disables the right button. The right button then either sends the
 * selected user ids for removal or puts the selection in the result and closes.
 */
package com.syvivio.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syvivio.home.R;
import com.syvivio.home.R2;
import com.syvivio.home.adapter.GroupMembersAdapter;
import com.syvivio.home.adapter.GroupSelectMembersAdapter;
import com.syvivio.home.contacts.DeleteMembersConacts;
import com.syvivio.home.presenter.DeleteMembersPresenter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.constant.ARouteConstants;
import com.syvivio.libcommon.model.bean.GroupMemberInfo;
import com.syvivio.libcommon.model.event.RemoveMembersEvent;
import com.syvivio.libcommon.model.resp.MembersRsp;
import com.syvivio.libcommon.textwatcher.MyTextWatcher;
import com.syvivio.libcommon.utils.EventBusManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 删除或选择群成员
 */
@Route(path = ARouteConstants.Home.DELETEMEMBERSACTIVITY)
public class DeleteMembersActivity extends BaseMvpActivity<DeleteMembersPresenter> implements DeleteMembersConacts.View {
    @Autowired
    public int type;//type=1 删除成员 其他 选择成员并返回
    @Autowired
    public String targetId;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.recycler_view_select)
    RecyclerView recyclerViewSelect;
    @BindView(R2.id.ed_search)
    EditText edSearch;
    @BindView(R2.id.tv_right)
    TextView tvRight;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_desc)
    TextView tvDesc;
    /**
     * Both values are sent once by initData and never changed here, so a single request asks for
     * current 0 with pageSize 1000.
     */
    private int current = 0;
    private int pageSize = 1000;
    private GroupMembersAdapter mGroupMembersAdapter;
    /**
     * Holds the full member list from the last setMembers, and the search filters against this
     * list.
     */
    private List<MembersRsp.MembersBean> membersInfoList;
    private GroupSelectMembersAdapter mGroupSelectMembersAdapter;

    @Override
    protected DeleteMembersPresenter bindPresenter() {
        return new DeleteMembersPresenter(this, this);
    }


    @Override
    protected void initView() {
        super.initView();
        // Starts disabled because nothing is selected yet.
        tvRight.setEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // This horizontal manager is for the selection strip; the member list gets its own default
        // vertical one.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewSelect.setLayoutManager(linearLayoutManager);
        recyclerViewSelect.setAdapter(mGroupSelectMembersAdapter = new GroupSelectMembersAdapter());
        recyclerView.setAdapter(mGroupMembersAdapter = new GroupMembersAdapter());
        mGroupMembersAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MembersRsp.MembersBean item = mGroupMembersAdapter.getItem(position);
                // The flag is set on the shared item object, so it also holds in membersInfoList
                // while a search filter is showing.
                item.setSelect(!item.isSelect());
                mGroupMembersAdapter.notifyItemChanged(position);
                // The strip is rebuilt from the full membersInfoList rather than from the
                // adapter's current, possibly filtered, data.
                mGroupSelectMembersAdapter.setNewInstance(mGroupMembersAdapter.getSelectData(membersInfoList));
                int itemCount = mGroupSelectMembersAdapter.getItemCount();
                // Scrolling by the largest int moves the strip as far right as it goes, because
                // RecyclerView stops at the end.
                recyclerViewSelect.scrollBy(Integer.MAX_VALUE, 0);
                recyclerViewSelect.setVisibility(itemCount == 0 ? View.GONE : View.VISIBLE);
                if (itemCount == 0) {
                    tvRight.setEnabled(false);
                    tvRight.setBackgroundResource(R.drawable.common_bg_bt_un_select);
                    tvRight.setTextColor(ContextCompat.getColor(DeleteMembersActivity.this, R.color.color_text));
                } else {
                    tvRight.setEnabled(true);
                    tvRight.setBackgroundResource(R.drawable.common_bg_bt_select);
                    tvRight.setTextColor(ContextCompat.getColor(DeleteMembersActivity.this, R.color.white));
                }
            }
        });

        edSearch.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String keywords = edSearch.getText().toString().trim();
                // An empty or all-space query restores the full list.
                if (TextUtils.isEmpty(keywords)) {
                    mGroupMembersAdapter.setNewInstance(membersInfoList);
                } else {
                    List<MembersRsp.MembersBean> searchList = new ArrayList<>();
                    // membersInfoList is set only in setMembers, so filtering is skipped until the
                    // member list has arrived.
                    if (membersInfoList != null)
                    for (MembersRsp.MembersBean item : membersInfoList) {
                        if (!TextUtils.isEmpty(item.getFullName())) {
                            // This is a case-insensitive substring match on the full name, e.g.
                            // query "an" matches "Anna"; members without a name never match.
                            if (item.getFullName().toLowerCase().contains(keywords.toLowerCase())) {
                                searchList.add(item);
                            }
                        }
                    }
                    mGroupMembersAdapter.setNewInstance(searchList);
                }
            }
        });
    }

    @Override
    protected void initData() {
        if (type == 1) {
            tvTitle.setText(getString(R.string.home_delete_members_delete_members));
        } else {
            tvTitle.setText(getString(R.string.home_delete_members_select_members));
        }
        MvpPre.getMembers(targetId, current, pageSize);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_asctivity_delete_members;
    }

    @OnClick(R2.id.iv_back)
    public void onBackClick(View view) {
        finish();
    }

    @OnClick(R2.id.tv_right)
    public void onRightClick(View view) {
        List<GroupMemberInfo> data = mGroupSelectMembersAdapter.getData();
        if (type == 1) {//踢出群聊
            List<String> strIds = new ArrayList<>();
            // Only the user ids of the members in the strip are sent for removal.
            for (GroupMemberInfo info : data) {
                strIds.add(info.getUserId());
            }
            MvpPre.removeMembers(targetId, strIds);
        } else {//返回选中的成员
            // The launching intent is reused to carry the result, with the selected list under the
            // key "data".
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", (Serializable) data);
            intent.putExtras(bundle);
            // The result code is 200, not RESULT_OK, so the caller must check for 200.
            setResult(200, intent);
            finish();
        }

    }

    /**
     * 群组成员列表
     */
    @Override
    public void setMembers(MembersRsp data) {
        // The count shown is the size of the members list in this response.
        tvDesc.setText(String.format(getString(R.string.home_delete_member_current_group_members_format), data.getMembers().size() + ""));
        mGroupMembersAdapter.setNewInstance(data.getMembers());
        // The adapter's own list is kept after setNewInstance, so search and selection work on the
        // same item objects.
        membersInfoList = mGroupMembersAdapter.getData();
    }

    /**
     * 移除群成员成功
     */

    @Override
    public void removeMembersSuccess() {
        //发送移除成员事件
        EventBusManager.postEvent(new RemoveMembersEvent());
        // The posted event carries no fields, and the screen closes right after.
        finish();
    }
}
