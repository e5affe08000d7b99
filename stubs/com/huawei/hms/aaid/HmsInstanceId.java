/*
 * Stand-in for Huawei HMS (not the real thing): only the members the app calls. There is no HMS
 * push server here: tokens are refused and no location is known.
 */
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {

    public static HmsInstanceId getInstance(Context ctx) {
        return new HmsInstanceId();
    }

    /** No HMS core on this device: the token request is refused. */
    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException("HMS core not available");
    }
}
