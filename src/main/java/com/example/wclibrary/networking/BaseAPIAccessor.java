/*
 * Builds and runs the library's HTTP requests over OkHttp, with separate paths for the cloud and
 * for the appliance on the local network. Cloud requests go through assembledRequest, which can
 * add a bearer token from StatusManager and a Salesforce header, and then makeRequest, which
 * returns only 200 replies, refreshes the stored token on 401 and turns other codes into
 * BadResponseException. Local reads use makeApplianceRequest, which applies no status check and
 * maps a socket timeout to ApplianceRequestFailedException. Local writes use a per-call client
 * that retries through CustomInterceptor. A Retrofit call on the shared client downloads the tips
 * image archive.
 */
package com.example.wclibrary.networking;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.example.wclibrary.manager.StatusManager;
import com.example.wclibrary.manager.WineCoolerManager;
import com.example.wclibrary.models.ApplianceStatus;
import com.example.wclibrary.models.Brand;
import com.example.wclibrary.networking.exceptions.ApplianceRequestFailedException;
import com.example.wclibrary.networking.exceptions.AuthenticationFailedException;
import com.example.wclibrary.networking.exceptions.BadResponseException;
import com.example.wclibrary.ui.MainActivityWC;
import com.example.wclibrary.utils.DLog;
import com.alvaza.tdlibrary.netowrkingv2.RequestType;

import it.pelralix.core.connectionmanager.Constants;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

public class BaseAPIAccessor {
    private static final String TAG = BaseAPIAccessor.class.getCanonicalName();

    /**
     * Shared by makeRequest, makeApplianceRequest and downloadZipFile; only the connect timeout is
     * set, so read and write timeouts keep OkHttp's defaults.
     */
    private static OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * Ends with '/', which Retrofit requires of a base URL, so relative paths such as the tips
     * archive resolve under it.
     */
    private static String imagesBaseUrl() { // read at each call: the cloud's address may change while the app runs
        return cloudBaseUrl() + "/statics/winecooler/";
    }

    /**
     * Path relative to imagesBaseUrl(); the Hoover brand gets its own archive and every other
     * brand gets the Candy one.
     */
    public static String getTipsImagesUrl() {
        if (WineCoolerManager.getInstance().getBrand() == Brand.HOOVER) {
            return "tips/v1/hoover/images.zip";
        } else {
            return "tips/v1/candy/images.zip";
        }
    }

    /**
     * The cloud's address: the app's one setting, Constants.CANDY_SERVER_BASE_URL (the system property
     * "cloud.base.url", or what the start points it at), here without its trailing '/'.
     */
    static String cloudBaseUrl() {
        String url = Constants.CANDY_SERVER_BASE_URL;
        // Drops the last character unconditionally, so the setting must end with '/': "abc/"
        // becomes "abc", while "abc" would become "ab". An empty value makes substring throw
        // StringIndexOutOfBoundsException.
        return url.substring(0, url.length() - 1);
    }

    /**
     * Both cloud prefixes resolve to the same address; callers append different API paths.
     */
    static String getAuthenticatedBaseUrl() {
        return cloudBaseUrl();
    }

    static String getStatusBaseUrl() {
        return cloudBaseUrl();
    }

    /**
     * When ipAddress is null, string concatenation puts the text "null" in place of the host, so
     * callers check the address first, as sendCommand does.
     */
    static String getLocalBaseUrl() {
        return "http://" + ApplianceStatus.instance().ipAddress;
    }

    /**
     * Public cloud POST without a token; caller-given headers are passed on, and assembledRequest
     * may add entries to that same map.
     */
    public static Response makePostRequest(String url, Map<String, String> headers, JSONObject body) throws AuthenticationFailedException, BadResponseException, IOException {
        return makeRequest(RequestType.POST, url, headers, body, false);
    }

