/*
 * Sends an edit of a community's name, avatar and profile through DacClient and reports the
 * outcome to the view, showing the loader before the call and hiding it in onComplete.
 */
package com.syvivio.dac.presenter;

import android.content.Context;

import com.syvivio.dac.api.DacClient;
import com.syvivio.dac.contacts.CommunitySettingContacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.UpdateDacResp;
import com.syvivio.libcommon.model.resq.UpdateDacReq;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.disposables.Disposable;

public class CommunitySettingPresenter extends BasePresenter<CommunitySettingContacts.View> implements CommunitySettingContacts.ICommunitySettingPre {

    public CommunitySettingPresenter(CommunitySettingContacts.View view, Context context) {
        super(view, context);
    }

    @Override
    public void updateDac(String dacId, String avatar, String dacProfile, String dacName) {
        MvpRef.get().showLoadings();
        // The request is kept in a local so that onNext can reuse it. userId comes from
        // SpUtils.getName(), not from a parameter.
        UpdateDacReq build = UpdateDacReq.builder()
                .dacId(dacId)
                .dacName(dacName)
                .avatar(avatar)
                .dacProfile(dacProfile)
                .userId(SpUtils.getName())
                .build();
        DacClient.getInstance().updateDac(build, new BaseObserver<UpdateDacResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(UpdateDacResp updateDacResp) {
                // The response's data is replaced with the request just sent. The view therefore
                // receives the values it submitted, e.g. the new dacName, rather than anything the
                // server put in that field.
                updateDacResp.setData(build);
                MvpRef.get().updateDacSuccess(updateDacResp);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }
}
