/*
 * Wraps a Retrofit-generated DacApi in one shared client whose methods each start a network call
 * and hand the outcome to a caller-supplied BaseObserver instead of returning a value. Almost
 * every method builds the DacApi Observable, passes it through a new DefaultTransformer and
 * subscribes the observer. Write actions on proposals, tasks and DAC creation also hold successful
 * results back for a fixed delay and then move delivery to the Android main thread. Three methods
 * merge two or three requests with Observable.zip into one combined bean, so the observer gets
 * either one merged result or a single error.
 */
package com.syvivio.dac.api;

import com.syvivio.dac.model.DacDetailsInfo;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.api.RetrofitClient;
import com.syvivio.libcommon.api.transform.DefaultTransformer;
import com.syvivio.libcommon.constant.Constants;
import com.syvivio.libcommon.model.bean.ExchangeRateInfo;
import com.syvivio.libcommon.model.bean.PostDetailInfo;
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
import com.syvivio.libcommon.model.resq.DacCandidatesReq;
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
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function3;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Reached only through getInstance, because the constructor is private, so every caller in the
 * process shares the single instance and its one api proxy.
 */
public class DacClient {
    /**
     * Set once in the constructor and never reassigned, so all requests go through the same
     * Retrofit service proxy.
     */
    private DacApi api;
    /**
     * Built eagerly when the class is first loaded, so RetrofitClient.getInstance() runs at that
     * moment and must already be usable. JVM class initialisation guarantees this creation happens
     * exactly once without explicit locking.
     */
    private static final DacClient ourInstance = new DacClient();
    public static DacClient getInstance() {
        return ourInstance;
    }

    private DacClient() {
        // Any exception thrown here surfaces as a failure to initialise DacClient, not during a
        // later request, and leaves the class unusable.
        api = RetrofitClient.getInstance().createApiClient(DacApi.class);
    }

