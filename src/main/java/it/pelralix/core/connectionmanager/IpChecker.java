/*
 * Fetches this device's public address from the cloud's ip.json endpoint under the current base
 * URL, blocking the caller up to the connect and read timeouts, and accepts either a JSON body or
 * a bare text address.
 */
package it.pelralix.core.connectionmanager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The public address of this device as the cloud sees it (GET api/v1/ip.json). Blocking: call it
 * off the main thread.
 */
public class IpChecker {

    public static String getIp() throws Exception {
        URL url = new URL(Constants.CANDY_SERVER_BASE_URL + Constants.CANDY_SERVER_API_VERSION + "/ip.json");
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setConnectTimeout(10000);
        c.setReadTimeout(10000);
        try (BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), "UTF-8"))) {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = in.readLine()) != null) sb.append(line);
            // readLine strips the line breaks, so a multi-line body is joined into one string
            // before trimming.
            String body = sb.toString().trim();
            // A body starting with '{' must hold an "ip" string or JSONObject throws; any other
            // body is returned as the address itself.
            if (body.startsWith("{")) {
                return new org.json.JSONObject(body).getString("ip");
            }
            return body;
        } finally {
            // Runs even when reading or JSON parsing throws, so the connection is released on
            // failure too.
            c.disconnect();
        }
    }
}
