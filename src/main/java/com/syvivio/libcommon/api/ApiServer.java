/*
 * Declares the Retrofit endpoints the common module calls, each returning an RxJava Observable.
 * CommonClient builds this interface through RetrofitClient and wraps most calls with a
 * transformer before subscribing. JSON endpoints yield a BaseModel wrapper around their response
 * type.
 */
package com.syvivio.libcommon.api;

import com.syvivio.libcommon.model.resp.AccountProfileResp;
import com.syvivio.libcommon.model.resp.LoginResp;
import com.syvivio.libcommon.model.resp.ProposalResp;
import com.syvivio.libcommon.model.resp.SendSmsResp;
import com.syvivio.libcommon.model.resq.LoginRes;
import com.syvivio.libcommon.model.resq.SendSmsResq;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiServer {
    //登陆
    @POST("/account/login")
    Observable<BaseModel<LoginResp>> login(@Body LoginRes loginRes);

    //提案列表
    @POST("/dac/listProposal")
    Observable<BaseModel<ProposalResp>> listProposal(@Body Map<Object, Object> data);

    /**
     * 获取用户sub信息
     */
    @GET("/v1/account/profile")
    Observable<BaseModel<AccountProfileResp>> accountProfile(@Query("userId") String userId);

    /**
     * 根据url下载文件
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFileUrl(@Url String url);

    /**
     * 发送sms
     */
    @POST("/v1/account/sendSMS")
    Observable<BaseModel<SendSmsResp>> sendSms(@Body SendSmsResq sendSmsResq);
}
