/*
 * Drives the screen that proposes removing members from a DAC. getDacCustodian loads custodian
 * data for the view, selectDacMember turns the chosen members into list items, and
 * propRemoveMember submits the removal proposal for the given user ids. Each network call shows
 * loading first, registers its subscription with the base presenter, forwards the response to the
 * view, and hides loading in onComplete.
 */
package com.syvivio.dac.presenter.proposal;

import android.content.Context;

import com.syvivio.dac.api.DacClient;
import com.syvivio.dac.contacts.proposal.RemoveMembersContacts;
import com.syvivio.dac.model.FreezeAccountInfo;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.bean.DacMemberInfo;
import com.syvivio.libcommon.model.resp.DacCustodianResp;
import com.syvivio.libcommon.model.resp.PropRemoveMemberResp;
import com.syvivio.libcommon.model.resq.PropRemoveMemberReq;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class RemoveMembersPresenter extends BasePresenter<RemoveMembersContacts.View> implements RemoveMembersContacts.IRemoveMembersContactsPre {

    public RemoveMembersPresenter(RemoveMembersContacts.View mvpRef, Context context) {
        super(mvpRef, context);
    }

    @Override
    public void getDacCustodian(String dacId) {
        MvpRef.get().showLoadings();
        DacClient.getInstance().dacCustodian(dacId, new BaseObserver<DacCustodianResp>() {
            @Override public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override public void onNext(DacCustodianResp dacCustodianResp) {
                MvpRef.get().setDacCustodian(dacCustodianResp);
            }

            @Override public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }

    @Override
    public void propRemoveMember(String dacId, String title, int threshold, String description, String expiration, List<String> usersIdList) {
        MvpRef.get().showLoadings();
        // The proposer is taken from the stored user name rather than an argument; usersIdList is
        // sent as the request's usersId unchanged.
        DacClient.getInstance().propRemoveMember(PropRemoveMemberReq.builder()
                .dacId(dacId)
                .description(description)
                .expiration(expiration)
                .proposer(SpUtils.getName())
                .threshold(threshold)
                .title(title)
                .usersId(usersIdList)
                .build(), new BaseObserver<PropRemoveMemberResp>() {
            @Override public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override public void onNext(PropRemoveMemberResp propRemoveMemberResp) {
                MvpRef.get().propRemoveMemberSuccess(propRemoveMemberResp);
            }

            // Loading is hidden only on completion; error handling is left to BaseObserver.
            @Override public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }

    @Override
    public void selectDacMember(List<DacMemberInfo> dacInfo) {
        // Items reuse FreezeAccountInfo: every chosen member becomes a type 0 item holding that
        // member, and a null dacInfo throws in the for-each.
        List<FreezeAccountInfo> data = new ArrayList<>();
        for (DacMemberInfo dacMemberInfo : dacInfo) {
            data.add(FreezeAccountInfo.builder()
                    .type(0)
                    .data(dacMemberInfo)
                    .build());
        }

        // True only when dacInfo was empty; one type 1 item without data is added, so the view
        // always receives at least one item, e.g. two members yield two type 0 items and none
        // yields one type 1 item.
        if (data.size() < 1) {
            data.add(FreezeAccountInfo.builder()
                    .type(1)
                    .build());
        }
        MvpRef.get().setSelectDacMember(data);
    }
}
