/*
 * Backs a one-to-one chat details screen by combining blacklist calls through HomeClient with
 * conversation operations through IMService. Server calls follow the same pattern: show loading,
 * add the subscription via addDisposable, report in onNext, and hide loading in onComplete. The
 * two destructive actions, clearing history and deleting the chat, first ask the user through a
 * ConfirmDialog and act only in its confirm callback. Getting conversation data and setting mute
 * or pin state go straight to IMService.
 */
package com.syvivio.home.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvivio.home.R;
import com.syvivio.home.api.HomeClient;
import com.syvivio.home.contacts.SingleChatDetailsContacts;
import com.syvivio.home.dialog.ConfirmDialog;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.arouter.service.im.IMService;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.BlacklistResp;
import com.syvivio.libcommon.model.resp.UpdateBlacklistResp;
import com.syvivio.libcommon.model.resq.UpdateBlacklistReq;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.disposables.Disposable;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class SingleChatDetailsPresenter extends BasePresenter<SingleChatDetailsContacts.View> implements SingleChatDetailsContacts.ISingleChatDetailsPre {

    /**
     * Resolved once through ARouter in the constructor and shared by every conversation method in
     * this class.
     */
    private IMService mIMService;

    public SingleChatDetailsPresenter(SingleChatDetailsContacts.View view, Context mContext) {
        super(view, mContext);
        mIMService = ARouter.getInstance().navigation(IMService.class);
    }

    @Override
    public void blacklist(String black) {
        MvpRef.get().showLoadings();
        // Fetches the current user's whole blacklist and checks membership locally instead of
        // asking about one id.
        HomeClient.getInstance().blacklist(SpUtils.getName(), new BaseObserver<BlacklistResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(BlacklistResp blacklistResp) {
                // Starts as false, so an empty list reports not blacklisted. The loop never resets
                // it, so a match anywhere, even a repeated one, leaves it true.
                boolean b = false;
                for (String s : blacklistResp.getList()) {
                    if (s.equals(black)) {
                        b = true;
                    }
                }
                MvpRef.get().setBlacklist(b);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }

    @Override
    public void updateBlacklist(String type, String black) {
        MvpRef.get().showLoadings();
        // The target is sent as a one-element list. type is passed through unchanged, and the
        // request carries whatever value the caller gives it.
        List<String> blacklist = new ArrayList<>();
        blacklist.add(black);
        HomeClient.getInstance().updateBlacklist(UpdateBlacklistReq.builder()
                .userId(SpUtils.getName())
                .type(type)
                .blacklist(blacklist)
                .build(), new BaseObserver<UpdateBlacklistResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(UpdateBlacklistResp updateBlacklistResp) {
                MvpRef.get().updateBlacklist(updateBlacklistResp);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }

    @Override
    public void deleteMessages(String targetId) {
        // Nothing is cleared until the user confirms. Dismissing the dialog leaves history and
        // loading state untouched.
        final ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.setOnConfirmClickListener(new ConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                MvpRef.get().showLoadings();
                // Clears the stored messages of the private conversation with targetId. Both
                // success and error only hide loading, so the view gets no other signal about the
                // result.
                mIMService.cleanHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        MvpRef.get().disLoadings();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        MvpRef.get().disLoadings();
                    }
                });
            }
        });
        dialog.setTitle(mContext.getString(R.string.home_clear_history));
        dialog.show();
    }

    @Override
    public void deleteExit(String targetId) {
        final ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.setOnConfirmClickListener(new ConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                // The conversation is removed and its screen finished without a callback, and
                // deleteExitSuccess is reported straight after, without waiting for any result.
                mIMService.removeConversation(Conversation.ConversationType.PRIVATE, targetId);
                mIMService.finishConversation();
                MvpRef.get().deleteExitSuccess();
            }
        });
        dialog.setTitle(mContext.getString(R.string.home_delete_and_leave));
        dialog.show();
    }

    @Override
    public void getConversation(Conversation.ConversationType type, String targetId) {
        // Forwards the IM lookup result to the view, with separate callbacks for success and
        // error.
        mIMService.getConversation(type, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                MvpRef.get().setConversation(conversation);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                MvpRef.get().setConversationonError(errorCode);
            }
        });
    }

    @Override
    public void getUserInfo(String targetId) {
        // mIMService.getUserInfo is called synchronously here, and its return value goes straight
        // to the view.
        MvpRef.get().setUserInfo(mIMService.getUserInfo(targetId));
    }

    @Override
    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId, Conversation.ConversationNotificationStatus status) {
        // The null callback means the outcome of changing the notification status is not reported
        // back to the view.
        mIMService.setConversationNotificationStatus(type, targetId, status, null);
    }

    @Override
    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean b) {
        // b sets or clears pinning. With a null callback, success or failure is not reported to
        // the view.
        mIMService.setConversationToTop(type, targetId, b, null);
    }
}
