/*
 * Shows another user's profile. getAccountProfile loads the account behind a loading indicator,
 * and getDacList loads one page of that user's dac entries without one. Two more calls delegate to
 * the IM service, to open a chat and to update user info. Every request registers its Disposable
 * through addDisposable and hands its result to the view in MvpRef.
 */
package com.syvivio.me.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.api.CommonClient;
import com.syvivio.libcommon.arouter.service.im.IMService;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.AccountProfileResp;
import com.syvivio.libcommon.model.resp.UserDacResp;
import com.syvivio.me.api.MeClient;
import com.syvivio.me.contacts.ProfileContacts;

import io.reactivex.disposables.Disposable;

public class ProfilePresenter extends BasePresenter<ProfileContacts.View> implements ProfileContacts.IProfilePre {
    /**
     * Obtained from ARouter at construction; both startConversation and updateUserInfo call it
     * directly.
     */
    private final IMService imService = ARouter.getInstance().navigation(IMService.class);

    public ProfilePresenter(ProfileContacts.View MvpRef, Context context) {
        super(MvpRef, context);
    }

    @Override
    public void getAccountProfile(String userId) {
        MvpRef.get().showLoadings();
        CommonClient.getInstance().accountProfile(userId, new BaseObserver<AccountProfileResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(AccountProfileResp data) {
                MvpRef.get().setAccountProfile(data);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }

    @Override
    public void getDacList(String userId, int current, int pageSize) {
        // current and pageSize go to the server unchanged. onComplete is empty, so the view hears
        // nothing when the page finishes.
        MeClient.getInstance().dacList(userId, current, pageSize, new BaseObserver<UserDacResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(UserDacResp data) {
                MvpRef.get().setDacList(data);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void startConversation(Context context, String targetId, String title) {
        // Opens a contact conversation with targetId, shown under title.
        imService.startContactsConversation(context, targetId, title);
    }

    @Override
    public void updateUserInfo(String id, String name, String uri) {
        imService.updateUserInfo(id, name, uri);
    }

}
