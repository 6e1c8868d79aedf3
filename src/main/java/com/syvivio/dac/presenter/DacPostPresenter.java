/*
 * Sends the post screen's network calls through the DacClient singleton and passes each reply to
 * the view held in MvpRef. These calls cover paged posts, like toggles, post edits and deletes,
 * like lists, comments, comment lists and comment deletes. Each request registers its subscription
 * through addDisposable from onSubscribe. Most write calls open the loading overlay first and
 * close it in onComplete. After a successful like, active leaves closing the overlay to the
 * getLikeList call it chains. The current user comes from SpUtils.getName() in the requests that
 * carry one.
 */
package com.syvivio.dac.presenter;

import android.content.Context;

import com.syvivio.dac.api.DacClient;
import com.syvivio.dac.contacts.DacPostConacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.bean.PostsInfo;
import com.syvivio.libcommon.model.resp.ActiveResp;
import com.syvivio.libcommon.model.resp.CommentDelResp;
import com.syvivio.libcommon.model.resp.CommentListResp;
import com.syvivio.libcommon.model.resp.CommentResp;
import com.syvivio.libcommon.model.resp.DacPostResp;
import com.syvivio.libcommon.model.resp.LikeListResp;
import com.syvivio.libcommon.model.resp.SuccessResp;
import com.syvivio.libcommon.model.resq.CommentDelReq;
import com.syvivio.libcommon.model.resq.CommentReq;
import com.syvivio.libcommon.model.resq.InformationAtiveReq;
import com.syvivio.libcommon.model.resq.InformationModifyPostReq;
import com.syvivio.libcommon.utils.CustomToast;
import com.syvivio.libcommon.utils.PageInfo;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.disposables.Disposable;

public class DacPostPresenter  extends BasePresenter<DacPostConacts.View> implements DacPostConacts.IDacPostPre {


    public DacPostPresenter(DacPostConacts.View MvpRef, Context mContext) {
        super(MvpRef, mContext);
    }

    @Override
    public void getDacPost(String dacId, PageInfo pageInfo) {
        // Paging comes straight from pageInfo.current and pageInfo.pageSize. No loading overlay is
        // shown; onComplete ends the view's refresh or load-more state instead.
        DacClient.getInstance().dacPosts(dacId, pageInfo.current, pageInfo.pageSize, new BaseObserver<DacPostResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(DacPostResp dacPostResp) {
                MvpRef.get().setDacPost(dacPostResp);
            }

            @Override
            public void onComplete() {
                MvpRef.get().finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void active(String dacId, boolean likeFlag, String type, String upId, int postion) {
        MvpRef.get().showLoadings();
        DacClient.getInstance().active(InformationAtiveReq.builder()
                .upID(upId)
                .type(type)
                .dacId(dacId)
                .likeFlag(likeFlag)
                .userId(SpUtils.getName()).build(), new BaseObserver<ActiveResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ActiveResp s) {
                // After the like result is reported, a fresh default PageInfo requests the like
                // list for the same upId. That call's onComplete closes the overlay opened here,
                // which is why this observer's onComplete is empty.
                MvpRef.get().activeSuccess(s);

                //同步like列表
                getLikeList(upId, postion, new PageInfo(), likeFlag);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the chained like-list call never runs, so the overlay has to be
                // closed here, after the base handling in super.onError.
                super.onError(e);
                MvpRef.get().disLoadings();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void modifyPost(PostsInfo postsInfo, boolean isDelete) {
        MvpRef.get().showLoadings();
        DacClient.getInstance().modifyPost(InformationModifyPostReq.builder()
                .postId(postsInfo.getPostId())
                .isDelete(isDelete)
                .userId(SpUtils.getName())
                .build(), new BaseObserver<SuccessResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(SuccessResp s) {
                MvpRef.get().modifyPostSuccess(s, postsInfo);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }

    @Override
    public void getLikeList(String upId, int postion, PageInfo pageInfo, boolean likeFlag) {
        DacClient.getInstance().likeList(upId, pageInfo.current, pageInfo.pageSize, new BaseObserver<LikeListResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(LikeListResp informationLikeResp) {
                MvpRef.get().setLikeList(informationLikeResp.getData(), postion, likeFlag);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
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
                        MvpRef.get().commentSuccess(postCommentResp, upId);
                    }

                    @Override
                    public void onComplete() {
                        MvpRef.get().disLoadings();
                    }
                });
    }

    @Override
    public void getCommentList(String upId) {
        // Both paging arguments are 0 here rather than taken from a PageInfo. No overlay is
        // opened, so the view is only touched when the list arrives.
        DacClient.getInstance().commentList(upId, 0, 0, new BaseObserver<CommentListResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(CommentListResp CommentListResp) {
                MvpRef.get().setCommentList(CommentListResp, upId);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void deleComment(String name, String upId, String commentId, int isDelete) {
        MvpRef.get().showLoadings();
        DacClient.getInstance().commentDel(CommentDelReq.builder()
                        .name(name)
                        .upId(upId)
                        .commentId(commentId)
                        .isDelete(isDelete)
                        .build()
                , new BaseObserver<CommentDelResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(CommentDelResp data) {
                        // Only a reply status of 1 counts as success and reaches
                        // deleteCommentSuccess with upId. Any other status, for example 0, closes
                        // the overlay at once and shows a "delete fail" toast.
                        if(data.getStatus() == 1){
                            MvpRef.get().deleteCommentSuccess(data, upId);
                        }else {
                            MvpRef.get().disLoadings();
                            CustomToast.showFail("delete fail");
                        }
                    }

                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onComplete() {
                        MvpRef.get().disLoadings();
                    }
                });
    }
}
