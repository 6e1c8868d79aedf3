/*
 * Stand-in for the fingerprint check (com.yf.verify), which Maven Central does not serve: told how
 * the fingerprint check went.
 */
package com.yf.verify.callback;

public interface FingerprintAuthenticatedCallback {
    void onFingerprintSucceed();

    void onFingerprintFailed();

    void onNoEnrolledFingerprints();

    void onNonsupportFingerprint();

    void onFingerprintCancel();
}
