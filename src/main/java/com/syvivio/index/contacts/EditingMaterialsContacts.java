/*
 * Declares the profile-editing contract. The presenter updates nickname, user name and avatar,
 * starts face capture, binds a face from base64 and loads user info, and the view receives the
 * update, bind and profile responses.
 */
package com.syvivio.index.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.AccountProfileResp;
import com.syvivio.libcommon.model.resp.BindFaceIdResp;
import com.syvivio.libcommon.model.resp.ProfileUpdateResp;

public class EditingMaterialsContacts {

  public interface IEditingMaterialsPresenter extends IPresenter{

    void profileUpdate(String nickName,String userName,String avatar);

    void startFace();

    void bindFace(String base64);

    void getUserInfo();
  }

  public interface View extends IView<Activity> {

    void profileUpdateSuccess(ProfileUpdateResp resp);

    void bindFaceSuccess(BindFaceIdResp resp);

    void setUserInfo(AccountProfileResp resp);
  }

}
