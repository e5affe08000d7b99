/*
 * Stand-in for a device: a Wi-Fi appliance on the LAN (washer, dishwasher, oven, hood, fridge...).
 * It is NOT the real thing. It is a small HTTP server on 127.0.0.1 (or another loopback address)
 * that answers the requests the app sends to an appliance's address from the state it keeps:
 *   GET /http-read.json?...   -> {"<status key>": {field: value, ...}}   (plain JSON, which the app
 *                                accepts whatever its encryption flag says)
 *   GET /http-write.json?encrypted=0&A=1&B=2...  or  ?encrypted=1&data=<cipher>
 *                             -> the board applies the written fields to its state and answers
 *                                {"response":"success"}, or {"response":"fail"} when its state
 *                                refuses them (e.g. a washer asked to start while it runs).
 *   GET /http-config.json?... -> stores the Wi-Fi settings it was sent, answered the same way.
 *   GET /http-getStatistics.json?...  (a washer, status key "statusLavatrice")
 *                             -> {"statusCounters": {"Program<n>": runs of the program at selector
 *                                n, "Temp0to30"/"Temp40"/"Temp60to90": runs by wash temperature,
 *                                "CounterMV": 0, as the board counts nothing for it}, "lastUpdate":
 *                                now}, counted from the programs the board started (each write that
 *                                takes it from neither running nor delayed to either).
 * On the LAN it makes itself known the way the app's discovery listens for (announce(mac)): a
 * datagram broadcast on the loopback network (127.255.255.255) to UDP port 55555 every 300 ms,
 * its MAC and device id at offset 60.
 * Encrypted requests are opened by the decoder the test hands in, and their answers sealed by
 * the encoder (the app's own routines with the appliance's key); the stand-in has none of its
 * own. The app's discovery hears the host of an announcing board; a test gives the app the port
 * of address() through the setting appliance.http.port, and reads state() / writes() to see what
 * a screen sent; set() stands for what the appliance does on its own (its program ends).
 */
package standin.lan;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;
import java.util.function.Function;

public class LanApplianceStandIn {

    /**
     * The board of a washer (status key "statusLavatrice"): StSt=1 starts the program written in
     * PrNm (MachMd 2, execution), DelMd=1 with DelVl starts it delayed (MachMd 5), StSt=0 stops it
     * (MachMd 1, idle). Every other written field is kept as it is. A start while a program runs
     * (MachMd 2) is refused and changes nothing.
     */
    public static final BiPredicate<Map<String, String>, Map<String, String>> WASHER_BOARD = (written, state) -> {
        if ("1".equals(written.get("StSt")) && "2".equals(state.get("MachMd"))) return false;
        copyFields(written, state);
        if ("1".equals(written.get("DelMd")) && written.containsKey("DelVl")) {
            state.put("MachMd", "5");
            state.put("DelVal", written.get("DelVl"));
            if (written.containsKey("PrNm")) state.put("Pr", written.get("PrNm"));
        } else if ("1".equals(written.get("StSt"))) {
            state.put("MachMd", "2");
            if (written.containsKey("PrNm")) state.put("Pr", written.get("PrNm"));
        } else if ("0".equals(written.get("StSt"))) {
            state.put("MachMd", "1");
        }
        return true;
    };

    /**
     * The board of a washer with detergent tanks: as WASHER_BOARD, and a written ResTA (tank
     * reset) 143 or 144 is recorded as received in the board's rtr flags (bit 128, bit 64); any
     * other ResTA takes its tank bits (1 A, 2 B, 4 C, 8 D) as tanks put in, clearing their
     * "to be replaced" flags rtaA..rtaD.
     */
    public static final BiPredicate<Map<String, String>, Map<String, String>> ZELIG_WASHER_BOARD = (written, state) -> {
        if (!WASHER_BOARD.test(written, state)) return false;
        String reset = state.remove("ResTA");
        if (reset == null) return true;
        int bits = Integer.parseInt(reset);
        int rtr = state.containsKey("rtr") ? Integer.parseInt(state.get("rtr")) : 0;
        if (bits == 143 || bits == 144) {
            state.put("rtr", String.valueOf(rtr | (bits == 143 ? 128 : 64)));
            return true;
        }
        String[] tanks = {"A", "B", "C", "D"};
        for (int i = 0; i < tanks.length; i++) {
            if ((bits & (1 << i)) != 0) state.put("rta" + tanks[i], "0");
        }
        return true;
    };

