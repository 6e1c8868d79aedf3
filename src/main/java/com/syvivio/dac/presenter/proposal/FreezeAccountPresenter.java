/*
 * Drives the screen that proposes freezing DAC member accounts. getDacCustodian fetches the DAC's
 * custodian data for the view behind a loading indicator, selectDacMember turns the members the
 * user picked into list items, and propFreezeAccount submits the freeze proposal with the chosen
 * user ids. Both network calls share one pattern: show loading, register the subscription with the
 * base presenter, pass the response to the view, hide loading on completion.
 */
package com.syvivio.dac.presenter.proposal;

import android.content.Context;

import com.syvivio.dac.api.DacClient;
import com.syvivio.dac.contacts.proposal.FreezeAccountContacts;
import com.syvivio.dac.model.FreezeAccountInfo;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.bean.DacMemberInfo;
import com.syvivio.libcommon.model.resp.DacCustodianResp;
import com.syvivio.libcommon.model.resp.PropFreezeAccountResp;
import com.syvivio.libcommon.model.resq.PropFreezeAccountReq;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FreezeAccountPresenter extends BasePresenter<FreezeAccountContacts.View> implements FreezeAccountContacts.IProposalFreezeAccountPre {
    public FreezeAccountPresenter(FreezeAccountContacts.View mvpRef, Context context) {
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
    public void selectDacMember(List<DacMemberInfo> dacInfo) {
        // Each picked member becomes a type 0 item carrying that member; dacInfo must be non-null,
        // since the for-each throws on null.
        List<FreezeAccountInfo> data = new ArrayList<>();
        for (DacMemberInfo dacMemberInfo : dacInfo) {
            data.add(FreezeAccountInfo.builder()
                    .type(0)
                    .data(dacMemberInfo)
                    .build());
        }

        // Only true when dacInfo was empty; a single type 1 item with no data is then added, so
        // three members give three type 0 items and none gives one type 1 item.
        if (data.size() < 1) {
            data.add(FreezeAccountInfo.builder()
                    .type(1)
                    .build());
        }
        MvpRef.get().setSelectDacMember(data);
    }

    @Override
    public void propFreezeAccount(String dacId, String title, String description, String expiration, List<String> usersId, int threshold) {
        // The proposer is always the stored user name, not an argument; usersId is passed into the
        // request unchanged.
        MvpRef.get().showLoadings();
        DacClient.getInstance().propFreezeAccount(PropFreezeAccountReq.builder()
                .usersId(usersId)
                .title(title)
                .dacId(dacId)
                .threshold(threshold)
                .expiration(expiration)
                .description(description)
                .proposer(SpUtils.getName())
                .build(), new BaseObserver<PropFreezeAccountResp>() {
            @Override public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override public void onNext(PropFreezeAccountResp propFreezeAccountResp) {
                MvpRef.get().propFreezeAccountSuccess(propFreezeAccountResp);
            }

            @Override public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }
}
