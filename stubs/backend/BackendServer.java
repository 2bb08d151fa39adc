// Stand-in for the chip-activation backend (ChipActivationAPI), its mobile KPI log service and the usage tracker's server, on loopback.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Serves every path ending in {@code autoActive/<operation>} (any prefix, so any base URL works), the mobile log
 * (a path ending in {@code logMobileApp}) and, on any other path, the tracker's posts. Always HTTP 200 with JSON.
 * Each instance loads its own copy of the data file, so state starts fresh on every start.
 */
public class BackendServer {

    public static final String DEFAULT_DATA = "stubs/backend/backend-data.json";

    private final HttpServer http;
    private final ChipActivationService service;
    private final Map<String, List<JsonObject>> requests = new LinkedHashMap<>();
    private final List<JsonObject> mobileLogs = new ArrayList<>();
    private final Map<String, List<JsonObject>> trackerPosts = new LinkedHashMap<>();
    private long trackerIds;

    private BackendServer(int port, Path dataFile) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        service = new ChipActivationService(data, dataFile.toAbsolutePath().getParent());
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on 127.0.0.1:{@code port} (0 = a free port) with the data file beside this class. */
    public static BackendServer start(int port) throws IOException {
        return start(port, Paths.get(DEFAULT_DATA));
    }

    public static BackendServer start(int port, Path dataFile) throws IOException {
        return new BackendServer(port, dataFile);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** {@code http://127.0.0.1:<port>/}: prefix it to {@code api_v2/} or any path. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Request bodies received for an operation, e.g. {@code "getBestFinger"}, oldest first. */
    public synchronized List<JsonObject> getRequests(String operation) {
        return new ArrayList<>(requests.getOrDefault(operation, new ArrayList<>()));
    }

    public synchronized List<JsonObject> getMobileLogs() {
        return new ArrayList<>(mobileLogs);
    }

    /** Tracker posts by the last segment of their path, e.g. {@code "veridiumUsage"}. */
    public synchronized List<JsonObject> getTrackerPosts(String kind) {
        return new ArrayList<>(trackerPosts.getOrDefault(kind, new ArrayList<>()));
    }

    /** The OTP last sent (by "SMS") to a number, or null. */
    public synchronized String getOtp(String isdn) {
        return service.otpOf(isdn);
    }

    /** The stored state of an order (status 7 pending, 9 activated), a SIM or a porting request. */
    public synchronized JsonObject getOrder(String requestOrderId) {
        JsonObject order = service.orderById(requestOrderId);
        return order == null ? null : order.deepCopy();
    }

    public synchronized JsonObject getSim(String serial) {
        JsonObject sim = service.sim(serial);
        return sim == null ? null : sim.deepCopy();
    }

    public synchronized List<JsonObject> getActivations() {
        return new ArrayList<>(service.activations);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject body;
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JsonElement parsed = text.isBlank() ? null : JsonParser.parseString(text);
            body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            body = new JsonObject();
        }
        JsonObject answer;
        synchronized (this) {
            int at = path.indexOf("autoActive/");
            if (at >= 0) {
                String operation = path.substring(at + "autoActive/".length());
                requests.computeIfAbsent(operation, k -> new ArrayList<>()).add(body);
                try {
                    answer = validEnvelope(body) ? service.call(operation, body)
                            : ChipActivationService.result(-10, "Token o uuid inválido");
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    answer = ChipActivationService.result(-9, "Error interno: " + e);
                }
            } else if (path.endsWith("logMobileApp")) {
                mobileLogs.add(body);
                JsonArray list = body.has("detailRequestList") && body.get("detailRequestList").isJsonArray()
                        ? body.getAsJsonArray("detailRequestList") : new JsonArray();
                answer = ChipActivationService.result(0, list.size() + " registros guardados");
            } else {
                String kind = path.substring(path.lastIndexOf('/') + 1);
                trackerPosts.computeIfAbsent(kind, k -> new ArrayList<>()).add(body);
                JsonObject id = new JsonObject();
                id.addProperty("id", String.valueOf(++trackerIds));
                JsonObject data = new JsonObject();
                data.add(kind, id);
                answer = new JsonObject();
                answer.addProperty("success", true);
                answer.add("data", data);
            }
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** uuid must be a UUID; token the base64 of an RSA block (at least 64 bytes, as the app's key gives 128). */
    static boolean validEnvelope(JsonObject body) {
        String uuid = ChipActivationService.str(body, "uuid");
        String token = ChipActivationService.str(body, "token");
        if (uuid == null || token == null) {
            return false;
        }
        try {
            UUID.fromString(uuid.trim());
            return uuid.trim().length() == 36 && Base64.getMimeDecoder().decode(token).length >= 64
                    && token.replaceAll("\\s", "").matches("[A-Za-z0-9+/]+=*");
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** {@code java backend.BackendServer <port> [data file]}: serves on 127.0.0.1 until stopped. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        BackendServer server = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println("Backend stand-in on " + server.getBaseUrl());
    }
}
