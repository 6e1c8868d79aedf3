/*
 * Handles SMS-code login. sendCode asks the common client to send a code to the number and reports
 * success or failure to the view. login sends the number and code through the same oneLogin
 * endpoint that LoginPresenter uses. Both calls show loading first, register their subscription
 * with the base presenter, and hide loading in onComplete.
 */
package com.syvivio.index.presenter;

import android.content.Context;

import com.syvivio.index.api.IndexClient;
import com.syvivio.index.contacts.PhoneLoginConacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.api.CommonClient;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.OneLoginResp;
import com.syvivio.libcommon.model.resp.SendSmsResp;
import com.syvivio.libcommon.model.resq.OneLoginReq;
import com.syvivio.libcommon.model.resq.SendSmsResq;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.disposables.Disposable;

public class PhoneLoginPresenter extends BasePresenter<PhoneLoginConacts.View>
        implements PhoneLoginConacts.IPhoneLoginPresenter {


    public PhoneLoginPresenter(PhoneLoginConacts.View view, Context context) {
        super(view, context);
    }

    @Override
    public void sendCode(String phoneNumber) {
        MvpRef.get().showLoadings();
        CommonClient.getInstance()
                .sendSms(SendSmsResq.builder()
                        .mobile(phoneNumber)
                        .type("3")
                        .build(), new BaseObserver<SendSmsResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The base error handling runs before the view is told that sending
                        // failed; loading is hidden only in onComplete.
                        MvpRef.get().sendSmsFail();
                    }

                    @Override
                    public void onNext(SendSmsResp sendSmsResp) {
                        // Success is reported as soon as a response arrives; its content is not
                        // inspected.
                        MvpRef.get().sendSmsSuccess();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        MvpRef.get().disLoadings();
                    }
                });
    }



    @Override
    public void login(String phoneNumber, String code) {
        MvpRef.get().showLoadings();
        IndexClient.getInstance()
                .oneLogin(OneLoginReq.builder()
                        .mobile(phoneNumber)
                        .sms(code)
                        .build(), new BaseObserver<OneLoginResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(OneLoginResp oneLoginResp) {
                        // Unlike LoginPresenter, the login flag is set unconditionally and before
                        // the tokens and name, and loginSuccess takes no binding flag.
                        SpUtils.setLogin(true);
                        SpUtils.putToken(oneLoginResp.getAccessToken());
                        SpUtils.putImToken(oneLoginResp.getImToken());
                        SpUtils.putName(oneLoginResp.getName());
                        MvpRef.get().loginSuccess();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        MvpRef.get().disLoadings();
                    }
                });
    }
}
