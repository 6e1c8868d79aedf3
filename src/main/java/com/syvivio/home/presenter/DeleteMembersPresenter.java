/*
 * Loads one page of a community's members for a deletion list and removes the members the user
 * selects. getMembers removes managers from the response before giving it to the view.
 * removeMembers sends the chosen ids together with the current user id and signals success to the
 * view without a payload. Both requests show a loading indicator first and hide it in onComplete.
 */
package com.syvivio.home.presenter;

import android.content.Context;

import com.syvivio.home.api.HomeClient;
import com.syvivio.home.contacts.DeleteMembersConacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.MembersRsp;
import com.syvivio.libcommon.model.resp.RemoveMembersResp;
import com.syvivio.libcommon.model.resq.RemoveMembersReq;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DeleteMembersPresenter extends BasePresenter<DeleteMembersConacts.View> implements DeleteMembersConacts.IDeleteMembersPre {
    public DeleteMembersPresenter(DeleteMembersConacts.View MvpRef, Context context) {
        super(MvpRef, context);
    }

    @Override
    public void getMembers(String comId, int current, int pageSize) {
        MvpRef.get().showLoadings();
        // current and pageSize are passed straight through, unlike AddGroupMembersPresenter, which
        // always asks for page 0 with a size of 1000.
        HomeClient.getInstance().members(comId, current, pageSize, new BaseObserver<MembersRsp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(MembersRsp respond) {
                List<MembersRsp.MembersBean> rInteger = new ArrayList<>();

                for (MembersRsp.MembersBean integer : respond.getMembers()) {
                    // Only an isManager value of exactly 1 is excluded; for example, flags 1, 0
                    // and 2 keep the second and third members.
                    if (integer.getIsManager() != 1) {
                        rInteger.add(integer);
                    }
                }
                // The filtered list replaces the member list inside the same response object, and
                // its other fields stay as the server sent them.
                respond.setMembers(rInteger);
                MvpRef.get().setMembers(respond);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }

    @Override
    public void removeMembers(String comId, List<String> memberIds) {
        MvpRef.get().showLoadings();
        // The memberIds list goes into the request as given, and the user id comes from
        // SpUtils.getName().
        HomeClient.getInstance().removeMembers(RemoveMembersReq.builder()
                .comId(comId)
                .memberIds(memberIds)
                .userId(SpUtils.getName())
                .build(), new BaseObserver<RemoveMembersResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(RemoveMembersResp respond) {
                // The response body is not read, so success is reported as soon as onNext arrives.
                MvpRef.get().removeMembersSuccess();
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }
}
