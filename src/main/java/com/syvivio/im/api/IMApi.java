package com.syvivio.im.api;

import com.syvivio.libcommon.api.BaseModel;
import com.syvivio.libcommon.model.resp.AccountProfileResp;
import com.syvivio.libcommon.model.resp.CommunityProfileResp;
import com.syvivio.libcommon.model.resp.DacBindResp;
import com.syvivio.libcommon.model.resp.ImChannelResp;
import com.syvivio.libcommon.model.resq.DacBindReq;
import com.syvivio.libcommon.model.resq.ImChannelReq;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * <pre/>
 * 描述：IM RESTFul API
 * </pre>
 */
public interface IMApi {

    /**
     * im token兑换
     */
    @POST("/v1/dac/bind")
    Observable<BaseModel<DacBindResp>> dacBind(@Body DacBindReq dacBindReq);

    /**
     * 查询imChannel关系
     */
    @POST("/v1/dac/imChannel/query")
    Observable<BaseModel<ImChannelResp>> imChannel(@Body ImChannelReq imChannelReq);

    /**
     * 查询账户详情
     */
    @GET("/v1/account/profile")
    Observable<BaseModel<AccountProfileResp>> accountProfile(@Query("userId") String userId);


    /**
     * 查询社区群信息
     */
    @GET("/v1/community/profile")
    Observable<BaseModel<CommunityProfileResp>> profile(@Query("comId") String comId, @Query("userId") String userId);


}
