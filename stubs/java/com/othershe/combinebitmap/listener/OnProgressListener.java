/*
 * Stand-in for CombineBitmap (com.othershe.combinebitmap), which Maven Central does not serve: told
 * when combining starts and handed the combined bitmap.
 */
package com.othershe.combinebitmap.listener;

import android.graphics.Bitmap;

public interface OnProgressListener {

    /** Called on the caller's thread when build() begins. */
    void onStart();

    /** Called on the main thread with the combined bitmap. */
    void onComplete(Bitmap bitmap);
}
