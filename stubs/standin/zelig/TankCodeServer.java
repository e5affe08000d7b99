/*
 * Stand-in for the detergent tank-code service (not the real thing): a small HTTP server on
 * 127.0.0.1 that keeps the tank codes it has issued (each for one tank type) and which washer
 * redeemed each, and answers the two calls of ZeligHelper: GET v1/tankCode/check and PATCH
 * v1/tankCode/redeem, both with the query parameters tankCode, tankType and serialNumber and a
 * bearer token. Answers are {"resultCode","errorCode","errorDescription"}; resultCode "0" is
 * success. The error codes are this stand-in's own: 1004 unknown code, 1005 code of another tank
 * type, 1009 code redeemed by another washer. Runs and tests point the setting "zelig.base.url" at it.
 */
package standin.zelig;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class TankCodeServer {

    private final Map<String, String> tankTypes = new HashMap<>();
    private final Map<String, String> redeemedBy = new HashMap<>();
    private HttpServer server;

    /** Issues code for a tank of type ("A" to "D"). */
    public synchronized void issue(String code, String type) {
        tankTypes.put(code, type);
    }

    /** The serial number of the washer that redeemed code, or null. */
    public synchronized String redeemedBy(String code) {
        return redeemedBy.get(code);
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
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        int code = 200;
        JSONObject answer;
        synchronized (this) {
            if (auth == null || !auth.startsWith("Bearer ") || auth.substring(7).isBlank() || auth.endsWith("null")) {
                code = 401;
                answer = result("401", "not signed in");
            } else if ("GET".equals(method) && path.endsWith("/v1/tankCode/check")) {
                answer = check(q.get("tankCode"), q.get("tankType"), q.get("serialNumber"));
            } else if ("PATCH".equals(method) && path.endsWith("/v1/tankCode/redeem")) {
                answer = redeem(q.get("tankCode"), q.get("tankType"), q.get("serialNumber"));
            } else {
                code = 404;
                answer = result("404", "no such call");
            }
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A code is good for a washer when it was issued for that tank type and no other washer redeemed it. */
    private JSONObject check(String tankCode, String tankType, String serial) {
        String type = tankTypes.get(tankCode);
        if (type == null) return result("1004", "unknown tank code");
        if (!type.equalsIgnoreCase(tankType)) return result("1005", "the code is for tank " + type);
        String owner = redeemedBy.get(tankCode);
        if (owner != null && !owner.equals(serial)) return result("1009", "the code was used by another washer");
        return result("", "");
    }

    /** Redeems a code that passes the check for this washer, binding it to the washer. */
    private JSONObject redeem(String tankCode, String tankType, String serial) {
        JSONObject checked = check(tankCode, tankType, serial);
        if ("0".equals(checked.optString("resultCode"))) redeemedBy.put(tankCode, serial);
        return checked;
    }

    private static JSONObject result(String errorCode, String description) {
        JSONObject o = new JSONObject();
        try {
            o.put("resultCode", errorCode.isEmpty() ? "0" : "1");
            o.put("errorCode", errorCode);
            o.put("errorDescription", description);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return o;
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
