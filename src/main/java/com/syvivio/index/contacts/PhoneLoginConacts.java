/*
 * Declares the SMS login contract: the presenter sends a code to a mobile number and logs in with
 * it, and the view reports login and send outcomes.
 */
package com.syvivio.index.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;

public class PhoneLoginConacts {

  public interface IPhoneLoginPresenter extends  IPresenter{

    void login(String mobile,String sms);

    void sendCode(String mobile);
  }

  public interface View extends IView<Activity> {
    void loginSuccess();

    void sendSmsSuccess();

    void sendSmsFail();
  }

}
