/*
 * Stand-in for Phoenix (com.guoxiaoxing.phoenix, picture compression), which Maven Central does not
 * serve: the listener that PictureCompressor reports to.
 */
package com.guoxiaoxing.phoenix.compress.picture.listener;

import java.io.File;

public interface OnCompressListener {

    /** Called on the caller's thread when launch() begins. */
    void onStart();

    /** Called on the main thread with the compressed file, or the original one when it needed none. */
    void onSuccess(File file);

    /** Called on the main thread when the file can't be read or written. */
    void onError(Throwable e);
}
