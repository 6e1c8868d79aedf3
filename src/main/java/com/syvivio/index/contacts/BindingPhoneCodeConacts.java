/*
 * Declares the phone-binding contract: the presenter sends an SMS code and binds a mobile using a
 * code, and the view is told when each step succeeds.
 */
package com.syvivio.index.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;

public class BindingPhoneCodeConacts {

  public interface IBindingPhoneCodePresenter extends  IPresenter{

    void sendSms(String mobile,String type);

    void bindMobile(String mobile,String sms);

  }

  public interface View extends  IView<Activity>{

    void sendSmsSuccess();

    void bindMobileSuccess();

  }

}
