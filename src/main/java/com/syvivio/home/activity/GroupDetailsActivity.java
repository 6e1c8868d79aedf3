/*
 * Shows a group chat's settings: the member grid, member count, name, description, linked
 * community row, and the pin and do-not-disturb switches. initData asks the presenter for group
 * details and the local conversation, and the results come back through the View callbacks.
 * setProfile stores mCommunityProfileResp before it requests the channel, and setMembers,
 * setImChannel and onChangeGroupEvent read that field. User actions open other screens through
 * ARouter. Request codes 200, 201 and 202 bring picker results back to onActivityResult. EventBus
 * handlers are live from initView until onDestroy, and they refresh the member grid or the name
 * and description.
 */
package com.syvivio.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syvivio.home.R;
import com.syvivio.home.R2;
import com.syvivio.home.adapter.GroupDetailsAdapter;
import com.syvivio.home.contacts.GroupDetailsConacts;
import com.syvivio.home.dialog.UpdateGroupAdminConfirmDialog;
import com.syvivio.home.presenter.GroupDetailsPresnter;
import com.syvivio.libcommon.arouter.service.im.IMService;
import com.syvivio.libcommon.base.BaseMvpActivity;
import com.syvivio.libcommon.constant.ARouteConstants;
import com.syvivio.libcommon.model.event.AddMembersEvent;
import com.syvivio.libcommon.model.event.BindDacEvent;
import com.syvivio.libcommon.model.event.ChangeGroupEvent;
import com.syvivio.libcommon.model.event.RemoveMembersEvent;
import com.syvivio.libcommon.model.resp.AddMembersResp;
import com.syvivio.libcommon.model.resp.CommunityProfileResp;
import com.syvivio.libcommon.model.resp.DacBindResp;
import com.syvivio.libcommon.model.resp.ImChannelResp;
import com.syvivio.libcommon.model.resp.MembersRsp;
import com.syvivio.libcommon.model.resp.QuitCommunityResp;
import com.syvivio.libcommon.model.resp.SuccessResp;
import com.syvivio.libcommon.model.resp.UnbindDacResp;
import com.syvivio.libcommon.utils.CustomToast;
import com.syvivio.libcommon.utils.EventBusManager;
import com.syvivio.libcommon.utils.ImageUtils;
import com.syvivio.libcommon.utils.SpUtils;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opened through ARouter, with targetId and conversationType injected from the Intent extras.
 */
@Route(path = ARouteConstants.Home.GROUPDETAILSACTIVITY)
public class GroupDetailsActivity extends BaseMvpActivity<GroupDetailsPresnter> implements GroupDetailsConacts.View {
    @BindView(R2.id.tv_title)
    TextView tvTitle;

    @BindView(R2.id.recyclerViewMembers)
    RecyclerView recyclerViewMembers;

    /**
     * Group identifier used by every presenter call here and forwarded to each screen opened from
     * this one.
     */
    @Autowired
    public String targetId;

    @Autowired
    public int conversationType;

    @BindView(R2.id.tv_members_num)
    TextView tvMembersNum;

    @BindView(R2.id.tv_group_name)
    TextView tvName;

    @BindView(R2.id.tv_group_desc)
    TextView tvGroupDesc;

    @BindView(R2.id.tv_dac_name)
    TextView tvDacName;

    @BindView(R2.id.iv_close)
    ImageView ivClose;

    @BindView(R2.id.ll_link_dac)
    LinearLayout mLinkDac;

    @BindView(R2.id.ll_transfer_manager)
    LinearLayout llTransferManager;

    @BindView(R2.id.riv_dac_icon)
    RoundedImageView rivDacIcon;

    @BindView(R2.id.rl_link_dac)
    RelativeLayout rlLinkDAC;

    @BindView(R2.id.switchTop)
    Switch switchTop;

    @BindView(R2.id.switchNnotice)
    Switch switchNnotice;

    private GroupDetailsAdapter mGroupAdapter;

    private int current = 0;
    private int pageSize = 1000;

    /**
     * Holds the profile from the last setProfile call and is null before that. The click handlers
     * check it, while setMembers, setImChannel and onChangeGroupEvent rely on setProfile having
     * run first.
     */
    private CommunityProfileResp mCommunityProfileResp;

    /**
     * Holds the channel data from the last setImChannel call. The icon and close click handlers
     * read its linked community.
     */
    private ImChannelResp mImChannelResp;


