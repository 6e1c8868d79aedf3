/*
 * Declares the home module's HTTP endpoints as a Retrofit interface whose every method returns an
 * RxJava Observable of BaseModel wrapping the response type. Requests come in three shapes: POST
 * with a loosely typed Map body, POST with a typed request object, and GET with query parameters.
 * HomeClient builds one implementation through RetrofitClient and wraps the calls. The paths here
 * are therefore resolved against the base URL that client supplies, except update, which names a
 * full URL.
 */
package com.syvivio.home.api;

import com.syvivio.home.model.UpdateInfo;
import com.syvivio.libcommon.api.BaseModel;
import com.syvivio.libcommon.model.resp.AddMembersResp;
import com.syvivio.libcommon.model.resp.BalancesResp;
import com.syvivio.libcommon.model.resp.BlacklistResp;
import com.syvivio.libcommon.model.resp.CommunityProfileResp;
import com.syvivio.libcommon.model.resp.DacBindResp;
import com.syvivio.libcommon.model.resp.DacTaskResp;
import com.syvivio.libcommon.model.resp.ForSwapResp;
import com.syvivio.libcommon.model.resp.GroupContactSearchResp;
import com.syvivio.libcommon.model.resp.HistorySymbolResp;
import com.syvivio.libcommon.model.resp.ImChannelResp;
import com.syvivio.libcommon.model.resp.JoinCommunityResp;
import com.syvivio.libcommon.model.resp.JoinedResp;
import com.syvivio.libcommon.model.resp.LoginResp;
import com.syvivio.libcommon.model.resp.MembersRsp;
import com.syvivio.libcommon.model.resp.ProfileListCertainResp;
import com.syvivio.libcommon.model.resp.ProfileListResp;
import com.syvivio.libcommon.model.resp.QuitCommunityResp;
import com.syvivio.libcommon.model.resp.RemoveMembersResp;
import com.syvivio.libcommon.model.resp.SuccessResp;
import com.syvivio.libcommon.model.resp.SwapResp;
import com.syvivio.libcommon.model.resp.TaskCountResp;
import com.syvivio.libcommon.model.resp.TaskRewardResp;
import com.syvivio.libcommon.model.resp.TokenBalanceResp;
import com.syvivio.libcommon.model.resp.UnbindDacResp;
import com.syvivio.libcommon.model.resp.UpdateBlacklistResp;
import com.syvivio.libcommon.model.resp.UserTaskResp;
import com.syvivio.libcommon.model.resq.AddMembersReq;
import com.syvivio.libcommon.model.resq.CommunityProfileReq;
import com.syvivio.libcommon.model.resq.CreateGroupReq;
import com.syvivio.libcommon.model.resq.CreateGroupResp;
import com.syvivio.libcommon.model.resq.DacBindReq;
import com.syvivio.libcommon.model.resq.ImChannelReq;
import com.syvivio.libcommon.model.resq.JoinCommunityReq;
import com.syvivio.libcommon.model.resq.LoginRes;
import com.syvivio.libcommon.model.resq.PushBindReq;
import com.syvivio.libcommon.model.resq.QuitCommunityReq;
import com.syvivio.libcommon.model.resq.RemoveMembersReq;
import com.syvivio.libcommon.model.resq.UnbindDacReq;
import com.syvivio.libcommon.model.resq.UpdateBlacklistReq;
import com.syvivio.libcommon.model.resq.UpdateGroupAdminReq;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths start with a slash, so Retrofit resolves them from the host root of the base URL and drops
 * any path segment the base URL carries.
 */
public interface HomeApi {
    @POST("/exchange/getSystemStableTokenList")
    Observable<BaseModel<List<String>>> getSystemStableTokenList();

    /**
     * 登陆
     */
    @POST("/account/login")
    Observable<BaseModel<LoginResp>> login(@Body LoginRes loginRes);

    /**
     * 查询账户所有Token资产
     */
    @POST("/exchange/getTokenBalancesForAccount")
    Observable<BaseModel<BalancesResp>> getTokenBalancesForAccount(@Body Map<Object, Object> body);


    /**
     * The list sits directly inside BaseModel, unlike most endpoints here, which wrap a dedicated
     * response object. The Map<Object, Object> body is serialized as given, so its field names and
     * value types are checked only by the server, not at compile time.
     */
    @POST("/community/profileList")
    Observable<BaseModel<List<ProfileListResp>>> profileList(@Body Map<Object, Object> body);

    @POST("/community/profileListCertain")
    Observable<BaseModel<List<ProfileListCertainResp>>> profilelistcertain(@Body Map<Object, Object> body);


    /**
     * 获取资产总估值
     */
    @POST("/exchange/getTotalAssetValue")
    Observable<BaseModel<String>> getTotalAssetValue(@Body Map<Object, Object> body);


    /**
     * dac任务reward列表
     */
    @POST("/dac/taskReward/list")
    Observable<BaseModel<TaskRewardResp>> taskRewardList(@Body Map<Object, Object> body);


    /**
     * 兑换用的Token余额
     */
    @POST("/exchange/tokenBalancesForSwap")
    Observable<BaseModel<ForSwapResp>> forSwap(@Body Map<Object, Object> body);

