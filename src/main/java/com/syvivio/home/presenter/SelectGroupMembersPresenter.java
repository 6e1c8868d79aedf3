/*
 * Loads one page of a group's members for a paged member picker, showing loading around the
 * request and passing the raw response to the view.
 */
package com.syvivio.home.presenter;

import android.content.Context;

import com.syvivio.home.api.HomeClient;
import com.syvivio.home.contacts.SelectGroupMembersConacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.MembersRsp;

import io.reactivex.disposables.Disposable;

public class SelectGroupMembersPresenter extends BasePresenter<SelectGroupMembersConacts.View> implements SelectGroupMembersConacts.ISelectGroupMembersPre {
    public SelectGroupMembersPresenter(SelectGroupMembersConacts.View view, Context mContext) {
        super(view, mContext);
    }

    @Override
    public void getMembers(String comId, int current, int pageSize) {
        MvpRef.get().showLoadings();
        HomeClient.getInstance().members(comId, current, pageSize, new BaseObserver<MembersRsp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(MembersRsp membersRsp) {
                MvpRef.get().setMembers(membersRsp);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }
}
