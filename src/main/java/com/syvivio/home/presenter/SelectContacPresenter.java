/*
 * Presents a contact picker that can create a group chat, list joined groups and members, list
 * private-chat partners, and combine and upload a group avatar. Each server call shows the view's
 * loading state, registers its subscription with addDisposable, and hides loading in onComplete.
 * Results go to the view through MvpRef after being turned into GroupNode or MembersNode lists.
 * Conversation data and opening a group chat go through the IMService that the constructor
 * resolves. The upload chain merges the images first and then uploads the one resulting path.
 */
package com.syvivio.home.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.syvivio.home.api.HomeClient;
import com.syvivio.home.contacts.SelectContacConacts;
import com.syvivio.home.model.GroupNode;
import com.syvivio.home.model.MembersNode;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.arouter.service.im.ConversationListCallback;
import com.syvivio.libcommon.arouter.service.im.IMService;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.bean.ForwarInfo;
import com.syvivio.libcommon.model.resp.JoinedResp;
import com.syvivio.libcommon.model.resp.MembersRsp;
import com.syvivio.libcommon.model.resq.CreateGroupReq;
import com.syvivio.libcommon.model.resq.CreateGroupResp;
import com.syvivio.libcommon.utils.ObservableUtils;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class SelectContacPresenter extends BasePresenter<SelectContacConacts.View> implements SelectContacConacts.ISelectContacPre {
    /**
     * Resolved once through ARouter in the constructor; used both to open the new group's chat and
     * to read the private conversation list.
     */
    private final IMService imService;

    public SelectContacPresenter(SelectContacConacts.View view, Context mContext) {
        super(view, mContext);
        imService = ARouter.getInstance().navigation(IMService.class);
    }

    @Override
    public void createGroup(String comName, List<MembersNode> menbers, String img) {
        // The loading state is shown before the request and hidden only in onComplete.
        MvpRef.get().showLoadings();
        // Only user ids are sent, so a list of three MembersNode entries becomes a memberArr of
        // three id strings in the same order.
        List<String> memberArr = new ArrayList<>();
        for (MembersNode m : menbers) {
            memberArr.add(m.getUserId());
        }
        // The request expects a list of icons, so the single uploaded image path or URL is wrapped
        // in a one-element list.
        List<String> icon = new ArrayList<>();
        icon.add(img);
        // The creator is the current user's stored name from SpUtils, not one of the selected
        // members.
        HomeClient.getInstance().createGroup(CreateGroupReq.builder()
                .comName(comName)
                .createrId(SpUtils.getName())
                .icon(icon)
                .memberArr(memberArr)
                .build(), new BaseObserver<CreateGroupResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(CreateGroupResp createGroupResp) {
                // The view is told first, then the IM service opens the new group's chat using the
                // returned commId and the entered name as its title.
                MvpRef.get().createGroupSuccess(createGroupResp);
                imService.startGroupConversation(mContext, createGroupResp.getCommId(), comName);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }

    @Override
    public void getJoined() {
        MvpRef.get().showLoadings();
        HomeClient.getInstance().joined(SpUtils.getName(), new BaseObserver<JoinedResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(JoinedResp joinedResp) {
                // When the list is empty, setJoined is not called, so the view keeps whatever it
                // showed before.
                if (ObjectUtils.isNotEmpty(joinedResp.getList())) {
                    List<GroupNode> groupNodes = new ArrayList<>();
                    for (JoinedResp.ListBean l : joinedResp.getList()) {
                        GroupNode g = new GroupNode(l.getCommId(), l.getName(), l.getIcon());
                        groupNodes.add(g);
                    }
                    MvpRef.get().setJoined(groupNodes);
                }
            }


            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }

    @Override
    public void getMembers(String comId, int createGroup) {
        MvpRef.get().showLoadings();
        // Requests page 0 with a page size of 1000 in a single call, so any members past the first
        // 1000 are not loaded.
        HomeClient.getInstance().members(comId, 0, 1000, new BaseObserver<MembersRsp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(MembersRsp membersRsp) {
                if (ObjectUtils.isNotEmpty(membersRsp.getMembers())) {
                    List<MembersNode> mem = new ArrayList<>();
                    for (MembersRsp.MembersBean m : membersRsp.getMembers()) {
                        // The current user is matched by comparing the stored name with each
                        // member's userId. For example, four returned members, one of them the
                        // current user, give a list of three.
                        if (!SpUtils.getName().equals(m.getUserId())) {//自己本身不能添加进来
                            MembersNode node = new MembersNode(m.getUserId(), m.getFullName(), m.getIcon());
                            mem.add(node);
                        }
                    }
                    // createGroup is passed back unchanged so the view can tell which flow asked
                    // for the members.
                    MvpRef.get().setMembers(mem, createGroup);
                }
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }

    @Override
    public void getMembers() {
        // Reads private (one-to-one) conversations and uses each target id, nickname and avatar as
        // a selectable member.
        imService.getConversationList(Conversation.ConversationType.PRIVATE,new ConversationListCallback() {
            @Override
            public void onSuccess(List<ForwarInfo> data) {
                List<MembersNode> mem = new ArrayList<>();
                for (ForwarInfo m : data) {
                    MembersNode node = new MembersNode(m.getTargetId(), m.getNickName(),  m.getAvatar());
                    mem.add(node);
                }
                // setMembers must run before setMemberForNewGroup, so the view already has the
                // list when it prepares a new group from it.
                MvpRef.get().setMembers(mem);
                MvpRef.get().setMemberForNewGroup();
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void upLoad(List<String> imgs) {
        MvpRef.get().showLoadings();
        // combineBitmap merges the given images into one image and emits its path, which flatMap
        // passes to uploadImg.
        ObservableUtils.combineBitmap(mContext, imgs)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String path) throws Exception {
                        return ObservableUtils.uploadImg(path);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        // Receives each value emitted by uploadImg, which the view handles as the
                        // uploaded image result.
                        MvpRef.get().uploadSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MvpRef.get().onUploadFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
