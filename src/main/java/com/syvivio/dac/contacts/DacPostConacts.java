/*
 * Declares the contract for a DAC post feed with likes, comments and pinning. The presenter has
 * seven requests and the View eight callbacks. Several callbacks carry context beside the
 * response, such as a comment String, a like count with a loadMore flag, or the PostsInfo that was
 * changed.
 */
package com.syvivio.dac.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.bean.PostsInfo;
import com.syvivio.libcommon.model.resp.ActiveResp;
import com.syvivio.libcommon.model.resp.CommentDelResp;
import com.syvivio.libcommon.model.resp.CommentListResp;
import com.syvivio.libcommon.model.resp.CommentResp;
import com.syvivio.libcommon.model.resp.DacPostResp;
import com.syvivio.libcommon.model.resp.SuccessResp;
import com.syvivio.libcommon.utils.PageInfo;

import java.util.List;

public final class DacPostConacts {

    public interface View extends IView<Activity> {

        void setDacPost(DacPostResp response);

        void setLikeList(List<PostsInfo.LikeInfo> likeList, int like, boolean loadMore);

        void commentSuccess(CommentResp data, String comment);

        void deleteCommentSuccess(CommentDelResp data, String comment);

        void activeSuccess(ActiveResp response);

        void modifyPostSuccess(SuccessResp response, PostsInfo post);

        void finishRefreshLoadMore();

        void setCommentList(CommentListResp response, String comment);
    }

    public interface IDacPostPre extends IPresenter {


        void getDacPost(String dacId, PageInfo pageInfo);

        /**
         * Takes both an int page and a PageInfo, plus a loadMore flag of the same type that
         * setLikeList also receives.
         */
        void getLikeList(String postId, int page, PageInfo pageInfo, boolean loadMore);

        /**
         * Five String parameters in a row; swaps still compile, so keep the order dacId, userId,
         * content, id, uuid.
         */
        void comment(String dacId, String userId, String content, String id, String uuid);

        void  getCommentList(String id);

        void  deleComment(String userId, String id, String uuid, int position);

        /**
         * Mixes a boolean like and an int position with three String ids; the int position matches
         * the one deleComment takes.
         */
        void  active(String id, boolean like, String userId, String dacId, int position);

        /**
         * isPin is the only setting passed with the PostsInfo, and modifyPostSuccess receives a
         * PostsInfo of the same type.
         */
        void modifyPost( PostsInfo  postsInfo, boolean isPin);
    }

}
