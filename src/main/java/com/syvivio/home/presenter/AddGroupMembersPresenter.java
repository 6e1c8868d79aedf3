/*
 * Loads the data needed to pick new members for a group: the groups the current user has joined,
 * minus the target group, and the members of one chosen group, minus users already in the local
 * group-members table. Each request shows a loading indicator, registers its subscription with the
 * base presenter, converts the response into node lists for the view in onNext, and hides the
 * indicator in onComplete. The pos given to getMembers is passed back unchanged with the member
 * list, so the view can tie the result to the group row that asked for it.
 */
package com.syvivio.home.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ObjectUtils;
import com.syvivio.home.api.HomeClient;
import com.syvivio.home.contacts.AddGroupMembersContacts;
import com.syvivio.home.model.GroupNode;
import com.syvivio.home.model.MembersNode;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.greendao.DaoManager;
import com.syvivio.libcommon.greendao.mapper.GroupMembersMapper;
import com.syvivio.libcommon.model.resp.JoinedResp;
import com.syvivio.libcommon.model.resp.MembersRsp;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AddGroupMembersPresenter extends BasePresenter<AddGroupMembersContacts.View> implements AddGroupMembersContacts.IAddGroupMembersPre {
    public AddGroupMembersPresenter(AddGroupMembersContacts.View MvpRef, Context context) {
        super(MvpRef, context);
    }

    @Override
    public void getJoined(String targetId) {
        MvpRef.get().showLoadings();
        // The joined-groups request is keyed by the value from SpUtils.getName(), which is used
        // here as the current user's identifier.
        HomeClient.getInstance().joined(SpUtils.getName(), new BaseObserver<JoinedResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Handing the subscription to the base presenter lets it be disposed together with
                // the presenter.
                addDisposable(d);
            }

            @Override
            public void onNext(JoinedResp respond) {


                // For a null or empty list, setJoined is not called, so the view keeps whatever it
                // showed before.
                if (ObjectUtils.isNotEmpty(respond.getList())) {
                    List<GroupNode> mList = new ArrayList<>();
                    for (JoinedResp.ListBean listBean : respond.getList()) {
                        // Drops the group whose id equals targetId; for example, joined groups A,
                        // B and C with targetId B give nodes for A and C only.
                        if (!listBean.getCommId().equals(targetId)) {
                            mList.add(new GroupNode(listBean.getCommId(), listBean.getName(), listBean.getIcon()));
                        }

                    }
                    MvpRef.get().setJoined(mList);
                }
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }

    @Override
    public void getMembers(String comId, int pos, String targetId) {
        MvpRef.get().showLoadings();
        // Asks for page 0 with a page size of 1000 in a single call, and no further pages are
        // requested.
        HomeClient.getInstance().members(comId, 0, 1000, new BaseObserver<MembersRsp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(MembersRsp respond) {
                // The mapper is looked up once per response and reused for every member check in
                // the loop.
                GroupMembersMapper groupMembersMapper = DaoManager.getInstance().getGroupMembersMapper();

                if (ObjectUtils.isNotEmpty(respond.getMembers())) {
                    List<MembersNode> mList = new ArrayList<>();
                    for (MembersRsp.MembersBean listBean : respond.getMembers()) {
                        // A member is dropped when the local mapper reports that its user id
                        // already exists.
                        if (!groupMembersMapper.isExistence(listBean.getUserId())) {
                            mList.add(new MembersNode(listBean.getUserId(), listBean.getFullName(), listBean.getIcon()));
                        }
                    }
                    // pos is not used here and is forwarded so the view knows which group these
                    // members belong to.
                    MvpRef.get().setMembers(mList, pos);
                }
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }
}
