/*
 * Wraps the Retrofit-generated IMApi behind one shared instance, so callers pass a request and a
 * BaseObserver instead of handling Observables themselves. Each method builds the call, applies
 * DefaultTransformer to it, then subscribes the observer. Results and errors reach the caller only
 * through that observer.
 */
package com.syvivio.im.api;

import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.api.RetrofitClient;
import com.syvivio.libcommon.api.transform.DefaultTransformer;
import com.syvivio.libcommon.model.resp.AccountProfileResp;
import com.syvivio.libcommon.model.resp.CommunityProfileResp;
import com.syvivio.libcommon.model.resp.DacBindResp;
import com.syvivio.libcommon.model.resp.ImChannelResp;
import com.syvivio.libcommon.model.resq.DacBindReq;
import com.syvivio.libcommon.model.resq.ImChannelReq;

/**
 * <pre/>
 * 描述：IM RESTFul Client
 * </pre>
 */
public class IMClient {

    private IMApi api;

    /**
     * Created eagerly when the class loads, so the Retrofit lookup in the constructor runs once
     * and getInstance always returns this object.
     */
    private static final IMClient ourInstance = new IMClient();

    public static IMClient getInstance() {
        return ourInstance;
    }

    private IMClient() {
        // This proxy is built once and shared by all four request methods.
        this.api = RetrofitClient.getInstance().createApiClient(IMApi.class);
    }

    public void dacBind(DacBindReq dacBindReq, BaseObserver<DacBindResp> observer){
        // Subscribing is what sends the request, because a Retrofit Observable does nothing until
        // it is subscribed.
        api.dacBind(dacBindReq).compose(new DefaultTransformer<>()).subscribe(observer);
    }

    public void imChannel(ImChannelReq imChannelReq,BaseObserver<ImChannelResp> observer){
        api.imChannel(imChannelReq).compose(new DefaultTransformer<>()).subscribe(observer);
    }

    public void accountProfile(String userId,BaseObserver<AccountProfileResp> observer){
        api.accountProfile(userId).compose(new DefaultTransformer<>()).subscribe(observer);
    }

    public void profile(String comId,String userId,BaseObserver<CommunityProfileResp> observer){
        api.profile(comId,userId).compose(new DefaultTransformer<>()).subscribe(observer);
    }

}
