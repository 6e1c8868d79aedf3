/*
 * Declares the HTTP endpoints a Retrofit client calls for DACs, token exchange, posts, comments,
 * likes, tasks, proposals and the activity stream. Each method returns an RxJava Observable of a
 * BaseModel wrapper around the typed payload, so callers subscribe to send the request and then
 * unwrap BaseModel. Writes take either a typed request object or a loose Map body. Most reads send
 * query parameters, with current and pageSize as the paging pair. Paths mix a /v1 prefix with
 * unprefixed ones, and some paths are declared twice with different HTTP methods or response
 * classes.
 */
package com.syvivio.dac.api;

import com.syvivio.libcommon.api.BaseModel;
import com.syvivio.libcommon.model.resp.ActiveListResp;
import com.syvivio.libcommon.model.resp.ActiveResp;
import com.syvivio.libcommon.model.resp.CancelProposalResp;
import com.syvivio.libcommon.model.resp.CheckDacNameResp;
import com.syvivio.libcommon.model.resp.CommentDelResp;
import com.syvivio.libcommon.model.resp.CommentListResp;
import com.syvivio.libcommon.model.resp.CommentResp;
import com.syvivio.libcommon.model.resp.CreateDacResp;
import com.syvivio.libcommon.model.resp.CreatePropTransferResp;
import com.syvivio.libcommon.model.resp.CreateTaskResp;
import com.syvivio.libcommon.model.resp.DacAllResp;
import com.syvivio.libcommon.model.resp.DacCancelTaskResp;
import com.syvivio.libcommon.model.resp.DacCandidatesResp;
import com.syvivio.libcommon.model.resp.DacCheckMemberResp;
import com.syvivio.libcommon.model.resp.DacCustodianResp;
import com.syvivio.libcommon.model.resp.DacInfoResp;
import com.syvivio.libcommon.model.resp.DacListResp;
import com.syvivio.libcommon.model.resp.DacMarkTaskDoneResp;
import com.syvivio.libcommon.model.resp.DacMembersResp;
import com.syvivio.libcommon.model.resp.DacPostResp;
import com.syvivio.libcommon.model.resp.DacResp;
import com.syvivio.libcommon.model.resp.DacShareDacResp;
import com.syvivio.libcommon.model.resp.DacStreamResp;
import com.syvivio.libcommon.model.resp.DacTaskResp;
import com.syvivio.libcommon.model.resp.DacTransferHistoryResp;
import com.syvivio.libcommon.model.resp.DacVisitResp;
import com.syvivio.libcommon.model.resp.DacVoteStatusResp;
import com.syvivio.libcommon.model.resp.ExchangeMarketResp;
import com.syvivio.libcommon.model.resp.ExchangeRateResp;
import com.syvivio.libcommon.model.resp.ExchangeSwapResp;
import com.syvivio.libcommon.model.resp.ExchangeTokenResp;
import com.syvivio.libcommon.model.resp.InformationResp;
import com.syvivio.libcommon.model.resp.LikeListResp;
import com.syvivio.libcommon.model.resp.MultiPublishPostResp;
import com.syvivio.libcommon.model.resp.MyTokenStatusResp;
import com.syvivio.libcommon.model.resp.PostDetailResp;
import com.syvivio.libcommon.model.resp.PropChangeParamResp;
import com.syvivio.libcommon.model.resp.PropFreezeAccountResp;
import com.syvivio.libcommon.model.resp.PropRemoveMemberResp;
import com.syvivio.libcommon.model.resp.PropTransferResp;
import com.syvivio.libcommon.model.resp.PropUnFreezeAccountResp;
import com.syvivio.libcommon.model.resp.ProposalDetailsResp;
import com.syvivio.libcommon.model.resp.ProposalResp;
import com.syvivio.libcommon.model.resp.PublishPostResp;
import com.syvivio.libcommon.model.resp.PublishResp;
import com.syvivio.libcommon.model.resp.SuccessResp;
import com.syvivio.libcommon.model.resp.SwapTokenListResp;
import com.syvivio.libcommon.model.resp.TaskDetailsResp;
import com.syvivio.libcommon.model.resp.TaskRewardResp;
import com.syvivio.libcommon.model.resp.TokenBalanceResp;
import com.syvivio.libcommon.model.resp.UpdateDacResp;
import com.syvivio.libcommon.model.resp.UserDacResp;
import com.syvivio.libcommon.model.resp.VoteProposalResp;
import com.syvivio.libcommon.model.resq.CancelProposalReq;
import com.syvivio.libcommon.model.resq.CheckDacNameReq;
import com.syvivio.libcommon.model.resq.CommentDelReq;
import com.syvivio.libcommon.model.resq.CommentReq;
import com.syvivio.libcommon.model.resq.ConfigTaskReq;
import com.syvivio.libcommon.model.resq.CreateDacReq;
import com.syvivio.libcommon.model.resq.CreatePropTransferReq;
import com.syvivio.libcommon.model.resq.CreateTaskReq;
import com.syvivio.libcommon.model.resq.DacCancelTaskReq;
import com.syvivio.libcommon.model.resq.DacCheckMemberReq;
import com.syvivio.libcommon.model.resq.DacMarkTaskDoneReq;
import com.syvivio.libcommon.model.resq.DacShareDacReq;
import com.syvivio.libcommon.model.resq.DacStreamReq;
import com.syvivio.libcommon.model.resq.DacVisitReq;
import com.syvivio.libcommon.model.resq.ExchangeSwapReq;
import com.syvivio.libcommon.model.resq.InformationAtiveReq;
import com.syvivio.libcommon.model.resq.InformationModifyPostReq;
import com.syvivio.libcommon.model.resq.MultiPublishPostReq;
import com.syvivio.libcommon.model.resq.PropChangeParamReq;
import com.syvivio.libcommon.model.resq.PropFreezeAccountReq;
import com.syvivio.libcommon.model.resq.PropRemoveMemberReq;
import com.syvivio.libcommon.model.resq.PropUnFreezeAccountReq;
import com.syvivio.libcommon.model.resq.PublishPostReq;
import com.syvivio.libcommon.model.resq.UpdateDacReq;
import com.syvivio.libcommon.model.resq.VoteCandidateReq;
import com.syvivio.libcommon.model.resq.VoteProposalReq;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit generates the implementation from these annotations, and each method maps to one
 * request. With an RxJava call adapter, nothing is sent until subscription, and each new
 * subscription sends the request again. Overloads share a name, and Java picks between them by
 * argument types alone.
 */
