/*
 * Sends a business card message, built from a user's id, name and portrait URI, to a chat target
 * through the IM send service obtained from ARouter. The outcome only goes to the log: success
 * logs the sent message and failure logs the Rong error code. The view is never called.
 */
package com.syvivio.me.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvivio.libcommon.arouter.service.im.IMSendMessageService;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.utils.LogUtils;
import com.syvivio.me.contacts.ShareBusinessCardConacts;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class ShareBusinessCardPresenter extends BasePresenter<ShareBusinessCardConacts.View> implements ShareBusinessCardConacts.IShareBusinessCardPre {

    private static final String TAG = ShareBusinessCardPresenter.class.getName();
    private IMSendMessageService mIMSendMessageService = ARouter.getInstance().navigation(IMSendMessageService.class);


    public ShareBusinessCardPresenter(ShareBusinessCardConacts.View MvpRef, Context context) {
        super(MvpRef, context);
    }

    // 发送名片消息
    @Override
    public void sendCardMessgae(String userId, String name, String portraitUri, String targetId, int sign) {
        // ARouter's navigation returns null when no provider is registered, and in that case the
        // send is skipped silently.
        if (mIMSendMessageService == null) return;
        // sign is passed as the integer value of a Rong conversation type and converted with
        // setValue. Note that targetId comes first in the service call, ahead of the card's user
        // fields.
        mIMSendMessageService.sendCardMessgae(targetId, userId, name, portraitUri, Conversation.ConversationType.setValue(sign), new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                LogUtils.e(TAG, message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                LogUtils.e(TAG, errorCode);
            }
        });
    }


}
