/*
 * Retrofit service interface for the account endpoints: sign-up, login, binding, face data, name
 * checks, recovery, security centre and profile. Every method returns an RxJava Observable of a
 * BaseModel that wraps the typed response. All endpoints except securityCenter are POSTs whose
 * single @Body argument is serialised as the request body. securityCenter is a GET with no
 * parameters. Each path starts with "/", so Retrofit resolves it from the host root and drops any
 * path on the base URL. Most paths start with /v1; profileShow's does not.
 */
package com.syvivio.index.api;

import com.syvivio.libcommon.api.BaseModel;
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

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation from these annotations. With the RxJava adapter, nothing is
 * sent when a method is called: each subscription to the returned Observable sends its own
 * request, so subscribing twice sends the request twice.
 */
public interface IndexApi {

    /**
     * 绑定人脸id
     */
    @POST("/v1/account/bindFaceId")
    Observable<BaseModel<BindFaceIdResp>> bindFaceId(@Body BindFaceIdResq bindFaceIdResq);

    /**
     * 绑定手机号
     */
    @POST("/v1/account/bindMobile")
    Observable<BaseModel<BindMobileResp>> bindMobile(@Body BindMobileResq bindMobileResq);

    /**
     * 绑定微信
     */
    @POST("/v1/account/bindWeixin")
    Observable<BaseModel<BindWeixinResp>> bindWeiXin(@Body BindWeixinResq bindWeixinResq);

    /**
     * 校验人脸id
     */
    @Deprecated
    @POST("/v1/account/face/check")
    Observable<BaseModel<CheckFaceIdResp>> checkFaceId(@Body CheckFaceIdReq checkFaceIdReq);

    /**
     * 登录
     */
    @POST("/v1/account/login")
    Observable<BaseModel<LoginResp>> login(@Body LoginRes loginRes);

    /**
     * Sends a LoginNewResq to a different endpoint from login and returns a LoginNewResp, so the
     * two login calls use separate request and response types.
     */
    @POST("/v1/account/loginNew")
    Observable<BaseModel<LoginNewResp>> loginNew(@Body LoginNewResq loginNewResq);

    /**
     * Posts a OneLoginReq and returns a OneLoginResp wrapped in BaseModel, like the other calls.
     */
    @POST("/v1/account/oneLogin")
    Observable<BaseModel<OneLoginResp>> oneLogin(@Body OneLoginReq oneLoginReq);

    /**
     * 用户提交人脸数据获取人脸唯一id
     */
    @POST("/v1/account/face/getUid")
    Observable<BaseModel<RegisterFaceResp>> imageFaceUid(@Body FaceReq faceReq);

    /**
     * 注册
     */
    @POST("/v1/account/signup")
    Observable<BaseModel<SignupResp>> signup(@Body SignupReq signupReq);

    /**
     * 注册用户时，提交人脸数据进行注册
     */
    @POST("/v1/account/face/reg")
    Observable<BaseModel<RegisterFaceResp>> registerFace(@Body FaceReq registerFaceReq);

    /**
     * check推荐码
     */
    @POST("/v1/account/checkInvitation")
    Observable<BaseModel<CheckInvitationCodeResp>> checkInvitationCode(@Body CheckInvitationCodeReq checkInvitationCodeReq);

    /**
     * check name
     */
    @POST("/v1/account/checkFullName")
    Observable<BaseModel<CheckFullNameResp>> checkFullName(@Body CheckFullNameReq checkFullNameReq);

    /**
     * check username
     */
    @POST("/v1/account/checkUserName")
    Observable<BaseModel<CheckkUserNameResp>> checkUserName(@Body CheckkUserNameReq checkkUserNameReq);

    /**
     * 忘记密码发送验证码
     */
    @POST("/v1/account/password/verification")
    Observable<BaseModel<ForgetPasswordRep>> forgetPassword(@Body ForgetPasswordReq forgetPasswordReq);

    /**
     * 忘记密码输入验证码并修改密码
     */
    @POST("/v1/account/password/reset")
    Observable<BaseModel<ForgetPasswordVerificationRep>> forgetPasswordVerification(@Body ForgetPasswordVerificationReq forgetPasswordVerificationReq);

    /**
     *  取回账号（用户忘记用户名）
     */
    @POST("/v1/account/username/send")
    Observable<BaseModel<ForgetUsernameRep>> forgetUsername(@Body ForgetUsernameReq forgetUsernameReq);

    /**
     * 安全中心
     */
    @GET("/v1/account/securityCenter")
    Observable<BaseModel<SecurityCenterResp>> securityCenter();

    /**
     * personal info
     */
    @POST("/account/profile/show")
    Observable<BaseModel<ProfileShowResp>> profileShow(@Body ProfileShowReq profileShowReq);

    /**
     * personal info
     */
    @POST("/v1/account/profile/update")
    Observable<BaseModel<ProfileUpdateResp>> profileUpdate(@Body ProfileUpdateResq profileUpdateResq);
}
