/*
 * initData asks the presenter for the joined groups, which arrive in setJoined. Tapping a group
 * that has no children requests its members and parks the group in mPendingGroups until setMembers
 * fills and expands it. Tapping a member toggles it in the group tree and the selection strip, and
 * the confirm button is enabled only while the strip holds at least one member.
 */
package com.syvivio.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syvivio.home.R;
import com.syvivio.home.R2;
import com.syvivio.home.adapter.ContactsSelectAdapter;
import com.syvivio.home.adapter.GroupsAdapter;
import com.syvivio.home.contacts.AddGroupMembersContacts;
import com.syvivio.home.model.GroupNode;
import com.syvivio.home.model.MembersNode;
import com.syvivio.home.presenter.AddGroupMembersPresenter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.constant.ARouteConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加群成员：从自己加入的其他群里挑选还不在本群（targetId）的成员，
 * 以结果码 200 和 "members"（所选用户 id）返回
 */
@Route(path = ARouteConstants.Home.ADDGROUPMEMBERSACTIVITY)
public class AddGroupMembersActivity extends BaseMvpActivity<AddGroupMembersPresenter> implements AddGroupMembersContacts.View {
    /**
     * Read from the intent in initView and passed to both presenter loads, getJoined and
     * getMembers.
     */
    private String targetId;
    @BindView(R2.id.recycler_view_select)
    RecyclerView recyclerViewSelect;
    @BindView(R2.id.recycler_view_groups)
    RecyclerView recyclerViewGroups;
    @BindView(R2.id.tv_right)
    TextView tvRight;

    private GroupsAdapter mGroupsAdapter;
    private ContactsSelectAdapter mContactsSelectAdapter;
    /**
     * Groups whose member request is in flight, keyed by the adapter position at tap time. Each
     * entry is added before the request and removed when its reply arrives.
     */
    private final Map<Integer, GroupNode> mPendingGroups = new HashMap<>();

    @Override
    protected AddGroupMembersPresenter bindPresenter() {
        return new AddGroupMembersPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_add_group_members;
    }

    @Override
    protected void initView() {
        super.initView();
        targetId = getIntent().getStringExtra("targetId");
        // Confirm stays disabled until the first member is picked.
        tvRight.setEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewSelect.setLayoutManager(linearLayoutManager);
        mContactsSelectAdapter = new ContactsSelectAdapter();
        recyclerViewSelect.setAdapter(mContactsSelectAdapter);

        recyclerViewGroups.setLayoutManager(new LinearLayoutManager(this));
        mGroupsAdapter = new GroupsAdapter();
        recyclerViewGroups.setAdapter(mGroupsAdapter);
        mGroupsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Rows are either members or groups; a group row either requests its members or
                // folds and unfolds the list it already has.
                BaseNode node = mGroupsAdapter.getItem(position);
                if (node instanceof MembersNode) {
                    MembersNode membersNode = (MembersNode) node;
                    membersNode.setSelect(!membersNode.isSelect());
                    mGroupsAdapter.setSelectData(membersNode);
                    mContactsSelectAdapter.updateSelectData(membersNode);
                    // The strip's item count, not this node's flag, drives strip visibility and
                    // the button's enabled state, background and text colour. Removing the last
                    // pick hides the strip and disables confirm.
                    boolean selected = mContactsSelectAdapter.getItemCount() > 0;
                    recyclerViewSelect.setVisibility(selected ? View.VISIBLE : View.GONE);
                    tvRight.setEnabled(selected);
                    tvRight.setBackgroundResource(selected ? R.drawable.common_bg_bt_select : R.drawable.common_bg_bt_un_select);
                    tvRight.setTextColor(ContextCompat.getColor(AddGroupMembersActivity.this, selected ? R.color.white : R.color.color_text));
                } else if (((GroupNode) node).getNodes().isEmpty()) {
                    // 成员在第一次展开时加载
                    mPendingGroups.put(position, (GroupNode) node);
                    MvpPre.getMembers(((GroupNode) node).getCommId(), position, targetId);
                } else {
                    mGroupsAdapter.expandOrCollapse(position, true, true, GroupsAdapter.EXPAND_COLLAPSE_PAYLOAD);
                }
            }
        });
    }

    @Override
    protected void initData() {
        MvpPre.getJoined(targetId);
    }

    @OnClick(R2.id.iv_back)
    public void onBackClick(View view) {
        finish();
    }

    @OnClick(R2.id.tv_right)
    public void onRightClick(View view) {
        Intent intent = new Intent();
        // Copies the selected ids into an ArrayList because putStringArrayListExtra accepts only
        // that type.
        intent.putStringArrayListExtra("members", new ArrayList<>(mContactsSelectAdapter.getMembersId()));
        setResult(200, intent);
        finish();
    }

    @Override
    public void setJoined(List<GroupNode> data) {
        mGroupsAdapter.setList(data);
    }

    @Override
    public void setMembers(List<MembersNode> data, int position) {
        GroupNode groupNode = mPendingGroups.remove(position);
        if (groupNode == null) {
            // A reply whose position has no pending group is dropped.
            return;
        }
        // The tap position can be stale if other groups expanded above it, so the group's current
        // index is found again. E.g. tapped at 3, then group 1 expands with 4 members, and it now
        // sits at 7.
        position = mGroupsAdapter.getData().indexOf(groupNode);
        for (MembersNode membersNode : data) {
            // Members already picked from another group start out ticked.
            membersNode.setSelect(mContactsSelectAdapter.isExistence(membersNode));
        }
        groupNode.setNodes(new ArrayList<BaseNode>(data));
        mGroupsAdapter.expand(position, true, true, GroupsAdapter.EXPAND_COLLAPSE_PAYLOAD);
    }
}
