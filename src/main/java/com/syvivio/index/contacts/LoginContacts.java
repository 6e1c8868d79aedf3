/*
 * Declares the login contract. The presenter offers login by name and password or by a prebuilt
 * LoginRes, plus face, WEIXIN, phone-quick and face-uid-from-base64 login. The view reports
 * success with a completeness flag, or one of several failures.
 */
package com.syvivio.index.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resq.LoginRes;

public final class LoginContacts {


  public interface ILoginPre extends IPresenter {

    void login(String name, String pass);

    void login(LoginRes loginRes);

    void loginFace(Activity activity);

    void weiXinLogin(Activity activity);

    void phoneQuickLogin();

    void imageFaceUid(String base64);
  }

  public interface View extends IView<Activity> {
    void loginSuccess(boolean isComplete);

    void loginFail();

    void phoneQuickLoginFail();

    void phoneLoginSuccess();

    void phoneLoginFail();

  }

}
