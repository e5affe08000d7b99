/*
 * Stand-in for the appliance cloud (not the real thing): a small HTTP server on 127.0.0.1 that
 * keeps users, their tokens, enrolled appliances (each whole, as the app's parser reads it:
 * {"appliance": {...}} with its code, model, network, key, attributes, settings, statistics, load
 * capacity and programs) with their status and daily energy levels, bookmarks and password reset
 * tokens in memory, and answers the api/v1 calls of ConnectionManager, plus the community login
 * (services/oauth2/...) used by the Salesforce SDK stand-in, the brand's registration page
 * ({Brand}App/{Brand}RegistrationPage), forgot-password page ({Brand}App/s/login/ForgotPassword)
 * and the community's profile page (community/secur/frontdoor.jsp), and the washers' detergent tank subscriptions
 * (zelig/subscriptions/{serial}), the error codes it explains (error_codes.json), the users'
 * reminders (scheduled_events), each appliance's Login with Amazon tokens and detergent reorder slots
 * (DRSServerRouter: appliances/{id}, {id}/refresh_token, {id}/amazon_drs_slots) and the chat bots'
 * credentials files (statics/bot/jwt/v1/{name}); the other statics
 * (e.g. the wine cooler's tips archive) it sends on to the content stand-in, when one is named. Runs and tests point
 * Constants.CANDY_SERVER_BASE_URL at it.
 */
