/*
 * Runs the stream (news) screen of a DAC: picking or shooting an image, uploading images and
 * videos, loading the stream list and posting a comment. Picker methods only launch the Phoenix
 * picker, and its result comes back to the given fragment under the request code passed in. Upload
 * and network methods show a loading state through MvpRef before they start. Each subscription is
 * registered with addDisposable, results are passed to the view, and the loading state is hidden
 * when the stream ends. The view gets an upload path first and can then send it on through
 * informationComment.
 */
package com.syvivio.dac.presenter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.syvivio.dac.api.DacClient;
import com.syvivio.dac.contacts.StreamConacts;
import com.syvivio.libcommon.api.BaseObserver;
import com.syvivio.libcommon.api.transform.SchedulerTransformer;
import com.syvivio.libcommon.base.BasePresenter;
import com.syvivio.libcommon.constant.Constants;
import com.syvivio.libcommon.model.resp.CommentResp;
import com.syvivio.libcommon.model.resp.DacStreamResp;
import com.syvivio.libcommon.model.resq.CommentReq;
import com.syvivio.libcommon.model.resq.DacStreamReq;
import com.syvivio.libcommon.utils.ObservableUtils;
import com.syvivio.libcommon.utils.SpUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class StreamPresenter extends BasePresenter<StreamConacts.View> implements StreamConacts.IStreamPre {

    public StreamPresenter(StreamConacts.View view, Context context) {
        super(view, context);
    }

    /**
     * Opens a picker limited to images, with at most one pick and none required, in a four-column
     * grid. Preview, in-picker camera, animation and compression are on, thumbnails are 160 by
     * 160, and the click sound is off. The chosen item comes back to the fragment under
     * Constants.REQUEST_SELECT_IMG_CODE.
     */
    @Override
    public void startSlectImg(Fragment fragment) {
        Phoenix.with()
                .theme(PhoenixOption.THEME_DEFAULT)
                .fileType(MimeType.ofImage())
                .maxPickNumber(1)
                .minPickNumber(0)
                .spanCount(4)
                .enablePreview(true)
                .enableCamera(true)
                .enableAnimation(true)
                .enableCompress(true)
                .compressPictureFilterSize(1024)
                .compressVideoFilterSize(2018)
                .thumbnailHeight(160)
                .thumbnailWidth(160)
                .enableClickSound(false)
                .videoFilterTime(0)
                .mediaFilterSize(10000)
                .start(fragment, 1, Constants.REQUEST_SELECT_IMG_CODE);
    }

    /**
     * A shorter picker setup than startSlectImg, with the same theme, image type and media size
     * filter plus a recording time of 15. Its result is tagged with Constants.REQUEST_CAMERA_CODE,
     * so the fragment can tell it apart from a gallery pick.
     */
    @Override
    public void startCamera(Fragment fragment) {
        Phoenix.with()
                .theme(PhoenixOption.THEME_DEFAULT)
                .fileType(MimeType.ofImage())//mimeType先定义着
                .mediaFilterSize(10000)
                .recordVideoTime(15)
                .start(fragment, 2, Constants.REQUEST_CAMERA_CODE);
    }

    /**
     * Uploads one local image, and the view gets the string the upload emits through
     * uploadSuccess. A stream ends in either onError or onComplete and never both, so the loading
     * state shown here is hidden exactly once.
     */
    @Override
    public void upLoad(String path) {
        MvpRef.get().showLoadings();
        ObservableUtils.uploadImg(path)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String path) {
                        MvpRef.get().uploadSuccess(path);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MvpRef.get().disLoadings();
                        MvpRef.get().onUploadFail();
                    }

                    @Override
                    public void onComplete() {
                        MvpRef.get().disLoadings();
                    }
                });
    }

    /**
     * Starts two separate uploads at once, the thumbnail first and then the video. Each runs on
     * the IO scheduler and reports on the main thread, and their results can arrive in either
     * order. The boolean passed to uploadVideoSuccess tells them apart: true for the thumbnail
     * path, false for the video path.
     */
    @Override
    public void uploadVideo(String videoPath, String videThumbnail) {
        MvpRef.get().showLoadings();
        ObservableUtils.uploadImg(videThumbnail)
                .subscribeOn(Schedulers.io())   // 在 IO 线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread()) // 回到主线程去处理请求结果
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String path) {
                        MvpRef.get().uploadVideoSuccess(path, true);
                    }

                    // A failed thumbnail reports onUploadFail but leaves the loading state alone,
                    // because only the video stream's end events hide it. If both uploads fail,
                    // the view gets onUploadFail twice.
                    @Override
                    public void onError(Throwable e) {
                        MvpRef.get().onUploadFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        ObservableUtils.uploadVideo(videoPath)
                .subscribeOn(Schedulers.io())   // 在 IO 线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread()) // 回到主线程去处理请求结果
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String path) {

                        MvpRef.get().uploadVideoSuccess(path, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MvpRef.get().disLoadings();
                        MvpRef.get().onUploadFail();
                    }

                    @Override
                    public void onComplete() {
                        MvpRef.get().disLoadings();
                    }
                });
    }

    /**
     * dac资讯列表
     *
     * @param streamId   资讯id
     * @param dacId      dac的id
     * @param streamType 资讯类型
     * @param streamName 资讯名称
     */
    @Override
    public void getStreamList(String streamId, String dacId, String streamType, String streamName) {
        // Takes the four filters as given and adds the stored user name from SpUtils. No loading
        // state is shown, so the result only reaches the view through setStreamList.
        DacClient.getInstance().dacStreamList(DacStreamReq.builder()
                .dacId(dacId)
                .streamType(streamType)
                .streamId(streamId)
                .streamName(streamName)
                .name(SpUtils.getName())
                .build(), new BaseObserver<DacStreamResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(DacStreamResp dacStreamResp) {
                MvpRef.get().setStreamList(dacStreamResp);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Posts a comment with optional images and video. The upId and type choose what it attaches to
     * on the server, and the stored SpUtils name goes into the userId field. The loading state is
     * shown before the call and hidden in onComplete, and a successful reply is passed on to
     * informationCommentSuccess.
     */
    @Override
    public void informationComment(String content, String upId, String dacId, String images, String type, String video, String videoThumbnail) {
        MvpRef.get().showLoadings();
        DacClient.getInstance().informationComment(
                CommentReq.builder()
                        .upID(upId)
                        .type(type)
                        .dacId(dacId)
                        .images(images)
                        .content(content)
                        .video(video)
                        .videoThumbnail(videoThumbnail)
                        .userId(SpUtils.getName())
                        .build(), new BaseObserver<CommentResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(CommentResp commentResp) {
                MvpRef.get().informationCommentSuccess(commentResp);
            }

            @Override
            public void onComplete() {
                MvpRef.get().disLoadings();
            }
        });
    }

}
