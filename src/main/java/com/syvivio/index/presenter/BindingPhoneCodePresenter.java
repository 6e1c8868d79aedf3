/*
 * Handles the phone-binding screen. One call asks CommonClient to send an SMS code for a mobile
 * number and type; the other binds that mobile to the stored user using the entered code. Both
 * calls show loading, track their subscription with addDisposable, notify the view in onNext
 * without passing the response, and hide loading in onComplete.
 */
package com.syvivio.index.presenter;

import android.content.Context;

import com.syvivio.index.api.IndexClient;
import com.syvivio.index.contacts.BindingPhoneCodeConacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.api.CommonClient;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.BindMobileResp;
import com.syvivio.libcommon.model.resp.SendSmsResp;
import com.syvivio.libcommon.model.resq.BindMobileResq;
import com.syvivio.libcommon.model.resq.SendSmsResq;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.disposables.Disposable;

public class BindingPhoneCodePresenter extends BasePresenter<BindingPhoneCodeConacts.View> implements BindingPhoneCodeConacts.IBindingPhoneCodePresenter{

  public BindingPhoneCodePresenter(BindingPhoneCodeConacts.View view, Context context) {
    super(view, context);
  }

  @Override
  public void sendSms(String mobile,String type) {
    MvpRef.get().showLoadings();
    // The type string is forwarded unchanged alongside the mobile number. The SendSmsResp body is
    // ignored, and only the view's success callback is fired.
    CommonClient.getInstance().sendSms(SendSmsResq.builder().mobile(mobile).type(type).build(),new BaseObserver<SendSmsResp>() {
      @Override
      public void onSubscribe(Disposable d) {
        addDisposable(d);
      }

      @Override
      public void onNext(SendSmsResp sendSmsResp) {
        MvpRef.get().sendSmsSuccess();
      }

      @Override
      public void onComplete() {
        super.onComplete();
        // super.onComplete runs first, and loading is hidden afterwards.
        MvpRef.get().disLoadings();
      }
    });
  }

  @Override
  public void bindMobile(String mobile,String sms) {
    MvpRef.get().showLoadings();
    // The user id comes from SpUtils.getName() at call time and is paired with the mobile number
    // and the SMS code the user entered.
    IndexClient.getInstance().bindMobile(BindMobileResq.builder().userId(SpUtils.getName()).mobile(mobile).sms(sms).build(), new BaseObserver<BindMobileResp>() {
      @Override
      public void onSubscribe(Disposable d) {
        addDisposable(d);
      }

      @Override
      public void onNext(BindMobileResp bindMobileResp) {
        // The BindMobileResp is not inspected; receiving it is treated as success.
        MvpRef.get().bindMobileSuccess();
      }

      @Override
      public void onComplete() {
        super.onComplete();
        MvpRef.get().disLoadings();
      }
    });
  }
}
