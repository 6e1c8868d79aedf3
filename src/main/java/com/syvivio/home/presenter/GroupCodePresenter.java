/*
 * Sends a group QR-code message into a conversation through the IM send-message service, which is
 * looked up via ARouter when the presenter is created. The outcome is only logged, and the view is
 * never called back, so the screen gets no success or failure signal from this presenter.
 */
package com.syvivio.home.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvivio.home.contacts.GroupCodeConacts;
import com.syvivio.libcommon.arouter.service.im.IMSendMessageService;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.utils.LogUtils;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class GroupCodePresenter extends BasePresenter<GroupCodeConacts.View> implements GroupCodeConacts.IGroupCodePre {
    private final static String TAG = GroupCodePresenter.class.getName();
    private IMSendMessageService mIMSendMessageService;

    public GroupCodePresenter(GroupCodeConacts.View MvpRef, Context context) {
        super(MvpRef, context);
        // The lookup may give null, and sendGroupQRMessgae checks for that before each send.
        mIMSendMessageService = ARouter.getInstance().navigation(IMSendMessageService.class);
    }

    @Override
    public void sendGroupQRMessgae(String targetId, String groupid, String qrcode, String groupname, String groupAvatar,Conversation.ConversationType type) {
        // With no service, the call silently does nothing.
        if (mIMSendMessageService != null) {
            // All arguments are forwarded in order; targetId and type pick the conversation, and
            // the rest describe the group shown in the message.
            mIMSendMessageService.sendGroupQRMessgae(targetId, groupid, qrcode,groupname,groupAvatar,type
                    ,new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(Message message) {

                        }

                        @Override
                        public void onSuccess(Message message) {
                            // Success logs the sent message, and failure logs the error code, both
                            // at error level under this class's tag.
                            LogUtils.e(TAG,message);
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                            LogUtils.e(TAG,errorCode);
                        }
                    });
        }

    }
}