public interface DacApi {
    /**
     * The converter set on the Retrofit instance serializes Map bodies. Key names and value types
     * are not checked here, so they must match what the server reads.
     */
    @POST("/dac/taskReward/list")
    Observable<BaseModel<TaskRewardResp>> taskRewardList(@Body Map<Object, Object> params);

    /**
     * The payload is a bare String inside BaseModel rather than a response class. The same holds
     * for setProfile below.
     */
    @POST("/dac/taskReward/receive")
    Observable<BaseModel<String>> taskRewardReceive(@Body Map<Object, Object> params);

    @POST("/account/profile/set")
    Observable<BaseModel<String>> setProfile(@Body Map<Object, Object> params);

    /**
     * current and pageSize are the paging pair reused by most list endpoints in this interface.
     * Retrofit leaves a null String query value out of the URL entirely.
     */
    @GET("/v1/exchange/tokenList")
    Observable<BaseModel<ExchangeTokenResp>> tokenList(@Query("timePeriod") String timePeriod,
                                                       @Query("current") int current,
                                                       @Query("pageSize") int pageSize);

    /**
     * Retrofit URL-encodes searchTerm. Passing null drops the parameter from the request instead
     * of sending an empty value.
     */
    @GET("/v1/exchange/marketList")
    Observable<BaseModel<ExchangeMarketResp>> marketList(@Query("current") int current,
                                                         @Query("pageSize") int pageSize,
                                                         @Query("searchTerm") String searchTerm);

    @GET("/v1/exchange/tokenBalance")
    Observable<BaseModel<TokenBalanceResp>> tokenBalance(@Query("userId") String userId,
                                                         @Query("tokenSymbol") String tokenSymbol);

