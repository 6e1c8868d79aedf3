/*
 * Supplies conversation lists for the forward screen and filters them by name. The IM services are
 * looked up once through ARouter in the constructor. getConversationListByPage asks the IM service
 * for conversations of one type and sends group results to setGroupsData and all other types to
 * setContactsData. screenData is a pure filter over a list the caller already holds.
 */
package com.syvivio.home.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.syvivio.home.contacts.ForwardaContacts;
import com.syvivio.libcommon.arouter.service.im.ConversationListCallback;
import com.syvivio.libcommon.arouter.service.im.IMSendMessageService;
import com.syvivio.libcommon.arouter.service.im.IMService;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.bean.ForwarInfo;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ForwardaPresenter extends BasePresenter<ForwardaContacts.View> implements ForwardaContacts.IForwardPre {
    private final static String TAG = ForwardaPresenter.class.getName();
    private IMService mIMService;
    private IMSendMessageService mIMSendMessageService;

    public ForwardaPresenter(ForwardaContacts.View MvpRef, Context context) {
        super(MvpRef, context);
        // The ARouter lookup can come back null when no implementation is registered, so
        // getConversationListByPage checks for null before each use.
        mIMService = ARouter.getInstance().navigation(IMService.class);
        mIMSendMessageService = ARouter.getInstance().navigation(IMSendMessageService.class);
    }

    @Override
    public void getConversationListByPage(Conversation.ConversationType type) {
        // Without the service, the error is only logged and the view receives no data for this
        // type.
        if (mIMService == null) {
            LogUtils.e(TAG, "IMService Is Null");

            return;
        }

        mIMService.getConversationList(type, new ConversationListCallback() {
            @Override
            public void onSuccess(List<ForwarInfo> data) {
                // The type captured from the request picks the target list, so a GROUP request
                // fills the groups tab and any other type fills the contacts tab.
                if (Conversation.ConversationType.GROUP == type) {
                    MvpRef.get().setGroupsData(data);
                } else {
                    MvpRef.get().setContactsData(data);
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public List<ForwarInfo> screenData(String name, List<ForwarInfo> forwarInfos) {
        List<ForwarInfo> mForwarInfos = new ArrayList<>();

        for (ForwarInfo forwarInfo : forwarInfos) {
            // Case-insensitive substring match on the nickname; for example, "an" matches "Anna"
            // and "DAN" but not "Bob".
            if (forwarInfo.getNickName().toLowerCase().contains(name.toLowerCase())) {
                mForwarInfos.add(forwarInfo);
            }
        }
        // A new list is returned, and the input list is left unchanged.
        return mForwarInfos;
    }

}