    /**
     * Appends params as a query in the map's iteration order: with {a=1, b=2} the builder gives
     * url?&a=1&b=2, and the replace turns it into url?a=1&b=2. Values are not percent-encoded, and
     * an empty map leaves a trailing '?'. No token is sent.
     */
    static Response makeGetRequest(String url, Map<String, String> params) throws AuthenticationFailedException, BadResponseException, IOException {
        if (params != null) {
            StringBuilder sb = new StringBuilder(url);
            sb.append("?");
            for (Map.Entry<String, String> param : params.entrySet()) {
                sb.append("&").append(param.getKey()).append("=").append(param.getValue());
            }
            url = sb.toString().replace("?&", "?");
        }
        return makeRequest(RequestType.GET, url, null, null, false);
    }

    /**
     * Same query building as makeGetRequest, but the request goes through
     * makeRequestWriteIndoorMode and so gets the retrying client; no token is added.
     */
    static Response makeGetRequestForWriteIndoorMode(String url, Map<String, String> params) throws AuthenticationFailedException, BadResponseException, IOException {
        if (params != null) {
            StringBuilder sb = new StringBuilder(url);
            sb.append("?");
            for (Map.Entry<String, String> param : params.entrySet()) {
                sb.append("&").append(param.getKey()).append("=").append(param.getValue());
            }
            url = sb.toString().replace("?&", "?");
        }
        return makeRequestWriteIndoorMode(RequestType.GET, url, null, null, false);
    }


    /**
     * Token-bearing variants: addAccessToken true puts the current StatusManager token into an
     * Authorization header.
     */
    static Response makePostAuthenticatedRequest(String url, JSONObject body) throws AuthenticationFailedException, BadResponseException, IOException {
        return makeRequest(RequestType.POST, url, null, body, true);
    }

    static Response makeGetAuthenticatedRequest(String url, Map<String, String> params) throws AuthenticationFailedException, BadResponseException, IOException {
        if (params != null) {
            StringBuilder sb = new StringBuilder(url);
            sb.append("?");
            for (Map.Entry<String, String> param : params.entrySet()) {
                sb.append("&").append(param.getKey()).append("=").append(param.getValue());
            }
            url = sb.toString().replace("?&", "?");
        }
        return makeRequest(RequestType.GET, url, null, null, true);
    }

    static Response makeDeleteAuthenticatedRequest(String url) throws AuthenticationFailedException, BadResponseException, IOException {
        return makeRequest(RequestType.DELETE, url, null, null, true);
    }

    /**
     * Runs the request synchronously on the calling thread, so it must not be called from
     * Android's main thread. A 200 response is returned with its body unread and open for the
     * caller. Any other code except 401 has its body read into the BadResponseException message as
     * "code - body", for example "500 - error text".
     */
    private static Response makeRequest(RequestType requestType, String url, Map<String, String> headers, JSONObject body, boolean addAccessToken) throws AuthenticationFailedException, IOException, BadResponseException {
        Request request = assembledRequest(requestType, url, headers, body, addAccessToken);

        Response response = httpClient.newCall(request).execute();
        try {
            if (response.code() == 401) {
                DLog.e(TAG, "Access token refused by server");
                // A 401 replaces the stored token through StatusManager; if that fails,
                // AuthenticationFailedException leaves this method.
                requestNewAccessTokenAndStoreIt();
            } else if (response.code() == 200) {
                return response;
            } else {
                DLog.d(TAG, "Bad response from server: " + response.code());
                String body_str = Objects.requireNonNull(response.body()).string();
                DLog.d(TAG, body_str);
                throw new BadResponseException(response.code() + " - " + body_str);
            }
        } catch (IOException e) {
            DLog.e(TAG, String.valueOf(e.getCause()));
            throw e;
        }
        if (response.code() != 401) {
            throw new BadResponseException("Could not obtain a valid response");
        }
        DLog.e(TAG, "Going to retry request");
        try {
            if (response.code() == 200) {
                return response;
            } else {
                DLog.d(TAG, "Bad response from server: " + response.code());
                String body_str = Objects.requireNonNull(response.body()).string();
                DLog.d(TAG, body_str);
                throw new BadResponseException(response.code() + " - " + body_str);
            }
        } catch (IOException e) {
            DLog.e(TAG, String.valueOf(e.getCause()));
            throw e;
        }
    }