    @GET("/v1/exchange/rate")
    Observable<BaseModel<ExchangeRateResp>> exchangeRate(@Query("tokenASymbol") String tokenASymbol,
                                                         @Query("tokenBSymbol") String tokenBSymbol);

    /**
     * This is a POST with a Map body on a path without the /v1 prefix, unlike the GET exchange
     * reads around it.
     */
    @POST("/exchange/getOverallDacMarketCapByTimePeriod")
    Observable<BaseModel<DacResp>> dac(@Body Map<Object, Object> params);

    @GET("/v1/exchange/tokenListCanSwap")
    Observable<BaseModel<SwapTokenListResp>> swapTokenList(@Query("userId") String userId);

    /**
     * The swap goes out as a typed ExchangeSwapReq body, while the exchange lookups beside it are
     * all query-string GETs.
     */
    @POST("/v1/exchange/swap")
    Observable<BaseModel<ExchangeSwapResp>> swap(@Body ExchangeSwapReq req);

    /**
     * Argument order is userId then dacId here, but dacInfo below takes dacId then userId. Both
     * are Strings, so swapped arguments compile without complaint.
     */
    @GET("/v1/dac/candidates")
    Observable<BaseModel<DacCandidatesResp>> dacCandidates(@Query("userId") String userId,
                                                           @Query("dacId") String dacId);

    @GET("/v1/dac/all")
    Observable<BaseModel<DacAllResp>> dacAll(@Query("userId") String userId,
                                             @Query("current") int current,
                                             @Query("pageSize") int pageSize);

    @GET("/v1/dac/voteStatus")
    Observable<BaseModel<DacVoteStatusResp>> dacVoteStatus(@Query("dacId") String dacId);

    @POST("/v1/dac/checkDacName")
    Observable<BaseModel<CheckDacNameResp>> checkDacName(@Body CheckDacNameReq req);

    @POST("/v1/dac/create")
    Observable<BaseModel<CreateDacResp>> createDac(@Body CreateDacReq req);

    @POST("/v1/dac/vote")
    Observable<BaseModel<ActiveResp>> voteCandidates(@Body VoteCandidateReq req);

    /**
     * Same warning as dacCandidates: dacId comes first here. taskDetails below uses yet another
     * order: userId, taskId, dacId.
     */
    @GET("/v1/dac/info")
    Observable<BaseModel<DacInfoResp>> dacInfo(@Query("dacId") String dacId,
                                               @Query("userId") String userId);

    /**
     * type is passed through as a plain String query value next to the paging pair. dacTaskList
     * and configTask also decode into DacTaskResp, so a change to that class affects all three.
     */
    @GET("/v1/dac/tasks")
    Observable<BaseModel<DacTaskResp>> dacTask(@Query("userId") String userId,
                                               @Query("dacId") String dacId,
                                               @Query("type") String type,
                                               @Query("current") int current,
                                               @Query("pageSize") int pageSize);

    @GET("/v1/dac/transferHistory")
    Observable<BaseModel<DacTransferHistoryResp>> transferHistory(@Query("userId") String userId,
                                                                  @Query("dacId") String dacId,
                                                                  @Query("current") int current,
                                                                  @Query("pageSize") int pageSize);

    /**
     * Looks up one proposal by dacId plus proposalName. The paged list is the separate
     * /v1/dac/proposals path below.
     */
    @GET("/v1/dac/proposal")
    Observable<BaseModel<ProposalDetailsResp>> proposalDetails(@Query("dacId") String dacId,
                                                               @Query("proposalName") String proposalName,
                                                               @Query("userId") String userId);

    @GET("/v1/dac/proposals")
    Observable<BaseModel<ProposalResp>> proposals(@Query("userId") String userId,
                                                  @Query("dacId") String dacId,
                                                  @Query("current") int current,
                                                  @Query("pageSize") int pageSize);

    @GET("/v1/dac/task")
    Observable<BaseModel<TaskDetailsResp>> taskDetails(@Query("userId") String userId,
                                                       @Query("taskId") String taskId,
                                                       @Query("dacId") String dacId);

