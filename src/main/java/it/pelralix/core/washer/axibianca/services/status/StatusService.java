/*
 * Reads a washer's status over the local network or from the remote server, and forwards locally
 * read status to the remote server. getStatus picks the local or remote Retrofit call. When
 * encryption is on and the call is local, it XOR-decrypts the body. Every result reaches the
 * ServiceListener as a parsed JSONObject or an error string. handleStatusResponse is meant to run
 * after a successful local read: once the token check passes, it encrypts the status into a query
 * map and hands it to forwardStatus. Success from that request is posted to the main thread and
 * reported to the CandyWasher.
 */
package it.pelralix.core.washer.axibianca.services.status;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.URLUtil;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.CandyJSONUtility;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandySecurityUtility;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.connectionmanager.Constants;
import it.pelralix.core.models.appliances.CandyApplianceStatus;
import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.washer.axibianca.services.BaseService;
import it.pelralix.core.washer.axibianca.services.ServiceListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class StatusService extends BaseService {

    /**
     * Tag for all log lines; it uses the runtime subclass's simple name.
     */
    private final String TAG = this.getClass().getSimpleName();

    public StatusService (Context context, String url, String encryptionKey) {
        super(context, url, encryptionKey);
    }

    /**
     * Get appliance status
     *
     * @param applianceId Appliance id
     * @param listener Callback
     */
    public void getStatus (String applianceId, final ServiceListener<JSONObject> listener) {
        StatusAPI service = getRetrofitClient().create(StatusAPI.class);

        // Computed once and captured by the callback, so the query flag, the decryption step and
        // the isLocal argument passed to the listener always agree. A local call needs both
        // canUseLocal() and a valid URL in mAddress; otherwise the remote endpoint is used with
        // applianceId.
        final boolean isLocalNetwork = canUseLocal() && URLUtil.isValidUrl(this.mAddress);
        Call<ResponseBody> call;
        if (isLocalNetwork) {
            Log.d(TAG, "Getting status local..");
            // Inside this branch isLocalNetwork is true, so the encrypted query value is 1 exactly
            // when USE_ENCRYPTION is set, else 0.
            call = service.getStatus(CandyApplication.USE_ENCRYPTION && isLocalNetwork ? 1 : 0);
        } else {
            Log.d(TAG, "Getting status remote..");
            call = service.getStatusRemote(applianceId);
        }
        Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // The whole body is read as one string. An IOException here, a decryption
                        // failure, or a JSONException is caught below and reported with a null
                        // code.
                        String result = response.body().string();
                        if (CandyApplication.USE_ENCRYPTION && isLocalNetwork) {
                            result = CandySecurityUtility.xorDecrypt(result, mEncryptionKey);
                        }
                        // Parsing mainly rejects a body that is not a JSON object, for example a
                        // plain-text error page, before the listener sees it.
                        JSONObject jsonResult = new JSONObject(result); // Check if is valid JSON
                        Log.d(TAG, "Get status: success");
                        listener.onSuccess(jsonResult, isLocalNetwork);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d(TAG, "Get status: error " + e.getMessage());
                        // The error text is the app name, a colon and the exception's localized
                        // message. The HTTP code is null because the request itself succeeded.
                        listener.onError(mContext.getString(R.string.app_name) + " : " + e.getLocalizedMessage(), null, isLocalNetwork);
                    }
                } else {
                    // handle error
                    Log.d(TAG, "Get status: error " + response.code());
                    // A 401 starts a token check. The listener still receives the onError below in
                    // every non-success case, including 401.
                    if (response.code() == 401) {
                        CandyNetworkUtility.checkToken(mContext, new Runnable() {
                            @Override
                            public void run() {

                            }
                        }, new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }
                    // Non-2xx responses report the HTTP code so the listener can tell them apart
                    // from transport or parse failures, which pass null.
                    listener.onError(mContext.getString(R.string.app_name) + " Error network", response.code(), isLocalNetwork);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures, such as timeouts or no connection, arrive here and carry no
                // HTTP code.
                listener.onError(mContext.getString(R.string.app_name) + " : " + t.getLocalizedMessage(), null, isLocalNetwork);
                t.printStackTrace();
            }
        };
        if (isLocalNetwork) {
            call.enqueue(callback);
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * Get appliance fill ratio
     * @param applianceId Appliance id
     * @param listener Callback
     */
    public void getFillRatio (String applianceId, final ServiceListener<JSONObject> listener) {

        // Always goes through the remote client and reports isLocal as false. The body is not
        // decrypted, unlike the local path in getStatus.
        StatusAPI service = getRemoteClient().create(StatusAPI.class);
        Log.d(TAG, "Getting fill ratio remote..");
        service.getStatusRemote(applianceId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        JSONObject jsonResult = new JSONObject(result);
                        Log.d(TAG, "Get fill ratio: success");
                        listener.onSuccess(jsonResult, false);

                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Log.d(TAG, "Get fill ratio: error " + e.getMessage());
                        // Only the app name is passed as the message here, without the exception
                        // text.
                        listener.onError(mContext.getString(R.string.app_name), null, false);
                    }
                } else {
                    // handle error
                    Log.d(TAG, "Get fill ratio: error " + response.code());
                    listener.onError(mContext.getString(R.string.app_name), response.code(), false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onError(mContext.getString(R.string.app_name), null, false);
            }
        });
    }


    /**
     * Forward appliance status to cloud
     * @param params Dictionary of params
     * @param washer Appliances
     */
    public void forwardStatus (HashMap<String, String> params, final CandyWasher washer) {
        // The request that actually goes out is the ConnectionManager GET below, to the server
        // base URL plus listen.json with the same params as the query.
        StatusAPI service = getStatusForwardClient().create(StatusAPI.class);

        service.forwardStatus(params);
        Log.d(TAG, "Forwarding status..");

        // The params map built in handleStatusResponse already carries the encrypted flag, the MAC
        // address and the XOR-encrypted data.
        ConnectionManager.get(Constants.CANDY_SERVER_BASE_URL + "api/av1/listen.json", params, null, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                Log.d(TAG, "Forward status: error " + e.getMessage());
                washer.onStatusForwardToCandyFailed(e);
                e.printStackTrace();
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        String result =  response.body().string();
                        // The server's reply is always XOR-decrypted with the same key before
                        // parsing, regardless of USE_ENCRYPTION.
                        result = CandySecurityUtility.xorDecrypt(result, mEncryptionKey);
                        JSONObject jsonResult = new JSONObject(result); // Check if is valid JSON
                        Log.d(TAG, "Forward status: success");
                        // OkHttp callbacks run on a background thread, so the success result is
                        // posted to the main looper before the washer is notified.
                        Handler mainHandler = new Handler(Looper.getMainLooper());
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                washer.onStatusForwardToCandySuccess(jsonResult);
                            }
                        });
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Log.d(TAG, "Forward status: error " + e.getMessage());
                        Handler mainHandler = new Handler(Looper.getMainLooper());
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The washer receives the exception's cause rather than the
                                // exception itself.
                                washer.onStatusForwardToCandyFailed(e.getCause());
                            }
                        });
                    }
                } else {
                    // handle error
                    Log.d(TAG, "Forward status: error " + response.code());
                    // A non-2xx reply is reported with the HTTP reason phrase wrapped in a
                    // Throwable; this call is made on the OkHttp callback thread without posting.
                    washer.onStatusForwardToCandyFailed(new Throwable(response.message()));
                }
            }

        });
    }


    /**
     * Nothing happens unless the phone is on the local network and the internet is reachable.
     * Forwarding is deferred until checkToken succeeds; if it fails, the event is logged to
     * Crashlytics and the unauthorized state is handled instead.
     */
    public void handleStatusResponse (JSONObject response, final CandyWasher washer) {
        if (CandyNetworkUtility.isLocalNetwork(mContext)) {
            if (CandyNetworkUtility.isInternetAvailable(mContext, false)) {
                CandyNetworkUtility.checkToken(mContext, () -> {
                    // Always forward status
                    String params = getForwardStatusParams(washer, response);
                    // A LinkedHashMap keeps the query parameters in insertion order: encrypted,
                    // macAddress, data, then forwarded when present.
                    LinkedHashMap<String, String> paramsMap = new LinkedHashMap<String, String>();
                    paramsMap.put("encrypted", Integer.toString(1));
                    paramsMap.put("macAddress", washer.getMacAddress());
                    // The whole URL-style status string is XOR-encrypted into one "data"
                    // parameter. If getForwardStatusParams returned an empty string, the
                    // encryption of that empty string is sent.
                    paramsMap.put("data", CandySecurityUtility.xorEncrypt(params, mEncryptionKey));
                    if (!isEncrypted()) {
                        paramsMap.put("forwarded", "android");
                    }
                    forwardStatus(paramsMap, washer);

                }, () -> {
                    FirebaseCrashlytics.getInstance().log("onStatusRequestSuccess "+  this.getClass().getCanonicalName());
                    CandyNetworkUtility.handleUnauthorized(mContext);
                });

            }
        }
    }



    /**
     * Turns the washer's parsed status into the string that handleStatusResponse encrypts. It
     * returns an empty string when the status JSON yields no statusData.
     */
    private String getForwardStatusParams (CandyWasher washer, JSONObject statusJSON) {
        CandyApplianceStatus status = washer.applianceStatusWithJSON(statusJSON);
        if (status.statusData == null)
            return "";
        JSONObject statusData = status.statusData;
        try {
            // These puts change the statusData object held by the CandyApplianceStatus, adding the
            // MAC address and the forwarded marker to it. A JSONException is only printed, and the
            // conversion continues with whatever was added.
            statusData.put("macAddress", washer.getMacAddress());
            statusData.put("forwarded", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String param = CandyJSONUtility.urlWithJsonObject(statusData);
        return param;
    }


    /*
        Interfaces
     */
    interface StatusAPI {
        /**
         * Paths are relative to each Retrofit client's base URL. This one is the appliance's local
         * endpoint, and the encrypted query asks it for an XOR-encrypted body when set to 1.
         */
        @GET("http-read.json")
        Call<ResponseBody> getStatus(@Query("encrypted") int encrypted);


        // Forward status to remote server
        @GET("api/av1/listen.json")
        Call<ResponseBody> forwardStatus(@QueryMap Map<String, String> options);

        /**
         * The query string is fixed in the annotation, so every call asks for the appliance
         * without programs.
         */
        @GET("api/v1/appliances/{applianceId}.json?with_programs=0")
        Call<ResponseBody> getFillRatio (@Path("applianceId") String applianceId);

        @GET("api/v1/appliances/{applianceId}.json?with_programs=0")
        Call<ResponseBody> getStatusRemote (@Path("applianceId") String applianceId);


    }

}
