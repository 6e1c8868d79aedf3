/*
 * Declares the contract for a DAC stream with posting and comments. The presenter lists the
 * stream, starts the camera or image selection from a Fragment, uploads images and videos and
 * posts a comment, while the View, typed to Activity, has one callback per outcome.
 */
package com.syvivio.dac.contacts;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.CommentResp;
import com.syvivio.libcommon.model.resp.DacStreamResp;

public class StreamConacts {

    public interface View extends IView<Activity> {

        void setStreamList(DacStreamResp response);

        void uploadSuccess(String object);

        void uploadVideoSuccess(String url, boolean isCover);

        void onUploadFail();

        void informationCommentSuccess(CommentResp data);

    }
    public interface IStreamPre extends IPresenter {

        /**
         * All four arguments are Strings, page included, so keep the order type, dacId, user_Id,
         * page.
         */
        void getStreamList(String type, String dacId, String user_Id, String page);

        void startCamera(Fragment fragment);

        void startSlectImg(Fragment fragment);

        void upLoad(String imgUrl);

        void uploadVideo(String url, String cover);

        /**
         * Seven String parameters; swapped arguments still compile, so keep this order.
         */
        void  informationComment(String dacId, String userId, String content, String id, String uuid, String reviews, String threadId);
    }

}
