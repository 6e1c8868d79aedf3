/*
 * Serves a conversation screen with two independent requests: a channel lookup for the current
 * user and a bind of a dac id to a community. Both take the user id from SpUtils.getName().
 * getImChannel runs without a loading indicator and has an empty onComplete, while dacBind shows
 * the indicator before its request and hides it in onComplete.
 */
package com.syvivio.home.presenter;

import android.content.Context;

import com.syvivio.home.api.HomeClient;
import com.syvivio.home.contacts.ConversationContacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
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

    @Override
    public void getImChannel(String channelId) {
        // No showLoadings is called before this request, which is why its onComplete has nothing
        // to hide.
        HomeClient.getInstance().imChannel(ImChannelReq.builder()
                .channelId(channelId)
                .userid(SpUtils.getName())
                .build(), new BaseObserver<ImChannelResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ImChannelResp respond) {
                // The channel response reaches the view unchanged, and no local state is kept.
                MvpRef.get().setImChannel(respond);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void dacBind(String dacId, String comId) {
        MvpRef.get().showLoadings();
        // Binds dacId to comId on behalf of the user id stored by SpUtils.
        HomeClient.getInstance().dacBind(DacBindReq.builder()
                .comId(comId)
                .dacId(dacId)
                .userId(SpUtils.getName())
                .build(), new BaseObserver<DacBindResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(DacBindResp respond) {
                // The bind response is forwarded as-is, and this presenter does not inspect it.
                MvpRef.get().dacBindSuccess(respond);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }
}
