/*
 * Presenter for the main screen, combining an IM service and an update service resolved by ARouter
 * with HomeClient and CommonClient requests. The IM work is connecting with a token, opening
 * conversations and listing conversations. The network work is joining a community, checking for
 * updates, counting tasks and loading the account profile. Network results go to the view from
 * MvpRef.get() after each subscription is registered with addDisposable, while connection results
 * are only logged.
 */
package com.syvivio.home.presenter;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvivio.home.api.HomeClient;
import com.syvivio.home.contacts.MainContacts;
import com.syvivio.home.model.UpdateInfo;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.api.CommonClient;
import com.syvivio.libcommon.arouter.service.UpdateService;
import com.syvivio.libcommon.arouter.service.im.ConversationListCallback;
import com.syvivio.libcommon.arouter.service.im.IMService;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.bean.ForwarInfo;
import com.syvivio.libcommon.model.resp.AccountProfileResp;
import com.syvivio.libcommon.model.resp.JoinCommunityResp;
import com.syvivio.libcommon.model.resp.TaskCountResp;
import com.syvivio.libcommon.model.resq.JoinCommunityReq;
import com.syvivio.libcommon.utils.LogUtils;
import com.syvivio.libcommon.utils.PowerUtils;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.disposables.Disposable;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class MainPresenter extends BasePresenter<MainContacts.View> implements MainContacts.IMainPre {
    /**
     * Both services are looked up during field initialisation, so they are resolved before the
     * constructor body runs.
     */
    private final IMService imService = ARouter.getInstance().navigation(IMService.class);
    private final UpdateService updateService = ARouter.getInstance().navigation(UpdateService.class);

    public MainPresenter(MainContacts.View mvpRef, Context context) {
        super(mvpRef, context);
    }


    @Override
    public void connectRongIM(String token) {
        // Every callback only logs, so neither success nor failure of the connection is reported
        // to the view.
        imService.connect(token, new RongIMClient.ConnectCallback() {

            /**
             *
             * 融云连接成功回调，返回值为当前连接的用户 Id
             */
            @Override
            public void onSuccess(String s) {
                LogUtils.e("融云登录成功", s);
            }

            /**
             * 连接失败时，回调该方法
             *
             *  @param errorCode 错误码
             */
            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                LogUtils.e("融云登录失败2", errorCode.getValue());
            }

            /**
             * 数据库打开状态回调
             *
             *  @param code 数据库打开结果值
             */
            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
                LogUtils.e("融云登录失败1", code.getValue());
            }
        });
    }

    @Override
    public void joinCommunity(String communityId, String name) {
        // The indicator shown here is dismissed in onComplete once the join request finishes.
        MvpRef.get().showLoadings();
        HomeClient.getInstance()
                .joinCommunity(JoinCommunityReq.builder()
                        .comId(communityId)
                        .userId(SpUtils.getName())
                        .build(), new BaseObserver<JoinCommunityResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(JoinCommunityResp joinCommunityResp) {
                        // The response is filled in before the view sees it. Its type is set to 2,
                        // and name and comId are copied from the arguments, so the view receives
                        // the caller's name and community id along with the server data.
                        joinCommunityResp.setType(2);
                        joinCommunityResp.setName(name);
                        joinCommunityResp.setComId(communityId);
                        MvpRef.get().joinCommunitySuccess(joinCommunityResp);
                    }

                    @Override
                    public void onComplete() {
                        MvpRef.get().disLoadings();
                    }
                });
    }

    @Override
    public void updateApp() {
        // Whether and how to update is left entirely to updateService, which receives the version,
        // the description, the download link and the force flag.
        HomeClient.getInstance()
                .update(new BaseObserver<UpdateInfo>(false, false) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(UpdateInfo updateInfo) {
                        updateService.update(mContext, updateInfo.getVersionCode(), updateInfo.getVersionName(), updateInfo.getDescribe(), updateInfo.getDownloadUrl(), null, updateInfo.isForce());
                    }

                    // Empty: the whole outcome of the check is handled by updateService in onNext,
                    // and no view method is called.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void pushBind() {
    }

    @Override
    public void startConversation(Context context, Conversation.ConversationType conversationType, String targetId, String title) {
        imService.startConversation(context, conversationType, targetId, title);
    }

    @Override
    public void getTaskCount(String reviewIsWhat) {
        HomeClient.getInstance()
                .getTaskCount(reviewIsWhat, new BaseObserver<TaskCountResp>(false, false) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(TaskCountResp taskCountResp) {
                        MvpRef.get().getTaskCountSuccess(taskCountResp);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void isIgnoringBatteryOptimizations(Activity activity) {
        PowerUtils powerUtils = new PowerUtils(activity);
        // The whitelist request is made only when the app is not already ignoring battery
        // optimizations, so once the exemption holds, repeated calls do nothing.
        if (!powerUtils.isIgnoringBatteryOptimizations()) {
            powerUtils.addWhiteList();
        }
    }

    @Override
    public void getAccountProfile(String name) {
        CommonClient.getInstance().accountProfile(name, new BaseObserver<AccountProfileResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(AccountProfileResp data) {
                // The profile is stored through SpUtils before the view callback, so the saved
                // copy is already in place when the view reacts.
                SpUtils.putUserInfo(data);
                MvpRef.get().setAccountProfile(data);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }

    @Override
    public void getConversationList() {
        // ConversationType.NONE is passed to the service, whose callback returns the conversations
        // as ForwarInfo items.
        imService.getConversationList(Conversation.ConversationType.NONE, new ConversationListCallback() {
            @Override
            public void onSuccess(List<ForwarInfo> data) {
                MvpRef.get().setConversationList(data);
            }

            @Override
            public void onError() {
                // On error the view still gets setConversationList, with an empty list, so it is
                // updated on both paths.
                MvpRef.get().setConversationList(new ArrayList<>());
            }
        });
    }
}
