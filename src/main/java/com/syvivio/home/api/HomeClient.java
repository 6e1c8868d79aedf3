/*
 * Wraps HomeApi in a process-wide singleton that turns each endpoint into a fire-and-forget call.
 * A method builds the Retrofit Observable, composes DefaultTransformer to change
 * Observable<BaseModel<T>> into Observable<T>, and subscribes the caller's BaseObserver.
 * Subscribing is what sends the request, and because every method returns void, the result or
 * error reaches the caller only through that observer. getGroupDetails is the one method that
 * merges two requests, zipping the community profile with a members page into a single
 * GroupDetailsInfo.
 */
package com.syvivio.home.api;

import com.syvivio.home.model.GroupDetailsInfo;
import com.syvivio.home.model.UpdateInfo;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.api.RetrofitClient;
import com.syvivio.libcommon.api.transform.DefaultTransformer;
import com.syvivio.libcommon.model.resp.AddMembersResp;
import com.syvivio.libcommon.model.resp.BlacklistResp;
import com.syvivio.libcommon.model.resp.CommunityProfileResp;
import com.syvivio.libcommon.model.resp.DacBindResp;
import com.syvivio.libcommon.model.resp.DacTaskResp;
import com.syvivio.libcommon.model.resp.GroupContactSearchResp;
import com.syvivio.libcommon.model.resp.ImChannelResp;
import com.syvivio.libcommon.model.resp.JoinCommunityResp;
import com.syvivio.libcommon.model.resp.JoinedResp;
import com.syvivio.libcommon.model.resp.MembersRsp;
import com.syvivio.libcommon.model.resp.ProfileListCertainResp;
import com.syvivio.libcommon.model.resp.ProfileListResp;
import com.syvivio.libcommon.model.resp.QuitCommunityResp;
import com.syvivio.libcommon.model.resp.RemoveMembersResp;
import com.syvivio.libcommon.model.resp.SuccessResp;
import com.syvivio.libcommon.model.resp.TaskCountResp;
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
import com.syvivio.libcommon.model.resq.PushBindReq;
import com.syvivio.libcommon.model.resq.QuitCommunityReq;
import com.syvivio.libcommon.model.resq.RemoveMembersReq;
import com.syvivio.libcommon.model.resq.UnbindDacReq;
import com.syvivio.libcommon.model.resq.UpdateBlacklistReq;
import com.syvivio.libcommon.model.resq.UpdateGroupAdminReq;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.List;
import java.util.Map;

public class HomeClient {
    /**
     * Created eagerly when the class is first loaded, so the first getInstance call also runs the
     * constructor and RetrofitClient.getInstance.
     */
    private static final HomeClient ourInstance = new HomeClient();

    public static HomeClient getInstance() {
        return ourInstance;
    }

    /**
     * Built once in the constructor and shared by every call; nothing reassigns it.
     */
    private HomeApi api;

    private HomeClient() {
        // The proxy comes from RetrofitClient, so the base URL, converters and call adapter are
        // whatever that client configured. HomeApi's Observable return types need an RxJava call
        // adapter registered there.
        api = RetrofitClient.getInstance().createApiClient(HomeApi.class);
    }

    /**
     * A new DefaultTransformer is made for each call, and each subscribe starts a fresh request.
     * Calling this twice therefore sends two requests and delivers two results.
     */
    public void dacTaskList(Map<Object, Object> body, BaseObserver<DacTaskResp> subscriber) {
        Observable<DacTaskResp> observable = api.dacTaskList(body).compose(new DefaultTransformer<>());
        observable.subscribe(subscriber);
    }

    public void profilelistcertain(Map<Object, Object> body, BaseObserver<List<ProfileListCertainResp>> subscriber) {
        Observable<List<ProfileListCertainResp>> observable = api.profilelistcertain(body).compose(new DefaultTransformer<>());
        observable.subscribe(subscriber);
    }

