/*
 * Stand-in for the Salesforce Mobile SDK (not the real thing): only the members the app calls,
 * doing their work against the appliance cloud stand-in (Constants.CANDY_SERVER_BASE_URL).
 */
package com.salesforce.androidsdk.auth;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class OAuth2 {

    /**
     * The OpenID token (a JWT) of the user of refreshToken, from the login server
     * (POST services/oauth2/openid.json). Blocking; throws when the server refuses.
     */
    public static String getOpenIDToken(String loginServerUrl, String clientId, String refreshToken) throws Exception {
        String base = loginServerUrl.endsWith("/") ? loginServerUrl : loginServerUrl + "/";
        HttpURLConnection c = (HttpURLConnection) new URL(base + "services/oauth2/openid.json").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        JSONObject body = new JSONObject();
        body.put("client_id", clientId);
        body.put("refresh_token", refreshToken);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        int code = c.getResponseCode();
        if (code / 100 != 2) throw new Exception("openid token refused: " + code);
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int n;
            while ((n = in.read(b)) > 0) buf.write(b, 0, n);
            return new JSONObject(buf.toString("UTF-8")).getString("id_token");
        } finally {
            c.disconnect();
        }
    }
}
