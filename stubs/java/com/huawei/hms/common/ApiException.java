/*
 * Stand-in for Huawei HMS / AppGallery Connect (com.huawei), which Maven Central does not serve:
 * the error of an HMS call.
 */
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
