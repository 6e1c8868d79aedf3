/*
 * Loads the list of invitations made by the current user and passes it to the view. The request is
 * bracketed by the view's loading indicator: shown before the call and dismissed in onComplete.
 */
package com.syvivio.me.presenter;

import android.content.Context;

import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.InvitationListResp;
import com.syvivio.libcommon.model.resq.InvitationListReq;
import com.syvivio.libcommon.utils.SpUtils;
import com.syvivio.me.api.MeClient;
import com.syvivio.me.contacts.InviteContacts;

import io.reactivex.disposables.Disposable;

public class InvitePresenter extends BasePresenter<InviteContacts.View> implements InviteContacts.IInvitePre {
    public InvitePresenter(InviteContacts.View MvpRef, Context context) {
        super(MvpRef, context);
    }

    @Override
    public void getInvitationList() {
        MvpRef.get().showLoadings();
        // The only request field is the user's stored name. onError is not overridden, so failures
        // are handled by BaseObserver's own code.
        MeClient.getInstance().invitationList(InvitationListReq.builder()
                .name(SpUtils.getName())
                .build(), new BaseObserver<InvitationListResp>() {

            @Override
            public void onSubscribe(Disposable d) {
                // Registers the subscription through BasePresenter's addDisposable, as every
                // request in these presenters does.
                addDisposable(d);
            }

            @Override
            public void onNext(InvitationListResp invitationListResp) {
                MvpRef.get().setInvitationList(invitationListResp);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });

    }
}
