/*
 * Gives the DAC share screen two actions: sending an image message to an IM conversation, and
 * asking the server for a share reward. The IM sender is looked up through ARouter when the
 * presenter is built, and sendImgMessage uses it only when that lookup found a provider. The
 * reward request goes through DacClient, and a successful reply is shown as a reward toast.
 */
package com.syvivio.dac.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvivio.dac.api.DacClient;
import com.syvivio.dac.contacts.ShareDacConstants;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.arouter.service.im.IMSendMessageService;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.DacShareDacResp;
import com.syvivio.libcommon.model.resq.DacShareDacReq;
import com.syvivio.libcommon.utils.CustomToast;

import io.reactivex.disposables.Disposable;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class ShareDacPresenter extends BasePresenter<ShareDacConstants.View> implements ShareDacConstants.IShareDacPre {

    public ShareDacPresenter(ShareDacConstants.View view, Context context) {
        super(view, context);
    }

    /**
     * Field initializers run after the super constructor, so the lookup happens once per
     * presenter. The field stays null when ARouter finds no IMSendMessageService, and every send
     * call then checks for that.
     */
    private final IMSendMessageService mIMSendMessageService = ARouter.getInstance().navigation(IMSendMessageService.class);

    /**
     * Hands the target id, image URL and conversation type to the IM service. The callback covers
     * the stages of a media send (attached, progress, success, error, cancel), and none of them
     * passes anything back to the view.
     */
    @Override
    public void sendImgMessage(String targetId, String imgUrl, Conversation.ConversationType type) {
        if (mIMSendMessageService != null) {
            mIMSendMessageService.sendImgMessage(targetId, imgUrl, type, new IRongCallback.ISendMediaMessageCallback() {
                @Override
                public void onAttached(Message message) {

                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                }

                @Override
                public void onSuccess(Message message) {

                }

                @Override
                public void onProgress(Message message, int i) {

                }

                @Override
                public void onCanceled(Message message) {

                }
            });
        }
    }

    /**
     * 获取分享奖励
     *
     * @param userID 用户id
     * @param dacID  dac id
     */
    @Override
    public void getDacShareRewards(String userID, String dacID) {
        // The request carries only the two ids given by the caller. The stored user name is not
        // added here, unlike the stream and task requests.
        DacClient.getInstance().getDacShareRewards(DacShareDacReq.builder()
                .userId(userID)
                .dacId(dacID)
                .build(), new BaseObserver<DacShareDacResp>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DacShareDacResp dacShareDacResp) {
                // The toast gets the nested daily-task part of the reply rather than the whole
                // response.
                CustomToast.showReward(dacShareDacResp.getDailyTaskResp());
            }
        });
    }
}
