/*
 * Reports whether the device has an active network.
 */
package it.pelralix.clickwash.helpers;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkHelper {
    public static boolean isConnectionAvailable(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only checks that some default network exists, not that it can reach a server.
        return connectivityManager.getActiveNetworkInfo()!=null;
    }
}