    /**
     * /v1/dac/members is declared twice. This GET puts dacId and paging in the URL, while the POST
     * overload below sends a Map body. Both decode into DacMembersResp.
     */
    @GET("/v1/dac/members")
    Observable<BaseModel<DacMembersResp>> dacMembers(@Query("dacId") String dacId,
                                                     @Query("current") int current,
                                                     @Query("pageSize") int pageSize);

    @POST("/v1/dac/members")
    Observable<BaseModel<DacMembersResp>> dacMembers(@Body Map<Object, Object> params);

    /**
     * /v1/dac/custodians follows the same pattern: a GET keyed by dacId and a POST overload with a
     * Map body, both decoding into DacCustodianResp.
     */
    @GET("/v1/dac/custodians")
    Observable<BaseModel<DacCustodianResp>> dacCustodian(@Query("dacId") String dacId);

    @POST("/v1/dac/custodians")
    Observable<BaseModel<DacCustodianResp>> dacCustodian(@Body Map<Object, Object> params);

    @GET("/v1/information/post")
    Observable<BaseModel<PostDetailResp>> postDetail(@Query("postId") String postId);

    @POST("/v1/information/comment")
    Observable<BaseModel<CommentResp>> informationComment(@Body CommentReq req);

    /**
     * The server parameter name is upID, while the Java argument is upId. Editing the annotation
     * string changes the request; renaming the argument does not. likeList below uses the same
     * name.
     */
    @GET("/v1/information/comment/list")
    Observable<BaseModel<CommentListResp>> commentList(@Query("upID") String upId,
                                                       @Query("current") int current,
                                                       @Query("pageSize") int pageSize);

    /**
     * Deletion goes through the modify/comment path with a CommentDelReq body. modifyPost uses the
     * matching modify/post path for posts.
     */
    @POST("/v1/information/modify/comment")
    Observable<BaseModel<CommentDelResp>> commentDel(@Body CommentDelReq req);

    @GET("/v1/information/like/list")
    Observable<BaseModel<LikeListResp>> likeList(@Query("upID") String upId,
                                                 @Query("current") int current,
                                                 @Query("pageSize") int pageSize);

    @GET("/v1/information/dac/posts")
    Observable<BaseModel<DacPostResp>> dacPosts(@Query("dacId") String dacId,
                                                @Query("current") int current,
                                                @Query("pageSize") int pageSize);

    @POST("/v1/information/active")
    Observable<BaseModel<ActiveResp>> active(@Body InformationAtiveReq req);

    /**
     * This is the only method whose payload is a JSON array. Retrofit passes the generic type
     * List<ActiveListResp> from this signature to the converter, so the element class must stay
     * declared here.
     */
    @POST("/information/active/list")
    Observable<BaseModel<List<ActiveListResp>>> activeList(@Body Map<Object, Object> params);

    /**
     * There are three publish endpoints: publishPost and multiPublishPost use /v1 paths with typed
     * bodies, while publish further below uses a Map body on the unprefixed /information/publish.
     */
    @POST("/v1/information/publish")
    Observable<BaseModel<PublishPostResp>> publishPost(@Body PublishPostReq req);

    @POST("/v1/information/multiPublish")
    Observable<BaseModel<MultiPublishPostResp>> multiPublishPost(@Body MultiPublishPostReq req);

    @GET("/v1/dac/tokenFreeze")
    Observable<BaseModel<MyTokenStatusResp>> checkMyTokenStatus(@Query("userId") String userId,
                                                                @Query("symbol") String symbol);

    @POST("/dac/listTask")
    Observable<BaseModel<DacTaskResp>> dacTaskList(@Body Map<Object, Object> params);

    /**
     * The two propTransfer overloads hit different paths. This Map version posts to
     * /dac/propTransfer and decodes PropTransferResp. The CreatePropTransferReq version posts to
     * /v1/dac/propTransfer/create and decodes CreatePropTransferResp.
     */
    @POST("/dac/propTransfer")
    Observable<BaseModel<PropTransferResp>> propTransfer(@Body Map<Object, Object> params);