    /**
     * A null headers map is replaced, but a caller's map is filled in place, so the Authorization
     * and Salesforce-Auth entries end up in it too. Any type other than GET or DELETE is sent as a
     * POST with the JSON body.
     */
    private static Request assembledRequest(RequestType requestType, String url, Map<String, String> headers, JSONObject body, boolean addAccessToken) {
        if (headers == null) {
            headers = new HashMap<>();
        }
        if (addAccessToken) {
            headers.put("Authorization", "Bearer " + StatusManager.getToken());
        }
        // Added whenever StatusManager reports a Salesforce session, whether or not a token is
        // added.
        if (StatusManager.isSalesForce()) {
            headers.put("Salesforce-Auth", "1");
        }
        Request request;
        switch (requestType) {

            case GET:
                request = BaseRequests.get(url, headers);
                break;
            case DELETE:
                request = BaseRequests.delete(url, headers);
                break;
            default:
                request = BaseRequests.post(url, body, headers);
                break;
        }
        // the access token is masked before the headers are logged
        Map<String, String> loggedHeaders = new HashMap<>(headers);
        if (loggedHeaders.containsKey("Authorization")) {
            loggedHeaders.put("Authorization", "Bearer ***");
        }
        DLog.d(TAG, "Requesting: " + url);
        DLog.d(TAG, "Request: " + request);
        DLog.d(TAG, "Headers: " + loggedHeaders);
        DLog.d(TAG, "Body: " + body);
        return request;
    }

    /**
     * Asks StatusManager to refresh and checks that a token is now stored. The catch wraps
     * everything thrown inside the try, including the nil case, so callers always receive the
     * message "Could not make authentication request".
     */
    private static void requestNewAccessTokenAndStoreIt() throws AuthenticationFailedException {
        DLog.d(TAG, "Requesting new access token");
        try {
            StatusManager.refreshToken();
            if (StatusManager.getToken() == null) {
                DLog.e(TAG, "Server replied with nil");
                throw new AuthenticationFailedException("Server replied with nil");
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new AuthenticationFailedException("Could not make authentication request");
        }
    }

    public static Response makeAppliancePostRequest(String url, Map<String, String> headers, JSONObject body) throws IOException, ApplianceRequestFailedException {
        return makeApplianceRequest(RequestType.POST, url, headers, body);
    }


    /**
     * Appliance requests carry no token and no extra headers; the query is built the same way as
     * in makeGetRequest.
     */
    static Response makeApplianceGetRequest(String url, Map<String, String> params) throws IOException, ApplianceRequestFailedException {
        if (params != null) {
            StringBuilder sb = new StringBuilder(url);
            sb.append("?");
            for (Map.Entry<String, String> param : params.entrySet()) {
                sb.append("&").append(param.getKey()).append("=").append(param.getValue());
            }
            url = sb.toString().replace("?&", "?");
        }
        return makeApplianceRequest(RequestType.GET, url, null, null);
    }


    /**
     * Returns whatever the appliance sends, whatever its status code, so callers must judge the
     * reply themselves. Only a SocketTimeoutException is turned into
     * ApplianceRequestFailedException; it is caught before any other IOException, which propagates
     * unchanged.
     */
    private static Response makeApplianceRequest(RequestType requestType, String url, Map<String, String> headers, JSONObject body) throws IOException, ApplianceRequestFailedException {
        Request request;
        if (requestType == RequestType.GET) {
            request = BaseRequests.get(url, headers);
        } else {
            request = BaseRequests.post(url, body, headers);
        }
        DLog.d(TAG, "Requesting: " + url);
        DLog.d(TAG, "Request: " + request);
        DLog.d(TAG, "Headers: " + headers);
        DLog.d(TAG, "Body: " + body);

        try {
            return httpClient.newCall(request).execute();
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            DLog.e(TAG, "Local connection timed out, switching to remote");
            throw new ApplianceRequestFailedException("Local connection timed out, switching to remote");
        }
    }

    /**
     * Checks the token before sending only when addAccessToken is true, which
     * makeGetRequestForWriteIndoorMode never passes. A new client is built on each call to attach
     * CustomInterceptor, so the write may be sent up to four times; the status handling afterwards
     * matches makeRequest.
     */
    private static Response makeRequestWriteIndoorMode(RequestType requestType, String url, Map<String, String> headers, JSONObject body, boolean addAccessToken) throws AuthenticationFailedException, IOException, BadResponseException {
        if (addAccessToken && !StatusManager.isAuthTokenValid()) {
            DLog.e(TAG, "Access token no longer valid");
            requestNewAccessTokenAndStoreIt();
        }

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new CustomInterceptor())
                .build();

        Request request = assembledRequest(requestType, url, headers, body, addAccessToken);
        Response response = client.newCall(request).execute();
        try {
            if (response.code() == 401) {
                DLog.e(TAG, "Access token refused by server");
                requestNewAccessTokenAndStoreIt();
            } else if (response.code() == 200) {
                return response;
            } else {
                DLog.d(TAG, "Bad response from server: " + response.code());
                String body_str = Objects.requireNonNull(response.body()).string();
                DLog.d(TAG, body_str);
                throw new BadResponseException(response.code() + " - " + body_str);
            }
        } catch (IOException e) {
            DLog.e(TAG, String.valueOf(e.getCause()));
            throw e;
        }
        if (response.code() != 401) {
            throw new BadResponseException("Could not obtain a valid response");
        }
        DLog.e(TAG, "Going to retry request");
        try {
            if (response.code() == 200) {
                return response;
            } else {
                DLog.d(TAG, "Bad response from server: " + response.code());
                String body_str = Objects.requireNonNull(response.body()).string();
                DLog.d(TAG, body_str);
                throw new BadResponseException(response.code() + " - " + body_str);
            }
        } catch (IOException e) {
            DLog.e(TAG, String.valueOf(e.getCause()));
            throw e;
        }
    }