    /**
     * 兑换
     */
    @POST("/exchange/swap")
    Observable<BaseModel<SwapResp>> swap(@Body Map<Object, Object> body);

    /**
     * 查询交易历史
     */
    @POST("/account/history/symbol")
    Observable<BaseModel<HistorySymbolResp>> historySymbol(@Body Map<Object, Object> body);

    /**
     * dac任务列表
     */
    @POST("/dac/listTask")
    Observable<BaseModel<DacTaskResp>> dacTaskList(@Body Map<Object, Object> body);

    /**
     * Uses the same Map body style as the exchange calls above; which token is asked for depends
     * entirely on the keys the caller puts in the map.
     */
    @POST("/exchange/getOneTokenBalance")
    Observable<BaseModel<TokenBalanceResp>> tokenBalance(@Body Map<Object, Object> body);

    @GET("https://updates.example/version/android/update.json")
    Observable<BaseModel<UpdateInfo>> update();

    /**
     * Endpoints from here on sit under /v1, except taskRewardReceive, and take typed request
     * objects or query parameters instead of maps.
     */
    @POST("/v1/push/bind")
    Observable<BaseModel<SuccessResp>> pushBind(@Body PushBindReq pushBindReq);


    @POST("/v1/dac/bind")
    Observable<BaseModel<DacBindResp>> dacBind(@Body DacBindReq dacBindReq);


    @POST("/v1/dac/unbind")
    Observable<BaseModel<UnbindDacResp>> unbindDac(@Body UnbindDacReq unbindDacReq);


    /**
     * The reward result comes back as a bare String payload rather than a response object.
     */
    @POST("/dac/taskReward/receive")
    Observable<BaseModel<String>> taskRewardReceive(@Body Map<Object, Object> body);

    /**
     * Retrofit appends type as a query parameter, so type x gives /v1/dac/task/count?type=x; a
     * null type is left out of the URL.
     */
    @GET("/v1/dac/task/count")
    Observable<BaseModel<TaskCountResp>> getTaskCount(@Query("type") String type);

    /**
     * The int paging values are sent as decimal text, so current 1 and pageSize 20 become
     * current=1&pageSize=20. markRead is a primitive int, so it is always present in the URL.
     */
    @GET("/v1/dac/task/list")
    Observable<BaseModel<UserTaskResp>> taskList(@Query("userId") String userId, @Query("type") String type, @Query("current") int current, @Query("pageSize") int pageSize, @Query("markRead") int markRead);

    /**
     * Members are paged with the same current and pageSize parameters. HomeClient's group-details
     * call pairs this endpoint with profile for the same comId.
     */
    @GET("/v1/community/members")
    Observable<BaseModel<MembersRsp>> members(@Query("comId") String comId, @Query("current") int current, @Query("pageSize") int pageSize);

    @GET("/v1/community/profile")
    Observable<BaseModel<CommunityProfileResp>> profile(@Query("comId") String comId, @Query("userId") String userId);

    @POST("/v1/community/profile/update")
    Observable<BaseModel<SuccessResp>> profileUpdate(@Body CommunityProfileReq communityProfileReq);

    /**
     * Community writes below are POSTs with typed request bodies, while reads such as joined,
     * blacklist and the contact search are GETs.
     */
    @POST("/v1/community/removeMembers")
    Observable<BaseModel<RemoveMembersResp>> removeMembers(@Body RemoveMembersReq removeMembersReq);

    @POST("/v1/community/quit")
    Observable<BaseModel<QuitCommunityResp>> quit(@Body QuitCommunityReq quitCommunityReq);

    @GET("/v1/community/joined")
    Observable<BaseModel<JoinedResp>> joined(@Query("userId") String userId);

    @POST("/v1/community/create")
    Observable<BaseModel<CreateGroupResp>> createGroup(@Body CreateGroupReq createGroupReq);

    @POST("/v1/dac/imChannel/query")
    Observable<BaseModel<ImChannelResp>> imChannel(@Body ImChannelReq imChannelReq);

    /**
     * A null searchTerm is omitted from the query string rather than sent as an empty value.
     */
    @GET("/v1/community/groupContactList")
    Observable<BaseModel<GroupContactSearchResp>> searchGroupContact(@Query("userId") String userId, @Query("searchTerm") String searchTerm);


    @POST("/v1/community/addMembers")
    Observable<BaseModel<AddMembersResp>> addMembers(@Body AddMembersReq addMembersReq);

    @GET("/v1/community/blacklist")
    Observable<BaseModel<BlacklistResp>> blacklist(@Query("userId") String userId);

    @POST("/v1/community/join")
    Observable<BaseModel<JoinCommunityResp>> joinCommunity(@Body JoinCommunityReq joinCommunityReq);

    @POST("/v1/community/updateGroupAdmin")
    Observable<BaseModel<SuccessResp>> updateGroupAdmin(@Body UpdateGroupAdminReq updateGroupAdminReq);

    @POST("/v1/community/updateBlacklist")
    Observable<BaseModel<UpdateBlacklistResp>> updateBlacklist(@Body UpdateBlacklistReq updateBlacklistReq);
}