    @Override
    protected GroupDetailsPresnter bindPresenter() {
        return new GroupDetailsPresnter(this, this);
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("群聊信息");
        // Paired with the unregister in onDestroy, so the @Subscribe handlers below fire only
        // while this screen exists.
        EventBusManager.register(this);

        // Five columns fit the cap applied in setMembers: 23 members plus two tiles, or 24 plus
        // one tile, is at most 25 cells, which is five full rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        recyclerViewMembers.setLayoutManager(gridLayoutManager);

        mGroupAdapter = new GroupDetailsAdapter();
        recyclerViewMembers.setAdapter(mGroupAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mGroupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MembersRsp.MembersBean membersBean = mGroupAdapter.getItem(position);
                // The tiles appended by setMembers are told apart by type. Type -1 opens member
                // deletion. Type 1 opens the add-member picker with request code 201, so its
                // result reaches onActivityResult. Every other item opens the profile for its
                // userId.
                if (membersBean.getType() == -1) {
                    ARouter.getInstance().build("/moduleHome/DeleteMembersActivity")
                            .withInt("type", 1) // 类型
                            .withString("targetId",targetId)
                            .navigation();
                } else if (membersBean.getType() == 1) {
                    ARouter.getInstance().build("/moduleHome/AddGroupMembersActivity").withString("targetId", targetId).navigation(GroupDetailsActivity.this, 201);
                } else {
                    ARouter.getInstance().build("/moduleMe/ProfileActivity").withString("userId", membersBean.getUserId()).navigation();
                }
            }
        });

    }

    @Override
    protected void initData() {
        // Loads the first 50 members and the local conversation state for this group.
        MvpPre.getGroupDetails(targetId, 0, 50);
        MvpPre.getConversation(Conversation.ConversationType.GROUP, targetId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_group_details;
    }


    @OnClick(R2.id.rl_back)
    public void onBackClick(View view) {
        finish();
    }

    @OnClick(R2.id.ll_group_member)
    public void onMoreClick(View view) {
        // Does nothing until setProfile has stored the profile, because the manager flag and group
        // name come from it.
        if (ObjectUtils.isNotEmpty(mCommunityProfileResp)) {
            //群社区成员
            ARouter.getInstance().build("/moduleHome/GroupMembersActivity")
                    .withString("targetId", targetId)
                    .withInt("isManager", mCommunityProfileResp.getIsManager())
                    .withString("groupName", mCommunityProfileResp.getName())
                    .navigation();

        }
    }

    @OnClick(R2.id.ll_group_code)
    public void onGroupCodeClick(View view) {
        if (ObjectUtils.isNotEmpty(mCommunityProfileResp)) {
            ARouter.getInstance().build("/moduleHome/GroupCodeActivity")
                    .withString("name", mCommunityProfileResp.getName())
                    .withString("avatar", mCommunityProfileResp.getIcon())
                    .withInt("memberCount", mCommunityProfileResp.getMemberCount())
                    .withString("targetId", targetId)
                    .navigation();

        }
    }

    //删除聊天记录
    @OnClick(R2.id.ll_delete_history)
    public void onClearHistoryClick(View view) {
        BottomMenu.build()
                .setTitle("清除聊天记录?")
                .setMenuList(new String[]{"确认"})
                .setCancelButton("取消")
                .setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
                    @Override
                    public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
                        // The menu has a single confirm entry, so any item tap clears the history
                        // without checking index.
                        MvpPre.deleteMessages(targetId);
                        return false;
                    }
                })
                .show();
    }

    //删除并退出
    @OnClick(R2.id.ll_delete_exit)
    public void onDeleteClick(View view) {
        BottomMenu.build()
                .setTitle("清空并退出?")
                .setMenuList(new String[]{"确认"})
                .setCancelButton("取消")
                .setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
                    @Override
                    public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
                        // First step of delete-and-exit. deleteExitSuccess follows with quit, and
                        // quitSuccess finishes the screen.
                        MvpPre.deleteExit(targetId);
                        return false;
                    }
                })
                .show();

    }


    //置顶
    @OnClick(R2.id.switchTop)
    public void onSewitchTopClick(View view) {
        // By the time the click handler runs the switch has already toggled, so this is the new
        // pin state.
        boolean checked = switchTop.isChecked();
        //置顶
        MvpPre.setConversationToTop(Conversation.ConversationType.GROUP, targetId, checked);
    }

    //消息免打扰
    @OnClick(R2.id.switchNnotice)
    public void onNnoticeClick() {
        // Starts from NOTIFY and changes to DO_NOT_DISTURB only when the switch is now checked,
        // which mirrors how setConversation sets it.
        Conversation.ConversationNotificationStatus notificationStatus = Conversation.ConversationNotificationStatus.NOTIFY;
        if (switchNnotice.isChecked()) {
            notificationStatus = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
        }

        MvpPre.setConversationNotificationStatus(Conversation.ConversationType.GROUP, targetId, notificationStatus);
    }


    @OnClick(R2.id.tv_transfer_manager)
    public void onTransferManager() {
        // Request code 202 sends the chosen member back to onActivityResult for the transfer
        // confirmation.
        ARouter.getInstance().build("/moduleHome/SelectGroupMembersActivity")
                .withString("targetId", targetId).navigation(this, 202);
    }

    @Override
    public void setMembers(MembersRsp data, int memberCount) {
        // The header uses the total memberCount, not the number of people shown in the grid.
        tvMembersNum.setText(String.format(getString(R.string.home_group_details_members_format), "" + memberCount));
        // Managers (isManager == 1) get an add tile (type 1) and a remove tile (type -1); everyone
        // else gets only the add tile. For example, a manager whose response lists 30 members sees
        // the first 23 plus two tiles, which is 25 cells.
        if (mCommunityProfileResp.getIsManager() == 1) {
            if (data.getMembers().size() > 23) {
                // The subList view is copied into a new list, so the tiles are added to the copy
                // and not to the response's list.
                ArrayList<MembersRsp.MembersBean> membersBeans = new ArrayList<>(data.getMembers().subList(0, 23));
                membersBeans.add(MembersRsp.MembersBean.builder().type(1).build());
                membersBeans.add(MembersRsp.MembersBean.builder().type(-1).build());
                mGroupAdapter.setNewInstance(membersBeans);
            } else {
                // With 23 or fewer members, the tiles are appended straight onto the response's
                // own list, and that list becomes the adapter's data.
                data.getMembers().add(MembersRsp.MembersBean.builder().type(1).build());
                data.getMembers().add(MembersRsp.MembersBean.builder().type(-1).build());
                mGroupAdapter.setNewInstance(data.getMembers());
            }
        } else {
            // Non-managers: exactly 24 members shows all 24 plus the add tile, while 25 or more
            // shows the first 24 plus the tile.
            if (data.getMembers().size() > 24) {
                ArrayList<MembersRsp.MembersBean> membersBeans = new ArrayList<>(data.getMembers().subList(0, 24));
                membersBeans.add(MembersRsp.MembersBean.builder().type(1).build());
                mGroupAdapter.setNewInstance(membersBeans);
            } else {
                data.getMembers().add(MembersRsp.MembersBean.builder().type(1).build());
                mGroupAdapter.setNewInstance(data.getMembers());
            }
        }
    }

    @Override
    public void setProfile(CommunityProfileResp data) {
        // Stored first, because setMembers, setImChannel and the click handlers read this field.
        mCommunityProfileResp = data;
        // Only a manager sees the transfer-manager row.
        if (data.getIsManager() == 1) {
            llTransferManager.setVisibility(View.VISIBLE);
        } else {
            llTransferManager.setVisibility(View.GONE);
        }
        tvName.setText(data.getName());
        tvGroupDesc.setText(data.getProfile());
        // Passes the fetched name and icon to the presenter's updateGroupInfo, then posts a type-1
        // ChangeGroupEvent carrying the name.
        MvpPre.updateGroupInfo(targetId, data.getName(), data.getIcon());
        EventBusManager.postEvent(ChangeGroupEvent.builder().type(1).groupName(data.getName()).build());
        // The channel is requested only after the profile is stored, because setImChannel reads
        // the manager flag from it.
        MvpPre.getImChannel(targetId);

    }

    @Override
    public void deleteExitSuccess() {
        // Second step of delete-and-exit: once deletion succeeds, leave the community for this
        // group.
        MvpPre.quit(targetId);
    }

    @Override
    public void dacBindSuccess(DacBindResp data, String dacId, String dacName, String dacIcon) {
        CustomToast.showSuccess("关联社区成功");
        // Reloads the channel so setImChannel redraws the linked community row, then posts a
        // BindDacEvent. unbindDacSuccess does the same after an unbind.
        MvpPre.getImChannel(targetId);
        EventBusManager.postEvent(new BindDacEvent());
    }

    @Override
    public void unbindDacSuccess(UnbindDacResp data) {
        MvpPre.getImChannel(targetId);
        EventBusManager.postEvent(new BindDacEvent());
    }


    @Override
    public void addMembersSuccess(AddMembersResp data) {
        // Reloads the first 50 members so the grid includes the newly added ones.
        MvpPre.getGroupDetails(targetId, 0, 50);
    }


    @Override
    public void setConversation(Conversation conversation) {
        // When no conversation is returned, both switches keep their current state.
        if (ObjectUtils.isNotEmpty(conversation)) {
            switchTop.setChecked(conversation.isTop());
            switchNnotice.setChecked(conversation.getNotificationStatus() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
        }
    }

    @Override
    public void setConversationonError(RongIMClient.ErrorCode errorCode) {

    }

    @Override
    public void quitSuccess(QuitCommunityResp data) {
        // Status 1 means the quit succeeded and closes the screen. Any other value leaves the
        // screen open and shows a failure toast.
        if (data.getStatus() == 1) {
            //退出成功
            finish();
        } else {
            CustomToast.showFail(getString(R.string.home_quit_failed));
        }
    }

    @Override
    public void setImChannel(ImChannelResp imChannelResp) {
        mImChannelResp = imChannelResp;
        // Non-managers never get the close icon and see the row only when a community is linked.
        // Managers always see the row: with no link it shows a plus image stretched with FIT_XY,
        // and with a link it shows the token icon centred plus the close icon used to unbind.
        if (mCommunityProfileResp.getIsManager() != 1) {
            if (ObjectUtils.isEmpty(imChannelResp.getDac())) {
                tvDacName.setText("");
                mLinkDac.setVisibility(View.GONE);
            } else {
                ivClose.setVisibility(View.GONE);
                mLinkDac.setVisibility(View.VISIBLE);
                rivDacIcon.setScaleType(ImageView.ScaleType.CENTER);
                tvDacName.setText(imChannelResp.getDac().getDacName());
                ImageUtils.showImageView(this, imChannelResp.getDac().getTokenIcon(), rivDacIcon);
            }
        } else {
            mLinkDac.setVisibility(View.VISIBLE);
            if (ObjectUtils.isEmpty(imChannelResp.getDac())) {
                ivClose.setVisibility(View.GONE);
                tvDacName.setText("");
                rivDacIcon.setScaleType(ImageView.ScaleType.FIT_XY);
                rivDacIcon.setImageResource(R.mipmap.common_img_increase);

            } else {
                ivClose.setVisibility(View.VISIBLE);
                rivDacIcon.setScaleType(ImageView.ScaleType.CENTER);
                tvDacName.setText(imChannelResp.getDac().getDacName());
                ImageUtils.showImageView(this, imChannelResp.getDac().getTokenIcon(), rivDacIcon);
            }
        }
    }

    @Override
    public void updateGroupAdminSuccess(SuccessResp data) {
        // Only status 1 counts as success, and any other status is dropped with no message. On
        // success the group details are fetched again with a size of 1000.
        if (data.getStatus() == 1) {
            CustomToast.showSuccess("群转让成功");
            MvpPre.getGroupDetails(targetId, 0, 1000);
        }
    }

    @OnClick(R2.id.ll_group_name)
    public void onChangeGroupNameClick(View view) {
        if (ObjectUtils.isNotEmpty(mCommunityProfileResp)) {
            ARouter.getInstance().build("/moduleHome/ChangeGroupNameActivity").withString("targetId", targetId)
                    .withString("groupName", mCommunityProfileResp.getName())
                    .withInt("isManager", mCommunityProfileResp.getIsManager())
                    .navigation();
        }
    }

    @OnClick(R2.id.ll_group_description)
    public void onChangeGroupDecClick(View view) {
        if (ObjectUtils.isNotEmpty(mCommunityProfileResp)) {
            ARouter.getInstance().build("/moduleHome/ChangeGroupDescriptionActivity").withString("targetId", targetId)
                    .withString("groupDesc", mCommunityProfileResp.getProfile())
                    .withInt("isManager", mCommunityProfileResp.getIsManager())
                    .navigation();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code matches one launch on this screen, and each is handled only when the
        // result code is 200. Code 200 comes from the link-community picker, 201 from the
        // add-member picker and 202 from the member picker for ownership transfer.
        if (requestCode == 200 && resultCode == 200) {
            String dacId = data.getStringExtra("dacId");
            String dacName = data.getStringExtra("dacName");
            String dacIcon = data.getStringExtra("dacIcon");
            // The picker returns the community's id, name and icon as string extras. They are
            // passed on unchanged to bind that community to this group.
            MvpPre.dacBind(targetId, dacId, dacName, dacIcon);

        } else if (requestCode == 201 && resultCode == 200) {
            // Members are added only once the profile is known, because the group name is sent
            // along with them.
            if (ObjectUtils.isNotEmpty(mCommunityProfileResp)) {
                ArrayList<String> members = data.getStringArrayListExtra("members");
                MvpPre.addMembers(targetId, mCommunityProfileResp.getName(), members);
            }
        } else if (requestCode == 202 && resultCode == 200) {
            // The picked member arrives as a Serializable extra under "data". Nothing is sent
            // until the user confirms in the dialog, and then the call passes SpUtils.getName()
            // and the member's userId.
            MembersRsp.MembersBean dataBean = (MembersRsp.MembersBean) data.getSerializableExtra("data");
            UpdateGroupAdminConfirmDialog dialog = new UpdateGroupAdminConfirmDialog(this);
            dialog.setContent(dataBean.getFullName());
            dialog.setOnConfirmClickListener(new UpdateGroupAdminConfirmDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    MvpPre.updateGroupAdmin(targetId, SpUtils.getName(), dataBean.getUserId());
                }
            });
            dialog.show();
        }
    }


    /**
     * Member removals and additions made on other screens each reload the first 50 members.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveMembersEvent(RemoveMembersEvent removeMembersEvent) {
        MvpPre.getGroupDetails(targetId, 0, 50);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddMembersEvent(AddMembersEvent event) {
        MvpPre.getGroupDetails(targetId, 0, 50);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeGroupEvent(ChangeGroupEvent event) {
        // Type 1 carries a new name, which is also sent to IMService together with the stored
        // icon. Any other type carries a new description.
        if (event.getType() == 1) {
            tvName.setText(event.getGroupName());
            mCommunityProfileResp.setName(event.getGroupName());
            ARouter.getInstance().navigation(IMService.class).setGroupInfo(targetId, event.getGroupName(), mCommunityProfileResp.getIcon());
        } else {
            tvGroupDesc.setText(event.getGroupDesc());
            mCommunityProfileResp.setProfile(event.getGroupDesc());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.unregister(this);
    }

    @OnClick(R2.id.riv_dac_icon)
    public void onDacAddClick() {
        // When a community is linked, its detail page opens for anyone. When none is linked, only
        // a manager gets the create-or-link menu, and others get nothing.
        if (ObjectUtils.isNotEmpty(mImChannelResp.getDac())) {
            //跳转到dac详情页面
            ARouter.getInstance().build("/moduleDac/DacDetailsActivity").withString("dacId", mImChannelResp.getDac().getDacId()).navigation();
        } else if (ObjectUtils.isNotEmpty(mCommunityProfileResp) && mCommunityProfileResp.getIsManager() == 1) {
            BottomMenu.build()
                    .setMenuList(new String[]{"创建社区", "关联社区"})
                    .setCancelButton("取消")
                    .setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
                        @Override
                        public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
                            // Index 1 is the second entry, "link", and it uses request code 200 so
                            // onActivityResult can bind the pick. Every other index, meaning 0
                            // ("create"), opens the creation screen with this group's id.
                            if (index != 1) {
                                //跳转到创建dac界面
                                ARouter.getInstance().build("/moduleDac/CreateDacActivity").withString("grouId", targetId).navigation();
                            } else {
                                //跳转到关联dac界面
                                ARouter.getInstance().build("/moduleDac/LinkDacActivity").navigation(GroupDetailsActivity.this, 200);
                            }
                            return false;
                        }
                    })
                    .show();

        }
    }

    @OnClick(R2.id.iv_close)
    public void onUnBindDacClick() {
        // Unbinding needs a stored manager profile and loaded channel data. setImChannel shows the
        // close icon only to a manager whose group has a linked community.
        if (ObjectUtils.isNotEmpty(mCommunityProfileResp) && mCommunityProfileResp.getIsManager() == 1 && ObjectUtils.isNotEmpty(mImChannelResp)) {
            BottomMenu.build()
                    .setTitle("取消关联社区")
                    .setMenuList(new String[]{"确认"})
                    .setCancelButton("取消")
                    .setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
                        @Override
                        public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
                            // Sends the linked community's id together with this group's id.
                            // unbindDacSuccess then reloads the channel.
                            MvpPre.unbindDac(mImChannelResp.getDac().getDacId(), targetId);
                            return false;
                        }
                    })
                    .show();
        }
    }
}