    public void profileList(Map<Object, Object> body, BaseObserver<List<ProfileListResp>> subscriber) {
        Observable<List<ProfileListResp>> observable = api.profileList(body).compose(new DefaultTransformer<>());
        observable.subscribe(subscriber);
    }

    /**
     * current and pageSize pass straight into the query string; this method does not check them,
     * so any range rules are the server's.
     */
    public void members(String comId, int current, int pageSize, BaseObserver<MembersRsp> subscriber) {
        Observable<MembersRsp> observable = api.members(comId, current, pageSize).compose(new DefaultTransformer<>());
        observable.subscribe(subscriber);
    }

    public void profileUpdate(CommunityProfileReq communityProfileReq, BaseObserver<SuccessResp> subscriber) {
        Observable<SuccessResp> observable = api.profileUpdate(communityProfileReq).compose(new DefaultTransformer<>());
        observable.subscribe(subscriber);
    }

    public void getTaskCount(String type, BaseObserver<TaskCountResp> subscriber) {
        Observable<TaskCountResp> observable = api.getTaskCount(type).compose(new DefaultTransformer<>());
        observable.subscribe(subscriber);
    }

    /**
     * This is the same endpoint that getGroupDetails uses; call it alone when the members page is
     * not needed.
     */
    public void profile(String comId, String userId, BaseObserver<CommunityProfileResp> subscriber) {
        Observable<CommunityProfileResp> observable = api.profile(comId, userId).compose(new DefaultTransformer<>());
        observable.subscribe(subscriber);
    }

    /**
     * All five values are forwarded unchanged; markRead is an int, so it is always present in the
     * request.
     */
    public void taskList(String userId, String type, int current, int pageSize, int markRead, BaseObserver<UserTaskResp> subscriber) {
        Observable<UserTaskResp> observable = api.taskList(userId, type, current, pageSize, markRead).compose(new DefaultTransformer<>());
        observable.subscribe(subscriber);
    }

    /**
     * From here on, the write calls take typed request objects, which the converter serializes
     * instead of a raw map.
     */
    public void removeMembers(RemoveMembersReq removeMembersReq, BaseObserver<RemoveMembersResp> subscriber) {
        Observable<RemoveMembersResp> observable = api.removeMembers(removeMembersReq).compose(new DefaultTransformer<>());
        observable.subscribe(subscriber);
    }

    public void dacBind(DacBindReq dacBindReq, BaseObserver<DacBindResp> subscriber) {
        Observable<DacBindResp> observable = api.dacBind(dacBindReq).compose(new DefaultTransformer<>());
        observable.subscribe(subscriber);
    }

    public void quit(QuitCommunityReq quitCommunityReq, BaseObserver<QuitCommunityResp> subscriber) {
        Observable<QuitCommunityResp> observable = api.quit(quitCommunityReq).compose(new DefaultTransformer<>());
        observable.subscribe(subscriber);
    }

    public void joined(String userId, BaseObserver<JoinedResp> subscriber) {
        Observable<JoinedResp> observable = api.joined(userId).compose(new DefaultTransformer<>());
        observable.subscribe(subscriber);
    }

    public void createGroup(CreateGroupReq createGroupReq, BaseObserver<CreateGroupResp> subscriber) {
        Observable<CreateGroupResp> observable = api.createGroup(createGroupReq).compose(new DefaultTransformer<>());
        observable.subscribe(subscriber);
    }

    public void imChannel(ImChannelReq imChannelReq, BaseObserver<ImChannelResp> subscriber) {
        Observable<ImChannelResp> observable = api.imChannel(imChannelReq).compose(new DefaultTransformer<>());
        observable.subscribe(subscriber);
    }

    public void unbindDac(UnbindDacReq unbindDacReq, BaseObserver<UnbindDacResp> subscriber) {
        Observable<UnbindDacResp> observable = api.unbindDac(unbindDacReq).compose(new DefaultTransformer<>());
        observable.subscribe(subscriber);
    }

