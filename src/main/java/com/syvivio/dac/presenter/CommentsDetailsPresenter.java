/*
 * Sends comment-screen requests through the DacClient singleton and passes the results to the view
 * held by MvpRef. It loads the comment list of an item, deletes a comment, and posts a new comment
 * or reply. Each request registers its subscription with addDisposable from BasePresenter in
 * onSubscribe. Delete and post show the view's loader before the request and hide it in
 * onComplete, while loading the list leaves the loader alone.
 */
package com.syvivio.dac.presenter;

import android.content.Context;

import com.syvivio.dac.api.DacClient;
import com.syvivio.dac.contacts.CommentsDetailsConacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.CommentDelResp;
import com.syvivio.libcommon.model.resp.CommentListResp;
import com.syvivio.libcommon.model.resp.CommentResp;
import com.syvivio.libcommon.model.resq.CommentDelReq;
import com.syvivio.libcommon.model.resq.CommentReq;
import com.syvivio.libcommon.utils.CustomToast;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.disposables.Disposable;

public class CommentsDetailsPresenter extends BasePresenter<CommentsDetailsConacts.View> implements CommentsDetailsConacts.ICommentsDetailsPre {

    public CommentsDetailsPresenter(CommentsDetailsConacts.View view, Context context) {
        super(view, context);
    }

    @Override
    public void getCommentList(String upId) {
        // Both numeric arguments are passed as 0. The list arrives in a single onNext, and nothing
        // is done on completion.
        DacClient.getInstance().commentList(upId, 0, 0, new BaseObserver<CommentListResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(CommentListResp commentListResp) {
                MvpRef.get().setCommentList(commentListResp);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void deleComment(String name, String commentId, String upId, int isDelete) {
        MvpRef.get().showLoadings();
        DacClient.getInstance().commentDel(CommentDelReq.builder()
                        .name(name)
                        .commentId(commentId)
                        .upId(upId)
                        .isDelete(isDelete)
                        .build(),
                new BaseObserver<CommentDelResp>() {

                    @Override
                    public void onNext(CommentDelResp data) {
                        // Only status 1 counts as deleted. Any other value, e.g. 0, hides the
                        // loader here and shows a failure toast. If onComplete follows,
                        // disLoadings runs a second time, so the view must accept a repeated hide.
                        if (data.getStatus() == 1)
                            MvpRef.get().deleteCommentSuccess(data);
                        else {
                            MvpRef.get().disLoadings();
                            CustomToast.showFail("delete fail");
                        }
                    }

                    @Override
                    public void onComplete() {
                        MvpRef.get().disLoadings();
                    }

                    @Override
                    public void onError(int code, String message) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    @Override
    public void comment(String content, String dacId, String upId, String type, String reply) {
        MvpRef.get().showLoadings();
        DacClient.getInstance().informationComment(CommentReq.builder()
                        .type(type)
                        .upID(upId)
                        .dacId(dacId)
                        .content(content)
                        .userId(SpUtils.getName())
                        .reply(reply)
                        .build(),
                new BaseObserver<CommentResp>() {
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
}
