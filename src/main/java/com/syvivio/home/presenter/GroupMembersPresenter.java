/*
 * Presenter for the group-members screen. getMembers fetches one page of members from HomeClient,
 * replaces the local group-members table with that page and then hands the response to the view.
 * addMembers sends new member ids for the community. Both show a loading indicator first, register
 * subscriptions through addDisposable and dismiss the indicator in onComplete.
 */
package com.syvivio.home.presenter;

import android.content.Context;

import com.syvivio.home.api.HomeClient;
import com.syvivio.home.contacts.GroupMembersConacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.greendao.DaoManager;
import com.syvivio.libcommon.greendao.mapper.GroupMembersMapper;
import com.syvivio.libcommon.greendao.table.GroupMembersTable;
import com.syvivio.libcommon.model.resp.AddMembersResp;
import com.syvivio.libcommon.model.resp.MembersRsp;
import com.syvivio.libcommon.model.resq.AddMembersReq;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class GroupMembersPresenter extends BasePresenter<GroupMembersConacts.View> implements GroupMembersConacts.IGroupMembersPre {
    public GroupMembersPresenter(GroupMembersConacts.View mvpRef, Context context) {
        super(mvpRef, context);
    }

    @Override
    public void getMembers(final String comId, int current, int pageSize) {
        MvpRef.get().showLoadings();
        HomeClient.getInstance().members(comId, current, pageSize, new BaseObserver<MembersRsp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(MembersRsp data) {
                GroupMembersMapper groupMembersMapper = DaoManager.getInstance().getGroupMembersMapper();
                // Cleared through deleteAll first, so after a response the table holds only the
                // rows saved below. Loading page 3, for example, leaves just that page's members
                // cached.
                groupMembersMapper.deleteAll();
                for (MembersRsp.MembersBean bean : data.getMembers()) {
                    GroupMembersTable table = new GroupMembersTable();
                    table.setGroupId(comId);
                    table.setGroupMembersId(bean.getUserId());
                    // Each row pairs the group id with the member's userId and manager flag, the
                    // same layout the details screen writes.
                    table.setIsManager(bean.getIsManager());
                    groupMembersMapper.save(table);
                }
                // Called after the cache write, so the stored rows exist by the time the view
                // handles the list; no separate total count is passed here.
                MvpRef.get().setMembers(data);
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
}
