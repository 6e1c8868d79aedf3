/*
 * Shows a group's members in a five-column grid and lets the user open a profile, remove members
 * or add new ones. initView registers with the event bus and sets up the adapter, initData asks
 * the presenter for members, and the presenter's setMembers callback fills the grid. Adding goes
 * through a result from AddGroupMembersActivity to addMembers; addMembersSuccess then reloads. A
 * posted RemoveMembersEvent also triggers a reload.
 */
package com.syvivio.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syvivio.home.R;
import com.syvivio.home.R2;
import com.syvivio.home.adapter.GroupDetailsAdapter;
import com.syvivio.home.contacts.GroupMembersConacts;
import com.syvivio.home.presenter.GroupMembersPresenter;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.constant.ARouteConstants;
import com.syvivio.libcommon.model.event.AddMembersEvent;
import com.syvivio.libcommon.model.event.RemoveMembersEvent;
import com.syvivio.libcommon.model.resp.AddMembersResp;
import com.syvivio.libcommon.model.resp.MembersRsp;
import com.syvivio.libcommon.utils.EventBusManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = ARouteConstants.Home.GROUPMEMBERSACTIVITY)
public class GroupMembersActivity extends BaseMvpActivity<GroupMembersPresenter> implements GroupMembersConacts.View {

    /**
     * Filled from intent extras before use. targetId selects the group for every presenter call,
     * and isManager equal to 1 adds the removal tile.
     */
    public String targetId;
    public int isManager;
    public String groupName;
    private GroupDetailsAdapter mGroupDetailsAdapter;
    /**
     * current and pageSize never change here, so every reload requests the same page starting at 0
     * with up to 1000 members.
     */
    private int current = 0;
    private int pageSize = 1000;

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_members)
    TextView tvMembers;

    @Override
    protected GroupMembersPresenter bindPresenter() {
        return new GroupMembersPresenter(this, this);
    }


    @Override
    protected void initData() {
        MvpPre.getMembers(targetId, current, pageSize);
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered here and unregistered in onDestroy, which ties the subscription to the
        // activity lifecycle.
        EventBusManager.register(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView.setAdapter(mGroupDetailsAdapter = new GroupDetailsAdapter());

        mGroupDetailsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MembersRsp.MembersBean member = mGroupDetailsAdapter.getItem(position);
                // Tiles are told apart by type. -1 and 1 are the entries appended in setMembers;
                // any other type is a real member, and its userId opens the profile.
                if (member.getType() == -1) {
                    ARouter.getInstance().build("/moduleHome/DeleteMembersActivity")
                            .withInt("type", 1)
                            .withString("targetId", targetId)
                            .navigation();
                } else if (member.getType() == 1) {
                    // Request code 201 must match the check in onActivityResult, which acts on
                    // that code only.
                    ARouter.getInstance().build("/moduleHome/AddGroupMembersActivity").withString("targetId", targetId).navigation(GroupMembersActivity.this, 201);
                } else {
                    ARouter.getInstance().build("/moduleMe/ProfileActivity").withString("userId", member.getUserId()).navigation();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_group_members;
    }

    @OnClick(R2.id.iv_back)
    public void onBaclClick(View view) {
        finish();
    }

    @Override
    public void setMembers(MembersRsp data) {
        // The count is taken before the extra entries are appended, so it shows real members only.
        // For example, a manager with 3 members gets a label showing 3 and a grid of 5 tiles.
        tvMembers.setText(String.format(getString(R.string.home_group_members_members_format), "" + data.getMembers().size()));

        // Trailing entries: type -1 opens member removal (managers only), type 1 opens member adding
        if (isManager == 1) {
            data.getMembers().add(MembersRsp.MembersBean.builder().type(-1).build());
        }
        data.getMembers().add(MembersRsp.MembersBean.builder().type(1).build());
        mGroupDetailsAdapter.setNewInstance(data.getMembers());
    }

    @Override
    public void addMembersSuccess(AddMembersResp data) {
        // Posts AddMembersEvent for any subscribers, then reloads so the grid includes the added
        // members.
        EventBusManager.postEvent(new AddMembersEvent());
        MvpPre.getMembers(targetId, current, pageSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveMembersEvent(RemoveMembersEvent removeMembersEvent) {
        MvpPre.getMembers(targetId, current, pageSize);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with code 200 for request 201 is handled. Its members list of ids is
        // passed to the presenter together with targetId and groupName.
        if (requestCode == 201 && resultCode == 200) {
            ArrayList<String> members = data.getStringArrayListExtra("members");
            MvpPre.addMembers(targetId, groupName, members);
        }
    }
}
