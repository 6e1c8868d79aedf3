/*
 * Sends three requests through the IMClient singleton (channel info, a customer-service binding
 * and a group profile), each tagged with the user name from SpUtils.getName(), and hands each
 * response to the matching callback on the view obtained from MvpRef. Every subscription is passed
 * to addDisposable so the base presenter holds it with the others. Only the binding shows a
 * loading indicator: it opens before the request and closes when the stream completes.
 */
package com.syvivio.im.presenter;

import android.content.Context;

import com.syvivio.im.api.IMClient;
import com.syvivio.im.contacts.ConversationContacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.CommunityProfileResp;
import com.syvivio.libcommon.model.resp.DacBindResp;
import com.syvivio.libcommon.model.resp.ImChannelResp;
import com.syvivio.libcommon.model.resq.DacBindReq;
import com.syvivio.libcommon.model.resq.ImChannelReq;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.disposables.Disposable;

public class ConversationPresenter extends BasePresenter<ConversationContacts.View> implements ConversationContacts.IConversationPre {


    public ConversationPresenter(ConversationContacts.View MvpRef, Context context) {
        super(MvpRef, context);
    }

    /**
     * 频道信息
     *
     * @param channelId 频道ID
     */
    @Override
    public void getImChannel(String channelId) {
        // The response is passed straight to setImChannel and is not stored in the presenter.
        IMClient.getInstance().imChannel(ImChannelReq.builder().channelId(channelId)
                .userid(SpUtils.getName()).build(), new BaseObserver<ImChannelResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ImChannelResp imChannelResp) {
                MvpRef.get().setImChannel(imChannelResp);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 客服绑定
     *
     * @param dacId  客服ID
     * @param comId  群组ID
     */
    @Override
    public void dacBind(String dacId, String comId) {
        // The indicator is shown before subscribing, and the matching disLoadings call sits in
        // onComplete, which RxJava invokes only when the stream ends without an error.
        MvpRef.get().showLoadings();
        IMClient.getInstance().dacBind(DacBindReq.builder().comId(comId).dacId(dacId)
                .userId(SpUtils.getName()).build(), new BaseObserver<DacBindResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(DacBindResp dacBindResp) {
                MvpRef.get().dacBindSuccess(dacBindResp);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }


    /**
     * 群详情
     */
    @Override
    public void getGroupDetails(String comId) {
        // Unlike the other two requests, the group id and user name are passed as separate
        // arguments rather than as a built request object, and the result goes to setGroupDetails.
        IMClient.getInstance().profile(comId, SpUtils.getName(), new BaseObserver<CommunityProfileResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(CommunityProfileResp communityProfileResp) {
                MvpRef.get().setGroupDetails(communityProfileResp);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
