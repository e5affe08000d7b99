/*
 * Stand-in for Amazon's token service and Dash Replenishment API (not the real thing): a small HTTP
 * server on 127.0.0.1 answering the calls of DRSAmazonConnector and DRSSettingsFragment. POST
 * auth/O2/token trades an authorization code of the Login with Amazon stand-in (its PKCE challenge
 * after the dot) for tokens when the code_verifier matches, and keeps a registration for them;
 * GET subscriptionInfo answers, for a token it issued, the washer's four slots each subscribed or
 * not as a run gives it; DELETE registration removes the token's registration; GET
 * settings?access_token= is a plain settings page. Runs and tests point the settings
 * "amazon.api.base.url", "amazon.drs.base.url" and "amazon.drs.web.base.url" at it.
 */
package standin.amazon;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class AmazonStandIn {

    /** The washer's slots, as DRSSlotType names them. */
    public static final String[] SLOTS = {"washer_powder", "washer_liquid", "washer_tabs", "washer_softener"};

    private final Set<String> subscribed = new HashSet<>();
    private final Set<String> usedCodes = new HashSet<>();
    /** access token -> refresh token of each registration. */
    private final Map<String, String> registrations = new HashMap<>();
    private HttpServer server;

    /** The slots the user subscribed on Amazon (the others are not). */
    public synchronized void subscribe(String... slots) {
        subscribed.clear();
        subscribed.addAll(java.util.Arrays.asList(slots));
    }

    /** Whether the registration of accessToken is kept. */
    public synchronized boolean registered(String accessToken) {
        return registrations.containsKey(accessToken);
    }

    /** Starts on a free port of 127.0.0.1; returns the base URL ("http://127.0.0.1:N/"). */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : "";
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int code = 200;
        String answer;
        synchronized (this) {
            try {
                if (method.equals("POST") && path.equals("/auth/O2/token")) {
                    answer = token(new JSONObject(body));
                } else if (path.equals("/settings") && method.equals("GET")) {
                    answer = settingsPage(query(ex.getRequestURI().getRawQuery()).getOrDefault("access_token", ""));
                } else if (!registrations.containsKey(token)) {
                    answer = null;
                } else if (method.equals("GET") && path.equals("/subscriptionInfo")) {
                    JSONObject slots = new JSONObject();
                    for (String s : SLOTS) slots.put(s, new JSONObject().put("subscribed", subscribed.contains(s)));
                    answer = new JSONObject().put("slotsSubscriptionStatus", slots).toString();
                } else if (method.equals("DELETE") && path.equals("/registration")) {
                    registrations.remove(token);
                    answer = "{}";
                } else {
                    answer = null;
                    code = 404;
                }
            } catch (Exception e) {
                answer = JSONObject.quote(String.valueOf(e));
                code = 500;
            }
        }
        if (answer == null) {
            if (code == 200) code = 401;
            answer = "{\"error\":\"invalid_token\"}";
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", answer.startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Tokens for an authorization code used once whose challenge the code_verifier answers (S256); null if not. */
    private String token(JSONObject in) throws Exception {
        String authCode = in.optString("code");
        int dot = authCode.indexOf('.');
        if (!"authorization_code".equals(in.optString("grant_type")) || dot < 0 || usedCodes.contains(authCode)) return null;
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(in.optString("code_verifier").getBytes(StandardCharsets.US_ASCII));
        if (!Base64.getUrlEncoder().withoutPadding().encodeToString(digest).equals(authCode.substring(dot + 1))) return null;
        usedCodes.add(authCode);
        String access = "Atza|" + UUID.randomUUID();
        String refresh = "Atzr|" + UUID.randomUUID();
        registrations.put(access, refresh);
        return new JSONObject().put("access_token", access).put("refresh_token", refresh)
                .put("token_type", "bearer").put("expires_in", 3600).toString();
    }

    /** The registration's slots, each subscribed or not; null for a token it did not issue. */
    private String settingsPage(String accessToken) {
        if (!registrations.containsKey(accessToken)) return null;
        StringBuilder html = new StringBuilder("<html><body><h1>Dash Replenishment settings</h1><ul>");
        for (String s : SLOTS) html.append("<li>").append(s).append(subscribed.contains(s) ? ": subscribed" : ": not subscribed").append("</li>");
        return html.append("</ul></body></html>").toString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }
}
