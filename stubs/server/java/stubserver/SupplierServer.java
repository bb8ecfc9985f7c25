// A small replacement for the supplier's server, for runs and tests on this machine: serves the
// endpoints of gr.brivetia.core.interfaces.ManagerService that the app calls, on 127.0.0.1 only,
// with the JDK's HTTP server and Gson.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The supplier's server: both the main server that api/getApp asks (point the "brivetia.server"
 * property at url()) and the app's own server that getApp answers with. Every endpoint is a POST
 * with a JSON body and answers JSON. Start it with start(port, seed), or from the command line:
 * {@code java -cp gson.jar:classes stubserver.SupplierServer [port [seed.json]]}.
 */
public final class SupplierServer {

    /** The seed used by main when none is given, relative to the working directory. */
    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Answers one endpoint from the request body; baseUrl is this server, without a final "/". */
    private interface Endpoint {
        SupplierData.Reply answer(JsonObject body, String baseUrl);
    }

    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> received = new LinkedHashMap<>();
    private final SupplierData data;
    private final HttpServer http;
    private final ExecutorService threads;
    private final boolean log;

    private SupplierServer(int port, File seed, boolean log) throws IOException {
        this.data = new SupplierData(seed);
        this.log = log;
        endpoints.put("api/getApp", data::getApp);
        endpoints.put("api/sync_settings", (body, base) -> data.syncSettings(body));
        endpoints.put("auth/login", (body, base) -> data.login(body));
        endpoints.put("api/resetPassUser", (body, base) -> data.resetPassUser(body));
        endpoints.put("api/registerDevice", (body, base) -> data.registerDevice(body));
        endpoints.put("api/getUserInfos", (body, base) -> data.getUserInfos(body));
        endpoints.put("api/syncCustomer", (body, base) -> data.syncCustomer(body));
        endpoints.put("api/get_version", (body, base) -> data.getVersion(body));
        endpoints.put("api/get_products", (body, base) -> data.getProducts(body));
        endpoints.put("api/get_products_dev2", (body, base) -> data.getProductsDev2(body));

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        threads = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "supplier-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(threads);
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * Starts the server on 127.0.0.1:port (0 picks a free port) with the seed file (null: the
     * default seed). Set the system property stubserver.log=true to print each request.
     */
    public static SupplierServer start(int port, File seed) {
        try {
            return new SupplierServer(port, seed == null ? new File(DEFAULT_SEED) : seed,
                    Boolean.getBoolean("stubserver.log"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The base url, e.g. http://127.0.0.1:18080/ (ends with "/", as Retrofit needs). */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        threads.shutdownNow();
    }

    /** Serves until killed. Arguments: port (default 8080), seed file (default DEFAULT_SEED). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File seed = new File(args.length > 1 ? args[1] : DEFAULT_SEED);
        SupplierServer server = new SupplierServer(port, seed, true);
        System.out.println("Supplier server at " + server.url() + " with seed " + seed.getPath());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        new CountDownLatch(1).await();
    }

    // ---- for tests: what the app sent, and changes to the data -----------------------------

    /** The bodies received on an endpoint (e.g. "auth/login"), oldest first. */
    public List<JsonObject> received(String endpoint) {
        synchronized (received) {
            List<JsonObject> copy = new ArrayList<>();
            received.getOrDefault(endpoint, List.of()).forEach(body -> copy.add(body.deepCopy()));
            return copy;
        }
    }

    /** The registered device tokens: deviceToken, os, userID ("" before login), time. */
    public List<JsonObject> devices() {
        return data.devices();
    }

    /** The password reset requests: code, email, time. */
    public List<JsonObject> resetRequests() {
        return data.resetRequests();
    }

    /** Raises the version of a get_version type ("content", "settings", ...) by one. */
    public void bumpVersion(String type) {
        data.bumpVersion(type);
    }

    /** Shows or hides a module, e.g. "multicompany" (hidden in the seed) or "tutorial". */
    public void setModuleVisible(String alias, boolean visible) {
        data.setModuleVisible(alias, visible);
    }

    /** Sets the status of every setting with this name, e.g. "privacy-policy". */
    public void setSettingStatus(String name, boolean status) {
        data.setSettingStatus(name, status);
    }

    /** Activates or deactivates a user by code; get_version then reports "status" true. */
    public void setUserActive(String code, boolean active) {
        data.setUserActive(code, active);
    }

    // ---- HTTP ------------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.startsWith("/") ? path.substring(1) : path;
        String host = exchange.getRequestHeaders().getFirst("Host");
        String baseUrl = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port() : host);
        SupplierData.Reply reply;
        try {
            Endpoint endpoint = endpoints.get(name);
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (endpoint == null) {
                reply = SupplierData.error(404, "No endpoint " + path);
            } else if (!"POST".equals(exchange.getRequestMethod())) {
                reply = SupplierData.error(405, path + " takes POST");
            } else {
                JsonObject body = parse(text);
                if (body == null) {
                    reply = SupplierData.error(400, "The body must be a JSON object");
                } else {
                    synchronized (received) {
                        received.computeIfAbsent(name, key -> new ArrayList<>()).add(body.deepCopy());
                    }
                    reply = endpoint.answer(body, baseUrl);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = SupplierData.error(500, "Server error: " + e);
        }
        if (log) {
            System.out.println(exchange.getRequestMethod() + " " + path + " -> " + reply.status());
        }
        send(exchange, reply, baseUrl);
    }

    private static JsonObject parse(String text) {
        if (text.isBlank()) {
            return new JsonObject();
        }
        try {
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void send(HttpExchange exchange, SupplierData.Reply reply, String baseUrl) throws IOException {
        // the seed writes image addresses as ${imagesUrl}...; they point at this server
        String json = GSON.toJson(reply.body()).replace("${imagesUrl}", baseUrl + "/images/");
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status(), bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }
}