package standin.cloud;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class CloudStandIn {

    /** A user of the cloud, with what it keeps for them. */
    public static class User {
        public final String id = UUID.randomUUID().toString();
        public final JSONObject profile = new JSONObject();
        public String password;
        /** Whether the user has accepted the current privacy policy (the token's PrivacyUpdated). */
        public boolean privacyUpdated;
        public final Map<String, JSONObject> appliances = new LinkedHashMap<>();
        public final Map<String, JSONObject> bookmarks = new LinkedHashMap<>();
        public final JSONObject caches = new JSONObject();
        public final JSONObject blockedNotifications = new JSONObject();
        public final List<JSONObject> commands = new ArrayList<>();
    }

    private HttpServer server;
    private final Map<String, User> usersByEmail = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, User> usersByRefresh = new HashMap<>();
    private final Map<String, User> resetTokens = new HashMap<>();
    /** Appliance codes the cloud knows: code -> {model, appliance_type, interface_type, brand, connectivity}. */
    private final Map<String, JSONObject> applianceCodes = new HashMap<>();
    /** NFC programs a model can download, per "brand/interface_type/product_type". */
    private final Map<String, JSONArray> nfcPrograms = new HashMap<>();
    private final List<String> log = new ArrayList<>();
    /** Static content served under /statics/...: path -> body. */
    private final Map<String, String> statics = new HashMap<>();

    public CloudStandIn() {
        // the app's onboarding pages (v2, candy and hoover, app onboarding version 1)
        String onboarding = "[{\"titleKey\":\"WM_RAPIDO_ONBOARDING_TITLE_STEP_01\",\"descriptionKey\":\"WM_RAPIDO_ONBOARDING_DESCRIPTION_STEP_01\",\"imageUrl\":\"\"},"
                + "{\"titleKey\":\"WM_RAPIDO_ONBOARDING_TITLE_STEP_02\",\"descriptionKey\":\"WM_RAPIDO_ONBOARDING_DESCRIPTION_STEP_02\",\"imageUrl\":\"\"}]";
        statics.put("/statics/onboarding/v2/candy/app/1/onboarding.json", onboarding);
        statics.put("/statics/onboarding/v2/hoover/app/1/onboarding.json", onboarding);
    }

    /** Where the appliances' static content archives lie (the content stand-in), null if nowhere. */
    private volatile String contentBaseUrl;

    /**
     * Lets the cloud answer the static content steps (api/v1/static/{step}.json) with where that
     * step's archive lies on the content server at contentBaseUrl (statics/appliances/{step}.zip),
     * and sends the app there for the statics/... it does not hold itself.
     */
    public synchronized void serveStaticContentFrom(String contentBaseUrl) {
        this.contentBaseUrl = contentBaseUrl.endsWith("/") ? contentBaseUrl : contentBaseUrl + "/";
    }

    /** Serves body at path (from "/statics/..."); null removes it. */
    public synchronized void putStatic(String path, String body) {
        if (body == null) statics.remove(path);
        else statics.put(path, body);
    }

    /**
     * Serves a chat bot's credentials file (statics/bot/jwt/v1/{name}) in the form DataService reads:
     * the service account's JSON XORed with the key that DataService gives, hex-encoded.
     */
    public synchronized void putBotCredentials(String name, String serviceAccountJson) {
        String key = "<xor-key>";
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < serviceAccountJson.length(); i++) {
            hex.append(String.format("%02x", serviceAccountJson.charAt(i) ^ key.charAt(i % key.length())));
        }
        putStatic("/statics/bot/jwt/v1/" + name, hex.toString());
    }

    /** Starts on 127.0.0.1 at port (0 picks a free one); returns the base URL ("http://127.0.0.1:N/"). */
    public synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        return baseUrl();
    }

    public synchronized String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** The requests received, as "METHOD path". */
    public synchronized List<String> requests() {
        return new ArrayList<>(log);
    }

    // ------------------------------------------------------------------ state set up by runs/tests

    public synchronized User addUser(String email, String password, String firstName, String lastName, String country) {
        User u = new User();
        u.password = password;
        put(u.profile, "id", u.id);
        put(u.profile, "email", email);
        put(u.profile, "first_name", firstName);
        put(u.profile, "last_name", lastName);
        put(u.profile, "country", country);
        put(u.profile, "privacy_version", "9");
        usersByEmail.put(email.toLowerCase(), u);
        return u;
    }

    /**
     * Enrolls an appliance for user; returns the JSON the cloud keeps and answers for it (id,
     * sixteen_digits_code, appliance_model, appliance_type, interface_type, connectivity, the
     * network fields, encryption_key, appliance_attributes, load_capacity, programs, ...): put its
     * programs, key, attributes, appliance_settings or statistics in it to give it those.
     */
    public synchronized JSONObject addAppliance(User user, String type, String connectivity, String model, String interfaceType, String serial) {
        JSONObject a = new JSONObject();
        String id = UUID.randomUUID().toString();
        put(a, "id", id);
        put(a, "sixteen_digits_code", serial);
        put(a, "appliance_model", model);
        put(a, "appliance_type", type);
        put(a, "interface_type", interfaceType);
        put(a, "connectivity", connectivity);
        put(a, "mac_address", null);
        put(a, "purchase_date", null);
        put(a, "ssid_name", "");
        put(a, "ssid_security", null);
        put(a, "encryption_key", "");
        put(a, "plus_one_promo", "false");
        put(a, "appliance_attributes", "");
        put(a, "load_capacity", null);
        put(a, "appliance_settings", null);
        put(a, "programs", new JSONArray());
        put(a, "lwa_access_token", "");
        put(a, "status", new JSONObject());
        user.appliances.put(id, a);
        return a;
    }

    /** The user's appliances, each as the cloud answers it: {"appliance": {...}}. */
    private static JSONArray wrapped(Iterable<JSONObject> appliances) {
        JSONArray out = new JSONArray();
        for (JSONObject a : appliances) out.put(obj("appliance", a));
        return out;
    }

    /** The NFC programs the models of brand, interfaceType and productType can download. */
    public synchronized void addNfcPrograms(String brand, String interfaceType, String productType, JSONArray programs) {
        nfcPrograms.put(brand + "/" + interfaceType + "/" + productType, programs);
    }

    /** A code the cloud knows; returns its entry (put the model's programs, appliance_attributes, load_capacity in it). */
    public synchronized JSONObject addApplianceCode(String code, String model, String type, String interfaceType, String brand, String connectivity) {
        JSONObject o = new JSONObject();
        put(o, "model", model);
        put(o, "appliance_type", type);
        put(o, "interface_type", interfaceType);
        put(o, "brand", brand);
        put(o, "connectivity", connectivity);
        applianceCodes.put(code, o);
        return o;
    }

    public synchronized User user(String email) {
        return usersByEmail.get(email.toLowerCase());
    }

    /** The reset token the cloud would have mailed to email, null if none was asked. */
    public synchronized String resetTokenFor(String email) {
        for (Map.Entry<String, User> e : resetTokens.entrySet()) {
            if (email.equalsIgnoreCase(e.getValue().profile.optString("email"))) return e.getKey();
        }
        return null;
    }

    // ------------------------------------------------------------------ HTTP

    private static final class Reply {
        final int code;
        final String body;

        Reply(int code, Object body) {
            this.code = code;
            this.body = body == null ? "" : body.toString();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            String method = ex.getRequestMethod();
            String override = ex.getRequestHeaders().getFirst("X-HTTP-Method-Override");
            if (override != null) method = override;
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            String body = read(ex.getRequestBody());
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            synchronized (this) {
                log.add(method + " " + path);
                r = deviceAndStatistics(method, path, body, ex.getRequestHeaders(), auth);
                if (r == null) r = route(method, path, query, body, auth, ex.getRemoteAddress().getAddress().getHostAddress());
            }
        } catch (Exception e) {
            r = new Reply(500, obj("error", String.valueOf(e)));
        }
        byte[] out = r.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", r.body.startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        if (r.code == 302) ex.getResponseHeaders().add("Location", r.body);
        ex.sendResponseHeaders(r.code, r.code == 204 || r.code == 302 ? -1 : out.length);
        if (r.code != 204 && r.code != 302) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    private Reply route(String method, String path, Map<String, String> q, String body, String auth, String remote) throws Exception {
        JSONObject in = body.trim().startsWith("{") ? new JSONObject(body) : new JSONObject();
        // community login of the SDK stand-in
        if (path.equals("/services/oauth2/token.json") && method.equals("POST")) {
            User u = check(in.optString("email"), in.optString("password"));
            if (u == null) return new Reply(401, obj("error", "invalid_grant"));
            JSONObject o = tokens(u);
            put(o, "user_id", u.id);
            put(o, "email", u.profile.optString("email"));
            put(o, "first_name", u.profile.optString("first_name"));
            put(o, "last_name", u.profile.optString("last_name"));
            put(o, "custom_attributes", obj("PersonAccountId", u.id));
            return new Reply(200, o);
        }
        if (path.equals("/services/oauth2/openid.json") && method.equals("POST")) {
            User u = usersByRefresh.get(in.optString("refresh_token"));
            if (u == null) return new Reply(401, obj("error", "invalid_grant"));
            String idToken = jwt(u);
            // the id token is what the app then sends to the cloud as its bearer token
            usersByToken.put(idToken, u);
            return new Reply(200, obj("id_token", idToken));
        }
        if (path.startsWith("/services/data/")) {
            return userOf(auth) == null ? new Reply(401, obj("error", "unauthorized")) : new Reply(204, null);
        }
        if (path.startsWith("/statics/")) {
            String content = statics.get(path);
            // what it does not hold lies on the content stand-in, where it sends the app on
            if (content == null && contentBaseUrl != null) return new Reply(302, contentBaseUrl + path.substring(1));
            return content == null ? notFound() : new Reply(200, content);
        }
        if (path.matches("/(Candy|Hoover|Rosieres)App/\\1RegistrationPage")) return registrationPage(method, path, q, body);
        if (path.matches("/(Candy|Hoover|Rosieres)App/s/login/ForgotPassword")) return forgotPasswordPage(method, path, q, body);
        if (path.equals("/community/secur/frontdoor.jsp")) return frontDoor(q);
        if (path.equals("/api/av1/listen.json")) return listen(q);
        String prefix = "/api/v1/";
        if (!path.startsWith(prefix)) return notFound();
        String p = path.substring(prefix.length());

        if (p.equals("ping.json")) return new Reply(200, obj("ok", true));
        if (p.equals("ip.json")) return new Reply(200, obj("ip", remote));
        if (p.equals("oauth/token.json") && method.equals("POST")) {
            User u = check(in.optString("email"), in.optString("password"));
            return u == null ? new Reply(401, obj("error", "invalid credentials")) : new Reply(200, tokens(u));
        }
        if (p.equals("users.json") && method.equals("POST")) {
            String email = in.optString("email");
            if (email.isEmpty() || in.optString("password").isEmpty()) return new Reply(422, obj("error", "email and password required"));
            if (usersByEmail.containsKey(email.toLowerCase())) {
                return new Reply(422, obj("error", "email taken", "user", obj("errors", obj("email", new JSONArray().put("has already been taken")))));
            }
            User u = addUser(email, in.optString("password"), in.optString("first_name"), in.optString("last_name"), in.optString("country"));
            for (String k : new String[]{"address", "city", "phone", "privacy_version"}) {
                if (in.has(k)) put(u.profile, k, in.opt(k));
            }
            put(u.profile, "flurry", in.optBoolean("flurry"));
            return new Reply(201, obj("user", u.profile));
        }
        if (p.equals("passwords/reset.json") && method.equals("POST")) {
            User u = usersByEmail.get(in.optString("email").toLowerCase());
            if (u == null) return new Reply(404, obj("error", "unknown e-mail"));
            resetTokens.put(UUID.randomUUID().toString().substring(0, 8), u);
            return new Reply(200, obj("sent", true));
        }
        if (p.equals("passwords/update.json") && method.equals("POST")) {
            User u = resetTokens.remove(in.optString("reset_token"));
            if (u == null) return new Reply(422, obj("error", "invalid reset token"));
            u.password = in.optString("password");
            return new Reply(200, obj("email", u.profile.optString("email"), "uuid", u.id));
        }

        // everything below needs a signed in user
        User u = userOf(auth);
        if (u == null) return new Reply(401, obj("error", "unauthorized"));

        if (p.equals("oauth/refresh.json")) return new Reply(200, tokens(u));
        if (p.equals("users/me.json")) {
            if (method.equals("PUT")) {
                for (String k : keys(in)) {
                    if (!k.equals("id")) put(u.profile, k, in.opt(k));
                }
            }
            JSONObject o = new JSONObject(u.profile.toString());
            put(o, "caches", u.caches);
            return new Reply(200, o);
        }
        if (p.startsWith("users/me/caches/") && method.equals("PUT")) {
            String type = p.substring("users/me/caches/".length()).replace(".json", "");
            JSONObject cache = in.optJSONObject("cache") != null ? in.optJSONObject("cache") : new JSONObject();
            put(cache, "timestamp", in.opt("timestamp"));
            put(u.caches, type, cache);
            return new Reply(200, obj("ok", true));
        }
        if (p.equals("users/me/blocked_notifications.json")) {
            if (method.equals("PUT")) {
                for (String k : keys(in)) put(u.blockedNotifications, k, in.opt(k));
            }
            return new Reply(200, u.blockedNotifications);
        }
        if (p.equals("appliances.json")) {
            if (method.equals("POST")) {
                JSONObject known = applianceCodes.get(in.optString("serial_number"));
                String model = known != null ? known.optString("model") : in.optString("serial_number");
                String type = known != null ? known.optString("appliance_type") : "washer";
                String iface = known != null ? known.optString("interface_type") : "";
                // no connectivity given (left out, a JSON null or ""): the code's own
                String conn = in.isNull("connectivity") ? "" : in.optString("connectivity");
                if (conn.isEmpty()) conn = known != null ? known.optString("connectivity") : "wifi";
                JSONObject a = addAppliance(u, type, conn, model, iface, in.optString("serial_number"));
                // what the model comes with, then what the app sent
                for (String k : new String[]{"appliance_attributes", "appliance_settings", "load_capacity", "programs"}) {
                    if (known != null && known.has(k)) put(a, k, known.opt(k));
                }
                putNetwork(a, in);
                return new Reply(201, obj("appliance", a));
            }
            return new Reply(200, obj("appliances", wrapped(u.appliances.values())));
        }
        if (p.equals("appliances/search.json")) {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject a : u.appliances.values()) {
                boolean byMac = q.containsKey("mac_address") && q.get("mac_address").equalsIgnoreCase(a.optString("mac_address"));
                boolean byModel = q.containsKey("model") && q.get("model").equals(a.optString("appliance_model"))
                        && (!q.containsKey("connectivity") || q.get("connectivity").equals(a.optString("connectivity")));
                if (byMac || byModel) found.add(a);
            }
            return new Reply(200, obj("appliances", wrapped(found)));
        }
        if (p.equals("appliance_codes/validate.json")) return validateCode(q.get("code"));
        if (p.startsWith("appliances/") && p.endsWith(".json") && p.indexOf('/', "appliances/".length()) < 0) {
            String id = p.substring("appliances/".length(), p.length() - ".json".length());
            JSONObject a = u.appliances.get(id);
            if (a == null) return notFound();
            if (method.equals("DELETE")) {
                u.appliances.remove(id);
                return new Reply(200, obj("deleted", id));
            }
            if (method.equals("PUT")) putNetwork(a, in);
            return new Reply(200, obj("appliance", a));
        }
        if (p.startsWith("appliances/") && !p.endsWith(".json")) {
            String[] parts = p.split("/", 4);
            JSONObject a = u.appliances.get(parts[1]);
            if (a != null) return drs(method, parts, a, in);
        }
        if (p.equals("commands.json") && method.equals("POST")) {
            JSONObject a = u.appliances.get(in.optString("appliance_id"));
            if (a == null) return notFound();
            u.commands.add(in);
            JSONObject status = a.optJSONObject("status");
            for (String pair : in.optString("body").split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) put(status, pair.substring(0, eq), pair.substring(eq + 1));
            }
            return new Reply(200, obj("ok", true));
        }
        if (p.startsWith("appliances/") && p.endsWith("/promos.json") && method.equals("POST")) {
            // the promotion extends the appliance's warranty by the months asked; its code is kept with it
            JSONObject a = u.appliances.get(p.substring("appliances/".length(), p.length() - "/promos.json".length()));
            if (a == null) return notFound();
            if (in.optInt("duration") <= 0) return new Reply(422, obj("error", "duration required"));
            if (a.has("promo")) return new Reply(422, obj("error", "promotion already registered"));
            JSONObject promo = obj("code", UUID.randomUUID().toString().substring(0, 8).toUpperCase(), "duration", in.optInt("duration"));
            put(a, "promo", promo);
            return new Reply(201, promo);
        }
        if (p.startsWith("dg/")) return dg(method, p, in, u);
        if (p.startsWith("static/") && p.endsWith(".json")) {
            // an image archive is handed as "zip", every other step's archive as "url"
            if (contentBaseUrl == null) return notFound();
            String step = p.substring("static/".length(), p.length() - ".json".length());
            return new Reply(200, obj(step.contains("images") ? "zip" : "url", contentBaseUrl + "statics/appliances/" + step + ".zip"));
        }
        if (p.equals("nfc_programs.json")) {
            // a model with none given has none to download
            JSONArray programs = nfcPrograms.get(q.get("brand") + "/" + q.get("interface_type") + "/" + q.get("product_type"));
            return new Reply(200, obj("programs", programs == null ? new JSONArray() : programs));
        }
        if (p.equals("dw_nfc_programs.json") || p.equals("downloadable_programs.json")) return downloadablePrograms(p, q);
        if (p.equals("td_wifi_download_programs.json")) return new Reply(200, tdWifiDownloadPrograms);
        if (p.startsWith("appliances/") && p.endsWith("/energy.json")) return energy(u, p, q);
        if (p.startsWith("zelig/subscriptions/") && method.equals("GET")) return zeligSubscription(p.substring("zelig/subscriptions/".length()));
        if (p.equals("error_codes.json")) return errorCodes();
        if (p.equals("scheduled_events") || p.startsWith("scheduled_events/")) return scheduledEvents(method, p, in, u);
        if (p.equals("bookmarks") || p.equals("bookmarks.json")) {
            if (method.equals("POST")) {
                JSONObject req = in.optJSONObject("bookmark") != null ? in.optJSONObject("bookmark") : in;
                JSONObject b = new JSONObject(req.toString());
                String id = UUID.randomUUID().toString();
                put(b, "id", id);
                put(b, "created_at", "2026-01-01T00:00:00.000Z");
                put(b, "updated_at", "2026-01-01T00:00:00.000Z");
                u.bookmarks.put(id, b);
                return new Reply(201, obj("bookmark", b));
            }
            return new Reply(200, obj("bookmarks", new JSONArray(u.bookmarks.values())));
        }
        if (p.startsWith("bookmarks/")) {
            String id = p.substring("bookmarks/".length());
            JSONObject b = u.bookmarks.get(id);
            if (b == null) return notFound();
            if (method.equals("DELETE")) {
                u.bookmarks.remove(id);
                return new Reply(200, obj("deleted", id));
            }
            JSONObject req = in.optJSONObject("bookmark") != null ? in.optJSONObject("bookmark") : in;
            for (String k : keys(req)) put(b, k, req.opt(k));
            return new Reply(200, obj("bookmark", b));
        }
        return notFound();
    }

    // ------------------------------------------------------------------ detergent reorder (DRS)

    /** Each appliance's detergent reorder slots: appliance id -> slot id -> slot. */
    private final Map<String, Map<String, JSONObject>> drsSlots = new HashMap<>();

    /** The detergent reorder slots kept for the appliance of id, as the app sent them. */
    public synchronized List<JSONObject> drsSlots(String applianceId) {
        return new ArrayList<>(drsSlots.getOrDefault(applianceId, new LinkedHashMap<>()).values());
    }

    /**
     * DRSServerRouter's calls on appliance a (parts: "appliances", its id, then the rest): PUT
     * appliances/{id} keeps the Login with Amazon tokens sent under "appliance"; POST
     * {id}/refresh_token answers the tokens kept; {id}/amazon_drs_slots lists (GET) and adds (POST,
     * giving the slot an id) the slots, amazon_drs_slots/{slot} changes (PUT) or removes (DELETE)
     * one, amazon_drs_slots/ (DELETE) all, and amazon_drs_slots/{slot}/replenish issues an order.
     */
    private Reply drs(String method, String[] parts, JSONObject a, JSONObject in) throws Exception {
        Map<String, JSONObject> slots = drsSlots.computeIfAbsent(parts[1], k -> new LinkedHashMap<>());
        if (parts.length == 2 && method.equals("PUT")) {
            putNetwork(a, in.optJSONObject("appliance") != null ? in.optJSONObject("appliance") : in);
            return new Reply(200, obj("appliance", a));
        }
        if (parts.length == 3 && parts[2].equals("refresh_token") && method.equals("POST")) {
            if (a.optString("lwa_refresh_token").isEmpty()) return new Reply(422, obj("error", "no Login with Amazon tokens"));
            return new Reply(200, obj("appliance", obj("lwa_access_token", a.optString("lwa_access_token"),
                    "lwa_refresh_token", a.optString("lwa_refresh_token"), "lwa_token_expire_date", a.optString("lwa_token_expire_date"))));
        }
        if (parts.length < 3 || !parts[2].equals("amazon_drs_slots")) return notFound();
        String[] rest = parts.length == 4 ? parts[3].split("/") : new String[0];
        String slotId = rest.length > 0 ? rest[0] : "";
        if (parts.length == 3 && method.equals("GET")) {
            JSONArray list = new JSONArray();
            for (JSONObject slot : slots.values()) list.put(obj("amazon_drs_slot", slot));
            return new Reply(200, list);
        }
        if (parts.length == 3 && method.equals("POST")) {
            JSONObject slot = in.getJSONObject("amazon_drs_slot");
            put(slot, "id", UUID.randomUUID().toString());
            slots.put(slot.getString("id"), slot);
            return new Reply(201, obj("amazon_drs_slot", slot));
        }
        if (slotId.isEmpty() && method.equals("DELETE")) {
            slots.clear();
            return new Reply(200, obj("deleted", "all"));
        }
        JSONObject slot = slots.get(slotId);
        if (slot == null) return notFound();
        if (rest.length == 1 && method.equals("PUT")) {
            JSONObject sent = in.getJSONObject("amazon_drs_slot");
            for (String k : keys(sent)) if (!k.equals("id")) put(slot, k, sent.opt(k));
            return new Reply(200, obj("amazon_drs_slot", slot));
        }
        if (rest.length == 1 && method.equals("DELETE")) {
            slots.remove(slotId);
            return new Reply(200, obj("deleted", slotId));
        }
        if (rest.length == 2 && rest[1].equals("replenish") && method.equals("POST")) {
            put(slot, "aasm_state", "issued");
            put(slot, "event_instance_id", UUID.randomUUID().toString());
            return new Reply(200, obj("amazon_drs_slot", slot));
        }
        return notFound();
    }

    // ------------------------------------------------------------------ the brand's account site

    /**
     * The registration page of the brand's account site (registerURL of the app): GET shows its
     * form; POST (the form's fields, url-encoded) registers the user with the privacy policy
     * accepted, or shows the form again with what is wrong (an e-mail already registered, a field
     * missing, the policy not accepted).
     */
    private Reply registrationPage(String method, String path, Map<String, String> q, String body) throws Exception {
        String error = "";
        if (method.equals("POST")) {
            Map<String, String> f = query(body);
            String email = f.getOrDefault("email", "").trim();
            if (email.isEmpty() || f.getOrDefault("password", "").isEmpty()) error = "E-mail and password are required.";
            else if (!"true".equals(f.get("privacy"))) error = "Please accept the privacy policy.";
            else if (usersByEmail.containsKey(email.toLowerCase())) error = "This e-mail is already registered.";
            else {
                User u = addUser(email, f.get("password"), f.getOrDefault("first_name", ""), f.getOrDefault("last_name", ""), f.getOrDefault("country", ""));
                u.privacyUpdated = true;
                return new Reply(200, "<html><body><h1>Registration complete</h1><p>You can now sign in in the app.</p></body></html>");
            }
        }
        String action = path + "?expid=" + q.getOrDefault("expid", "") + "&amp;locale=" + q.getOrDefault("locale", "");
        return new Reply(200, "<html><body><h1>Sign up</h1>" + (error.isEmpty() ? "" : "<p class=\"error\">" + error + "</p>")
                + "<form method=\"post\" action=\"" + action + "\">"
                + "<input name=\"first_name\"><input name=\"last_name\"><input name=\"email\" type=\"email\">"
                + "<input name=\"password\" type=\"password\"><input name=\"country\">"
                + "<label><input name=\"privacy\" type=\"checkbox\" value=\"true\">I accept the privacy policy</label>"
                + "<button type=\"submit\">Sign up</button></form></body></html>");
    }

    /**
     * The forgot-password page of the brand's account site (ciam_forgot_password of the app): GET
     * shows its form; POST (the e-mail, url-encoded) gives the user of that e-mail a reset token,
     * as passwords/reset.json does, or shows the form again for an e-mail the cloud does not know.
     */
    private Reply forgotPasswordPage(String method, String path, Map<String, String> q, String body) throws Exception {
        String error = "";
        if (method.equals("POST")) {
            User u = usersByEmail.get(query(body).getOrDefault("email", "").trim().toLowerCase());
            if (u == null) error = "No account has this e-mail.";
            else {
                resetTokens.put(UUID.randomUUID().toString().substring(0, 8), u);
                return new Reply(200, "<html><body><h1>Check your e-mail</h1><p>We sent you a link to reset your password.</p></body></html>");
            }
        }
        String action = path + "?language=" + q.getOrDefault("language", "");
        return new Reply(200, "<html><body><h1>Forgot your password?</h1>" + (error.isEmpty() ? "" : "<p class=\"error\">" + error + "</p>")
                + "<form method=\"post\" action=\"" + action + "\"><input name=\"email\" type=\"email\">"
                + "<button type=\"submit\">Reset password</button></form></body></html>");
    }

    /**
     * The community's front door (secur/frontdoor.jsp?sid=TOKEN&amp;retURL=...): signs in with the
     * session id of the SDK's account and shows the page of retURL; the profile page
     * ({Brand}App/s/profile/{user id}) shows the signed in user's name, e-mail and country.
     */
    private Reply frontDoor(Map<String, String> q) {
        User u = usersByToken.get(q.getOrDefault("sid", ""));
        if (u == null) return new Reply(401, "<html><body><h1>Session expired</h1></body></html>");
        if (!q.getOrDefault("retURL", "").matches("/(Candy|Hoover|Rosieres)App/s/profile/" + u.id + "(\\?.*)?")) return notFound();
        JSONObject p = u.profile;
        return new Reply(200, "<html><body><h1>Profile</h1><p>" + p.optString("first_name") + " " + p.optString("last_name")
                + "</p><p>" + p.optString("email") + "</p><p>" + p.optString("country") + "</p></body></html>");
    }

    // ------------------------------------------------------------------ detergent tank subscriptions

    /** The detergent tank subscription per washer serial: {status, salesforce_id}. */
    private final Map<String, JSONObject> zeligSubscriptions = new HashMap<>();

    /** Keeps serial's subscription in status ("active", "redeemed", "suspended", ...) with its Salesforce id. */
    public synchronized void putZeligSubscription(String serial, String status, String salesforceId) {
        zeligSubscriptions.put(serial, obj("status", status, "salesforce_id", salesforceId));
    }

    /** zelig/subscriptions/{serial}: the serial's subscription, status "no_subscription" for a washer that has none. */
    private Reply zeligSubscription(String rawSerial) throws Exception {
        String serial = URLDecoder.decode(rawSerial, "UTF-8");
        JSONObject s = zeligSubscriptions.get(serial);
        JSONObject o = s == null ? obj("status", "no_subscription") : new JSONObject(s.toString());
        put(o, "serial_number", serial);
        return new Reply(200, obj("zelig_subscription", o));
    }

    // ------------------------------------------------------------------ extended warranty (DG)

    /** The extended warranty list: entries {key, value, ...} ("dg-list-country-brand" -> appliance keys, phone-/link-country-brand). */
    private final JSONArray dgList = new JSONArray();
    /** The offer's texts per language: language -> {EXTENDED_WARRANTY: {...}}, with their version. */
    private final Map<String, JSONObject> dgStrings = new HashMap<>();
    private int dgStringsVersion;
    /** The warranty state per serial: {id, serial, sf_user_id, status, created_at}. */
    private final Map<String, JSONObject> dgStates = new HashMap<>();
    private static final String[] DG_STATUSES = {"warrantyShown", "phonePressed", "websitePressed", "alreadyDone", "notEligible", "recallViewShown"};

    /** Offers the extended warranty in country for brand's appliance keys ("|"-separated), with its phone and site. */
    public synchronized void addDGOffer(String country, String brand, String applianceKeys, String phone, String link) {
        String cb = country.toLowerCase() + "-" + brand.toLowerCase();
        dgEntry("dg-list-" + cb, applianceKeys);
        if (phone != null) dgEntry("phone-" + cb, phone);
        if (link != null) dgEntry("link-" + cb, link);
    }

    private void dgEntry(String key, String value) {
        String id = UUID.randomUUID().toString();
        dgList.put(obj("id", id, "key", key, "value", value, "type", "dg", "PK", "DG", "SK", key, "createdAt", "2026-01-01T00:00:00"));
    }

    /** The offer's texts (the EXTENDED_WARRANTY keys) in language; "en" is the fallback language. */
    public synchronized void putDGStrings(String language, JSONObject texts) {
        dgStrings.put(language, obj("EXTENDED_WARRANTY", texts));
        dgStringsVersion++;
    }

    /** The state the cloud keeps for serial, as the user reached it at createdAt ("yyyy-MM-dd'T'HH:mm:ss", UTC). */
    public synchronized void putDGState(User user, String serial, int state, String createdAt) {
        dgStates.put(serial, obj("id", UUID.randomUUID().toString(), "serial", serial, "sf_user_id", user.id,
                "status", DG_STATUSES[state], "created_at", createdAt));
    }

    /** The status name kept for serial, null if none. */
    public synchronized String dgStatus(String serial) {
        JSONObject w = dgStates.get(serial);
        return w == null ? null : w.optString("status");
    }

    private Reply dg(String method, String p, JSONObject in, User u) {
        if (p.equals("dg/list.json")) return new Reply(200, obj("payload", dgList));
        if (p.equals("dg/strings.json")) {
            JSONObject payload = new JSONObject();
            String language = u.profile.optString("language");
            if (!language.isEmpty() && dgStrings.containsKey(language)) {
                put(payload, "language", obj("version", dgStringsVersion, "jsonPath", "dg/strings/" + language + ".json"));
            }
            if (dgStrings.containsKey("en")) {
                put(payload, "languageFallback", obj("version", dgStringsVersion, "jsonPath", "dg/strings/en.json"));
            }
            return new Reply(200, obj("payload", payload));
        }
        if (p.startsWith("dg/strings/")) {
            JSONObject texts = dgStrings.get(p.substring("dg/strings/".length(), p.length() - ".json".length()));
            return texts == null ? notFound() : new Reply(200, texts);
        }
        if (p.startsWith("dg/state/") && p.endsWith(".json")) {
            String serial;
            try {
                serial = URLDecoder.decode(p.substring("dg/state/".length(), p.length() - ".json".length()), "UTF-8");
            } catch (Exception e) {
                return notFound();
            }
            if (method.equals("PUT")) {
                int state = in.optInt("state", -1);
                if (state < 0 || state >= DG_STATUSES.length) return new Reply(422, obj("error", "unknown state"));
                JSONObject w = dgStates.get(serial);
                if (w == null) {
                    java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
                    putDGState(u, serial, state, f.format(new java.util.Date()));
                } else {
                    put(w, "status", DG_STATUSES[state]);
                }
            }
            JSONObject w = dgStates.get(serial);
            return w == null ? notFound() : new Reply(200, obj("warranty", w));
        }
        return notFound();
    }

    // ------------------------------------------------------------------ energy

    /** Records the appliance's energy level (0 off .. 3 high) on day ("yyyy-MM-dd"); kept with the appliance. */
    public synchronized void putEnergyLevel(JSONObject appliance, String day, int level) {
        JSONObject levels = appliance.optJSONObject("energy_levels");
        if (levels == null) put(appliance, "energy_levels", levels = new JSONObject());
        put(levels, day, level);
    }

    /**
     * appliances/{id}/energy.json?week=W&year=Y (Monday to Sunday of calendar week W) or
     * ?month=M&year=Y (days 1..n, M from 1): {"values": [the level of each day, 0 where none]}.
     */
    private Reply energy(User u, String p, Map<String, String> q) {
        JSONObject a = u.appliances.get(p.substring("appliances/".length(), p.length() - "/energy.json".length()));
        if (a == null) return notFound();
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.clear();
        int days;
        try {
            cal.set(java.util.Calendar.YEAR, Integer.parseInt(q.get("year")));
            if (q.containsKey("week")) {
                cal.set(java.util.Calendar.WEEK_OF_YEAR, Integer.parseInt(q.get("week")));
                cal.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.MONDAY);
                days = 7;
            } else {
                cal.set(java.util.Calendar.MONTH, Integer.parseInt(q.get("month")) - 1);
                cal.set(java.util.Calendar.DAY_OF_MONTH, 1);
                days = cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
            }
        } catch (RuntimeException e) {
            return new Reply(422, obj("error", "week or month, and year, required"));
        }
        JSONObject levels = a.optJSONObject("energy_levels");
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT);
        JSONArray values = new JSONArray();
        for (int i = 0; i < days; i++, cal.add(java.util.Calendar.DAY_OF_MONTH, 1)) {
            values.put(levels == null ? 0 : levels.optInt(f.format(cal.getTime()), 0));
        }
        return new Reply(200, obj("values", values));
    }

    // ------------------------------------------------------------------ push devices, statistics

    /** Push tokens registered by signed in devices: push token -> {user, device headers}. */
    private final Map<String, JSONObject> devices = new LinkedHashMap<>();
    /** Appliance statistics uploaded: one {appliance_id, timestamp, statistics} per upload. */
    private final List<JSONObject> statistics = new ArrayList<>();

    /** The devices registered for push, by push token (each with "user" and its device headers). */
    public synchronized Map<String, JSONObject> devices() {
        return new LinkedHashMap<>(devices);
    }

    /** The statistics uploads received. */
    public synchronized List<JSONObject> statistics() {
        return new ArrayList<>(statistics);
    }

    /** Holds counters (comma-separated, in the appliance's order) for applianceId as if it had uploaded them at timestamp. */
    public synchronized void addStatisticsUpload(String applianceId, String timestamp, String counters) {
        statistics.add(obj("appliance_id", applianceId, "timestamp", timestamp, "statistics", counters));
    }

    /**
     * The appliance_statistic form of appliance_statistics.json (dishwasher, tumble dryer): non-empty
     * counters are kept as an upload, empty ones only ask. Answers the appliance's statistic: the
     * counters of its last upload, the upload before it as last_counters.
     */
    private Reply applianceStatistic(JSONObject s) {
        String id = s.optString("appliance_id");
        JSONObject payload = s.optJSONObject("payload");
        String counters = payload == null ? "" : payload.optString("counters");
        if (!counters.isEmpty()) addStatisticsUpload(id, s.optString("lastupload_timestamp"), counters);
        List<JSONObject> uploads = new ArrayList<>();
        for (JSONObject u : statistics) if (id.equals(u.optString("appliance_id"))) uploads.add(u);
        JSONObject last = uploads.isEmpty() ? new JSONObject() : uploads.get(uploads.size() - 1);
        JSONObject before = uploads.size() < 2 ? new JSONObject() : uploads.get(uploads.size() - 2);
        return new Reply(200, obj("appliance_statistic", obj("id", id, "appliance_id", id,
                "created_at", "2026-01-01T00:00:00.000Z", "updated_at", "2026-01-01T00:00:00.000Z",
                "lastupload_timestamp", last.optString("timestamp", "0"),
                "payload", obj("counters", last.optString("statistics"), "last_counters", before.optString("statistics")))));
    }

    /** devices/register.json, devices/unregister.json and appliance_statistics.json; null for other calls. */
    private Reply deviceAndStatistics(String method, String path, String body, com.sun.net.httpserver.Headers headers, String auth) throws Exception {
        String p = path.startsWith("/api/v1/") ? path.substring("/api/v1/".length()) : "";
        if (!p.equals("devices/register.json") && !p.equals("devices/unregister.json") && !p.equals("appliance_statistics.json")) return null;
        if (!method.equals("POST")) return notFound();
        User u = userOf(auth);
        if (u == null) return new Reply(401, obj("error", "unauthorized"));
        if (p.equals("appliance_statistics.json")) {
            JSONObject in = new JSONObject(body);
            if (in.has("appliance_statistic")) return applianceStatistic(in.getJSONObject("appliance_statistic"));
            statistics.add(obj("appliance_id", in.optString("appliance_id"), "timestamp", in.optString("timestamp"), "statistics", in.optString("statistics")));
            return new Reply(201, obj("ok", true));
        }
        String token = headers.getFirst("Fcm-token") != null ? headers.getFirst("Fcm-token") : headers.getFirst("hms_token");
        if (token == null || token.isEmpty()) return new Reply(422, obj("error", "push token missing"));
        if (p.equals("devices/unregister.json")) {
            return devices.remove(token) == null ? notFound() : new Reply(200, obj("unregistered", token));
        }
        JSONObject d = obj("user", u.profile.optString("email"), "family", headers.getFirst("Device-Family"),
                "id", headers.getFirst("Device-Id"), "brand", headers.getFirst("Brand"));
        devices.put(token, d);
        return new Reply(201, obj("device", d));
    }

    // ------------------------------------------------------------------ status forwarded from the LAN

    /**
     * api/av1/listen.json: a phone on an appliance's LAN hands on the status it read there
     * (macAddress; data, "key=value&..." encrypted with the appliance's key when encrypted=1). The
     * cloud keeps it as the appliance's current status, which the app away from home reads, and
     * answers with that status, encrypted the same way.
     */
    private Reply listen(Map<String, String> q) {
        String mac = q.getOrDefault("macAddress", "").replace(":", "");
        boolean encrypted = "1".equals(q.get("encrypted"));
        for (User u : usersByEmail.values()) {
            for (JSONObject a : u.appliances.values()) {
                if (mac.isEmpty() || !mac.equalsIgnoreCase(a.optString("mac_address").replace(":", ""))) continue;
                String key = a.optString("encryption_key");
                String data = encrypted ? it.pelralix.core.classes.utilities.CandySecurityUtility.xorDecrypt(q.getOrDefault("data", ""), key) : q.getOrDefault("data", "");
                JSONObject status = new JSONObject();
                for (String pair : (data == null ? "" : data).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) put(status, pair.substring(0, eq), pair.substring(eq + 1));
                }
                java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSS'Z'", java.util.Locale.ROOT);
                f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
                put(a, "current_status_parameters", status);
                put(a, "current_status_update", f.format(new java.util.Date()));
                return new Reply(200, encrypted ? it.pelralix.core.classes.utilities.CandySecurityUtility.xorEncrypt(status.toString(), key) : status);
            }
        }
        return notFound();
    }

    // ------------------------------------------------------------------ programs NFC enrolment downloads

    /**
     * The NFC dishwashers' programs per "dw/brand/connectivity" (dw_nfc_programs.json; "nfc" when
     * the app names no connectivity) and the dual-tech washers' downloadable programs per
     * "brand/interface_type/product_type/connectivity" (downloadable_programs.json).
     */
    private final Map<String, JSONArray> downloadablePrograms = new HashMap<>();

    /** The programs the NFC dishwashers of brand (connectivity "nfc", or "wifi") can download. */
    public synchronized void addDishwasherNfcPrograms(String brand, String connectivity, JSONArray programs) {
        downloadablePrograms.put("dw/" + brand + "/" + connectivity, programs);
    }

    /** The programs the dual-tech washers of brand, interfaceType, productType and connectivity can download. */
    public synchronized void addDownloadablePrograms(String brand, String interfaceType, String productType, String connectivity, JSONArray programs) {
        downloadablePrograms.put(brand + "/" + interfaceType + "/" + productType + "/" + connectivity, programs);
    }

    /** A model with none given has none to download. */
    private Reply downloadablePrograms(String p, Map<String, String> q) {
        String key = p.startsWith("dw_") ? "dw/" + q.get("brand") + "/" + q.getOrDefault("connectivity", "nfc")
                : q.get("brand") + "/" + q.get("interface_type") + "/" + q.get("product_type") + "/" + q.get("connectivity");
        JSONArray programs = downloadablePrograms.get(key);
        return new Reply(200, obj("programs", programs == null ? new JSONArray() : programs));
    }

    // ------------------------------------------------------------------ error codes and reminders

    /** The appliances' error codes the cloud explains, each as the app reads one (id, error_code, claim, appliance_type, language, product_range, app...). */
    private final List<JSONObject> errorCodes = new ArrayList<>();
    /** The users' scheduled reminders (scheduled_events), per user, by id. */
    private final Map<User, Map<String, JSONObject>> scheduledEvents = new HashMap<>();

    /** An error code of an appliance type that the cloud explains in English, for every product range, with one suggestion. */
    public void addErrorCode(String code, String claim, String applianceType, String suggestion) {
        addErrorCode(obj("id", code, "error_code", code, "claim", claim, "appliance_type", applianceType, "language", "en",
                "product_range", "ALL", "app", "true", "error_suggestions", new JSONArray().put(obj("error_suggestion",
                        obj("suggestion_text", suggestion, "suggestion_level", 1)))));
    }

    /** An error code the cloud explains; none unless a run gives some. */
    public synchronized void addErrorCode(JSONObject code) {
        errorCodes.add(code);
    }

    /** The reminders the user scheduled, as the cloud keeps them. */
    public synchronized List<JSONObject> scheduledEvents(User user) {
        return new ArrayList<>(scheduledEvents.getOrDefault(user, new LinkedHashMap<>()).values());
    }

    private Reply errorCodes() {
        JSONArray out = new JSONArray();
        for (JSONObject e : errorCodes) out.put(obj("error_code", e));
        return new Reply(200, obj("error_codes", out));
    }

    /** POST creates a reminder, PUT changes it, DELETE removes it; GET lists the user's (a bare array). */
    private Reply scheduledEvents(String method, String p, JSONObject in, User u) {
        Map<String, JSONObject> events = scheduledEvents.computeIfAbsent(u, k -> new LinkedHashMap<>());
        if (p.equals("scheduled_events")) {
            if (!method.equals("POST")) return new Reply(200, new JSONArray(events.values()));
            String id = UUID.randomUUID().toString();
            JSONObject e = obj("id", id, "recipient_id", u.id, "enabled", true, "created_at", "2026-01-01T00:00:00.000Z");
            events.put(id, e);
            return new Reply(201, scheduledEvent(e, in.optJSONObject("scheduled_event")));
        }
        JSONObject e = events.get(p.substring("scheduled_events/".length()));
        if (e == null) return notFound();
        if (method.equals("DELETE")) return new Reply(200, events.remove(e.optString("id")));
        return new Reply(200, scheduledEvent(e, in.optJSONObject("scheduled_event")));
    }

    /** The event with the request's fields; its date (due on it at its time) is the one asked, else the day it was set. */
    private static JSONObject scheduledEvent(JSONObject e, JSONObject req) {
        for (String k : new String[]{"notification_type", "notification_message", "app_info", "app_id", "scheduled_time", "scheduling_rules", "recipient_type", "target_type", "target_id"}) {
            put(e, k, req == null ? e.opt(k) : req.opt(k));
        }
        String date = req == null || req.isNull("scheduled_date") ? java.time.LocalDate.now().toString() : req.optString("scheduled_date");
        put(e, "scheduled_date", date);
        put(e, "due_date", date + "T" + e.optString("scheduled_time") + ":00.000Z");
        put(e, "next_due_date", e.opt("due_date"));
        put(e, "updated_at", "2026-01-01T00:00:00.000Z");
        return e;
    }

    // ------------------------------------------------------------------ tumble dryers' downloadable programs

    /** The programs Wi-Fi tumble dryers can download (td_wifi_download_programs.json), each {"td_wifi_download_program": {...}}. */
    private final JSONArray tdWifiDownloadPrograms = new JSONArray();

    /** Adds a program the Wi-Fi tumble dryers can download ({"td_wifi_download_program": {id, name, description, brand, command_parameters}}). */
    public synchronized void addTdWifiDownloadProgram(JSONObject program) {
        tdWifiDownloadPrograms.put(program);
    }

    // ------------------------------------------------------------------ helpers

    private User check(String email, String password) {
        User u = usersByEmail.get(email == null ? "" : email.toLowerCase());
        return u != null && u.password.equals(password) ? u : null;
    }

    private User userOf(String auth) {
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        return usersByToken.get(auth.substring("Bearer ".length()).trim());
    }

    private JSONObject tokens(User u) {
        String token = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        usersByToken.put(token, u);
        usersByRefresh.put(refresh, u);
        return obj("access_token", token, "refresh_token", refresh, "token_type", "Bearer", "expires_at", "2099-01-01T00:00:00Z");
    }

    private String jwt(User u) {
        JSONObject custom = obj("PersonAccountId", u.id, "ExternalSource", "App", "PrivacyUpdated", u.privacyUpdated,
                "Country", u.profile.optString("country"));
        JSONObject body = obj("zoneinfo", "Europe/Rome", "preferred_username", u.profile.optString("email"),
                "given_name", u.profile.optString("first_name"), "locale", "en_GB", "custom_attributes", custom,
                "exp", System.currentTimeMillis() / 1000 + 3600);
        Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
        return enc.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + enc.encodeToString(body.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + enc.encodeToString("standin".getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The product behind a 16-character code: its model, type, interface, brand and connectivity,
     * with the enrolment details under "appliance" (connectivity, the code, its attributes).
     */
    private Reply validateCode(String code) throws Exception {
        JSONObject known = applianceCodes.get(code);
        if (known == null) return new Reply(404, obj("error", "unknown code"));
        JSONObject o = new JSONObject(known.toString());
        put(o, "appliance", obj("connectivity", known.optString("connectivity"), "sixteen_digits_code", code,
                "appliance_attributes", known.optString("appliance_attributes")));
        return new Reply(200, o);
    }

    /**
     * Keeps what the app sent for appliance a: its network as the cloud names it (ssid ->
     * ssid_name, security -> ssid_security), every other field (encryption_key, mac_address,
     * purchase_date, appliance_settings, statistics, ...) under its own name.
     */
    private static void putNetwork(JSONObject a, JSONObject in) {
        for (String k : keys(in)) {
            if (k.equals("serial_number") || k.equals("connectivity")) continue;
            put(a, k.equals("ssid") ? "ssid_name" : k.equals("security") ? "ssid_security" : k, in.opt(k));
        }
    }

    private static Reply notFound() {
        return new Reply(404, obj("error", "not found"));
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject();
        for (int i = 0; i + 1 < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    private static void put(JSONObject o, String k, Object v) {
        try {
            o.put(k, v == null ? JSONObject.NULL : v);
        } catch (Exception ignored) {
        }
    }

    private static List<String> keys(JSONObject o) {
        List<String> l = new ArrayList<>();
        java.util.Iterator<String> it = o.keys();
        while (it.hasNext()) l.add(it.next());
        return l;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) b.write(buf, 0, n);
        return b.toString("UTF-8");
    }

    private static Map<String, String> query(String raw) throws Exception {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) m.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return m;
    }
}
