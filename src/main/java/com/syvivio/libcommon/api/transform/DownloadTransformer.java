/*
 * Saves a downloaded response body to a new file in the app cache directory, named with a random
 * UUID, and emits that file's path.
 */
package com.syvivio.libcommon.api.transform;

import com.blankj.utilcode.util.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import okhttp3.ResponseBody;

/**
 * 把下载的内容写入文件（io线程），发射文件路径（主线程）
 */
public class DownloadTransformer<T> implements ObservableTransformer<ResponseBody, String> {

    @Override
    public ObservableSource<String> apply(Observable<ResponseBody> upstream) {
        // observeOn rather than subscribeOn: wherever upstream emits, the body is read and written
        // on the io scheduler.
        return upstream.observeOn(Schedulers.io())
                .map(body -> {
                    // The random name gives each download its own file.
                    File file = new File(Utils.getApp().getCacheDir(), UUID.randomUUID().toString());
                    // try-with-resources closes both the body stream and the file even when
                    // reading or writing throws. The exception then reaches subscribers as
                    // onError.
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        // Copies in 8 KB chunks until read returns -1. Only len bytes are written
                        // per round, because a read may fill just part of the buffer.
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                    return file.getPath();
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
