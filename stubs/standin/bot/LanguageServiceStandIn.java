/*
 * Stand-in for the chat bot's language service (the Dialogflow v2 API; not the real thing): a small
 * HTTP server on 127.0.0.1. At start it makes its own service account (an RSA key pair, a project
 * id, its token_uri at this server), whose JSON a run hands to the cloud stand-in as the bots'
 * credentials file. It answers the OAuth token request (the JWT-bearer grant of google-auth-library's
 * ServiceAccountCredentials) with an access token only when the JWT assertion verifies with its
 * public key, and POST v2/projects/{id}/agent/sessions/{s}:detectIntent, for a text or an event,
 * with the bearer token it issued, in the v2 JSON form (queryResult: fulfillmentText, action,
 * parameters, intent, outputContexts, diagnosticInfo). It answers with the intents a run gives it
 * (phrases or an event name -> reply text, action, parameters, end of conversation), else with its
 * fallback intent (whose reply is the one a run gives, none else), and keeps each request (text or
 * event, language, contexts) for a run to read. Runs and tests point the setting
 * "dialogflow.base.url" at its base URL + "v2/".
 */
package standin.bot;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LanguageServiceStandIn {

    /** An intent of the agent: what it matches (phrases or an event) and what it answers. */
    public static class Intent {
        public final String displayName;
        public final String reply;
        final List<String> phrases = new ArrayList<>();
        String event;
        String action = "";
        final JSONObject parameters = new JSONObject();
        boolean endConversation;

        Intent(String displayName, String reply) {
            this.displayName = displayName;
            this.reply = reply;
        }

        public Intent phrase(String text) {
            phrases.add(normal(text));
            return this;
        }

        public Intent event(String name) {
            event = name;
            return this;
        }

        public Intent action(String name) {
            action = name;
            return this;
        }

        public Intent parameter(String key, Object value) {
            try {
                parameters.put(key, value);
            } catch (Exception e) {
                throw new IllegalArgumentException(e);
            }
            return this;
        }

        public Intent endsConversation() {
            endConversation = true;
            return this;
        }
    }

    /** A detectIntent request as received: the text or the event, its language and its contexts. */
    public static class Request {
        public final String session;
        public final String text;
        public final String event;
        public final String language;
        public final JSONArray contexts;

        Request(String session, String text, String event, String language, JSONArray contexts) {
            this.session = session;
            this.text = text;
            this.event = event;
            this.language = language;
            this.contexts = contexts;
        }

        /** The parameters of the context named name (the last part of its path), or null. */
        public JSONObject context(String name) {
            for (int i = 0; i < contexts.length(); i++) {
                JSONObject c = contexts.optJSONObject(i);
                if (c != null && c.optString("name").endsWith("/contexts/" + name)) return c.optJSONObject("parameters");
            }
            return null;
        }

        @Override
        public String toString() {
            return (text != null ? "text " + text : "event " + event) + " (" + language + ") " + contexts;
        }
    }

    private static final String GRANT_TYPE = "urn:ietf:params:oauth:grant-type:jwt-bearer";
    private static final Pattern DETECT_INTENT = Pattern.compile("/v2/projects/([^/]+)/agent/sessions/([^/]+):detectIntent");

    private final List<Intent> intents = new ArrayList<>();
    private final List<Request> requests = new ArrayList<>();
    private final Set<String> tokens = new HashSet<>();
    private String fallbackReply = "";
    private HttpServer server;
    private KeyPair keys;
    private String projectId;
    private String keyId;
    private String clientEmail;
    private String tokenUri;

    /**
     * Starts on a free port of 127.0.0.1 and makes the service account; returns the base URL
     * ("http://127.0.0.1:N/").
     */
    public synchronized String start() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keys = generator.generateKeyPair();
        projectId = "standin-bot-" + UUID.randomUUID().toString().substring(0, 8);
        keyId = UUID.randomUUID().toString().replace("-", "");
        clientEmail = "bot@" + projectId + ".standin";
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        tokenUri = base + "token";
        return base;
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public synchronized String projectId() {
        return projectId;
    }

    /** The service account's JSON (the form GoogleCredentials.fromStream reads). */
    public synchronized String serviceAccountJson() throws Exception {
        String pem = "-----BEGIN PRIVATE KEY-----\n"
                + Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(keys.getPrivate().getEncoded())
                + "\n-----END PRIVATE KEY-----\n";
        return new JSONObject()
                .put("type", "service_account")
                .put("project_id", projectId)
                .put("private_key_id", keyId)
                .put("private_key", pem)
                .put("client_email", clientEmail)
                .put("client_id", String.valueOf(Math.abs(keyId.hashCode())))
                .put("token_uri", tokenUri)
                .toString();
    }

    /** Adds an intent answering reply; give it phrases or an event to match. */
    public synchronized Intent addIntent(String displayName, String reply) {
        Intent intent = new Intent(displayName, reply);
        intents.add(intent);
        return intent;
    }

    /** The reply of the fallback intent (answered when no intent matches). */
    public synchronized void fallback(String reply) {
        fallbackReply = reply;
    }

    /** The detectIntent requests received so far. */
    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int code;
        JSONObject answer;
        try {
            synchronized (this) {
                Matcher m = DETECT_INTENT.matcher(path);
                if ("POST".equals(ex.getRequestMethod()) && path.equals("/token")) {
                    answer = token(form(body));
                    code = answer.has("access_token") ? 200 : 400;
                } else if (!"POST".equals(ex.getRequestMethod()) || !m.matches() || !m.group(1).equals(projectId)) {
                    code = 404;
                    answer = error(404, "NOT_FOUND");
                } else if (!tokens.contains(String.valueOf(ex.getRequestHeaders().getFirst("Authorization")).replaceFirst("^Bearer ", ""))) {
                    code = 401;
                    answer = error(401, "UNAUTHENTICATED");
                } else {
                    code = 200;
                    answer = detectIntent(m.group(2), new JSONObject(body));
                }
            }
        } catch (Exception e) {
            code = 400;
            answer = error(400, "INVALID_ARGUMENT");
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The JWT-bearer grant: an access token when the assertion is this account's, signed with its key and not expired. */
    private JSONObject token(Map<String, String> form) throws Exception {
        String[] jwt = String.valueOf(form.get("assertion")).split("\\.");
        if (!GRANT_TYPE.equals(form.get("grant_type")) || jwt.length != 3) return grantError("invalid grant");
        Base64.Decoder b64 = Base64.getUrlDecoder();
        JSONObject header = new JSONObject(new String(b64.decode(jwt[0]), StandardCharsets.UTF_8));
        JSONObject claims = new JSONObject(new String(b64.decode(jwt[1]), StandardCharsets.UTF_8));
        Signature rsa = Signature.getInstance("SHA256withRSA");
        rsa.initVerify(keys.getPublic());
        rsa.update((jwt[0] + "." + jwt[1]).getBytes(StandardCharsets.US_ASCII));
        if (!"RS256".equals(header.optString("alg")) || !rsa.verify(b64.decode(jwt[2]))) return grantError("Invalid JWT Signature.");
        if (!clientEmail.equals(claims.optString("iss")) || claims.optLong("exp") < System.currentTimeMillis() / 1000) {
            return grantError("Invalid JWT: issuer or expiry.");
        }
        String token = "standin." + UUID.randomUUID();
        tokens.add(token);
        return new JSONObject().put("access_token", token).put("expires_in", 3600).put("token_type", "Bearer");
    }

    private JSONObject detectIntent(String session, JSONObject in) throws Exception {
        JSONObject input = in.optJSONObject("queryInput");
        JSONObject params = in.optJSONObject("queryParams");
        JSONObject text = input == null ? null : input.optJSONObject("text");
        JSONObject event = input == null ? null : input.optJSONObject("event");
        JSONObject query = text != null ? text : event;
        if (query == null) throw new IllegalArgumentException("no text and no event");
        JSONArray contexts = params != null && params.optJSONArray("contexts") != null ? params.getJSONArray("contexts") : new JSONArray();
        String language = query.optString("languageCode");
        requests.add(new Request(session, text != null ? text.optString("text") : null,
                event != null ? event.optString("name") : null, language, contexts));

        Intent matched = null;
        for (Intent intent : intents) {
            boolean hit = text != null ? intent.phrases.contains(normal(text.optString("text")))
                    : intent.event != null && intent.event.equalsIgnoreCase(event.optString("name"));
            if (hit) {
                matched = intent;
                break;
            }
        }
        boolean fallback = matched == null;
        if (fallback) matched = new Intent("Default Fallback Intent", fallbackReply).action("input.unknown");

        JSONObject result = new JSONObject()
                .put("queryText", text != null ? text.optString("text") : event.optString("name"))
                .put("action", matched.action)
                .put("parameters", new JSONObject(matched.parameters.toString()))
                .put("allRequiredParamsPresent", true)
                .put("fulfillmentText", matched.reply)
                .put("fulfillmentMessages", new JSONArray().put(new JSONObject().put("text", new JSONObject().put("text", new JSONArray().put(matched.reply)))))
                .put("intent", new JSONObject()
                        .put("name", "projects/" + projectId + "/agent/intents/" + UUID.nameUUIDFromBytes(matched.displayName.getBytes(StandardCharsets.UTF_8)))
                        .put("displayName", matched.displayName)
                        .put("isFallback", fallback))
                .put("intentDetectionConfidence", 1)
                .put("languageCode", language);
        // the session's contexts live on, each for one turn less
        JSONArray outputContexts = new JSONArray();
        for (int i = 0; i < contexts.length(); i++) {
            JSONObject c = new JSONObject(contexts.getJSONObject(i).toString());
            int lifespan = c.optInt("lifespanCount", 5) - 1;
            if (lifespan > 0) outputContexts.put(c.put("lifespanCount", lifespan));
        }
        if (outputContexts.length() > 0) result.put("outputContexts", outputContexts);
        if (matched.endConversation) result.put("diagnosticInfo", new JSONObject().put("end_conversation", true));
        return new JSONObject().put("responseId", UUID.randomUUID().toString()).put("queryResult", result);
    }

    private static String normal(String text) {
        return text.trim().toLowerCase(Locale.ROOT);
    }

    private static JSONObject grantError(String description) throws Exception {
        return new JSONObject().put("error", "invalid_grant").put("error_description", description);
    }

    private static JSONObject error(int code, String status) {
        try {
            return new JSONObject().put("error", new JSONObject().put("code", code).put("status", status));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> q = new HashMap<>();
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }
}
