/*
 * Declares the HTTP endpoints for the account, information and DAC features as a Retrofit
 * interface, one method per request. Each method returns an RxJava Observable of a BaseModel that
 * wraps its response type. Login, profile, invitation and face requests send a request object as
 * the body, and the two list calls send a caller-built Map. The paged reads send userId, current
 * and pageSize as query parameters instead. MeClient builds the implementation and is its main
 * caller.
 */
package com.syvivio.me.api;

import com.syvivio.libcommon.api.BaseModel;
import com.syvivio.libcommon.model.resp.DacTaskResp;
import com.syvivio.libcommon.model.resp.GenerateResp;
import com.syvivio.libcommon.model.resp.InformationResp;
import com.syvivio.libcommon.model.resp.InvitationListResp;
import com.syvivio.libcommon.model.resp.LoginResp;
import com.syvivio.libcommon.model.resp.MatchFaceResp;
import com.syvivio.libcommon.model.resp.ProposalResp;
import com.syvivio.libcommon.model.resp.SecurityCenterResp;
import com.syvivio.libcommon.model.resp.SuccessResp;
import com.syvivio.libcommon.model.resp.UserDacResp;
import com.syvivio.libcommon.model.resp.UserPostResp;
import com.syvivio.libcommon.model.resp.UserTaskResp;
import com.syvivio.libcommon.model.resq.GenerateReq;
import com.syvivio.libcommon.model.resq.InvitationListReq;
import com.syvivio.libcommon.model.resq.LoginRes;
import com.syvivio.libcommon.model.resq.MatchFaceResq;
import com.syvivio.libcommon.model.resq.ProfileUpdateReq;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MeApi {

    /**
     * Every path begins with a slash, so Retrofit resolves it against the host root and drops any
     * path segment of the base URL. Three paths here carry no v1 prefix.
     */
    @POST("/account/login")
    Observable<BaseModel<LoginResp>> login(@Body LoginRes loginRes);


    /**
     * The Map goes out as the body as it is, so the caller picks every key, and nothing here
     * checks them.
     */
    @POST("/information/list")
    Observable<BaseModel<InformationResp>> getInformationList(@Body Map<Object, Object> map);

    @POST("/dac/listTask")
    Observable<BaseModel<DacTaskResp>> dacTaskList(@Body Map<Object, Object> map);

    @POST("/v1/account/profile/update")
    Observable<BaseModel<SuccessResp>> profileUpdate(@Body ProfileUpdateReq profileUpdateReq);

    /**
     * Retrofit adds the three arguments as query parameters, so dacList("u1", 1, 20) requests
     * /v1/dac/list?userId=u1&current=1&pageSize=20. The int values are always sent, and a null
     * userId is left out.
     */
    @GET("/v1/dac/list")
    Observable<BaseModel<UserDacResp>> dacList(@Query("userId") String userId, @Query("current") int current, @Query("pageSize") int pageSize);

    @GET("/v1/information/user/posts")
    Observable<BaseModel<UserPostResp>> userPosts(@Query("userId") String userId, @Query("current") int current, @Query("pageSize") int pageSize);
    
    @GET("/v1/dac/proposal/list")
    Observable<BaseModel<ProposalResp>> proposalList(@Query("userId") String userId,@Query("current") int current, @Query("pageSize") int pageSize);
	
	@GET("/v1/dac/task/list")
    Observable<BaseModel<UserTaskResp>> taskList(@Query("userId") String userId,@Query("current") int current, @Query("pageSize") int pageSize);

    @POST("/v1/account/invitation/list")
    Observable<BaseModel<InvitationListResp>> invitationList(@Body InvitationListReq invitationListReq);

    @POST("/v1/account/invitation/generate")
    Observable<BaseModel<GenerateResp>> generate(@Body GenerateReq generateReq);


    @POST("/v1/account/face/match")
    Observable<BaseModel<MatchFaceResp>> matchFace(@Body MatchFaceResq matchFaceResq);

    @GET("/v1/account/securityCenter")
    Observable<BaseModel<SecurityCenterResp>> securityCenter();

}
