/*
 * Stand-in for the fingerprint check (com.yf.verify), which Maven Central does not serve: the
 * fingerprint hardware is a device that is not here, so show() answers at once that the device does
 * not support fingerprints, and the caller's own fallback proceeds.
 */
package com.yf.verify.fingerprint;

import android.app.Activity;

import com.yf.verify.callback.FingerprintAuthenticatedCallback;

public class FingerprintCharacterStepBuilder {
    private String keystoreAlias;
    private FingerprintAuthenticatedCallback callback;

    public static FingerprintCharacterStepBuilder newBuilder() {
        return new FingerprintCharacterStepBuilder();
    }

    public FingerprintCharacterStepBuilder setKeystoreAlias(String keystoreAlias) {
        this.keystoreAlias = keystoreAlias;
        return this;
    }

    public FingerprintCharacterStepBuilder setFingerprintCallback(FingerprintAuthenticatedCallback callback) {
        this.callback = callback;
        return this;
    }

    public FingerprintCharacterStepBuilder build() {
        return this;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.onNonsupportFingerprint();
        }
    }
}