    /**
     * The board of a dishwasher (status key "statusDWash"): as COPY_BOARD, and a written Reset=1
     * (the app's stop) ends the program: StartStop 0, the reset itself not kept.
     */
    public static final BiPredicate<Map<String, String>, Map<String, String>> DISHWASHER_BOARD = (written, state) -> {
        copyFields(written, state);
        if ("1".equals(state.remove("Reset"))) state.put("StartStop", "0");
        return true;
    };

    /**
     * The board of a hob (status key "statusHob"): as COPY_BOARD, and a written PowerManagement
     * (the power limit's level, 1 to 5) becomes the level it reports, PowerManagementLevel.
     */
    public static final BiPredicate<Map<String, String>, Map<String, String>> HOB_BOARD = (written, state) -> {
        copyFields(written, state);
        String level = written.get("PowerManagement");
        if (level != null && !level.isEmpty()) state.put("PowerManagementLevel", level);
        return true;
    };

    /** A board that keeps every written field as the appliance's new value. */
    public static final BiPredicate<Map<String, String>, Map<String, String>> COPY_BOARD = (written, state) -> {
        copyFields(written, state);
        return true;
    };

    private final String statusKey;
    private final Map<String, String> state = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<Map<String, String>> writes = Collections.synchronizedList(new ArrayList<>());
    private final BiPredicate<Map<String, String>, Map<String, String>> board;
    /** The runs the board counted, by statistics key (guarded by state). */
    private final Map<String, Integer> counters = new LinkedHashMap<>();
    private Function<String, String> decoder;
    private Function<String, String> encoder;
    private HttpServer server;
    private volatile Thread announcer;

    public LanApplianceStandIn(String statusKey, Map<String, String> initialState,
                               BiPredicate<Map<String, String>, Map<String, String>> board) {
        this.statusKey = statusKey;
        this.board = board;
        if (initialState != null) state.putAll(initialState);
    }

    /** Opens encrypted writes (data=...) into their plain query; without one they are refused. */
    public LanApplianceStandIn withDecoder(Function<String, String> decoder) {
        this.decoder = decoder;
        return this;
    }

    /** Seals the answers to encrypted requests (encrypted=1); without one they go out plain. */
    public LanApplianceStandIn withEncoder(Function<String, String> encoder) {
        this.encoder = encoder;
        return this;
    }

    public LanApplianceStandIn start() throws IOException {
        return start("127.0.0.1", 0);
    }

    /**
     * Starts the board's server on host, a loopback address of this machine, at port (0: any free
     * one): a second board on another host at the first one's port is reached through the same
     * appliance.http.port setting, and announces itself from its host.
     */
    public LanApplianceStandIn start(String host, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
        Thread t = announcer;
        announcer = null;
        if (t != null) t.interrupt();
    }

    /**
     * Starts announcing the appliance on the LAN until stop(): every 300 ms a discovery datagram to
     * 127.255.255.255:55555 (every listener on this machine hears it) carrying, from byte 60, "0" + mac (12 hex digits) + "00" + deviceId + "E".
     */
    public LanApplianceStandIn announce(String mac, String deviceId) {
        byte[] payload = new byte[128];
        byte[] text = ("0" + mac.replace(":", "") + "00" + deviceId + "E").getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(text, 0, payload, 60, Math.min(text.length, 32));
        Thread t = new Thread(() -> {
            try (java.net.DatagramSocket socket = new java.net.DatagramSocket(0, server.getAddress().getAddress())) {
                socket.setBroadcast(true);
                java.net.InetAddress everyone = java.net.InetAddress.getByName("127.255.255.255");
                while (announcer == Thread.currentThread()) {
                    socket.send(new java.net.DatagramPacket(payload, payload.length, everyone, 55555));
                    Thread.sleep(300);
                }
            } catch (IOException | InterruptedException ignored) {
            }
        }, "appliance-announce");
        t.setDaemon(true);
        announcer = t;
        t.start();
        return this;
    }

