/*
 * Stand-in for CombineBitmap (com.othershe.combinebitmap), which Maven Central does not serve:
 * loads the bitmaps of the given URLs (http(s) through OkHttp, anything else as a local file path)
 * on a worker thread, combines them with the layout manager into one square bitmap of setSize() dp
 * with setGap() dp between cells, and hands it to the listener on the main thread. A URL that can't
 * be loaded leaves a placeholder cell.
 */
package com.othershe.combinebitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CombineBitmap {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static Builder init(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private WechatLayoutManager layoutManager = new WechatLayoutManager();
        private int size;
        private int gap;
        private String[] urls = {};
        private OnProgressListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setLayoutManager(WechatLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        public Builder setGap(int gap) {
            this.gap = gap;
            return this;
        }

        public Builder setUrls(String... urls) {
            this.urls = urls;
            return this;
        }

        public Builder setOnProgressListener(OnProgressListener listener) {
            this.listener = listener;
            return this;
        }

        public void build() {
            if (listener != null) {
                listener.onStart();
            }
            float density = context.getResources().getDisplayMetrics().density;
            final int sizePx = Math.max(1, Math.round(size * density));
            final int gapPx = Math.round(gap * density);
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                Bitmap[] bitmaps = new Bitmap[urls.length];
                for (int i = 0; i < urls.length; i++) {
                    bitmaps[i] = load(urls[i]);
                }
                Bitmap combined = layoutManager.combineBitmap(sizePx, gapPx, bitmaps);
                main.post(() -> {
                    if (listener != null) listener.onComplete(combined);
                });
            }, "CombineBitmap").start();
        }

        private static Bitmap load(String url) {
            if (url == null || url.isEmpty()) {
                return null;
            }
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                return BitmapFactory.decodeFile(url);
            }
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    return null;
                }
                byte[] bytes = response.body().bytes();
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (IOException | IllegalArgumentException e) {
                return null;
            }
        }
    }
}
