/*
 * Pairs the presenter and view contracts for an account-security screen. The presenter loads
 * security-center data, starts face capture, binds a face from a base64 image and binds WEIXIN,
 * and the view receives each result through its own callback.
 */
package com.syvivio.index.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.BindFaceIdResp;
import com.syvivio.libcommon.model.resp.BindWeixinResp;
import com.syvivio.libcommon.model.resp.SecurityCenterResp;

public class AccountSecurityConacts {

  public interface IAccountSecurityPresenter extends IPresenter{

    void getSecurityCenter();

    void startFace();

    void bindFace(String base64);

    void bindWeiXin();

  }

  public interface View extends IView<Activity>{
    void setSecurityCenter(SecurityCenterResp securityCenterResp);

    void bindFaceSuccess(BindFaceIdResp resp);

    void bindWeiXinSuccess(BindWeixinResp resp);

  }

}
