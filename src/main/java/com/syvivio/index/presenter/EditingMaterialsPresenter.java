/*
 * Drives the profile-editing screen: it updates nickname, user name and avatar for the stored
 * user, launches face capture, binds a captured face, and loads the account profile through
 * CommonClient. Each network call shows loading, hands its subscription to addDisposable, forwards
 * the response to the view in onNext and hides loading in onComplete. The user id for every
 * request comes from SpUtils.getName().
 */
package com.syvivio.index.presenter;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.syvivio.index.api.IndexClient;
import com.syvivio.index.contacts.EditingMaterialsContacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.api.CommonClient;
import com.syvivio.libcommon.arouter.service.face.FaceInitCallback;
import com.syvivio.libcommon.arouter.service.face.FaceService;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.AccountProfileResp;
import com.syvivio.libcommon.model.resp.BindFaceIdResp;
import com.syvivio.libcommon.model.resp.ProfileUpdateResp;
import com.syvivio.libcommon.model.resq.ProfileUpdateResq;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.disposables.Disposable;

public class EditingMaterialsPresenter extends BasePresenter<EditingMaterialsContacts.View> implements EditingMaterialsContacts.IEditingMaterialsPresenter {

  /**
   * Resolved through ARouter when the presenter is created, and used only by startFace.
   */
  private final FaceService faceService;

  public EditingMaterialsPresenter(EditingMaterialsContacts.View view, Context context) {
    super(view, context);
    faceService = ARouter.getInstance().navigation(FaceService.class);
  }

  @Override
  public void profileUpdate(String nickName, String userName, String avatar) {
    MvpRef.get().showLoadings();
    // All three fields are sent together with the stored user id, and each value is passed on
    // exactly as given.
    IndexClient.getInstance().profileUpdate(ProfileUpdateResq.builder()
        .userId(SpUtils.getName())
        .nickName(nickName)
        .username(userName)
        .avatar(avatar)
        .build(), new BaseObserver<ProfileUpdateResp>() {
      @Override
      public void onSubscribe(Disposable d) {
        addDisposable(d);
      }

      @Override
      public void onNext(ProfileUpdateResp profileUpdateResp) {
        MvpRef.get().profileUpdateSuccess(profileUpdateResp);
      }

      @Override
      public void onComplete() {
        super.onComplete();
        // Loading is hidden only after super.onComplete and after onNext has already updated the
        // view.
        MvpRef.get().disLoadings();
      }
    });
  }

  @Override
  public void startFace() {
    // mContext must be an Activity for this cast. The value 3 is passed to FaceService unchanged
    // and differs from the 2 used by AccountSecurityPresenter.
    faceService.startFace((Activity) mContext, 3, new FaceInitCallback() {
      @Override public void initSuccess() {

      }

      @Override public void initFailure(int code, String msg) {
        // An init failure shows the returned message as a short toast; the success callback is
        // empty.
        ToastUtils.showShort(msg);
      }
    });
  }

  @Override
  public void bindFace(String base64) {
    MvpRef.get().showLoadings();
    // Uses the same register-then-bind chain as the account-security screen, so onNext receives
    // only the bind result.
    IndexClient.getInstance().bindFaceId(base64, new BaseObserver<BindFaceIdResp>() {
      @Override
      public void onSubscribe(Disposable d) {
        addDisposable(d);
      }

      @Override
      public void onNext(BindFaceIdResp bindFaceIdResp) {
        MvpRef.get().bindFaceSuccess(bindFaceIdResp);
      }

      @Override
      public void onComplete() {
        super.onComplete();
        MvpRef.get().disLoadings();
      }
    });
  }

  @Override
  public void getUserInfo() {
    MvpRef.get().showLoadings();
    // Fetches the profile by the stored name through CommonClient rather than IndexClient, and
    // passes the AccountProfileResp straight to the view.
    CommonClient.getInstance().accountProfile(SpUtils.getName(), new BaseObserver<AccountProfileResp>() {
      @Override
      public void onSubscribe(Disposable d) {
        addDisposable(d);
      }

      @Override
      public void onNext(AccountProfileResp accountProfileResp) {
        MvpRef.get().setUserInfo(accountProfileResp);
      }

      @Override
      public void onComplete() {
        super.onComplete();
        MvpRef.get().disLoadings();
      }
    });
  }
}
