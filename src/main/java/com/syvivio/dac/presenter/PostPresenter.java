/*
 * Backs a post-composition screen: it uploads picked media, opens the Phoenix picker, camera and
 * previewer, and publishes a post to one DAC or to several. Uploads go through ObservableUtils and
 * report each returned name to the view without showing the loading indicator. The publishing
 * methods take the images, video and thumbnail as plain strings rather than MediaEntity objects,
 * and they show the indicator and hide it in onComplete. The picker methods cast mContext to
 * Activity, so the presenter must be built with an Activity context or those calls throw
 * ClassCastException.
 */
package com.syvivio.dac.presenter;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.syvivio.dac.api.DacClient;
import com.syvivio.dac.contacts.PostConacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.api.transform.SchedulerTransformer;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.model.resp.MultiPublishPostResp;
import com.syvivio.libcommon.model.resp.PublishPostResp;
import com.syvivio.libcommon.model.resq.MultiPublishPostReq;
import com.syvivio.libcommon.model.resq.PublishPostReq;
import com.syvivio.libcommon.utils.ObservableUtils;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PostPresenter extends BasePresenter<PostConacts.View> implements PostConacts.IDacPostPre {

    public PostPresenter(PostConacts.View MvpRef, Context mContext) {
        super(MvpRef, mContext);
    }

    @Override
    public void publishPost(String content, List<String> images, String dacId, int isTop, String video, String videoThumbnail) {
        MvpRef.get().showLoadings();
        // The image list is turned into one JSON array string by fastjson, e.g. the list a.jpg,
        // b.jpg becomes ["a.jpg","b.jpg"]; video and videoThumbnail are passed as given.
        DacClient.getInstance().publishPost(PublishPostReq.builder()
                .top(isTop)
                .dacId(dacId)
                .content(content)
                .userId(SpUtils.getName())
                .images(JSON.toJSONString(images))
                .video(video)
                .videoThumbnail(videoThumbnail)
                .build(), new BaseObserver<PublishPostResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(PublishPostResp publishPostResp) {
                MvpRef.get().publishPostSuccess(publishPostResp);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }

    /**
     * Uploads only the entity's local path, and one name reaches uploadSuccess per successful
     * call, so several picked images need one call each.
     */
    @Override
    public void upLoad(final MediaEntity mediaEntity) {
        ObservableUtils.uploadImg(mediaEntity.getLocalPath())
                .compose(new SchedulerTransformer<>())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String name) {
                        MvpRef.get().uploadSuccess(name);
                    }

                    // Any failure, whatever its cause, reaches the view as onUploadFail with no
                    // message.
                    @Override
                    public void onError(Throwable e) {
                        MvpRef.get().onUploadFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Starts two independent uploads at once, the thumbnail through uploadImg and the video
     * through uploadVideo; they are not chained, so their results may arrive in either order.
     */
    @Override
    public void upLoadVideo(String videoThumbnail, String video) {
        ObservableUtils.uploadImg(videoThumbnail)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String name) {
                        // true marks the thumbnail's name, and the video stream below passes
                        // false, so the view can tell the two results apart.
                        MvpRef.get().uploadVideoSuccess(name, true);
                    }

                    // Each stream reports its own failure, so if both uploads fail, onUploadFail
                    // is called twice.
                    @Override
                    public void onError(Throwable e) {
                        MvpRef.get().onUploadFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // The upload runs on the io scheduler, and its results are delivered on the Android main
        // thread, where the view callbacks are invoked.
        ObservableUtils.uploadVideo(video)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String name) {
                        MvpRef.get().uploadVideoSuccess(name, false);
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

    @Override
    public void startSlectImg(List<MediaEntity> data) {
        // Opens an image-only picker that allows up to 9 selections and requires none, in a
        // 4-column grid with preview and compression enabled and the camera disabled; data is
        // passed in as the already-picked list.
        Phoenix.with()
                .theme(PhoenixOption.THEME_DEFAULT)
                .fileType(MimeType.ofImage())
                .maxPickNumber(9)
                .minPickNumber(0)
                .spanCount(4)
                .enablePreview(true)
                .enableCamera(false)
                .enableAnimation(true)
                .enableCompress(true)
                .compressPictureFilterSize(1024)
                .compressVideoFilterSize(2018)
                .thumbnailHeight(160)
                .thumbnailWidth(160)
                .enableClickSound(false)
                .pickedMediaList(data)
                .videoFilterTime(0)
                .mediaFilterSize(10000)
                .start(((Activity) mContext), 1, 200);
    }

    @Override
    public void startCamera(Activity activity) {
        // Opens Phoenix for images with a recordVideoTime of 15, through the same mContext cast as
        // the picker but with different start arguments.
        Phoenix.with()
                .theme(PhoenixOption.THEME_DEFAULT)
                .fileType(MimeType.ofImage())
                .mediaFilterSize(10000)
                .recordVideoTime(15)
                .start(((Activity) mContext), 2, 201);
    }

    @Override
    public void multiPublishPost(List<String> dacIds, String content, List<String> images, int isTop, String video, String videoThumbnail) {
        MvpRef.get().showLoadings();
        // Wraps a single PublishPostReq inside a MultiPublishPostReq that lists the target dacIds;
        // the inner request sets no dacId or userId, unlike publishPost.
        DacClient.getInstance().multiPublishPost(MultiPublishPostReq.builder()
                .dacIds(dacIds)
                .data(PublishPostReq.builder()
                        .content(content)
                        .images(JSON.toJSONString(images))
                        .top(isTop)
                        .video(video)
                        .videoThumbnail(videoThumbnail)
                        .build())
                .build(), new BaseObserver<MultiPublishPostResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(MultiPublishPostResp multiPublishPostResp) {
                MvpRef.get().multiPublishPostSuccess(multiPublishPostResp);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }

    @Override
    public void previewMedia(List<MediaEntity> data) {
        // Opens Phoenix on the given list with the default theme and no file-type, count or
        // compression options.
        Phoenix.with()
                .theme(PhoenixOption.THEME_DEFAULT)
                .pickedMediaList(data)
                .start(((Activity) mContext), 3, 200);
    }
}
