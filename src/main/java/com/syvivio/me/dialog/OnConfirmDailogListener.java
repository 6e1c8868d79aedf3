/*
 * Avatar dialog callbacks: onContinue gets the cropped Bitmap, and onTryAnother asks for another
 * image.
 */
package com.syvivio.me.dialog;

import android.graphics.Bitmap;

public interface OnConfirmDailogListener {
        void onContinue(Bitmap bitmap);
        void onTryAnother();
    }
