/*
 * Wraps one API interface in a singleton whose methods each send an account request and hand the
 * result to a BaseObserver supplied by the caller. The API interface is created once through the
 * shared RetrofitClient. Every wrapper passes the response stream through a new DefaultTransformer
 * before subscribing, so presenters only supply a request object and callbacks. Two methods chain
 * calls: faceLogin and the String overload of bindFaceId first register a face image, then feed
 * the returned face uid into a second request. Nothing is returned to the caller, and cancelling
 * goes through the Disposable delivered to the observer's onSubscribe.
 */
package com.syvivio.index.api;

import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.api.RetrofitClient;
import com.syvivio.libcommon.api.transform.DefaultTransformer;
import com.syvivio.libcommon.model.resp.BindFaceIdResp;
import com.syvivio.libcommon.model.resp.BindMobileResp;
import com.syvivio.libcommon.model.resp.BindWeixinResp;
import com.syvivio.libcommon.model.resp.CheckFaceIdResp;
import com.syvivio.libcommon.model.resp.CheckFullNameResp;
import com.syvivio.libcommon.model.resp.CheckInvitationCodeResp;
import com.syvivio.libcommon.model.resp.CheckkUserNameResp;
import com.syvivio.libcommon.model.resp.ForgetPasswordRep;
import com.syvivio.libcommon.model.resp.ForgetPasswordVerificationRep;
import com.syvivio.libcommon.model.resp.ForgetUsernameRep;
import com.syvivio.libcommon.model.resp.LoginNewResp;
import com.syvivio.libcommon.model.resp.LoginResp;
import com.syvivio.libcommon.model.resp.OneLoginResp;
import com.syvivio.libcommon.model.resp.ProfileShowResp;
import com.syvivio.libcommon.model.resp.ProfileUpdateResp;
import com.syvivio.libcommon.model.resp.RegisterFaceResp;
import com.syvivio.libcommon.model.resp.SecurityCenterResp;
import com.syvivio.libcommon.model.resp.SignupResp;
import com.syvivio.libcommon.model.resq.BindFaceIdResq;
import com.syvivio.libcommon.model.resq.BindMobileResq;
import com.syvivio.libcommon.model.resq.BindWeixinResq;
import com.syvivio.libcommon.model.resq.CheckFaceIdReq;
import com.syvivio.libcommon.model.resq.CheckFullNameReq;
import com.syvivio.libcommon.model.resq.CheckInvitationCodeReq;
import com.syvivio.libcommon.model.resq.CheckkUserNameReq;
import com.syvivio.libcommon.model.resq.FaceReq;
import com.syvivio.libcommon.model.resq.ForgetPasswordReq;
import com.syvivio.libcommon.model.resq.ForgetPasswordVerificationReq;
import com.syvivio.libcommon.model.resq.ForgetUsernameReq;
import com.syvivio.libcommon.model.resq.LoginNewResq;
import com.syvivio.libcommon.model.resq.LoginRes;
import com.syvivio.libcommon.model.resq.OneLoginReq;
import com.syvivio.libcommon.model.resq.ProfileShowReq;
import com.syvivio.libcommon.model.resq.ProfileUpdateResq;
import com.syvivio.libcommon.model.resq.SignupReq;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class IndexClient {


  /**
   * Created eagerly when the class loads, so every getInstance call returns this same object and
   * the API interface is built only once.
   */
  private static final IndexClient ourInstance = new IndexClient();

  // Interact with the API directly through the api
  public IndexApi getApi() {
    // Returns the raw interface, so calls made through it skip the DefaultTransformer step that
    // the wrapper methods below add.
    return api;
  }

  /**
   * Assigned only in the constructor and shared by every method in this class.
   */
  private IndexApi api;


  public static IndexClient getInstance() {
    return ourInstance;
  }

  private IndexClient() {
    // The constructor is private and runs only for the static instance, so RetrofitClient builds
    // this IndexApi implementation a single time.
    api = RetrofitClient.getInstance().createApiClient(IndexApi.class);
  }


   /**
    * Like each single-call wrapper here, this composes a fresh DefaultTransformer and subscribes
    * the observer at once; the method returns before any response, and results arrive only through
    * the observer's callbacks.
    */
   public void login(LoginRes loginRes, BaseObserver<LoginResp> loginObserver) {
      api.login(loginRes)
              .compose(new DefaultTransformer<>())
              .subscribe(loginObserver);

    }

    /**
     * Sends the profile request as given and forwards the ProfileShowResp to the observer.
     */
    public void profileShow(ProfileShowReq profileShowReq, BaseObserver<ProfileShowResp> profileShowRespBaseObserver){
      api.profileShow(profileShowReq)
              .compose(new DefaultTransformer<>())
              .subscribe(profileShowRespBaseObserver);
    }
    /**
     * Sends the invitation-code check and forwards the CheckInvitationCodeResp to the observer.
     */
    public void checkInvitationCode(CheckInvitationCodeReq checkReq, BaseObserver<CheckInvitationCodeResp> profileShowRespBaseObserver){
      api.checkInvitationCode(checkReq)
              .compose(new DefaultTransformer<>())
              .subscribe(profileShowRespBaseObserver);
    }

    /**
     * 人脸识别（1:1）
     * 该接口已废弃
     */
    @Deprecated
    public void checkFaceId(CheckFaceIdReq checkReq, BaseObserver<CheckFaceIdResp> checkFaceIdRespBaseObserver){
     // The deprecated call is still fully wired and sends the request unchanged.
     api.checkFaceId(checkReq)
              .compose(new DefaultTransformer<>())
              .subscribe(checkFaceIdRespBaseObserver);
    }

    /**
     * Sends the user-name check request as built by the caller.
     */
    public void checkUserName(CheckkUserNameReq checkkUserNameReq, BaseObserver<CheckkUserNameResp> checkkUserNameRespBaseObserver){
      api.checkUserName(checkkUserNameReq)
              .compose(new DefaultTransformer<>())
              .subscribe(checkkUserNameRespBaseObserver);
    }

    /**
     * Sends the full-name check request as built by the caller.
     */
    public void checkFullName(CheckFullNameReq checkFullNameReq, BaseObserver<CheckFullNameResp> checkFullNameRespBaseObserver){
        api.checkFullName(checkFullNameReq)
                .compose(new DefaultTransformer<>())
                .subscribe(checkFullNameRespBaseObserver);
    }

    /**
     * Submits the signup request and passes the SignupResp to the observer.
     */
    public void signup(SignupReq signupReq, BaseObserver<SignupResp> signupRespBaseObserver){
        api.signup(signupReq)
                .compose(new DefaultTransformer<>())
                .subscribe(signupRespBaseObserver);
    }

    /**
     * Sends the forgot-password request; the observer receives a ForgetPasswordRep.
     */
    public void forgetPassword(ForgetPasswordReq forgetPasswordReq, BaseObserver<ForgetPasswordRep> signupRespBaseObserver){
        api.forgetPassword(forgetPasswordReq)
                .compose(new DefaultTransformer<>())
                .subscribe(signupRespBaseObserver);
    }

    /**
     * Sends the verification request for the forgot-password flow as a separate call from
     * forgetPassword.
     */
    public void forgetPasswordVerification(ForgetPasswordVerificationReq forgetPasswordVerificationReq, BaseObserver<ForgetPasswordVerificationRep> forgetPasswordVerificationRep){
        api.forgetPasswordVerification(forgetPasswordVerificationReq)
                .compose(new DefaultTransformer<>())
                .subscribe(forgetPasswordVerificationRep);
    }

    /**
     * Sends the forgot-username request as built by the caller.
     */
    public void forgetUsername (ForgetUsernameReq forgetUsernameReq, BaseObserver<ForgetUsernameRep> forgetUsernameRepBaseObserver){
        api.forgetUsername(forgetUsernameReq)
                .compose(new DefaultTransformer<>())
                .subscribe(forgetUsernameRepBaseObserver);
    }

    /**
     * 人脸图片注册
     */
    public void registerFace(FaceReq faceReq, BaseObserver<RegisterFaceResp> registerFaceRespBaseObserver){
    // The face uid in this response is what faceLogin and the String bindFaceId overload read to
    // build their second request.
    api.registerFace(faceReq)
            .compose(new DefaultTransformer<>())
            .subscribe(registerFaceRespBaseObserver);
    }


    /**
     * 人脸识别（1:N）
     * 该接口已废弃
     */
    @Deprecated
    public void imageFaceUid(FaceReq faceReq, BaseObserver<RegisterFaceResp> faceuidRespBaseObserver){
      // Takes the same FaceReq and returns the same response type as registerFace, but it calls a
      // different endpoint.
      api.imageFaceUid(faceReq)
              .compose(new DefaultTransformer<>())
              .subscribe(faceuidRespBaseObserver);
    }


    /**
     * Logs in from a face image in two steps: the image is registered first, and the resulting
     * face uid is then used for oneLogin, so the observer sees only the OneLoginResp.
     */
    public void faceLogin(String base64Face,BaseObserver<OneLoginResp> oneLoginReqBaseObserver){
      // The base64 string is set as facePic on an otherwise empty FaceReq.
      api.registerFace(FaceReq.builder().facePic(base64Face).build())
              .compose(new DefaultTransformer<>())
              .flatMap(new Function<RegisterFaceResp, ObservableSource<OneLoginResp>>() {
                @Override
                public ObservableSource<OneLoginResp> apply(RegisterFaceResp registerFaceResp) throws Exception {
                  // Runs once for each RegisterFaceResp emitted upstream. If registration errors,
                  // this function is never called and the error goes straight to the observer. The
                  // inner login call gets its own DefaultTransformer.
                  return api.oneLogin(OneLoginReq.builder().faceId(registerFaceResp.getFaceUid()).build()).compose(new DefaultTransformer<>());
                }
              })
              .subscribe(oneLoginReqBaseObserver);
    }

    /**
     * Sends the WEIXIN binding request built by the caller.
     */
    public void bindWeiXin(BindWeixinResq bindWeixinResq, BaseObserver<BindWeixinResp> bindWeixinRespBaseObserver){
      api.bindWeiXin(bindWeixinResq)
              .compose(new DefaultTransformer<>())
              .subscribe(bindWeixinRespBaseObserver);
    }

    /**
     * Sends the mobile binding request built by the caller.
     */
    public void bindMobile(BindMobileResq bindMobileResq, BaseObserver<BindMobileResp> bindMobileRespBaseObserver){
      api.bindMobile(bindMobileResq)
              .compose(new DefaultTransformer<>())
              .subscribe(bindMobileRespBaseObserver);
    }


    /**
     * 登录接口
     */
    public void loginNew(LoginNewResq loginNewResq, BaseObserver<LoginNewResp> loginNewRespBaseObserver){
      // Sends the request as given and forwards the LoginNewResp.
      api.loginNew(loginNewResq)
              .compose(new DefaultTransformer<>())
              .subscribe(loginNewRespBaseObserver);
    }

    /**
     * 登录接口（人脸登录）
     */
    public void oneLogin(OneLoginReq oneLoginReq, BaseObserver<OneLoginResp> oneLoginRespBaseObserver){
      // Takes a face id directly, unlike faceLogin, which first obtains one by registering an
      // image.
      api.oneLogin(oneLoginReq)
              .compose(new DefaultTransformer<>())
              .subscribe(oneLoginRespBaseObserver);
    }

    /**
     * 绑定人脸
     * @param bindFaceIdResq 传 faceid 到后台
     */
    @Deprecated
    public void bindFaceId(BindFaceIdResq bindFaceIdResq, BaseObserver<BindFaceIdResp> bindFaceIdRespBaseObserver){
      // Sends a bind request that the caller has already built; the String overload below builds
      // the same request itself.
      api.bindFaceId(bindFaceIdResq)
              .compose(new DefaultTransformer<>())
              .subscribe(bindFaceIdRespBaseObserver);
    }

    /**
     * 绑定人脸
     * @param base64Face 人脸图片 base64，先注册获取 faceid，再把 faceid 绑定到当前用户
     */
    public void bindFaceId(String base64Face,BaseObserver<BindFaceIdResp> bindFaceIdRespBaseObserver){
      // Uses the same register-then-use chain as faceLogin, but the new face uid is bound to the
      // current user instead of being used to log in.
      api.registerFace(FaceReq.builder().facePic(base64Face).build())
              .compose(new DefaultTransformer<>())
              .flatMap(new Function<RegisterFaceResp, ObservableSource<BindFaceIdResp>>() {
                @Override
                public ObservableSource<BindFaceIdResp> apply(RegisterFaceResp registerFaceResp) throws Exception {
                  // The user id is read from SpUtils when the registration response arrives, not
                  // when bindFaceId is called, so it reflects whatever name is stored at that
                  // moment.
                  return api.bindFaceId(BindFaceIdResq.builder().userId(SpUtils.getName()).faceId(registerFaceResp.getFaceUid()).build()).compose(new DefaultTransformer<>());
                }
              })
              .subscribe(bindFaceIdRespBaseObserver);
    }

    /**
     * 资料修改接口
     */
    public void profileUpdate(ProfileUpdateResq profileUpdateResq, BaseObserver<ProfileUpdateResp> bindFaceIdRespBaseObserver){
        // Sends the caller's profile update request and forwards the ProfileUpdateResp.
        api.profileUpdate(profileUpdateResq)
                .compose(new DefaultTransformer<>())
                .subscribe(bindFaceIdRespBaseObserver);
    }

    /**
     * 账号安全接口
     */
    public void securityCenter(BaseObserver<SecurityCenterResp> securityCenterRespBaseObserver){
      // This is the only wrapper with no request argument; the API method is called with no
      // parameters.
      api.securityCenter()
        .compose(new DefaultTransformer<>())
        .subscribe(securityCenterRespBaseObserver);
    }
}
