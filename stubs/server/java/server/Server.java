// Stand-in for the app's server (not part of the app), on the JDK's HTTP server. It answers the app's
// POST /api/... calls (Api), its browser pages GET /api/Pays/... (through the payment gateway stand-in,
// Gateway), the images GET /img/<name>, and the pharmacies' commands GET /admin/<command>?... (Pharmacies).
// Tests start it in-process with Server.start(0) and point the app at url().
package server;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class Server {
    public final Data data;
    public final Sms sms;
    final Api api;
    final Pharmacies pharmacies;
    final Path images;
    final HttpServer http;

    /** Starts on 127.0.0.1:port (0 = any free port) with stubs/server/ of the working directory. */
    public static Server start(int port) throws IOException {
        return start(port, Paths.get("stubs", "server"));
    }

    /** dir holds seed.json and img/; the SMS outbox is dir/outbox.txt. */
    public static Server start(int port, Path dir) throws IOException {
        return new Server(port, dir);
    }

    Server(int port, Path dir) throws IOException {
        data = new Data(dir.resolve("seed.json"));
        sms = new Sms(dir.resolve("outbox.txt"));
        api = new Api(data, sms);
        pharmacies = new Pharmacies(data, api);
        images = dir.resolve("img");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        http.start();
    }

    /** "http://127.0.0.1:<port>/", the value for the app's server-address setting. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The payment gateway the payment pages use; Gateway.UNPAID unless a test sets another. */
    public void gateway(Gateway gateway) {
        api.gateway = gateway;
    }

    /** A pharmacy's command, as Pharmacies.command describes; the answer is {"status": 1 | 0, "message"}. */
    public JsonElement pharmacy(String command, Map<String, String> args) {
        synchronized (data) {
            return pharmacies.command(command, args);
        }
    }

    /** The pharmacy's offer on an order: its price, and the postage for sending it to the customer. */
    public JsonElement offer(long orderId, int pharmacyId, int price, int postage) {
        return pharmacy("offer", Map.of("order", "" + orderId, "pharmacy", "" + pharmacyId, "price", "" + price, "postage", "" + postage));
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> fields = form(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            fields.putAll(form(body));
        }
        boolean get = exchange.getRequestMethod().equals("GET");
        if (get && path.startsWith("/img/") && !path.substring(5).contains("/")) {
            String name = path.substring(5);
            byte[] bytes;
            synchronized (data) {
                bytes = data.uploads.get(name);
            }
            if (bytes == null && Files.isRegularFile(images.resolve(name))) {
                bytes = Files.readAllBytes(images.resolve(name));
            }
            if (bytes != null) {
                reply(exchange, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
                return;
            }
        } else if (get && (path.equals("/api/Pays/PayNewUserBuy") || path.equals("/api/Pays/IncreaseUserPrice"))) {
            String link;
            synchronized (data) {
                link = api.page(path.substring(5), fields);
            }
            String html = "<!DOCTYPE html><html><body><p><a href=\"" + link.replace("&", "&amp;") + "\">Back to the app</a></p></body></html>";
            exchange.getResponseHeaders().set("Location", link);
            reply(exchange, 302, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return;
        } else if (get && path.startsWith("/admin/")) {
            json(exchange, pharmacy(path.substring(7), fields));
            return;
        } else if (exchange.getRequestMethod().equals("POST") && path.startsWith("/api/")) {
            JsonElement answer;
            synchronized (data) {
                answer = api.call(path.substring(5), fields, body);
            }
            if (answer != null) {
                json(exchange, answer);
                return;
            }
        }
        reply(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
    }

    static Map<String, String> form(String text) {
        Map<String, String> fields = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    static void json(HttpExchange exchange, JsonElement answer) throws IOException {
        reply(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void reply(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
    }
}