    //DacTask
    public void taskRewardList(Map<Object,Object> map , BaseObserver<TaskRewardResp> baseObserver){
        // This is the pattern for the plain methods. The Retrofit Observable is cold, so nothing
        // is sent until subscribe runs. subscribe(Observer) returns nothing, so the Disposable the
        // observer receives in onSubscribe is the only handle for cancelling the call. A new
        // transformer is made per call, so no transformer instance is shared between requests.
        api.taskRewardList(map).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    public void taskRewardReceive(Map<Object,Object> map , BaseObserver<String> baseObserver){
        api.taskRewardReceive(map).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    /**
     * Yields DacTaskResp, the same result type as dacTask and configTask, so one observer type can
     * serve all three.
     */
    public void dacTaskList(Map<Object,Object> map , BaseObserver<DacTaskResp> baseObserver){
        api.dacTaskList(map).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    //Dac
    public void dac(Map<Object,Object> map, BaseObserver<DacResp>baseObserver){
        // The map is forwarded unchanged. Which keys it must hold is fixed by the DacApi
        // declaration and is not checked here.
        api.dac(map).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    public void dacList(Map<Object,Object> map , BaseObserver<DacListResp> baseObserver){
        api.dacList(map).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    /**
     * Overload of the map-based dacList above. It takes a user id and a status and yields
     * UserDacResp instead of DacListResp, so the two overloads hand callers different response
     * shapes.
     */
    public void dacList(String userId, int status  ,BaseObserver<UserDacResp> baseObserver){
        api.dacList(userId,status).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    /**
     * Map-based overload. The dacId/current/page overload further down calls the same endpoint
     * with typed arguments and yields the same DacMembersResp.
     */
    public void dacMembers(Map<Object,Object> map, BaseObserver<DacMembersResp>baseObserver){
        api.dacMembers(map).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    /**
     * Map variant. The dacId-only overload below returns the same DacCustodianResp type.
     */
    public void dacCustodian(Map<Object,Object> map, BaseObserver<DacCustodianResp>baseObserver){
        api.dacCustodian(map).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    //InFormation
    public void getInformationList(Map<Object,Object> map , BaseObserver<InformationResp>baseObserver){
        api.getInformationList(map).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    public void publish(Map<Object,Object> map , BaseObserver<PublishResp>baseObserver){
        api.publish(map).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    /**
     * The observer is typed to a List of ActiveListResp, so the payload is consumed as a bare list
     * rather than a wrapper object.
     */
    public void activeList(Map<Object,Object> map , BaseObserver<List<ActiveListResp>>baseObserver){
        api.activeList(map).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    public void setProfile(Map<Object,Object> map , BaseObserver<String>baseObserver){
        api.setProfile(map).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    public void propTransfer(Map<Object,Object> map , BaseObserver<PropTransferResp>baseObserver){
        // This map-based propTransfer delivers as soon as the transformed stream emits. The
        // CreatePropTransferReq overload below adds the proposal delay and the main-thread hop.
        api.propTransfer(map).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    public void marketList(int current, int page,String searchTerm, BaseObserver<ExchangeMarketResp>baseObserver){
        // current, page and the search term are passed positionally in that order. No paging
        // bounds are checked here.
        api.marketList(current,page,searchTerm).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    public void tokenList(String timePeriod,int current,int page, BaseObserver<ExchangeTokenResp>baseObserver){
        api.tokenList(timePeriod,current,page).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    public void dacPosts(String dacId,int current, int page, BaseObserver<DacPostResp>baseObserver){
        api.dacPosts(dacId,current,page).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    //Information
    public void modifyPost(InformationModifyPostReq informationModifyPostReq ,BaseObserver<SuccessResp>baseObserver){
        api.modifyPost(informationModifyPostReq).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    //DacDetails
    public void dacInfo(String dacId,String userId ,BaseObserver<DacInfoResp>baseObserver){
        // The same request that getDacDetails uses as its first zip source, but without the member
        // page or the visit call.
        api.dacInfo(dacId,userId).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    public void dacCustodian(String dacId , BaseObserver<DacCustodianResp>baseObserver){
        api.dacCustodian(dacId).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    public void getDacDetails(String dacId, String userId, int current, int page, BaseObserver<DacDetailsInfo>baseObserver){
        // Zips three requests: DAC info for this user, one page of members, and a visit request
        // built from the same dacId and userId. The combiner runs once, after each source has
        // emitted. If any source errors, zip errors, disposes the others, and the observer
        // receives only that error, never a partial DacDetailsInfo.
        Observable.zip(api.dacInfo(dacId,userId).compose(new DefaultTransformer<>())
                        ,api.dacMembers(dacId,current,page).compose(new DefaultTransformer<>())
                        ,api.visitDac(DacVisitReq.builder().dacId(dacId).userId(userId).build()).compose(new DefaultTransformer<>()),new Function3<DacInfoResp, DacMembersResp, DacVisitResp,  DacDetailsInfo>() {
            @Override
            public DacDetailsInfo apply(DacInfoResp dacInfoResp, DacMembersResp dacMembersResp, DacVisitResp dacVisitResp) throws Exception {
                // Each response goes into its own builder field, so the observer reads info,
                // members and visit result from one object.
                return DacDetailsInfo.builder().dacMembersResp(dacMembersResp).dacInfo(dacInfoResp).dacVisit(dacVisitResp).build();
            }
        }).subscribe(baseObserver);
    }

    public void dacMembers(String dacId,int current, int page,BaseObserver<DacMembersResp> baseObserver){
        api.dacMembers(dacId,current,page).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    public void dacCandidates(DacCandidatesReq  dacCndidatesReq, BaseObserver<DacCandidatesResp> baseObserver){
        // Unpacks the request and passes userId first and dacId second. The request object itself
        // is not sent, so extra fields on it are ignored.
        api.dacCandidates(dacCndidatesReq.getUserId(),dacCndidatesReq.getDacId()).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    public void dacVoteStatus(String dacId,BaseObserver<DacVoteStatusResp> baseObserver){
        api.dacVoteStatus(dacId).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    public void voteCandidates(VoteCandidateReq voteCandidateReq , BaseObserver<ActiveResp > baseObserver){
        // Yields ActiveResp, the same type that active below returns.
        api.voteCandidates(voteCandidateReq).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    public void dacCheckMember(DacCheckMemberReq dacCheckMenberReq, BaseObserver<DacCheckMemberResp> baseObserver){
        api.dacCheckMember(dacCheckMenberReq).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    public void active(InformationAtiveReq informationAtiveReq, BaseObserver<ActiveResp> baseObserver){
        api.active(informationAtiveReq).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }
    public void informationComment(CommentReq postCommentReq, BaseObserver<CommentResp> baseObserver){
        api.informationComment(postCommentReq).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }
    public void likeList(String upId,int current,int page, BaseObserver<LikeListResp> baseObserver){
        // likeList and commentList take the same upId/current/page triple. postDetail reuses
        // commentList with the post id as upId.
        api.likeList(upId,current,page).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }
    public void commentList(String upId,int current,int page, BaseObserver<CommentListResp> baseObserver){
        api.commentList(upId,current,page).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }
    public void commentDel(CommentDelReq commentDelReq, BaseObserver<CommentDelResp> baseObserver){
        api.commentDel(commentDelReq).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    public void dacTask(String userId,String dacId, String type, int current,int page, BaseObserver<DacTaskResp> baseObserver){
        // Arguments pass positionally. userId, dacId and type are all Strings, so swapping two of
        // them still compiles but sends the wrong values.
        api.dacTask(userId,dacId,type,current,page).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    public void postDetail(String postId,int current ,int page, BaseObserver<PostDetailInfo> baseObserver){
        // The post id is fetched as a detail and also passed as upId for one comment page. Zip
        // builds a PostDetailInfo only when both requests succeed; either failure reaches the
        // observer as a single error.
        Observable.zip(api.postDetail(postId).compose(new DefaultTransformer<>())
                ,api.commentList(postId,current,page).compose(new DefaultTransformer<>()), new BiFunction<PostDetailResp, CommentListResp, PostDetailInfo>() {
            @Override
            public PostDetailInfo apply(PostDetailResp postDetailResp, CommentListResp commentListResp) throws Exception {
                return PostDetailInfo.builder().postDetailResp(postDetailResp).commentListResp(commentListResp).build();
            }
        }).subscribe(baseObserver);
    }

    public void proposals(String userId, String dacId, int  current, int  page, BaseObserver<ProposalResp>baseObserver){
        // Same positional rule as dacTask: userId and dacId are both Strings and must not be
        // swapped.
        api.proposals(userId,dacId,current,page).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }
    public void propTransfer(CreatePropTransferReq createPropTransferReq, BaseObserver<CreatePropTransferResp> baseObserver){
        // delay(long, TimeUnit) runs on RxJava's computation scheduler and by default delays only
        // items and completion, not errors. A failure therefore reaches the observer at once,
        // while a success waits Constants.PROPOSAL_TIME_DELAY milliseconds. The observeOn
        // afterwards moves delivery back to the Android main thread; without it the observer would
        // run on a computation thread.
        api.propTransfer(createPropTransferReq).compose(new DefaultTransformer<>()).delay(Constants.PROPOSAL_TIME_DELAY, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    public void propChangeParam(PropChangeParamReq propChangeParamReq, BaseObserver<PropChangeParamResp> baseObserver){
        // Uses the same delayed, main-thread delivery as the transfer proposal above.
        api.propChangeParam(propChangeParamReq).compose(new DefaultTransformer<>()).delay(Constants.PROPOSAL_TIME_DELAY, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    public void dacStreamList(DacStreamReq dacStreamReq, BaseObserver<DacStreamResp> baseObserver){
        api.dacStreamList(dacStreamReq).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    public void createTask(CreateTaskReq createTaskReq, BaseObserver<CreateTaskResp> baseObserver){
        api.createTask(createTaskReq).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    public void configTask(ConfigTaskReq configTaskReq, BaseObserver<DacTaskResp> baseObserver){
        // Returns DacTaskResp rather than a dedicated config response, so callers can treat the
        // result like a task list.
        api.configTask(configTaskReq).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    public void publishPost(PublishPostReq publishPostReq, BaseObserver<PublishPostResp> baseObserver){
        api.publishPost(publishPostReq).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    public void multiPublishPost(MultiPublishPostReq multiPublishPostReq, BaseObserver<MultiPublishPostResp> baseObserver){
        api.multiPublishPost(multiPublishPostReq).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    public void markTaskDone(DacMarkTaskDoneReq dacMarkTaskDoneReq, BaseObserver<DacMarkTaskDoneResp> baseObserver){
        // Uses a literal 2000 ms rather than the proposal constant. A success reaches the observer
        // two seconds after the response, on the main thread, while an error skips the wait.
        api.markTaskDone(dacMarkTaskDoneReq).compose(new DefaultTransformer<>()).delay(2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    public void cancelTask(DacCancelTaskReq dacCancelTaskReq, BaseObserver<DacCancelTaskResp> baseObserver){
        // Same two-second delayed success and immediate error as markTaskDone.
        api.cancelTask(dacCancelTaskReq).compose(new DefaultTransformer<>()).delay(2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    public void taskDetails(String memberId, String taskId, String dacId, BaseObserver<TaskDetailsResp> baseObserver){
        // memberId, taskId and dacId are all Strings passed in that order, so their order at call
        // sites matters.
        api.taskDetails(memberId,taskId,dacId).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    //DacAll
    public void dacAll(String userId,int current, int page, BaseObserver<DacAllResp>baseObserver){
        // Paged list per user. current and page go straight through with no validation.
        api.dacAll(userId,current,page).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    //Dac
    public void transferHistory(String userId,String dacId, int current, int page, BaseObserver<DacTransferHistoryResp>baseObserver){
        api.transferHistory(userId,dacId,current,page).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    public void createDac(CreateDacReq createDacReq, BaseObserver<CreateDacResp>baseObserver){
        // Also uses the literal two-second delay, so changing Constants.PROPOSAL_TIME_DELAY does
        // not affect DAC creation.
        api.createDac(createDacReq).compose(new DefaultTransformer<>()).delay(2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    public void checkDacName(CheckDacNameReq checkDacNameReq, BaseObserver<CheckDacNameResp>baseObserver){
        // Not delayed, so the name-check result is delivered as soon as the transformed stream
        // emits.
        api.checkDacName(checkDacNameReq).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    public void propFreezeAccount(PropFreezeAccountReq propFreezeAccountReq, BaseObserver<PropFreezeAccountResp> baseObserver){
        // Freeze, unfreeze, remove-member, cancel and vote proposals all follow the
        // PROPOSAL_TIME_DELAY pattern described at propTransfer.
        api.propFreezeAccount(propFreezeAccountReq).compose(new DefaultTransformer<>()).delay(Constants.PROPOSAL_TIME_DELAY, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    public void propUnFreezeAccount(PropUnFreezeAccountReq propUnFreezeAccountReq, BaseObserver<PropUnFreezeAccountResp> baseObserver){
        api.propUnFreezeAccount(propUnFreezeAccountReq).compose(new DefaultTransformer<>()).delay(Constants.PROPOSAL_TIME_DELAY, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    public void propRemoveMember(PropRemoveMemberReq propRemoveMemberReq, BaseObserver<PropRemoveMemberResp> baseObserver){
        api.propRemoveMember(propRemoveMemberReq).compose(new DefaultTransformer<>()).delay(Constants.PROPOSAL_TIME_DELAY, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    public void swapTokenList(String name,BaseObserver<SwapTokenListResp> baseObserver){
        api.swapTokenList(name).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    public void getTokenFreezeStatus(String name, String symbol, BaseObserver<MyTokenStatusResp> baseObserver){
        // The public name differs from the DacApi method it calls, checkMyTokenStatus. name and
        // symbol pass through unchanged.
        api.checkMyTokenStatus(name,symbol).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    public void tokenBalance(String name, String symbol, BaseObserver<TokenBalanceResp> baseObserver){
        // Takes the account name explicitly. getDacToeknSwap calls the same endpoint but reads the
        // name from SpUtils.
        api.tokenBalance(name,symbol).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    public void exchangeRate(String tokenASymbol, String tokenBSymbol, BaseObserver<ExchangeRateResp> baseObserver){
        api.exchangeRate(tokenASymbol,tokenBSymbol).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    public void swap(ExchangeSwapReq exchangeSwapReq, BaseObserver<ExchangeSwapResp> baseObserver){
        // Unlike the proposal writes, the swap result gets no added delay and no explicit
        // observeOn here.
        api.swap(exchangeSwapReq).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    public void proposalDetails(String dacId, String proposalName, String userId, BaseObserver<ProposalDetailsResp> baseObserver){
        // dacId, proposalName and userId are passed positionally in that order.
        api.proposalDetails(dacId,proposalName, userId).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    public void cancelProposal(CancelProposalReq cancelProposalReq, BaseObserver<CancelProposalResp> baseObserver){
        api.cancelProposal(cancelProposalReq).compose(new DefaultTransformer<>()).delay(Constants.PROPOSAL_TIME_DELAY, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    public void voteProposal(VoteProposalReq voteProposalReq, BaseObserver<VoteProposalResp> baseObserver){
        api.voteProposal(voteProposalReq).compose(new DefaultTransformer<>()).delay(Constants.PROPOSAL_TIME_DELAY, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    public void updateDac(UpdateDacReq updateDacReq, BaseObserver<UpdateDacResp> baseObserver){
        // Delivered without delay, unlike createDac.
        api.updateDac(updateDacReq).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }

    // Combines the current user's token balance with the exchange rate
    public void getDacToeknSwap(String tokenASymbol, String tokenBSymbol, String symbol, BaseObserver<ExchangeRateInfo> baseObserver){
        // The balance is requested for SpUtils.getName(), read at the moment of this call, and for
        // the separate symbol argument. tokenASymbol and tokenBSymbol feed only the rate query.
        // Zip emits one ExchangeRateInfo when both requests succeed; if either fails, the observer
        // gets that error and no combined value.
        Observable.zip(api.tokenBalance(SpUtils.getName(),symbol).compose(new DefaultTransformer<>())
                ,api.exchangeRate(tokenASymbol,tokenBSymbol).compose(new DefaultTransformer<>()), new BiFunction<TokenBalanceResp, ExchangeRateResp, ExchangeRateInfo>() {
            @Override
            public ExchangeRateInfo apply(TokenBalanceResp tokenBalanceResp, ExchangeRateResp exchangeRateResp) throws Exception {
                // The zip source order fixes which response arrives as which apply parameter.
                // Swapping the two sources above would break this mapping unless the generic types
                // change with them.
                return ExchangeRateInfo.builder().exchangeRate(exchangeRateResp).tokenBalance(tokenBalanceResp).build();
            }
        }).subscribe(baseObserver);
    }

    public void getDacShareRewards(DacShareDacReq dacShareDacReq,BaseObserver<DacShareDacResp> baseObserver){
        // A plain pass-through like the other undelayed calls. The request object is sent as-is.
        api.getDacShareRewards(dacShareDacReq).compose(new DefaultTransformer<>()).subscribe(baseObserver);
    }
}
