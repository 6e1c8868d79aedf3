/*
 * Presenter for a group's details screen, and it uses two back ends. The IM service, resolved
 * through ARouter, handles local conversation actions: clearing history, removing the
 * conversation, pinning, notification status and group info. HomeClient requests handle quitting,
 * linking and unlinking a DAC, adding members, changing the admin and fetching details. Each
 * HomeClient call registers its subscription through addDisposable in onSubscribe and sends its
 * result to the view returned by MvpRef.get(). Fetching details also rewrites the local
 * group-members table before the view gets the profile and members.
 */
package com.syvivio.home.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvivio.home.api.HomeClient;
import com.syvivio.home.contacts.GroupDetailsConacts;
import com.syvivio.home.dialog.ConfirmDialog;
import com.syvivio.home.model.GroupDetailsInfo;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.arouter.service.im.IMService;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.greendao.DaoManager;
import com.syvivio.libcommon.greendao.mapper.GroupMembersMapper;
import com.syvivio.libcommon.greendao.table.GroupMembersTable;
import com.syvivio.libcommon.model.resp.AddMembersResp;
import com.syvivio.libcommon.model.resp.DacBindResp;
import com.syvivio.libcommon.model.resp.ImChannelResp;
import com.syvivio.libcommon.model.resp.MembersRsp;
import com.syvivio.libcommon.model.resp.QuitCommunityResp;
import com.syvivio.libcommon.model.resp.SuccessResp;
import com.syvivio.libcommon.model.resp.UnbindDacResp;
import com.syvivio.libcommon.model.resq.AddMembersReq;
import com.syvivio.libcommon.model.resq.DacBindReq;
import com.syvivio.libcommon.model.resq.ImChannelReq;
import com.syvivio.libcommon.model.resq.QuitCommunityReq;
import com.syvivio.libcommon.model.resq.UnbindDacReq;
import com.syvivio.libcommon.model.resq.UpdateGroupAdminReq;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.disposables.Disposable;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class GroupDetailsPresnter extends BasePresenter<GroupDetailsConacts.View> implements GroupDetailsConacts.IGroupDetailsPre {

    private IMService mIMService;

    public GroupDetailsPresnter(GroupDetailsConacts.View view, Context context) {
        super(view, context);
        // Looked up once by interface class in the constructor; every IM operation in this
        // presenter goes through this instance.
        mIMService = ARouter.getInstance().navigation(IMService.class);
    }


    @Override
    public void deleteMessages(String targetId) {
        // Loading is dismissed on both success and error, so the indicator ends whatever the IM
        // result; no other outcome reaches the view.
        MvpRef.get().showLoadings();
        mIMService.cleanHistoryMessages(Conversation.ConversationType.GROUP, targetId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                MvpRef.get().disLoadings();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                MvpRef.get().disLoadings();
            }
        });
    }

    @Override
    public void deleteExit(String targetId) {
        // Purely local: the conversation is removed and its screen finished, then success is
        // reported at once, without waiting for a callback or making a server request.
        mIMService.removeConversation(Conversation.ConversationType.GROUP, targetId);
        mIMService.finishConversation();
        MvpRef.get().deleteExitSuccess();
    }

    @Override
    public void quit(String targetId) {
        MvpRef.get().showLoadings();
        // The stored name from SpUtils is sent as memberId, so the quit is made for the current
        // user in the community given by targetId; loading is dismissed only in onComplete.
        HomeClient
                .getInstance()
                .quit(QuitCommunityReq.builder()
                        .comId(targetId)
                        .memberId(SpUtils.getName())
                        .build(), new BaseObserver<QuitCommunityResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(QuitCommunityResp quitCommunityResp) {
                        MvpRef.get().quitSuccess(quitCommunityResp);
                    }

                    @Override
                    public void onComplete() {
                        MvpRef.get().disLoadings();
                    }
                });
    }

    @Override
    public void dacBind(String targetId, String dacId, String dacName, String dacIcon) {
        MvpRef.get().showLoadings();
        // Sends the community id, the DAC id and the stored name as userId.
        HomeClient.getInstance()
                .dacBind(DacBindReq.builder()
                        .comId(targetId)
                        .dacId(dacId)
                        .userId(SpUtils.getName())
                        .build(), new BaseObserver<DacBindResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(DacBindResp dacBindResp) {
                        // dacName and dacIcon are not part of the request; they are handed back
                        // with the response so the view has them once the link succeeds.
                        MvpRef.get().dacBindSuccess(dacBindResp, dacId, dacName, dacIcon);
                    }

                    @Override
                    public void onComplete() {
                        MvpRef.get().disLoadings();
                    }
                });
    }

    @Override
    public void unbindDac(String dacId, String comId) {
        MvpRef.get().showLoadings();
        HomeClient.getInstance()
                .unbindDac(UnbindDacReq.builder()
                        .comId(comId)
                        .dacId(dacId)
                        .userId(SpUtils.getName())
                        .build(), new BaseObserver<UnbindDacResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(UnbindDacResp unbindDacResp) {
                        MvpRef.get().unbindDacSuccess(unbindDacResp);
                    }

                    @Override
                    public void onComplete() {
                        MvpRef.get().disLoadings();
                    }
                });
    }

    @Override
    public void addMembers(String comId, String comName, List<String> memberIds) {
        MvpRef.get().showLoadings();
        // The current user's stored name goes in as userId, alongside the community id and name
        // and the list of member ids to add.
        HomeClient.getInstance()
                .addMembers(AddMembersReq.builder()
                        .comId(comId)
                        .comName(comName)
                        .memberIds(memberIds)
                        .userId(SpUtils.getName())
                        .build(), new BaseObserver<AddMembersResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(AddMembersResp addMembersResp) {
                        MvpRef.get().addMembersSuccess(addMembersResp);
                    }

                    @Override
                    public void onComplete() {
                        MvpRef.get().disLoadings();
                    }
                });
    }

    @Override
    public void getGroupDetails(final String comId, int current, int pageSize) {
        MvpRef.get().showLoadings();
        HomeClient.getInstance()
                .getGroupDetails(comId, SpUtils.getName(), current, pageSize, new BaseObserver<GroupDetailsInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(GroupDetailsInfo groupDetailsInfo) {
                        GroupMembersMapper groupMembersMapper = DaoManager.getInstance().getGroupMembersMapper();
                        // The member table is cleared through deleteAll before the loop, so the
                        // saved rows come only from this response. For example, with current 2 and
                        // pageSize 20, only the members returned for that page are written.
                        groupMembersMapper.deleteAll();
                        // Saves one row per returned member, holding comId as the group id, the
                        // member's userId and its manager flag.
                        for (MembersRsp.MembersBean bean : groupDetailsInfo.getMembers().getMembers()) {
                            GroupMembersTable table = new GroupMembersTable();
                            table.setGroupId(comId);
                            table.setGroupMembersId(bean.getUserId());
                            table.setIsManager(bean.getIsManager());
                            groupMembersMapper.save(table);
                        }

                        // The profile goes to the view after the cache is written, so the stored
                        // rows already exist when the view updates.
                        MvpRef.get().setProfile(groupDetailsInfo.getCommunityProfile());
                        // The total comes from the community profile's memberCount, not from the
                        // size of the returned page, so the view can show the full count while
                        // listing one page.
                        MvpRef.get().setMembers(groupDetailsInfo.getMembers(), groupDetailsInfo.getCommunityProfile().getMemberCount());
                    }

                    @Override
                    public void onComplete() {
                        MvpRef.get().disLoadings();
                    }
                });
    }

    @Override
    public void onUnBindDac(String dacId, String targetId) {
        // unbindDac runs only from the confirm listener, so nothing is sent unless the user
        // confirms the dialog.
        ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
        confirmDialog.setTitle("Cancel Link");
        confirmDialog.setOnConfirmClickListener(new ConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                unbindDac(dacId, targetId);
            }
        });
        confirmDialog.show();
    }

    @Override
    public void getConversation(Conversation.ConversationType conversationType, String targetId) {
        // Success and error go to separate view callbacks, setConversation and
        // setConversationonError.
        mIMService.getConversation(conversationType, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                MvpRef.get().setConversation(conversation);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                MvpRef.get().setConversationonError(errorCode);
            }
        });
    }

    @Override
    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId, Conversation.ConversationNotificationStatus nOTIFY) {
        // The callback is null, so the result of the change is never reported back to the view.
        mIMService.setConversationNotificationStatus(type, targetId, nOTIFY, null);
    }

    @Override
    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isChecked) {
        // As with notification status, the callback is null and the view learns nothing of the
        // outcome.
        mIMService.setConversationToTop(type, targetId, isChecked, null);
    }

    @Override
    public void getImChannel(String channelId) {
        // No loading indicator is shown for this lookup, and onComplete is empty; only the
        // response reaches the view, through setImChannel.
        HomeClient.getInstance()
                .imChannel(ImChannelReq.builder()
                        .channelId(channelId)
                        .userid(SpUtils.getName())
                        .build(), new BaseObserver<ImChannelResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ImChannelResp imChannelResp) {
                        MvpRef.get().setImChannel(imChannelResp);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void updateGroupAdmin(String channelId, String ownerName, String newOwnerName) {
        MvpRef.get().showLoadings();
        // Unlike the other requests here, this one carries no SpUtils user id; the channel and
        // both owner names come from the caller.
        HomeClient.getInstance()
                .updateGroupAdmin(UpdateGroupAdminReq.builder()
                        .channelId(channelId)
                        .newOwnerName(newOwnerName)
                        .ownerName(ownerName)
                        .build(), new BaseObserver<SuccessResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(SuccessResp successResp) {
                        // The view learns of success through updateGroupAdminSuccess, and the
                        // indicator shown above is dismissed in onComplete.
                        MvpRef.get().updateGroupAdminSuccess(successResp);
                    }

                    @Override
                    public void onComplete() {
                        MvpRef.get().disLoadings();
                    }
                });
    }

    @Override
    public void updateGroupInfo(String targetId, String groupName, String portraitUri) {
        // Only the IM service's group info is set; no HomeClient request is made.
        mIMService.setGroupInfo(targetId, groupName, portraitUri);
    }
}
