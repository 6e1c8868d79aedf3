/*
 * Drives the login screen through several routes: username and password, face capture, third-party
 * WEIXIN authorization, and the one-key phone login SDK. The WEIXIN and one-key routes both end in
 * the shared server call oneLogin. Each server route shows the view's loading state and registers
 * its subscription with the base presenter through addDisposable. On success it stores the access
 * token, IM token and name in SpUtils, and marks the user logged in only when the response says
 * the mobile is bound. The presenter is also the one-key SDK's custom-view, open-page and
 * login-result listener, so those SDK callbacks arrive at methods here, and detachView releases
 * the share API before the base detach.
 */
package com.syvivio.index.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.syvivio.index.api.IndexClient;
import com.syvivio.index.contacts.LoginContacts;
import com.syvivio.index.utils.ConfigUtils;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.arouter.service.face.FaceInitCallback;
import com.syvivio.libcommon.arouter.service.face.FaceService;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.LoginResp;
import com.syvivio.libcommon.model.resp.OneLoginResp;
import com.syvivio.libcommon.model.resq.LoginRes;
import com.syvivio.libcommon.model.resq.OneLoginReq;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginContacts.View>
        implements LoginContacts.ILoginPre, ShanYanCustomInterface, OpenLoginAuthListener, OneKeyLoginListener {

    /**
     * Configured once in the constructor and then used by weiXinLogin to fetch platform user info.
     */
    private final UMShareAPI mShareAPI;
    /**
     * Face-capture service looked up by interface type through ARouter in the constructor.
     */
    private final FaceService faceService;

    public LoginPresenter(LoginContacts.View view, Context context) {
        super(view, context);

        UMShareConfig config = new UMShareConfig();
        // Makes getPlatformInfo run an authorization step before it returns user info.
        config.isNeedAuthOnGetUserInfo(true);
        mShareAPI = UMShareAPI.get(context);
        mShareAPI.setShareConfig(config);
        faceService = ARouter.getInstance().navigation(FaceService.class);
    }


    @Override
    public void login(String userName, String password) {
        // Wraps the two strings into a LoginRes and delegates to the overload, so both entry
        // points share the same loading, storage and view callbacks.
        login(LoginRes.builder()
                .password(password)
                .userName(userName)
                .build());
    }

    @Override
    public void loginFace(Activity activity) {
        // The value 1 is passed to startFace as it stands. A successful start needs no action
        // here, and an initialization failure only toasts the message the service supplies.
        faceService.startFace(activity,1, new FaceInitCallback() {
            @Override
            public void initSuccess() {
            }

            @Override
            public void initFailure(int i, String s) {
                ToastUtils.showShort(s);
            }
        });
    }

    @Override
    public void imageFaceUid(String base64) {
        // Sends the base64 face image to the server and handles the response like oneLogin. Tokens
        // and name are stored first, the login flag is set only when mobileBind is true, and
        // loginSuccess receives that same boolean.
        MvpRef.get().showLoadings();
        IndexClient.getInstance()
                .faceLogin(base64, new BaseObserver<OneLoginResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(OneLoginResp oneLoginResp) {
                        SpUtils.putToken(oneLoginResp.getAccessToken());
                        SpUtils.putImToken(oneLoginResp.getImToken());
                        SpUtils.putName(oneLoginResp.getName());
                        if (oneLoginResp.isMobileBind()) {
                            SpUtils.setLogin(true);
                        }
                        MvpRef.get().loginSuccess(oneLoginResp.isMobileBind());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Loading is hidden in onComplete; this observer does not override
                        // onError.
                        MvpRef.get().disLoadings();
                    }
                });
    }

    @Override
    public void weiXinLogin(Activity activity) {
        // On success the SDK's user map becomes a OneLoginReq built from the keys iconurl, name,
        // openid and unionid, and a missing key leaves that field null. Error and cancel do
        // nothing, so the view gets no callback in those cases.
        mShareAPI.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                oneLogin(OneLoginReq.builder()
                        .avatar(map.get("iconurl"))
                        .nickName(map.get("name"))
                        .openId(map.get("openid"))
                        .unionId(map.get("unionid"))
                        .build());
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
            }
        });
    }


    @Override
    public void phoneQuickLogin() {
        // Passing this twice registers the presenter as both the open-page listener
        // (getOpenLoginAuthStatus) and the login-result listener (getOneKeyLoginStatus). The theme
        // built by ConfigUtils also receives this as the custom-view interface, so its clicks
        // reach onClick.
        OneKeyLoginManager.getInstance().openLoginAuth(true, this, this);
        OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getHConfig(mContext, this), null);
    }

    @Override
    public void onClick(Context context, View view) {
        // Any click on a custom view in the authorization page is reported to the view as a
        // one-key login failure.
        MvpRef.get().phoneQuickLoginFail();
    }

    @Override
    public void getOpenLoginAuthStatus(int code, String result) {

        // Only code 1000 counts as the page opening; any other code tells the view the one-key
        // path failed.
        if (code != 1000) {   //登录页面唤起失败或未执行  (if(code == 1000) 条件内一般为成功信息回调，其他条件内多为异常信息回调)
            MvpRef.get().phoneQuickLoginFail();
        }
    }

    @Override
    public void getOneKeyLoginStatus(int code, String result) {
        // Code 1011 returns without notifying the view. Every other code parses result as JSON: a
        // token key leads to the server login, and its absence is reported as a failure.
        if (code == 1011) return;
        JSONObject jsonObject = JSON.parseObject(result);
        if (jsonObject.containsKey("token")) {
            String token = jsonObject.getString("token");
            // The SDK token is sent as mobileToken together with a fixed app id string.
            oneLogin(OneLoginReq.builder()
                    .appId("YOUR_SHANYAN_APP_ID")
                    .mobileToken(token)
                    .build());
        }else{
            MvpRef.get().phoneQuickLoginFail();
        }
    }

    private void oneLogin(OneLoginReq oneLoginReq) {
        // Shared by the WEIXIN and one-key routes. For example, a response with mobileBind false
        // stores both tokens and the name, leaves the login flag unset, and calls
        // loginSuccess(false).
        MvpRef.get().showLoadings();
        IndexClient.getInstance()
                .oneLogin(oneLoginReq, new BaseObserver<OneLoginResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(OneLoginResp oneLoginResp) {
                        SpUtils.putToken(oneLoginResp.getAccessToken());
                        SpUtils.putImToken(oneLoginResp.getImToken());
                        SpUtils.putName(oneLoginResp.getName());
                        if (oneLoginResp.isMobileBind()) {
                            SpUtils.setLogin(true);
                        }
                        MvpRef.get().loginSuccess(oneLoginResp.isMobileBind());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        MvpRef.get().disLoadings();
                    }
                });
    }

    @Override
    public void login(LoginRes loginReq) {
        MvpRef.get().showLoadings();
        IndexClient.getInstance()
                .login(loginReq, new BaseObserver<LoginResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }


                    @Override
                    public void onNext(LoginResp login) {
                        SpUtils.putToken(login.getAccessToken());
                        SpUtils.putImToken(login.getImToken());
                        SpUtils.putName(login.getName());
                        if (login.isMobileBind()) {
                            SpUtils.setLogin(true);
                        }
                        MvpRef.get().loginSuccess(login.isMobileBind());
                    }

                    // super.onError calls onComplete as well, so an error hides the loading twice.
                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, then the loading is hidden.
                        super.onError(e);
                        MvpRef.get().disLoadings();
                    }

                    @Override
                    public void onComplete() {
                        // This override hides the loading without calling super.onComplete, unlike
                        // the other observers in this class.
                        MvpRef.get().disLoadings();
                    }
                });
    }

    @Override
    public void detachView() {
        // Releases the share API for this context before the base class detaches the view.
        UMShareAPI.get(mContext).release();
        super.detachView();
    }

}
