/*
 * Groups the contract for a comment screen: a View, typed to Activity through IView, with
 * callbacks for a comment list, a new comment and a deleted comment, and a presenter with the
 * matching comment, list and delete requests.
 */
package com.syvivio.dac.contacts;

import android.app.Activity;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.CommentDelResp;
import com.syvivio.libcommon.model.resp.CommentListResp;
import com.syvivio.libcommon.model.resp.CommentResp;

public final class CommentsDetailsConacts {

    public interface View extends IView<Activity> {

        void setCommentList(CommentListResp data);

        void commentSuccess(CommentResp data);

        void deleteCommentSuccess(CommentDelResp data);

    }

    public interface ICommentsDetailsPre extends IPresenter {

        /**
         * All five parameters are String, so swapped arguments still compile; keep the order
         * dacId, userId, content, id, uuid.
         */
        void  comment(String dacId, String userId, String content, String id, String uuid);


        void  getCommentList(String id);

        void  deleComment(String userId, String id, String uuid, int position);

    }

}
