/*
 * Drives the account-security screen: it loads security-center data, launches face capture, binds
 * a captured face to the stored user, and binds a WEIXIN account obtained through UMShareAPI. Each
 * network call follows the same pattern: show the view's loading state, register the subscription
 * with addDisposable, push the response to the view in onNext, and hide loading in onComplete.
 * Face binding is a two-call chain handled inside IndexClient. WEIXIN binding waits for the
 * platform-info callback before sending its own bind request.
 */
package com.syvivio.index.presenter;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.syvivio.index.api.IndexClient;
import com.syvivio.index.contacts.AccountSecurityConacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.arouter.service.face.FaceInitCallback;
import com.syvivio.libcommon.arouter.service.face.FaceService;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.BindFaceIdResp;
import com.syvivio.libcommon.model.resp.BindWeixinResp;
import com.syvivio.libcommon.model.resp.SecurityCenterResp;
import com.syvivio.libcommon.model.resq.BindWeixinResq;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AccountSecurityPresenter extends BasePresenter<AccountSecurityConacts.View> implements AccountSecurityConacts.IAccountSecurityPresenter {

  /**
   * Resolved by ARouter from the FaceService interface when the presenter is built, and reused by
   * startFace.
   */
  private final FaceService faceService;

  private final UMShareAPI mShareAPI;

  public AccountSecurityPresenter(AccountSecurityConacts.View view, Context context) {
    super(view, context);
    // Bound to the context given at construction; bindWeiXin later uses it together with that
    // context cast to Activity.
    mShareAPI = UMShareAPI.get(context);
    faceService = ARouter.getInstance().navigation(FaceService.class);
  }

  @Override
  public void getSecurityCenter() {
    // Loading is shown before subscribing and hidden in onComplete, after the response has been
    // handed to the view.
    MvpRef.get().showLoadings();
    IndexClient.getInstance().securityCenter(new BaseObserver<SecurityCenterResp>() {
      @Override
      public void onSubscribe(Disposable d) {
        // Hands the subscription to addDisposable so it is tracked alongside the presenter's other
        // requests.
        addDisposable(d);
      }

      @Override
      public void onNext(SecurityCenterResp securityCenterResp) {
        MvpRef.get().setSecurityCenter(securityCenterResp);
      }

      @Override
      public void onComplete() {
        // super.onComplete runs before disLoadings, so BaseObserver's own completion handling
        // happens first.
        super.onComplete();
        MvpRef.get().disLoadings();
      }
    });
  }

  @Override
  public void startFace() {
    // mContext is cast to Activity, so this presenter must be built with an Activity context or
    // the cast throws ClassCastException. The value 2 is passed to FaceService unchanged.
    faceService.startFace((Activity) mContext, 2, new FaceInitCallback() {
      @Override public void initSuccess() {

      }

      @Override public void initFailure(int code, String msg) {
        // An init failure shows the returned message as a short toast; the success callback takes
        // no action.
        ToastUtils.showShort(msg);
      }
    });
  }

  @Override
  public void bindFace(String base64) {
    MvpRef.get().showLoadings();
    // The base64 image goes through IndexClient's register-then-bind chain, so onNext receives
    // only the bind response.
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
  public void bindWeiXin() {
    // Nothing is sent to the server until onComplete delivers the platform info; the start, error
    // and cancel callbacks are empty, and no loading state has been shown at this point.
    mShareAPI.getPlatformInfo((Activity) mContext, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
      @Override public void onStart(SHARE_MEDIA share_media) {

      }

      @Override public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // The ids are read under exactly these keys; a missing key yields null, which is passed on
        // to the bind request as is.
        String openid = map.get("openid");
        String unionId = map.get("unionid");
        bindWeiXinId(openid, unionId);
      }

      @Override public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

      }

      @Override public void onCancel(SHARE_MEDIA share_media, int i) {

      }
    });
  }
  private void bindWeiXinId(String openid, String unionId) {
    // Loading starts only here, once platform info has arrived, not when bindWeiXin is called.
    MvpRef.get().showLoadings();
    // The bind request combines both WEIXIN ids with the user id read from SpUtils.getName() at
    // this moment.
    IndexClient.getInstance().bindWeiXin(BindWeixinResq.builder().unionId(unionId).openId(openid).userId(SpUtils.getName()).build(), new BaseObserver<BindWeixinResp>() {
      @Override
      public void onSubscribe(Disposable d) {
        addDisposable(d);
      }

      @Override
      public void onNext(BindWeixinResp bindWeixinResp) {
        MvpRef.get().bindWeiXinSuccess(bindWeixinResp);
      }

      @Override
      public void onComplete() {
        super.onComplete();
        MvpRef.get().disLoadings();
      }
    });
  }
}