    /** host:port, to be used as the appliance's IP address. */
    public String address() {
        return server.getAddress().getAddress().getHostAddress() + ":" + port();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The appliance changes on its own (its program ends, its door opens): field takes value. */
    public LanApplianceStandIn set(String field, String value) {
        state.put(field, value);
        return this;
    }

    public Map<String, String> state() {
        synchronized (state) {
            return new LinkedHashMap<>(state);
        }
    }

    public List<Map<String, String>> writes() {
        synchronized (writes) {
            return new ArrayList<>(writes);
        }
    }

    /**
     * A program the appliance ran before the app met it (started on its own panel, at the wash
     * temperature given, or null): counted as the board counts the programs it starts.
     */
    public LanApplianceStandIn ran(String program, String temperature) {
        synchronized (state) {
            count(program, temperature);
        }
        return this;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = parse(ex.getRequestURI().getRawQuery());
        int code = 200;
        String body;
        if (path.endsWith("/http-read.json") || path.endsWith("/http-prepareStatistics.json")) {
            body = "{\"" + statusKey + "\":" + toJson(state()) + "}";
        } else if (path.endsWith("/http-getStatistics.json") && "statusLavatrice".equals(statusKey)) {
            body = statistics();
        } else if (path.endsWith("/http-write.json") || path.endsWith("/http-config.json")) {
            Map<String, String> written = query;
            if ("1".equals(query.get("encrypted"))) {
                written = decoder == null || query.get("data") == null ? null : parse(decoder.apply(query.get("data")));
            }
            if (written == null) {
                code = 400;
                body = "{}";
            } else {
                written.remove("encrypted");
                writes.add(new LinkedHashMap<>(written));
                boolean applied;
                synchronized (state) {
                    boolean wasRunning = running(state);
                    applied = board.test(written, state);
                    if (applied && !wasRunning && running(state)) countRun();
                }
                body = "{\"response\":\"" + (applied ? "success" : "fail") + "\"}";
            }
        } else {
            code = 404;
            body = "{}";
        }
        if (code == 200 && "1".equals(query.get("encrypted")) && encoder != null) body = encoder.apply(body);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static boolean running(Map<String, String> state) {
        return "2".equals(state.get("MachMd")) || "5".equals(state.get("MachMd"));
    }

    private void countRun() {
        count(state.get("Pr"), state.get("TmpTgt"));
    }

    /** Counts a run of the program, and of its wash temperature band (up to 30, up to 50, above). */
    private void count(String program, String temperature) {
        counters.merge("Program" + program, 1, Integer::sum);
        if (temperature == null) return;
        int t = Integer.parseInt(temperature);
        counters.merge(t <= 30 ? "Temp0to30" : t <= 50 ? "Temp40" : "Temp60to90", 1, Integer::sum);
    }

    private String statistics() {
        Map<String, String> counted = new LinkedHashMap<>();
        synchronized (state) {
            for (int n = 1; n <= 21; n++) counted.put("Program" + n, String.valueOf(counters.getOrDefault("Program" + n, 0)));
            for (String band : new String[]{"Temp0to30", "Temp40", "Temp60to90"}) counted.put(band, String.valueOf(counters.getOrDefault(band, 0)));
        }
        counted.put("CounterMV", "0");
        java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSS'Z'", java.util.Locale.ROOT);
        utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return "{\"statusCounters\":" + toJson(counted) + ",\"lastUpdate\":\"" + utc.format(new java.util.Date()) + "\"}";
    }

    private static void copyFields(Map<String, String> written, Map<String, String> state) {
        for (Map.Entry<String, String> e : written.entrySet()) {
            if (!e.getKey().equals("Write") && !e.getKey().equals("data")) state.put(e.getKey(), e.getValue());
        }
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) return map;
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String toJson(Map<String, String> map) {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (sb.length() > 1) sb.append(',');
            sb.append('"').append(escape(e.getKey())).append("\":\"").append(escape(e.getValue())).append('"');
        }
        return sb.append('}').toString();
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
