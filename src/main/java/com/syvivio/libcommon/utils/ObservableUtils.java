/*
 * Wraps callback-based upload, image compression and image combining into RxJava Observables that
 * emit one result string and then complete. Nothing starts until a subscriber arrives, since every
 * method builds its stream with Observable.create or flatMap. Images go through pictureCompressor
 * first and the compressed path is then uploaded with type 1; videos are uploaded directly with
 * type 2 and audio with type 3. upload gets OSSTool from the application context on each
 * subscription, so it needs no Context parameter.
 */
package com.syvivio.libcommon.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.guoxiaoxing.phoenix.compress.picture.internal.PictureCompressor;
import com.guoxiaoxing.phoenix.compress.picture.listener.OnCompressListener;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;
import com.syvivio.liboss.OSSTool;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 常用网络操作  阿里云 +  RXjava +  指令合并 +  文件压缩
 */

public class ObservableUtils {

    private static Observable<String> upload(final int type, final String path) {

        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // Turns the callback into a single emission: the uploaded path on success, or the
                // exception as onError; the onComplete after onError has no effect because the
                // emitter has already terminated.
                OSSTool.newInstance(Utils.getApp()).upload(type, path, new OSSTool.OssCallback() {
                    @Override
                    public void onSuccess(String urlPath) {
                        emitter.onNext(urlPath);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(Exception e) {
                        emitter.onError(e);
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    public static Observable<String> uploadImg(String loacPath){

        // flatMap waits for the compressed file path and only then starts the upload, so a
        // compression error ends the chain before anything is uploaded.
        return pictureCompressor(loacPath).flatMap(new Function<String, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(String path) throws Exception {
                return upload(1,path);
            }
        });
    }
    public static Observable<String> uploadVideo(String loacPath){
        return upload(2,loacPath);
    }
    public static Observable<String> uploadAudio(String loacPath){
        // The file is uploaded as it is, as type 3, without the compression step.
        return Observable.just(loacPath).flatMap(new Function<String, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(String path) throws Exception {
                return upload(3,path);
            }
        });
    }



    /**
     * Compresses the image at localPath into the StorageUtils.getImgPath() folder and emits the
     * path of the result; on failure it ends the stream with onError alone.
     */
    public static Observable<String> pictureCompressor(final String localPath) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                File file = new File(localPath);
                PictureCompressor.with(Utils.getApp())
                        .load(file)
                        .filterSize(200)
                        .savePath(StorageUtils.getImgPath())
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                // The emitted path is that of the file the compressor returns, not
                                // localPath.
                                emitter.onNext(file.getPath());
                                emitter.onComplete();
                            }

                            @Override
                            public void onError(Throwable e) {
                                emitter.onError(e);
                            }
                        }).launch();

            }
        });

    }



    /**
     * Merges up to nine images into one grid bitmap, saves it through BitmapUtils.saveFile and
     * emits what that call returns, all from the listener's onComplete.
     */
    public static Observable<String> combineBitmap(final Context context, final List<String> picks) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                List<String> subPick = new ArrayList<>();
                // at most nine images go into the combined picture
                if (picks.size() > 9) {
                    // subList is a view backed by picks, e.g. 12 entries keep indices 0 to 8, so
                    // picks must not change size before the URLs are read.
                    subPick = picks.subList(0, 9);
                } else {
                    subPick = picks;
                }
                // Joining with commas and splitting again produces the String[] that setUrls
                // takes: ["a","b"] becomes "a,b" and then {"a","b"}.
                String s = TextUtils.join(",", subPick);
                CombineBitmap.init(context)
                        .setLayoutManager(new WechatLayoutManager())
                        .setSize(50)
                        .setGap(2)
                        .setUrls(s.split(","))
                        .setOnProgressListener(new OnProgressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onComplete(Bitmap bitmap) {
                                emitter.onNext(BitmapUtils.saveFile(bitmap));
                                emitter.onComplete();
                            }
                        }).build();
            }
        });

    }

}
