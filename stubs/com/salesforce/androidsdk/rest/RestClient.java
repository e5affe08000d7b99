/*
 * Stand-in for the Salesforce Mobile SDK (not the real thing): only the members the app calls,
 * doing their work against the appliance cloud stand-in (Constants.CANDY_SERVER_BASE_URL).
 */
package com.salesforce.androidsdk.rest;

import com.salesforce.androidsdk.accounts.UserAccount;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import it.pelralix.core.connectionmanager.Constants;

/** Sends requests for the signed in user, on a background thread. */
public class RestClient {

    public interface AsyncRequestCallback {
        void onSuccess(RestRequest request, RestResponse response);

        void onError(Exception exception);
    }

    private final UserAccount account;

    public RestClient(UserAccount account) {
        this.account = account;
    }

    public UserAccount getClientInfo() {
        return account;
    }

    public void sendAsync(final RestRequest request, final AsyncRequestCallback callback) {
        new Thread(() -> {
            try {
                callback.onSuccess(request, sendSync(request));
            } catch (Exception e) {
                callback.onError(e);
            }
        }, "RestClient").start();
    }

    public RestResponse sendSync(RestRequest request) throws Exception {
        // Unlike the SDK's RestClient, which sends to the account's instance server, every request
        // here goes to Constants.CANDY_SERVER_BASE_URL.
        HttpURLConnection c = (HttpURLConnection) new URL(Constants.CANDY_SERVER_BASE_URL + request.getPath()).openConnection();
        String method = request.getMethod();
        // HttpURLConnection rejects PATCH as a method, so it is sent as POST with an override
        // header.
        if ("PATCH".equals(method)) {
            c.setRequestMethod("POST");
            c.setRequestProperty("X-HTTP-Method-Override", "PATCH");
        } else {
            c.setRequestMethod(method);
        }
        c.setRequestProperty("Authorization", "Bearer " + account.getAuthToken());
        c.setRequestProperty("Content-Type", "application/json");
        if (request.getRequestBodyAsJson() != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(request.getRequestBodyAsJson().toString().getBytes("UTF-8"));
            }
        }
        // The SDK refreshes the access token and retries on a 401; this stub returns every status
        // as it comes.
        int code = c.getResponseCode();
        InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
        String body = "";
        if (in != null) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int n;
            while ((n = in.read(b)) > 0) buf.write(b, 0, n);
            in.close();
            body = buf.toString("UTF-8");
        }
        c.disconnect();
        return new RestResponse(code, body);
    }
}
