/*
 * initData loads the contacts list through getMembers() and the joined groups through getJoined();
 * a group's members are fetched the first time it is tapped. Every tap goes through onSelect,
 * which flips the node once and pushes it to all three adapters, so the confirm button follows the
 * strip's size. Confirm uploads the avatars, then uploadSuccess builds the name and asks the
 * presenter to create the group, and createGroupSuccess finishes the screen.
 */
package com.syvivio.home.activity;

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
import com.syvivio.home.adapter.ContactsAdapter;
import com.syvivio.home.adapter.ContactsSelectAdapter;
import com.syvivio.home.adapter.GroupsAdapter;
import com.syvivio.home.contacts.SelectContacConacts;
import com.syvivio.home.model.GroupNode;
import com.syvivio.home.model.MembersNode;
import com.syvivio.home.presenter.SelectContacPresenter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.constant.ARouteConstants;
import com.syvivio.libcommon.model.resq.CreateGroupResp;
import com.syvivio.libcommon.utils.CustomToast;
import com.syvivio.libcommon.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发起群聊：从最近的私聊联系人和已加入群聊的成员中选人，群头像由所选成员的头像拼成后上传，再创建群聊。
 * 从私聊详情进入时带上对方的 contactId，对方默认选中。
 */
@Route(path = ARouteConstants.Home.SELECTCONTACTACTIVITY)
public class SelectContactActivity extends BaseMvpActivity<SelectContacPresenter> implements SelectContacConacts.View {
    /**
     * Optional id from the intent; setMemberForNewGroup ticks the contact whose userId matches it.
     */
    private String contactId;
    @BindView(R2.id.recycler_view_select)
    RecyclerView recyclerViewSelect;
    @BindView(R2.id.recycler_view_contacts)
    RecyclerView recyclerViewContacts;
    @BindView(R2.id.recycler_view_groups)
    RecyclerView recyclerViewGroups;
    @BindView(R2.id.tv_right)
    TextView tvRight;

    private ContactsAdapter mContactsAdapter;
    private GroupsAdapter mGroupsAdapter;
    private ContactsSelectAdapter mContactsSelectAdapter;

    @Override
    protected SelectContacPresenter bindPresenter() {
        return new SelectContacPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_select_contact;
    }

    @Override
    protected void initView() {
        super.initView();
        contactId = getIntent().getStringExtra("contactId");
        // Disabled until something is picked; onSelect then turns it on and off.
        tvRight.setEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewSelect.setLayoutManager(linearLayoutManager);
        mContactsSelectAdapter = new ContactsSelectAdapter();
        recyclerViewSelect.setAdapter(mContactsSelectAdapter);

        recyclerViewContacts.setLayoutManager(new LinearLayoutManager(this));
        mContactsAdapter = new ContactsAdapter();
        recyclerViewContacts.setAdapter(mContactsAdapter);
        mContactsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                onSelect(mContactsAdapter.getItem(position));
            }
        });

        recyclerViewGroups.setLayoutManager(new LinearLayoutManager(this));
        mGroupsAdapter = new GroupsAdapter();
        recyclerViewGroups.setAdapter(mGroupsAdapter);
        mGroupsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Member rows toggle selection. A group with no children requests them along with
                // its position, and a loaded group just expands or collapses.
                BaseNode node = mGroupsAdapter.getItem(position);
                if (node instanceof MembersNode) {
                    onSelect((MembersNode) node);
                } else if (((GroupNode) node).getNodes().isEmpty()) {
                    // 成员在第一次展开时加载
                    MvpPre.getMembers(((GroupNode) node).getCommId(), position);
                } else {
                    mGroupsAdapter.expandOrCollapse(position, true, true, GroupsAdapter.EXPAND_COLLAPSE_PAYLOAD);
                }
            }
        });
    }

    @Override
    protected void initData() {
        MvpPre.getMembers();
        MvpPre.getJoined();
    }

    /**
     * 同一个人可能同时出现在联系人和多个群里，选中状态在各处同步
     */
    private void onSelect(MembersNode membersNode) {
        // The node is flipped once, then handed to each adapter so each can show the new state.
        membersNode.setSelect(!membersNode.isSelect());
        mContactsAdapter.setSelectData(membersNode);
        mGroupsAdapter.setSelectData(membersNode);
        mContactsSelectAdapter.updateSelectData(membersNode);
        // The strip's count, not this node, decides the button, so with two picked and one
        // removed, confirm stays enabled.
        boolean selected = mContactsSelectAdapter.getItemCount() > 0;
        recyclerViewSelect.setVisibility(selected ? View.VISIBLE : View.GONE);
        tvRight.setEnabled(selected);
        tvRight.setBackgroundResource(selected ? R.drawable.common_bg_bt_select : R.drawable.common_bg_bt_un_select);
        tvRight.setTextColor(ContextCompat.getColor(this, selected ? R.color.white : R.color.color_text));
    }

    @OnClick(R2.id.iv_back)
    public void onBackClick(View view) {
        finish();
    }

    @OnClick(R2.id.tv_right)
    public void onRightClick(View view) {
        // Prepends the current user's avatar so it comes first in the uploaded set. E.g. two
        // picked members give three avatars, the user's own at index 0.
        List<String> avatars = mContactsSelectAdapter.getAvatar();
        avatars.add(0, SpUtils.getUserInfo().getAvatar());
        // Success continues in uploadSuccess and failure in onUploadFail.
        MvpPre.upLoad(avatars);
    }

    @Override
    public void setJoined(List<GroupNode> data) {
        mGroupsAdapter.setList(data);
    }

    @Override
    public void setMembers(List<MembersNode> data, int position) {
        // Finds the group by the position sent with the request, ticks members already picked
        // elsewhere, attaches them as children and expands the group.
        GroupNode groupNode = (GroupNode) mGroupsAdapter.getItem(position);
        for (MembersNode membersNode : data) {
            membersNode.setSelect(mContactsSelectAdapter.isExistence(membersNode));
        }
        groupNode.setNodes(new ArrayList<BaseNode>(data));
        mGroupsAdapter.expand(position, true, true, GroupsAdapter.EXPAND_COLLAPSE_PAYLOAD);
    }

    @Override
    public void setMembers(List<MembersNode> data) {
        // Fills the contacts list with the reply to getMembers().
        mContactsAdapter.setList(data);
    }

    /**
     * Ticks every contact whose userId equals contactId, going through onSelect so the strip and
     * button update. With no contactId extra nothing matches, because equals(null) is false.
     */
    @Override
    public void setMemberForNewGroup() {
        for (MembersNode membersNode : mContactsAdapter.getData()) {
            if (membersNode.getUserId().equals(contactId)) {
                onSelect(membersNode);
            }
        }
    }

    @Override
    public void uploadSuccess(String url) {
        // The name joins the user's nickname and each picked full name with "、". E.g. nickname A
        // with B and C picked gives "A、B、C".
        StringBuilder name = new StringBuilder(SpUtils.getUserInfo().getNickName());
        for (MembersNode membersNode : mContactsSelectAdapter.getData()) {
            name.append("、").append(membersNode.getFullName());
        }
        MvpPre.createGroup(name.toString(), mContactsSelectAdapter.getData(), url);
    }

    @Override
    public void onUploadFail() {
        // Hides the loading indicator before showing the failure toast.
        disLoadings();
        CustomToast.showFail(getString(R.string.home_create_group_failed));
    }

    @Override
    public void createGroupSuccess(CreateGroupResp createGroupResp) {
        finish();
    }
}
