/*
 * Exchanges status and commands with a wine cooler appliance, either directly on the local network
 * or through the cloud API, and feeds the parsed status into the shared ApplianceStatus singleton.
 * Local traffic goes through BaseAPIAccessor's appliance and indoor-write helpers, with payloads
 * XOR-encrypted under ApplianceStatus.instance().encryptionKey. Cloud traffic uses the
 * authenticated helpers. After a successful local status read, the parsed status is re-encoded and
 * pushed to the status endpoint, so the cloud mirrors what the appliance reported. Errors are
 * caught and printed, and the public methods return the raw Response, or null when the request
 * itself failed.
 */
package com.example.wclibrary.networking;

import android.util.Log;

import com.example.wclibrary.manager.WCLibraryEvents;
import com.example.wclibrary.manager.WineCoolerManager;
import com.example.wclibrary.models.ApplianceStatus;
import com.example.wclibrary.networking.exceptions.ApplianceRequestFailedException;
import com.example.wclibrary.networking.exceptions.AuthenticationFailedException;
import com.example.wclibrary.networking.exceptions.BadResponseException;
import com.example.wclibrary.utils.DLog;
import com.example.wclibrary.utils.EncodeUtility;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class APIAccessor {
    private static final String TAG = APIAccessor.class.getCanonicalName();

    /**
     * Reads status over the local network with a GET of http-read.json?encrypted=1 on the
     * appliance's IP. It XOR-decrypts the body with the appliance key and expects a JSON object
     * holding a "statusWCool" object. ApplianceRequestFailedException (a local timeout) and
     * IOException are printed and leave the returned response null.
     */
    public static Response requestStatusUpdateIndoor() {
        String url = BaseAPIAccessor.getLocalBaseUrl() + "/http-read.json";
        HashMap<String, String> params = new HashMap<>();
        params.put("encrypted", "1");
        Response response = null;
        try {
            response = BaseAPIAccessor.makeApplianceGetRequest(url, params);
            // string() reads and closes the body, so the Response returned to the caller no longer
            // has a readable body. A null body makes requireNonNull throw NullPointerException,
            // which is not caught here.
            String body = Objects.requireNonNull(response.body()).string();
            String decryptedBody = EncodeUtility.xorDecrypt(body, ApplianceStatus.instance().encryptionKey);
            DLog.e(TAG, "body " + body);
            DLog.e(TAG, "decrypted body " + decryptedBody);
            try {
                JSONObject json = new JSONObject(decryptedBody);
                JSONObject status = json.getJSONObject("statusWCool");
                // The cloud is updated only after the status was parsed and stored; a
                // JSONException skips both steps.
                ApplianceStatus.updateFromApplianceResponse(status);
                sendApplianceStatusToServer();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (ApplianceRequestFailedException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Reads the status from the cloud with an authenticated GET of /api/v1/appliances/<id>.json
     * and with_programs=0, then hands the "appliance" object of the reply to ApplianceStatus.
     * Authentication, bad-status and I/O errors are printed and give a null return; a malformed
     * body only skips the update.
     */
    public static Response requestStatusUpdateOutdoor() {
        String url = BaseAPIAccessor.getAuthenticatedBaseUrl() + String.format("/api/v1/appliances/%s.json", ApplianceStatus.instance().id);
        HashMap<String, String> params = new HashMap<>();
        params.put("with_programs", "0");
        Response response = null;
        try {
            response = BaseAPIAccessor.makeGetAuthenticatedRequest(url, params);
            String body = Objects.requireNonNull(response.body()).string();
            DLog.e(TAG, body);
            try {
                JSONObject json = new JSONObject(body);
                JSONObject status = json.getJSONObject("appliance");
                ApplianceStatus.updateFromLocalNetworkResponse(status);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (AuthenticationFailedException e) {
            e.printStackTrace();
        } catch (BadResponseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Pushes the current status to the status endpoint without a token. The status is built as a
     * query-like string, XOR-encrypted and sent as the data parameter; the LinkedHashMap keeps the
     * order macAddress, encrypted, data in the URL. The reply is decrypted only to be logged.
     */
    private static void sendApplianceStatusToServer() {
        String url = BaseAPIAccessor.getStatusBaseUrl() + "/api/av1/listen.json";
        String decryptedData = ApplianceStatus.makeUrlLikeCurrentStatusParameters();
        DLog.d(TAG, "decrypted status: " + decryptedData);
        Map<String, String> params = new LinkedHashMap<>();
        // Colons are stripped, so a MAC such as AA:BB:CC is sent as AABBCC.
        params.put("macAddress", ApplianceStatus.instance().macAddress.replace(":", ""));
        params.put("encrypted", "1");
        params.put("data", Objects.requireNonNull(EncodeUtility.xorEncrypt(decryptedData, ApplianceStatus.instance().encryptionKey)));
        try {
            Response response = BaseAPIAccessor.makeGetRequest(url, params);
            if (response != null && response.body() != null) {
                String decryptedBody = EncodeUtility.xorDecrypt(response.body().string(), ApplianceStatus.instance().encryptionKey);
                DLog.e(TAG, "Send Appliance Status to Server, Response Code "+response.code() + decryptedBody);
            }
        } catch (AuthenticationFailedException e) {
            e.printStackTrace();
        } catch (BadResponseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a command whose key/value pairs are first joined into one query-style string. The
     * route depends on ApplianceStatus.instance().ipAddress: with an address the command goes
     * straight to the appliance, and without one it goes through the cloud. Returns the response,
     * or null when an exception was caught.
     */
    public static Response sendCommand(Map<String, String> dataToSend) {
        String params = encodeParamsInURL(dataToSend);
        Response response = null;
        if (ApplianceStatus.instance().ipAddress != null) { // indoor mode via wifi
            String url = BaseAPIAccessor.getLocalBaseUrl() + "/http-write.json";
            Map<String, String> dataMap = new LinkedHashMap<>();
            dataMap.put("encrypted", "1");
            // The whole command string is encrypted into a single data parameter; a null from
            // xorEncrypt throws NullPointerException here, before any request is made.
            dataMap.put("data", Objects.requireNonNull(EncodeUtility.xorEncrypt(params, ApplianceStatus.instance().encryptionKey)));
            DLog.e(TAG,"Decrypted data Indoor Mode= " + params);

            try{
                // This helper uses a client with CustomInterceptor, so the write is attempted up
                // to four times before a non-200 result turns into BadResponseException.
                response = BaseAPIAccessor.makeGetRequestForWriteIndoorMode(url, dataMap);
                if (response != null && response.body() != null){
                    DLog.e(TAG,"Server Response Code: " + response.code());
                    // Reading the body for the log consumes it, so the body of the returned
                    // response is already spent.
                    DLog.e(TAG,String.format("Response Body: %s",EncodeUtility.xorDecrypt(response.body().string(), ApplianceStatus.instance().encryptionKey)));
                }
            } catch (AuthenticationFailedException e) {
                e.printStackTrace();
            } catch (BadResponseException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else { // outdoor mode via internet
            String url = BaseAPIAccessor.getAuthenticatedBaseUrl() + "/api/v1/commands.json";
            // In the cloud route the command string is not encrypted; it travels as the body field
            // next to the appliance id in a JSON POST.
            JSONObject data = new JSONObject();
            try {
                data.put("appliance_id", ApplianceStatus.instance().id);
                data.put("body", params);
                DLog.e(TAG,"Data Outdoor Mode= " + data.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                response = BaseAPIAccessor.makePostAuthenticatedRequest(url, data);
                if(response.body() != null && response.code() != 200) {
                    DLog.e(TAG,"Error from server");
                    DLog.e(TAG,response.body().string());
                }

            } catch (AuthenticationFailedException e) {
                e.printStackTrace();
            } catch (BadResponseException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return response;
    }

    /**
     * Joins the pairs as key=value separated by '&' in the map's iteration order; for example
     * {mode=1, temp=12} in a LinkedHashMap gives mode=1&temp=12. Keys and values are inserted as
     * they stand, without percent-encoding, and an empty map gives an empty string.
     */
    private static String encodeParamsInURL(Map<String, String> dataToSend) {
        StringBuilder sb = new StringBuilder();
        boolean isFirstIteration = true;
        for (HashMap.Entry<String, String> pair : dataToSend.entrySet()) {
            if (isFirstIteration) {
                sb.append(String.format("%s=%s", pair.getKey(), pair.getValue()));
                isFirstIteration = false;
            } else {
                sb.append(String.format("&%s=%s", pair.getKey(), pair.getValue()));
            }
        }
        return sb.toString();
    }

    /**
     * Removes the appliance from the cloud account with an authenticated DELETE. In demo mode no
     * request is made and false is returned at once. Returns true only for a 200 reply; caught
     * errors give false.
     */
    public static boolean deleteAppliance() {
        WineCoolerManager manager = WineCoolerManager.getInstance();
        if (manager.isDemo()) {
            Log.e(TAG, String.format("Will not emit a '%s' event when in demo mode!", WCLibraryEvents.INTENT_APPLIANCE_REMOVED_BY_USER));
            return false;
        }
        String url = BaseAPIAccessor.getAuthenticatedBaseUrl() + "/api/v1/appliances/" + ApplianceStatus.instance().id + ".json";
        try {
            Response response = BaseAPIAccessor.makeDeleteAuthenticatedRequest(url);
            DLog.e(TAG, String.format("Delete Response Code= %s", response.code()));
            DLog.e(TAG, String.format("Delete Request Response= %s", response.body().string()));
            return response.code() == 200;
        } catch (AuthenticationFailedException e) {
            e.printStackTrace();
        } catch (BadResponseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
