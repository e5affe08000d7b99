/*
 * Stand-in for the static content servers of the oven, hob and fridge screens (recipes API, tips,
 * food-locator files and their image archives) and of the steam oven's, sous-vide's and microwave's content
 * (statics/appliances/..., which the cloud stand-in points to) and the wine cooler's tips archive
 * (statics/winecooler/tips/v1/candy/images.zip, where the cloud sends the app). It is NOT the real thing: a small HTTP server on
 * 127.0.0.1 that serves the data files shipped beside it (stubs/standin/content/data, or the
 * folder named by the system property "content.data.dir") under the same paths the app asks for
 * (see it.pelralix.core.oven.StaticContent), plus the few answers of the oven recipes API that are
 * computed from those files: the action list, recipe search with filters and paging, and lookup of
 * one recipe by id or by alternative id. An archive (*.zip) is built from the folder of the same
 * name when no such file is shipped.
 */
package standin.content;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ContentServer {

    private static final String API = "api/v1/";

    private final HttpServer server;
    private final File dataDir;
    /** Paths asked for, in order (e.g. "api/v1/recipes"), for runs that print what was served. */
    public final List<String> requests = new ArrayList<>();

    private ContentServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on the port (0 picks a free one). */
    public static ContentServer start(int port) throws IOException {
        File dir = new File(System.getProperty("content.data.dir", "stubs/standin/content/data"));
        ContentServer s = new ContentServer(port, dir);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL to give the app (it.pelralix.core.oven.StaticContent.setBaseUrl). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
        path = URLDecoder.decode(path, "UTF-8");
        synchronized (requests) {
            requests.add(path);
        }
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        try {
            if (path.equals(API) || path.equals("api/v1")) {
                json(ex, 200, actions());
            } else if (path.equals(API + "tags")) {
                file(ex, new File(dataDir, API + "tags.json"));
            } else if (path.equals(API + "recipes")) {
                json(ex, 200, search(query));
            } else if (path.startsWith(API + "recipes/alternative/")) {
                recipe(ex, "alternativeId", path.substring((API + "recipes/alternative/").length()));
            } else if (path.startsWith(API + "recipes/")) {
                recipe(ex, "id", path.substring((API + "recipes/").length()));
            } else {
                file(ex, new File(dataDir, path));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject actions() {
        JsonObject links = new JsonObject();
        links.add("tags", link("tags"));
        links.add("search", link("recipes"));
        links.add("recipe", link("recipes/{id}"));
        links.add("alternativeRecipe", link("recipes/alternative/{id}"));
        JsonObject root = new JsonObject();
        root.add("_links", links);
        return root;
    }

    private static JsonObject link(String href) {
        JsonObject o = new JsonObject();
        o.addProperty("href", href);
        o.addProperty("method", "GET");
        return o;
    }

    private JsonArray recipes() throws IOException {
        File f = new File(dataDir, API + "recipes.json");
        return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
    }

    private void recipe(HttpExchange ex, String field, String value) throws IOException {
        for (JsonElement e : recipes()) {
            JsonObject r = e.getAsJsonObject();
            if (r.has(field) && r.get(field).getAsString().equals(value)) {
                JsonObject answer = new JsonObject();
                answer.add("data", r);
                json(ex, 200, answer);
                return;
            }
        }
        send(ex, 404, "text/plain", ("no recipe " + value).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Recipes the oven can cook (no steam-only recipe without Steam=true, no duration/temperature
     * only recipe without DurationTemperature=true, no keep-heat recipe without KeepHeat=true),
     * matching every filter given ("Course", "Season", "MainIngredient": any of the "|"-separated
     * keys; "Ingredient": words in the title), one page of them.
     */
    private JsonObject search(Map<String, String> q) throws IOException {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : recipes()) {
            JsonObject r = e.getAsJsonObject();
            if (bool(r, "exclusiveSteam") && !"true".equals(q.get("Steam"))) continue;
            if (bool(r, "exclusivePreco") && !"true".equals(q.get("DurationTemperature"))) continue;
            if (bool(r, "keepHeat") && !"true".equals(q.get("KeepHeat"))) continue;
            if (!anyOf(r, "courses", q.get("Course"))) continue;
            if (!anyOf(r, "seasons", q.get("Season"))) continue;
            if (q.containsKey("MainIngredient") && !q.get("MainIngredient").contains(str(r, "mainIngredient"))) continue;
            if (q.containsKey("Ingredient") && !titleHas(r, q.get("Ingredient"))) continue;
            found.add(r);
        }
        int pageSize = intOr(q.get("PageSize"), 20);
        int page = intOr(q.get("Page"), 1);
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * pageSize; i >= 0 && i < found.size() && i < page * pageSize; i++) {
            JsonObject r = found.get(i);
            JsonObject item = new JsonObject();
            for (String k : new String[]{"id", "title", "image", "mainIngredient", "referenceCode"}) {
                if (r.has(k)) item.add(k, r.get(k));
            }
            results.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("page", page);
        data.addProperty("pageSize", pageSize);
        data.addProperty("totalRecords", found.size());
        data.add("results", results);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private static boolean bool(JsonObject r, String k) {
        return r.has(k) && !r.get(k).isJsonNull() && r.get(k).getAsBoolean();
    }

    private static String str(JsonObject r, String k) {
        return r.has(k) && !r.get(k).isJsonNull() ? r.get(k).getAsString() : "";
    }

    private static boolean anyOf(JsonObject r, String arrayField, String wanted) {
        if (wanted == null) return true;
        if (!r.has(arrayField)) return false;
        for (String w : wanted.split("\\|")) {
            for (JsonElement v : r.getAsJsonArray(arrayField)) {
                if (v.getAsString().equalsIgnoreCase(w.trim())) return true;
            }
        }
        return false;
    }

    private static boolean titleHas(JsonObject r, String words) {
        String title = str(r, "title").toLowerCase(Locale.ROOT);
        for (String w : words.split("\\|")) {
            if (!title.contains(w.trim().toLowerCase(Locale.ROOT))) return false;
        }
        return true;
    }

    private static int intOr(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    private void file(HttpExchange ex, File f) throws IOException {
        if (!f.getCanonicalPath().startsWith(dataDir.getCanonicalPath())) {
            send(ex, 403, "text/plain", new byte[0]);
        } else if (f.isFile()) {
            String type = f.getName().endsWith(".json") ? "application/json" : "application/octet-stream";
            send(ex, 200, type, Files.readAllBytes(f.toPath()));
        } else if (f.getName().endsWith(".zip") && new File(f.getParentFile(), f.getName().replaceFirst("\\.zip$", "")).isDirectory()) {
            send(ex, 200, "application/zip", zip(new File(f.getParentFile(), f.getName().replaceFirst("\\.zip$", ""))));
        } else {
            send(ex, 404, "text/plain", ("not found: " + f.getName()).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static byte[] zip(File dir) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            addToZip(zip, dir, "");
        }
        return bytes.toByteArray();
    }

    private static void addToZip(ZipOutputStream zip, File dir, String prefix) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                zip.putNextEntry(new ZipEntry(prefix + f.getName() + "/"));
                zip.closeEntry();
                addToZip(zip, f, prefix + f.getName() + "/");
            } else {
                zip.putNextEntry(new ZipEntry(prefix + f.getName()));
                zip.write(Files.readAllBytes(f.toPath()));
                zip.closeEntry();
            }
        }
    }

    private static void json(HttpExchange ex, int code, JsonElement body) throws IOException {
        send(ex, code, "application/json", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
