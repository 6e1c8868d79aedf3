/*
 * Stand-in for Huawei HMS / AppGallery Connect (com.huawei), which Maven Central does not serve:
 * there is no HMS Core here, so asking for a push token fails with an ApiException.
 */
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException("HMS Core is not available: no " + scope + " token for app " + appId);
    }
}
