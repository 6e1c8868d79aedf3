/*
 * Sends an email invitation for a given address and full name, then reports the server's reply to
 * the view. The loading indicator is shown before the request and dismissed in onComplete. A
 * failure shows a toast with the server message instead of calling the view.
 */
package com.syvivio.me.presenter;

import android.content.Context;

import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.GenerateResp;
import com.syvivio.libcommon.model.resq.GenerateReq;
import com.syvivio.libcommon.utils.CustomToast;
import com.syvivio.libcommon.utils.SpUtils;
import com.syvivio.me.api.MeClient;
import com.syvivio.me.contacts.EmailInvitationContacts;

import io.reactivex.disposables.Disposable;

public class EmailInvitationPresenter extends BasePresenter<EmailInvitationContacts.View> implements EmailInvitationContacts.IEmailInvitationPre {


    public EmailInvitationPresenter(EmailInvitationContacts.View MvpRef, Context context) {
        super(MvpRef, context);

    }

    @Override
    public void generate(String mail, String fullName) {
        MvpRef.get().showLoadings();
        // The request carries the invitee's email and full name, plus the current user's name
        // stored in SpUtils as the inviter.
        MeClient.getInstance().generate(GenerateReq.builder()
                .email(mail).fullname(fullName).name(SpUtils.getName()).build(), new BaseObserver<GenerateResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(GenerateResp generateResp) {
                MvpRef.get().generateSuccess(generateResp);
            }

            @Override
            public void onError(int code, String msg) {
                // Prefixes the server message with a line saying that the invitation email failed
                // to send.
                CustomToast.showFail("邀请邮件发送失败\n" + msg);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }
}
