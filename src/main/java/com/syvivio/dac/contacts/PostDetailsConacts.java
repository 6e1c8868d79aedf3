/*
 * Declares the contract for one post's detail screen: the presenter loads the post and its
 * comments, posts and deletes comments, calls active and view, and sets the private and delete
 * flags, with a View callback for each. The like list arrives as a SpannableStringBuilder, so the
 * View receives styled text rather than like records.
 */
package com.syvivio.dac.contacts;

import android.app.Activity;
import android.text.SpannableStringBuilder;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.bean.PostDetailInfo;
import com.syvivio.libcommon.model.resp.ActiveResp;
import com.syvivio.libcommon.model.resp.CommentDelResp;
import com.syvivio.libcommon.model.resp.CommentListResp;
import com.syvivio.libcommon.model.resp.CommentResp;
import com.syvivio.libcommon.model.resp.SuccessResp;

public final class PostDetailsConacts {

    public interface View extends IView<Activity> {
        void setPostDetail(PostDetailInfo postDetail);
        void setCommentList(CommentListResp data);
        void  setLikeList(SpannableStringBuilder likeList);
        void commentSuccess(CommentResp data);
        /**
         * Also receives a postId String, unlike the comment-details contract, where this callback
         * takes only the CommentDelResp.
         */
        void deleteCommentSuccess(CommentDelResp data, String postId);
        void activeSuccess(boolean isActive);
        void viewSuccess(ActiveResp data);
        /**
         * These two callbacks each take a SuccessResp with a boolean named like the argument of
         * the matching presenter request.
         */
        void setPostPrivateSuccess(SuccessResp data, boolean isPrivate);
        void setPostDeleteSuccess(SuccessResp data, boolean isDelete);
    }

    public interface IPostDetailsPre extends IPresenter {
        void  getPostDetail(String postId);
        void  comment(String dacId, String userId, String content, String id, String uuid);
        void  getCommentList(String id);
        void  deleComment(String userId, String id, String uuid, int position);
        /**
         * Unlike active in the feed contract, this one takes no position, and activeSuccess
         * receives only a boolean.
         */
        void  active(String postId, boolean like, String userId, String dacId);
        void  view(String postId, String userId, String dacId);
        void  setPostPrivate(String postId, boolean isPrivate);
        void  setPostDelete(String postId, boolean isDelete);
    }

}
