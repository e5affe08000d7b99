// Stand-in for the ClickWash image-analysis service (an outside server no package replaces), not
// the real thing. It listens on 127.0.0.1 and answers POST .../ClickWash from the request itself:
// it reads the uploaded picture and counts, inside the four mask points, the share of white,
// coloured and dark pixels ("groups", in percent) and takes the mask's area as the load
// "volume". Runs and tests point the app at it with the system property "clickwash.base.url".
package standin.clickwash;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Polygon;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class ImageAnalysisServer {

    private final HttpServer server;

    public ImageAnalysisServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL the app is given ("clickwash.base.url"). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/default/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod()) || !exchange.getRequestURI().getPath().endsWith("/ClickWash")) {
                reply(exchange, 404, "{\"Error Type\":\"NotFound\",\"Error Message\":\"Unknown endpoint\"}");
                return;
            }
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            String boundary = contentType == null ? null : contentType.replaceAll(".*boundary=", "");
            Map<String, List<byte[]>> parts = parseMultipart(readAll(exchange.getRequestBody()), boundary);
            List<byte[]> image = parts.get("image");
            BufferedImage picture = image == null ? null : ImageIO.read(new ByteArrayInputStream(image.get(0)));
            if (picture == null) {
                reply(exchange, 400, "{\"Error Type\":\"BadImage\",\"Error Message\":\"The picture could not be read\"}");
                return;
            }
            Polygon mask = new Polygon();
            for (int i = 0; i < 4; i++) {
                List<byte[]> point = parts.get("mask[" + i + "]");
                if (point == null || point.size() < 2) {
                    reply(exchange, 400, "{\"Error Type\":\"BadMask\",\"Error Message\":\"The mask needs four points\"}");
                    return;
                }
                mask.addPoint(number(point.get(0)), number(point.get(1)));
            }
            reply(exchange, 200, analyse(picture, mask));
        } catch (RuntimeException e) {
            reply(exchange, 500, "{\"Error Type\":\"ServerError\",\"Error Message\":\"" + e.getClass().getSimpleName() + "\"}");
        }
    }

    private static String analyse(BufferedImage picture, Polygon mask) {
        long whites = 0, darks = 0, coloured = 0;
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                if (!mask.contains(x, y)) continue;
                int rgb = picture.getRGB(x, y);
                int r = (rgb >> 16) & 0xff, g = (rgb >> 8) & 0xff, b = rgb & 0xff;
                int max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b));
                if (max < 70) darks++;
                else if (min > 190 && max - min < 40) whites++;
                else coloured++;
            }
        }
        long total = Math.max(1, whites + darks + coloured);
        double area = 0;
        for (int i = 0; i < mask.npoints; i++) {
            int j = (i + 1) % mask.npoints;
            area += (double) mask.xpoints[i] * mask.ypoints[j] - (double) mask.xpoints[j] * mask.ypoints[i];
        }
        return String.format(java.util.Locale.ROOT,
                "{\"groups\":[{\"Whites2\":%.1f},{\"Colored2\":%.1f},{\"Darks2\":%.1f}],\"sub-groups\":[],\"volume\":%.1f}",
                100.0 * whites / total, 100.0 * coloured / total, 100.0 * darks / total, Math.abs(area) / 2);
    }

    private static int number(byte[] value) {
        return Integer.parseInt(new String(value, StandardCharsets.UTF_8).trim());
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** Splits a multipart/form-data body into its parts by name; repeated names keep every value. */
    private static Map<String, List<byte[]>> parseMultipart(byte[] body, String boundary) {
        Map<String, List<byte[]>> parts = new LinkedHashMap<>();
        if (boundary == null) return parts;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0 || headersStart >= body.length) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.ISO_8859_1);
            String name = headers.replaceAll("(?s)^.*?\\bname=\"([^\"]*)\".*", "$1");
            int contentStart = headersEnd + 4;
            int contentEnd = next - 2;
            byte[] content = new byte[Math.max(0, contentEnd - contentStart)];
            System.arraycopy(body, contentStart, content, 0, content.length);
            parts.computeIfAbsent(name, k -> new ArrayList<>()).add(content);
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static void reply(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
