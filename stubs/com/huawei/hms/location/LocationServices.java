/*
 * Stand-in for Huawei HMS (not the real thing): only the members the app calls. There is no HMS
 * push server here: tokens are refused and no location is known.
 */
package com.huawei.hms.location;

import android.app.Activity;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient();
    }
}
