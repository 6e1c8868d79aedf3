/*
 * Stand-in for the Onedao updater (com.onedao.updater), which Maven Central does not serve: what
 * AppUpdater reports while it downloads. Every call comes on the main thread.
 */
package com.onedao.updater.callback;

import java.io.File;

public interface UpdateCallback {

    /** The download of url begins. */
    void onStart(String url);

    /** start() was called while the same URL was still downloading; no second download begins. */
    void onDownloading(boolean isDownloading);

    /** progress of total bytes so far; isChange is true when the whole percentage has moved. */
    void onProgress(long progress, long total, boolean isChange);

    /** The file is complete on disk. */
    void onFinish(File file);

    void onError(Exception e);

    void onCancel();
}
