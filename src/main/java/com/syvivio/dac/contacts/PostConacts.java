/*
 * Declares the contract for composing and publishing posts: the presenter opens the camera,
 * handles lists of MediaEntity, uploads images and videos, and publishes one post or several, with
 * a View callback for each outcome.
 */
package com.syvivio.dac.contacts;

import android.app.Activity;

import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.syvivio.libcommon.base.IPresenter;
import com.syvivio.libcommon.base.IView;
import com.syvivio.libcommon.model.resp.MultiPublishPostResp;
import com.syvivio.libcommon.model.resp.PublishPostResp;

import java.util.List;

public final class PostConacts {

    public interface View extends IView<Activity> {
        void publishPostSuccess(PublishPostResp data);
        void uploadSuccess(String url);
        /**
         * uploadVideoSuccess carries an isCover flag with the url, while upLoadVideo sends a video
         * url and a cover together.
         */
        void uploadVideoSuccess(String url, boolean isCover);
        /**
         * onUploadFail takes no message, unlike the String error in the DAC creation contracts.
         */
        void onUploadFail();
        void multiPublishPostSuccess(MultiPublishPostResp data);
    }

    public interface IDacPostPre extends IPresenter {
        void startCamera(Activity activity);
        void startSlectImg(List<MediaEntity> result);
        void previewMedia(List<MediaEntity> result);
        void upLoad(MediaEntity result);
        void upLoadVideo(String url, String cover);
        void publishPost(String msg, List<String> url, String id, int type, String dacId, String symbol);
        /**
         * msg and url are both lists of Strings and post is an int beside the page, dateId and
         * symbol Strings; keep the order, as several swaps still compile.
         */
        void multiPublishPost(List<String> msg, String page, List<String> url, int post, String dateId, String symbol);
    }
}