    @POST("/v1/dac/proposal/vote")
    Observable<BaseModel<VoteProposalResp>> voteProposal(@Body VoteProposalReq req);

    @POST("/v1/dac/proposal/cancel")
    Observable<BaseModel<CancelProposalResp>> cancelProposal(@Body CancelProposalReq req);

    @POST("/v1/dac/propTransfer/create")
    Observable<BaseModel<CreatePropTransferResp>> propTransfer(@Body CreatePropTransferReq req);

    @POST("/v1/dac/createTask")
    Observable<BaseModel<CreateTaskResp>> createTask(@Body CreateTaskReq req);

    /**
     * Each proposal-creation endpoint from here to propRemoveMember has its own request and
     * response class, one pair per kind, all under /v1/dac/prop…/create.
     */
    @POST("/v1/dac/propChangeParam/create")
    Observable<BaseModel<PropChangeParamResp>> propChangeParam(@Body PropChangeParamReq req);

    @POST("/v1/dac/propFreezeAccount/create")
    Observable<BaseModel<PropFreezeAccountResp>> propFreezeAccount(@Body PropFreezeAccountReq req);

    @POST("/v1/dac/propUnFreezeAccount/create")
    Observable<BaseModel<PropUnFreezeAccountResp>> propUnFreezeAccount(@Body PropUnFreezeAccountReq req);

    @POST("/v1/dac/propRemoveMember/create")
    Observable<BaseModel<PropRemoveMemberResp>> propRemoveMember(@Body PropRemoveMemberReq req);

    @POST("/information/publish")
    Observable<BaseModel<PublishResp>> publish(@Body Map<Object, Object> params);

    /**
     * Unlike every other path here, this one has no leading slash. Retrofit therefore resolves it
     * relative to the base URL's path, whereas a leading slash would replace that path from the
     * host root. The two give the same URL only when the base URL has no path segments.
     */
    @POST("v1/dac/share/notify")
    Observable<BaseModel<DacShareDacResp>> getDacShareRewards(@Body DacShareDacReq req);

    @POST("/information/list")
    Observable<BaseModel<InformationResp>> getInformationList(@Body Map<Object, Object> params);

    /**
     * The GET and POST on /v1/dac/list decode into different classes: UserDacResp here,
     * DacListResp for the Map overload. exclRemoved is an int sent as a numeric query value.
     */
    @GET("/v1/dac/list")
    Observable<BaseModel<UserDacResp>> dacList(@Query("userId") String userId, @Query("exclRemoved") int exclRemoved);

    @POST("/v1/dac/list")
    Observable<BaseModel<DacListResp>> dacList(@Body Map<Object, Object> params);

    @POST("/v1/dac/profile/update")
    Observable<BaseModel<UpdateDacResp>> updateDac(@Body UpdateDacReq req);

    @POST("/v1/dac/checkMember")
    Observable<BaseModel<DacCheckMemberResp>> dacCheckMember(@Body DacCheckMemberReq req);

    /**
     * The DacStreamResp.DataBean entries returned here are what CommentItemProvider and
     * SystemItemProvider render as stream rows.
     */
    @POST("/v1/dac/stream/list")
    Observable<BaseModel<DacStreamResp>> dacStreamList(@Body DacStreamReq req);

    @POST("/v1/dac/visit")
    Observable<BaseModel<DacVisitResp>> visitDac(@Body DacVisitReq req);

    @POST("/v1/dac/configTask")
    Observable<BaseModel<DacTaskResp>> configTask(@Body ConfigTaskReq req);

    /**
     * Marking a task done and cancelling a task each use their own typed request and response.
     * configTask above, by contrast, returns the shared DacTaskResp.
     */
    @POST("/v1/dac/markTask")
    Observable<BaseModel<DacMarkTaskDoneResp>> markTaskDone(@Body DacMarkTaskDoneReq req);

    @POST("/v1/dac/cancelTask")
    Observable<BaseModel<DacCancelTaskResp>> cancelTask(@Body DacCancelTaskReq req);

    @POST("/v1/information/modify/post")
    Observable<BaseModel<SuccessResp>> modifyPost(@Body InformationModifyPostReq req);
}
