/*
 * Stand-in for the object storage (AWS S3) that keeps the oven cameras' images and for the identity
 * service (AWS Cognito) whose guest credentials the app reads them with (not the real thing): a
 * small HTTP server on 127.0.0.1 answering at one address both the identity calls of the SDK's
 * credentials provider (POST / with X-Amz-Target AWSCognitoIdentityService.GetId and
 * .GetCredentialsForIdentity: an identity per pool, and credentials for it that it keeps) and the
 * storage's GET /{bucket}/{key} (with a byte range), which answers the object a run put there to a
 * request signed with credentials it issued (403 otherwise, 404 for no such object). Runs and tests
 * point the setting "aws.base.url" at it (CandyS3Manager).
 */
package standin.s3;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class S3StandIn {

    private static final Pattern KEY_ID = Pattern.compile("(?:Credential=|^AWS )([A-Z0-9]+)[/:]");

    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, String> identities = new HashMap<>();
    private final Set<String> accessKeys = new HashSet<>();
    private HttpServer server;

    /** Puts the object key into bucket with these bytes. */
    public synchronized void put(String bucket, String key, byte[] data) {
        objects.put(bucket + "/" + key, data);
    }

    /** Starts on a free port of 127.0.0.1; returns its address ("http://127.0.0.1:N"). */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String target = ex.getRequestHeaders().getFirst("X-Amz-Target");
        if (target != null) {
            identity(ex, target, new String(body, StandardCharsets.UTF_8));
        } else {
            object(ex);
        }
    }

    private void identity(HttpExchange ex, String target, String request) throws IOException {
        String answer;
        int code = 200;
        try {
            JSONObject in = new JSONObject(request);
            JSONObject out = new JSONObject();
            synchronized (this) {
                if (target.endsWith(".GetId")) {
                    String pool = in.optString("IdentityPoolId");
                    if (!identities.containsKey(pool)) identities.put(pool, "us-west-2:" + UUID.randomUUID());
                    out.put("IdentityId", identities.get(pool));
                } else if (target.endsWith(".GetCredentialsForIdentity") && identities.containsValue(in.optString("IdentityId"))) {
                    String keyId = "ASIA" + UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase();
                    accessKeys.add(keyId);
                    out.put("IdentityId", in.getString("IdentityId")).put("Credentials", new JSONObject()
                            .put("AccessKeyId", keyId).put("SecretKey", UUID.randomUUID().toString())
                            .put("SessionToken", UUID.randomUUID().toString())
                            .put("Expiration", System.currentTimeMillis() / 1000 + 3600));
                } else {
                    code = 400;
                    out.put("__type", "ResourceNotFoundException").put("message", "no such identity");
                }
            }
            answer = out.toString();
        } catch (Exception e) {
            code = 400;
            answer = "{\"__type\":\"SerializationException\",\"message\":\"not JSON\"}";
        }
        send(ex, code, "application/x-amz-json-1.1", answer.getBytes(StandardCharsets.UTF_8), null);
    }

    private void object(HttpExchange ex) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        Matcher m = KEY_ID.matcher(auth == null ? "" : auth);
        String name = ex.getRequestURI().getPath().substring(1);
        byte[] data;
        synchronized (this) {
            if (!"GET".equals(ex.getRequestMethod()) || !m.find() || !accessKeys.contains(m.group(1))) {
                send(ex, 403, "application/xml", error("AccessDenied"), null);
                return;
            }
            data = objects.get(name);
        }
        if (data == null) {
            send(ex, 404, "application/xml", error("NoSuchKey"), null);
            return;
        }
        String range = ex.getRequestHeaders().getFirst("Range");
        int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
        if (from >= data.length && range != null) {
            send(ex, 416, "application/xml", error("InvalidRange"), null);
            return;
        }
        if (range != null) {
            ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
        }
        send(ex, range == null ? 200 : 206, "image/jpeg", Arrays.copyOfRange(data, from, data.length), etag(data));
    }

    private static byte[] error(String code) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + code
                + "</Message></Error>").getBytes(StandardCharsets.UTF_8);
    }

    private static String etag(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder("\"");
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) hex.append(String.format("%02x", b));
            return hex.append('"').toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] out, String etag) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        if (etag != null) ex.getResponseHeaders().add("ETag", etag);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
