/*
 * Stand-in for the Salesforce Mobile SDK (not the real thing): only the members the app calls,
 * doing their work against the appliance cloud stand-in (Constants.CANDY_SERVER_BASE_URL).
 */
package com.salesforce.androidsdk.util;

import android.util.Log;

public class SalesforceSDKLogger {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
