/*
 * Stand-in for the Onedao updater (com.onedao.updater), which Maven Central does not serve:
 * downloads the APK at the given URL through OkHttp into <cache>/update/, reporting progress to the
 * UpdateCallback on the main thread and, when asked, in a progress notification (with the
 * percentage as its text). When installApk is set, the finished APK is handed to the system's
 * installer through the FileProvider "<package>.fileprovider", which the manifest must declare with
 * a cache-path covering "update/".
 */
package com.onedao.updater;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.onedao.updater.callback.UpdateCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AppUpdater {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Set<String> DOWNLOADING = Collections.synchronizedSet(new HashSet<>());
    private static final String CHANNEL_ID = "app_updater";
    private static final int NOTIFICATION_ID = 0x0ADA;

    private final Context context;
    private final Builder config;
    private final Handler main = new Handler(Looper.getMainLooper());
    private UpdateCallback callback;
    private Notification.Builder notification;

    private AppUpdater(Context context, Builder config) {
        this.context = context.getApplicationContext();
        this.config = config;
    }

    public AppUpdater setUpdateCallback(UpdateCallback callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        final String url = config.url;
        if (!DOWNLOADING.add(url)) {
            if (callback != null) callback.onDownloading(true);
            return;
        }
        if (callback != null) callback.onStart(url);
        final Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException | NullPointerException e) {
            DOWNLOADING.remove(url);
            if (callback != null) callback.onError(e);
            return;
        }
        if (config.showNotification) {
            showNotification(0);
        }
        final File apk = target(request.url());
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(url, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    write(body, apk);
                    main.post(() -> finished(url, apk));
                } catch (IOException e) {
                    failed(url, e);
                }
            }
        });
    }

    private File target(HttpUrl url) {
        File dir = new File(context.getCacheDir(), "update");
        dir.mkdirs();
        String name = url.pathSegments().get(url.pathSize() - 1);
        return new File(dir, name.isEmpty() ? "update.apk" : name);
    }

    private void write(ResponseBody body, File apk) throws IOException {
        final long total = body.contentLength();
        long done = 0;
        int lastPercent = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0) {
                    final long progress = done;
                    final int percent = (int) (done * 100 / total);
                    final boolean isChange = percent != lastPercent;
                    lastPercent = percent;
                    main.post(() -> {
                        if (callback != null) callback.onProgress(progress, total, isChange);
                        if (isChange && config.showNotification) showNotification(percent);
                    });
                }
            }
        }
    }

    private void finished(String url, File apk) {
        DOWNLOADING.remove(url);
        cancelNotification();
        if (callback != null) callback.onFinish(apk);
        if (config.installApk) {
            try {
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
                context.startActivity(new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(uri, "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
            } catch (RuntimeException e) {
                if (callback != null) callback.onError(e);
            }
        }
    }

    private void failed(String url, Exception e) {
        main.post(() -> {
            DOWNLOADING.remove(url);
            cancelNotification();
            if (callback != null) callback.onError(e);
        });
    }

    private void showNotification(int percent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notification == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        context.getApplicationInfo().loadLabel(context.getPackageManager()), NotificationManager.IMPORTANCE_LOW));
                notification = new Notification.Builder(context, CHANNEL_ID);
            } else {
                notification = new Notification.Builder(context);
            }
            notification.setSmallIcon(android.R.drawable.stat_sys_download)
                    .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                    .setOnlyAlertOnce(true)
                    .setOngoing(true);
        }
        notification.setProgress(100, percent, false);
        if (config.showPercentage) {
            notification.setContentText(percent + "%");
        }
        manager.notify(NOTIFICATION_ID, notification.build());
    }

    private void cancelNotification() {
        if (notification != null) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        }
    }

    public static class Builder {
        private String url;
        private boolean installApk;
        private boolean showNotification;
        private boolean showPercentage;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /** Opens the system's installer on the finished APK. */
        public Builder setInstallApk(boolean installApk) {
            this.installApk = installApk;
            return this;
        }

        public Builder setShowNotification(boolean showNotification) {
            this.showNotification = showNotification;
            return this;
        }

        /** Shows the percentage as the notification's text. */
        public Builder setShowPercentage(boolean showPercentage) {
            this.showPercentage = showPercentage;
            return this;
        }

        public AppUpdater build(Context context) {
            return new AppUpdater(context, this);
        }
    }
}
