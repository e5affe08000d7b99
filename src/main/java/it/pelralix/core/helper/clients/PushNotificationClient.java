/*
 * Registers and unregisters the device for push notifications with the backend through one shared
 * asynchronous HTTP client. Each call first puts device, app, auth and push-token headers on that
 * client, sets a 30-second timeout and sends a bodyless POST. The result goes to the delegate:
 * onSuccess for a JSON-object reply, or onFailure with the HTTP status code as text for every
 * failure variant.
 */
package it.pelralix.core.helper.clients;

import android.content.Context;
import android.os.Build;

import androidx.lifecycle.LifecycleObserver;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.connectionmanager.Constants;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.receivers.PushNotificationService;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class PushNotificationClient implements LifecycleObserver {

    /**
     * Shared by both calls, so headers added for one request stay on the client for later ones.
     */
    private static AsyncHttpClient client = new AsyncHttpClient();



    /**
     * The push token is sent only as a header, never in the request body.
     */
    public static void doRegisterDevice(Context ctx, String token, final PushNotificationService.PushNotificationInterface delegate) {
        String url = Constants.CANDY_SERVER_BASE_URL + Constants.CANDY_SERVER_REGISTER_DEVICE;

        // if we call this method we have to include token in the header

        addHeadersForFireBase(client, ctx, token);


        client.setTimeout(30000);
        client.post(url, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                delegate.onSuccess();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                // The status code is passed as text, so 401 becomes "401".
                delegate.onFailure("" + statusCode);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                delegate.onFailure("" + statusCode);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                delegate.onFailure("" + statusCode);
            }

            // Returning false keeps callback delivery asynchronous.
            @Override
            public boolean getUseSynchronousMode() {
                return false;
            }
        });
    }


    /**
     * Mirrors doRegisterDevice apart from the unregister endpoint.
     */
    public static void doUnregisterDevice(Context ctx, String token, final PushNotificationService.PushNotificationInterface delegate) {
        String url = Constants.CANDY_SERVER_BASE_URL + Constants.CANDY_SERVER_UNREGISTER_DEVICE;


        addHeadersForFireBase(client, ctx, token);

        client.setTimeout(30000);
        client.post(url, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                delegate.onSuccess();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                delegate.onFailure("" + statusCode);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                delegate.onFailure("" + statusCode);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                delegate.onFailure("" + statusCode);
            }

            @Override
            public boolean getUseSynchronousMode() {
                return false;
            }
        });
    }


    /**
     * The Content-Type header declares a form-encoded body even though no parameters are posted.
     */
    private static void addHeadersForFireBase(AsyncHttpClient client, Context ctx, String token){
        client.addHeader("Device-Family", "android");
        client.addHeader("Device-Model", Build.BRAND +" "+Build.MODEL);
        client.addHeader("Device-Os", "Android "+Build.VERSION.RELEASE );
        client.addHeader("Device-Language", Locale.getDefault().getLanguage());
        client.addHeader("Content-Type", "application/x-www-form-urlencoded");
        // isPlayServicesInstalled returns a nullable Boolean. When it is null, no token header is
        // sent; true sends the token as Fcm-token, and false sends it as hms_token.
        if(CandyApplication.isPlayServicesInstalled() != null) {
            if (CandyApplication.isPlayServicesInstalled()) {
                client.addHeader("Fcm-token", token);
            } else {
                client.addHeader("hms_token", token);
            }
        }
        client.addHeader("Brand", ConnectionManager.getBrand(ctx));
        client.addHeader("Authorization", "Bearer " + CandyDataManager.loadToken(ctx));
        client.addHeader("Salesforce-Auth", "1");
        // If the package info lookup fails, both version headers are left out and the request is
        // still sent.
        try {
            client.addHeader("App-Version-Name", ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName);
            // versionCode is an int, so it is turned into text, for example 42 becomes "42".
            client.addHeader("App-Version-Code", "" + ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode);
        }catch (Exception e){
            // Do nothing
        }

        String playerId = ConnectionManager.getPlayerId(ctx);
        // Device-Id is added only for a non-null, non-empty player id.
        if(playerId!=null && !playerId.isEmpty()) {
            client.addHeader("Device-Id", playerId);
        }
    }

    private static void removeHeadersForFirebase(AsyncHttpClient client) {
        client.removeHeader("Fcm-Token");
    }


}
