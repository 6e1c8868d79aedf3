/*
 * Wraps MeApi in one process-wide instance so that callers start a request by passing its
 * arguments and a BaseObserver. Every method builds the Observable from the api, applies a new
 * DefaultTransformer with compose and subscribes the given observer, and the subscription starts
 * the request. Each method returns void, so results and errors reach the caller only through that
 * observer. The api is built once, in the private constructor, from RetrofitClient's shared
 * instance.
 */
package com.syvivio.me.api;

import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.api.RetrofitClient;
import com.syvivio.libcommon.api.transform.DefaultTransformer;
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

import java.util.Map;

public class MeClient {

    /**
     * This is created while the class loads, so the first call to getInstance also builds the api,
     * and RetrofitClient must be usable by then.
     */
    private static final MeClient ourInstance = new MeClient();

    private MeApi api;

    public static MeClient getInstance() {
        return ourInstance;
    }

    /**
     * Exposes the raw interface for callers that need the Observable itself, for example to
     * combine it with other streams before subscribing.
     */
    public MeApi getApi() {
        return api;
    }

    /**
     * The constructor is private, so getInstance is the only way to reach the client.
     */
    private MeClient() {
        api = RetrofitClient.getInstance().createApiClient(MeApi.class);
    }

    public void login(LoginRes loginRes, BaseObserver<LoginResp> observer) {
        // compose applies the transformer to the whole chain before subscribe, so the observer
        // only sees the transformed stream. A new transformer is made for each call and is not
        // shared.
        api.login(loginRes).compose(new DefaultTransformer<>()).subscribe(observer);
    }

    public void getInformationList(Map<Object, Object> map, BaseObserver<InformationResp> observer) {
        api.getInformationList(map).compose(new DefaultTransformer<>()).subscribe(observer);
    }

    public void dacTaskList(Map<Object, Object> map, BaseObserver<DacTaskResp> observer) {
        api.dacTaskList(map).compose(new DefaultTransformer<>()).subscribe(observer);
    }

    public void profileUpdate(ProfileUpdateReq profileUpdateReq, BaseObserver<SuccessResp> observer) {
        api.profileUpdate(profileUpdateReq).compose(new DefaultTransformer<>()).subscribe(observer);
    }

    public void dacList(String userId, int current, int pageSize, BaseObserver<UserDacResp> observer) {
        // current and pageSize are forwarded unchecked, and userPosts, proposalList and taskList
        // do the same.
        api.dacList(userId, current, pageSize).compose(new DefaultTransformer<>()).subscribe(observer);
    }

    public void userPosts(String userId, int current, int pageSize, BaseObserver<UserPostResp> observer) {
        api.userPosts(userId, current, pageSize).compose(new DefaultTransformer<>()).subscribe(observer);
    }
    
    public void proposalList(String userId,int current, int pageSize, BaseObserver<ProposalResp> observer) {
        api.proposalList(userId, current, pageSize).compose(new DefaultTransformer<>()).subscribe(observer);
    }
	
	public void taskList(String userId,int current, int pageSize, BaseObserver<UserTaskResp> observer) {
        api.taskList(userId, current, pageSize).compose(new DefaultTransformer<>()).subscribe(observer);
    }

    public void invitationList(InvitationListReq invitationListReq, BaseObserver<InvitationListResp> observer) {
        api.invitationList(invitationListReq).compose(new DefaultTransformer<>()).subscribe(observer);
    }

    public void generate(GenerateReq generateReq, BaseObserver<GenerateResp> observer) {
        api.generate(generateReq).compose(new DefaultTransformer<>()).subscribe(observer);
    }


    public void matchFace( MatchFaceResq matchFaceResq ,BaseObserver<MatchFaceResp> observer) {
        api.matchFace(matchFaceResq).compose(new DefaultTransformer<>()).subscribe(observer);
    }

    public void securityCenter( BaseObserver<SecurityCenterResp> observer) {
        api.securityCenter().compose(new DefaultTransformer<>()).subscribe(observer);
    }

}
