/*
 * Loads one page of a community's members and its custodian data for the member list screen,
 * passing each result to the view. Neither call uses the loader. Both end by calling
 * finishRefreshLoadMore in onComplete, so issuing both calls yields two finishRefreshLoadMore
 * callbacks on the view.
 */
package com.syvivio.dac.presenter;

import android.content.Context;

import com.syvivio.dac.api.DacClient;
import com.syvivio.dac.contacts.DacMembersConacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.DacCustodianResp;
import com.syvivio.libcommon.model.resp.DacMembersResp;
import com.syvivio.libcommon.utils.PageInfo;

import io.reactivex.disposables.Disposable;

public class DacMembersPresenter extends BasePresenter<DacMembersConacts.View> implements DacMembersConacts.IDacMembersPre {

    public DacMembersPresenter(DacMembersConacts.View Mvp, Context context) {
        super(Mvp, context);
    }

    @Override
    public void getDacMembers(String dacId, PageInfo pageInfo) {
        // Paging comes from the caller's PageInfo: its current and pageSize fields are read at
        // call time and passed straight through. Advancing the page is up to whoever owns that
        // PageInfo.
        DacClient.getInstance().dacMembers(dacId, pageInfo.current, pageInfo.pageSize, new BaseObserver<DacMembersResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(DacMembersResp dacMembersResp) {
                MvpRef.get().setDacMembersData(dacMembersResp);
            }

            @Override
            public void onComplete() {
                MvpRef.get().finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void getDacCustodian(String dacId) {
        DacClient.getInstance().dacCustodian(dacId, new BaseObserver<DacCustodianResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(DacCustodianResp dacCustodianResp) {
                MvpRef.get().setDacCustodian(dacCustodianResp);
            }

            @Override
            public void onComplete() {
                MvpRef.get().finishRefreshLoadMore();
            }
        });
    }
}