    public void addMembers(AddMembersReq addMembersReq, BaseObserver<AddMembersResp> subscriber) {
        Observable<AddMembersResp> observable = api.addMembers(addMembersReq).compose(new DefaultTransformer<>());
        observable.subscribe(subscriber);
    }

    public void blacklist(String userId, BaseObserver<BlacklistResp> subscriber) {
        Observable<BlacklistResp> observable = api.blacklist(userId).compose(new DefaultTransformer<>());
        observable.subscribe(subscriber);
    }

    public void updateBlacklist(UpdateBlacklistReq updateBlacklistReq, BaseObserver<UpdateBlacklistResp> subscriber) {
        Observable<UpdateBlacklistResp> observable = api.updateBlacklist(updateBlacklistReq).compose(new DefaultTransformer<>());
        observable.subscribe(subscriber);
    }

    public void joinCommunity(JoinCommunityReq joinCommunityReq, BaseObserver<JoinCommunityResp> subscriber) {
        Observable<JoinCommunityResp> observable = api.joinCommunity(joinCommunityReq).compose(new DefaultTransformer<>());
        observable.subscribe(subscriber);
    }

    /**
     * Goes to the absolute update URL declared in HomeApi rather than the base URL, yet still
     * passes through the same DefaultTransformer as the other calls.
     */
    public void update(BaseObserver<UpdateInfo> subscriber) {
        Observable<UpdateInfo> observable = api.update().compose(new DefaultTransformer<>());
        observable.subscribe(subscriber);
    }

    /**
     * zip subscribes to both sources and emits only when each has produced an item, pairing the
     * first profile with the first members page. If either request fails, the subscriber gets that
     * error and no GroupDetailsInfo. For example, comId c1, current 1 and pageSize 20 issue
     * profile(c1, userId) and members(c1, 1, 20) and yield one combined result.
     */
    public void getGroupDetails(String comId, String userId, int current, int pageSize, BaseObserver<GroupDetailsInfo> subscriber) {
        Observable.zip(
                api.profile(comId, userId).compose(new DefaultTransformer<>()),
                api.members(comId, current, pageSize).compose(new DefaultTransformer<>()),
                new BiFunction<CommunityProfileResp, MembersRsp, GroupDetailsInfo>() {

                    @Override
                    public GroupDetailsInfo apply(CommunityProfileResp profileResp, MembersRsp membersRsp) throws Exception {
                        // Each side has already passed through DefaultTransformer, so the builder
                        // receives unwrapped response objects, not BaseModel wrappers.
                        return GroupDetailsInfo.builder().communityProfile(profileResp).members(membersRsp).build();
                    }
                }
        ).subscribe(subscriber);
    }


    /**
     * The observer parameter here and below plays the same role as subscriber in the methods
     * above.
     */
    public void pushBind(PushBindReq pushBindReq, BaseObserver<SuccessResp> observer) {
        Observable<SuccessResp> observable = api.pushBind(pushBindReq).compose(new DefaultTransformer<>());
        observable.subscribe(observer);
    }


    /**
     * The search takes no paging parameters, so all matches arrive in one GroupContactSearchResp.
     */
    public void searchGroupContact(String userId, String searchTerm, BaseObserver<GroupContactSearchResp> observer) {
        Observable<GroupContactSearchResp> observable = api.searchGroupContact(userId, searchTerm).compose(new DefaultTransformer<>());
        observable.subscribe(observer);
    }

    /**
     * The result type SuccessResp is shared with pushBind and profileUpdate, so observers of these
     * calls handle the same response shape.
     */
    public void updateGroupAdmin(UpdateGroupAdminReq updateGroupAdminReq, BaseObserver<SuccessResp> observer) {
        Observable<SuccessResp> observable = api.updateGroupAdmin(updateGroupAdminReq).compose(new DefaultTransformer<>());
        observable.subscribe(observer);
    }
}
