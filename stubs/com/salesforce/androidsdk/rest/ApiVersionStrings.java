/*
 * Stand-in for the Salesforce Mobile SDK (not the real thing): only the members the app calls,
 * doing their work against the appliance cloud stand-in (Constants.CANDY_SERVER_BASE_URL).
 */
package com.salesforce.androidsdk.rest;

import android.content.Context;

public class ApiVersionStrings {
    public static String getVersionNumber(Context ctx) {
        return "v55.0";
    }
}
