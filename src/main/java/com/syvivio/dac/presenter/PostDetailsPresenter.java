/*
 * Drives a post-details screen: each method sends one DacClient request and passes its result to
 * the view held by MvpRef. Requests that need a user id read it from SpUtils.getName(). Each
 * subscription is handed to the base presenter through addDisposable as soon as it starts. Methods
 * that call showLoadings hide the indicator again in onComplete, while getCommentList and view
 * never show it. Likes and reads share the active endpoint, and privacy and deletion share
 * modifyPost; each pair differs only in which flag the built request carries.
 */
package com.syvivio.dac.presenter;

import android.content.Context;

import com.syvivio.dac.api.DacClient;
import com.syvivio.dac.contacts.PostDetailsConacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.bean.PostDetailInfo;
import com.syvivio.libcommon.model.resp.ActiveResp;
import com.syvivio.libcommon.model.resp.CommentDelResp;
import com.syvivio.libcommon.model.resp.CommentListResp;
import com.syvivio.libcommon.model.resp.CommentResp;
import com.syvivio.libcommon.model.resp.SuccessResp;
import com.syvivio.libcommon.model.resq.CommentDelReq;
import com.syvivio.libcommon.model.resq.CommentReq;
import com.syvivio.libcommon.model.resq.InformationAtiveReq;
import com.syvivio.libcommon.model.resq.InformationModifyPostReq;
import com.syvivio.libcommon.utils.CustomToast;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.disposables.Disposable;

public class PostDetailsPresenter extends BasePresenter<PostDetailsConacts.View> implements PostDetailsConacts.IPostDetailsPre {

    public PostDetailsPresenter(PostDetailsConacts.View MvpRef, Context mContext) {
        super(MvpRef, mContext);
    }

    @Override
    public void active(String dacId, boolean likeFlag, String type, String upId) {
        // The indicator shown here is hidden only in onComplete, because this observer adds no
        // error handling of its own.
        MvpRef.get().showLoadings();
        DacClient.getInstance().active(InformationAtiveReq.builder()
                .upID(upId)
                .type(type)
                .dacId(dacId)
                .likeFlag(likeFlag)
                .userId(SpUtils.getName())
                .build(), new BaseObserver<ActiveResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ActiveResp activeResp) {
                // The reward toast is built from the daily-task part of the response before the
                // view is told the action succeeded.
                CustomToast.showReward(activeResp.getDailyTaskResp());
                // likeFlag is taken from the call, not from the response, so the view learns which
                // value of the flag was sent, e.g. true after active(..., true, ...).
                MvpRef.get().activeSuccess(likeFlag);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }

    @Override
    public void getPostDetail(String postId) {
        MvpRef.get().showLoadings();
        // The two zero arguments are fixed here, and every post-detail request from this presenter
        // uses them.
        DacClient.getInstance().postDetail(postId, 0, 0, new BaseObserver<PostDetailInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(PostDetailInfo postDetailInfo) {
                MvpRef.get().setPostDetail(postDetailInfo);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }

    @Override
    public void getCommentList(String upId) {
        // Loads comments without touching the loading indicator, so when it is called together
        // with getPostDetail, only getPostDetail controls the indicator.
        DacClient.getInstance().commentList(upId, 0, 0, new BaseObserver<CommentListResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(CommentListResp commentListResp) {
                MvpRef.get().setCommentList(commentListResp);
            }

            // Empty because this method showed no indicator that would need hiding.
            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void comment(String content, String dacId, String upId, String type, String reply) {
        MvpRef.get().showLoadings();
        // content and reply are copied into the request unchanged; the user id is read from
        // SpUtils when the request is built.
        DacClient.getInstance().informationComment(CommentReq.builder()
                .type(type)
                .upID(upId)
                .dacId(dacId)
                .content(content)
                .userId(SpUtils.getName())
                .reply(reply)
                .build(), new BaseObserver<CommentResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(CommentResp postCommentResp) {
                MvpRef.get().commentSuccess(postCommentResp);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }

    @Override
    public void view(String dacId, String type, String upId) {
        // Records a read through the same active endpoint as active, setting readFlag instead of
        // likeFlag, and shows no indicator while it runs.
        DacClient.getInstance().active(InformationAtiveReq.builder()
                .upID(upId)
                .type(type)
                .dacId(dacId)
                .readFlag(true)
                .userId(SpUtils.getName())
                .build(), new BaseObserver<ActiveResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ActiveResp activeResp) {
                MvpRef.get().viewSuccess(activeResp);
            }

            // Runs BaseObserver's error handling first, then calls disLoadings.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MvpRef.get().disLoadings();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void setPostPrivate(String postId, boolean isPrivate) {
        MvpRef.get().showLoadings();
        // Only isPrivate is set on this modify request; setPostDelete calls the same endpoint with
        // isDelete instead.
        DacClient.getInstance().modifyPost(InformationModifyPostReq.builder()
                .postId(postId)
                .isPrivate(isPrivate)
                .userId(SpUtils.getName())
                .build(), new BaseObserver<SuccessResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(SuccessResp successResp) {
                // isPrivate is echoed from the call, so the view gets the requested state, e.g.
                // true after setPostPrivate(id, true).
                MvpRef.get().setPostPrivateSuccess(successResp, isPrivate);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }

    @Override
    public void setPostDelete(String postId, boolean isDelete) {
        MvpRef.get().showLoadings();
        DacClient.getInstance().modifyPost(InformationModifyPostReq.builder()
                .postId(postId)
                .isDelete(isDelete)
                .userId(SpUtils.getName())
                .build(), new BaseObserver<SuccessResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(SuccessResp successResp) {
                // isDelete is echoed from the call, as in setPostPrivate, rather than read from
                // the response.
                MvpRef.get().setPostDeleteSuccess(successResp, isDelete);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }

    @Override
    public void deleComment(String name, String upId, String commentId, int isDelete) {
        MvpRef.get().showLoadings();
        // This delete flag is an int, unlike the boolean flags used for posts, and the comment is
        // named by commentId together with upId and name.
        DacClient.getInstance().commentDel(CommentDelReq.builder()
                .name(name)
                .upId(upId)
                .commentId(commentId)
                .isDelete(isDelete)
                .build(), new BaseObserver<CommentDelResp>() {

            // Replaces BaseObserver's coded-error callback with an empty body, so a code and
            // message arriving there cause no view update or toast from this observer.
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(CommentDelResp data) {
                // A status of 1 counts as success and passes upId to the view with the response;
                // any other status hides the indicator and shows a fixed failure toast.
                if(data.getStatus() == 1){
                    MvpRef.get().deleteCommentSuccess(data,upId);
                }else{
                    MvpRef.get().disLoadings();
                    CustomToast.showFail("delete fail");
                }

            }

            @Override
            public void onComplete() {
                // Also hides the indicator after a successful delete, because deleteCommentSuccess
                // is called without a disLoadings call in onNext.
                MvpRef.get().disLoadings();
            }
        });
    }
}