    /**
     * Retries a call until it gets a 2xx reply or four attempts have been made. An IOException on
     * an attempt is logged and counted, and any other Throwable is rethrown at once. For example,
     * an IOException, then a 500, then a 200 stops after the third attempt and returns the 200.
     */
    public static class CustomInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {

            Response response = null;
            Request request = chain.request();
            boolean responseOK = false;
            int tryCount = 0;

            // tryCount runs from 0 to 3, so at most four attempts happen inside the loop.
            while (!responseOK && tryCount < 4) {
                try {
                    response = chain.proceed(request);
                    responseOK = response.isSuccessful();

                } catch (IOException e) {
                    e.getLocalizedMessage();
                    DLog.d("Intercept", "Request did not succeed - " + tryCount + " time");
                } catch (Throwable t) {
                    throw t;
                }
                tryCount++;
            }

            // if every attempt failed with an exception, try once more; otherwise pass the last response on
            return response == null ? chain.proceed(request) : response;
        }
    }


    /**
     * Downloads the tips image archive asynchronously; Retrofit runs the callbacks later, so this
     * method returns before the download ends. On success the body is handed to
     * MainActivityWC.SaveZipFileToDisk on AsyncTask's thread pool; failures and non-2xx replies
     * are only logged.
     */
    public static void downloadZipFile(Activity activity, Context context) {
        Retrofit retrofit = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(imagesBaseUrl()).build();
        WCApiService wcApiService = retrofit.create(WCApiService.class);
        wcApiService.downloadZipFile(getTipsImagesUrl()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    DLog.d(TAG, "downloadZipFile Successfully");
                    new MainActivityWC.SaveZipFileToDisk(activity, context, response.body()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else
                    DLog.d(TAG, "Connection failed " + response.errorBody());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                DLog.e(TAG, "downloadZipFile failed " + t.getMessage());
            }
        });
    }
}
