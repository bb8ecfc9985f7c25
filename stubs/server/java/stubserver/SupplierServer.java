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

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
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

import javax.imageio.ImageIO;

/**
 * The supplier's server: both the main server that api/getApp asks (point the "brivetia.server"
 * property at url()) and the app's own server that getApp answers with. Every endpoint is a POST
 * with a JSON body (or a "GET path" / "PATCH path" route, see route) and answers JSON. Start it with start(port, seed), or from the command line:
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
        // product endpoints
        endpoints.put("api/getNotifications", (body, base) -> data.getNotifications(body));
        endpoints.put("api/getSpecialOffers", (body, base) -> data.getSpecialOffers(body));
        endpoints.put("api/getOrders", (body, base) -> data.getOrders(body));
        endpoints.put("GET api/orders", (body, base) -> data.getAdminOrders(body));
        endpoints.put("api/getPendingOrders", (body, base) -> data.getPendingOrders(body));
        endpoints.put("api/findPrices", (body, base) -> data.findPrices(body));
        endpoints.put("api/findBalanceForProducts", (body, base) -> data.findBalanceForProducts(body));
        endpoints.put("api/findPriceForProduct", (body, base) -> data.findPriceForProduct(body));
        // checkout, rma and item view endpoints
        endpoints.put("api/getAddressesOfUser", (body, base) -> data.getAddressesOfUser(body));
        endpoints.put("api/valid_date", (body, base) -> data.validDate(body));
        endpoints.put("api/checkHolidaysForMonth", (body, base) -> data.checkHolidaysForMonth(body));
        endpoints.put("api/getpayments", (body, base) -> data.getPayments(body));
        endpoints.put("api/user_suppliers", (body, base) -> data.userSuppliers(body));
        endpoints.put("api/Calcorder", (body, base) -> data.calcOrder(body));
        endpoints.put("api/activeProducts", (body, base) -> data.activeProducts(body));
        endpoints.put("api/order2", (body, base) -> data.order2(body));
        endpoints.put("api/countOrder", (body, base) -> data.countOrder(body));
        endpoints.put("api/uploadRmaImage", (body, base) -> data.uploadRmaImage(body));
        // side menu endpoints
        endpoints.put("api/profile", (body, base) -> data.profile(body));
        endpoints.put("api/getBankData", (body, base) -> data.getBankData(body));
        endpoints.put("api/financial_table", (body, base) -> data.financialTable(body));
        endpoints.put("api/volume_table", (body, base) -> data.volumeTable(body));
        endpoints.put("api/district_table", (body, base) -> data.districtTable(body));
        endpoints.put("api/getMeetings", (body, base) -> data.getMeetings(body));
        endpoints.put("api/addMeetings", (body, base) -> data.addMeeting(body));
        endpoints.put("api/updateMeeting", (body, base) -> data.updateMeeting(body));
        endpoints.put("api/customerscord", (body, base) -> data.customersByCord(body));
        endpoints.put("api/saveComplaintsForm", (body, base) -> data.saveComplaintsForm(body));
        endpoints.put("api/uploadComplaintsFormImage", (body, base) -> data.uploadComplaintsFormImage(body));
        endpoints.put("api/settingsPushNotifications", (body, base) -> data.settingsPushNotifications(body));
        endpoints.put("api/getMotives", (body, base) -> data.getMotives(body));
        endpoints.put("api/getpriceList", (body, base) -> data.getPriceList(body));
        endpoints.put("api/getPointSystem", (body, base) -> data.getPointSystem(body));
        // audits endpoints
        endpoints.put("api/getAudits", (body, base) -> data.getAudits(body));
        endpoints.put("api/saveAudit", (body, base) -> data.saveAudit(body));
        endpoints.put("api/deleteAudit", (body, base) -> data.deleteAudit(body));
        endpoints.put("api/getAuditLists", (body, base) -> data.getAuditLists(body));
        endpoints.put("api/getAuditList", (body, base) -> data.getAuditList(body));
        endpoints.put("api/uploadAuditImage", data::uploadAuditImage);
        // customer, news and inbox endpoints
        endpoints.put("api/get_customer_gama", (body, base) -> data.getCustomerGama(body));
        endpoints.put("api/customer", (body, base) -> data.customerSignup(body));
        endpoints.put("api/users", (body, base) -> data.newUser(body));
        endpoints.put("GET api/users", (body, base) -> data.getUsers());
        endpoints.put("PATCH api/users/{id}", (body, base) -> data.updateUser(body));
        endpoints.put("GET api/usertypes", (body, base) -> data.getUserTypes());
        endpoints.put("GET api/tags", (body, base) -> data.getTags());
        endpoints.put("GET api/getNewsModule", (body, base) -> data.getNewsModule());
        endpoints.put("api/getnews", (body, base) -> data.getNews(body));
        endpoints.put("GET api/news/{id}", (body, base) -> data.getNewsItem(body));
        endpoints.put("api/getoffers", (body, base) -> data.getOffers(body));
        endpoints.put("GET api/offers/{id}", (body, base) -> data.getOffer(body));
        endpoints.put("api/getInbox", (body, base) -> data.getInbox(body));
        endpoints.put("GET api/getInbox/{id}/{userID}", (body, base) -> data.getInboxItem(body));
        endpoints.put("api/setInboxRead", (body, base) -> data.setInboxRead(body));
        endpoints.put("api/getInboxStatus", (body, base) -> data.getInboxStatus(body));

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

    // ---- HTTP ------------------------------------------------------------------------------

    /**
     * A GET under /images/ for a picture the seed names (as ${imagesUrl}...) answers a plain
     * placeholder PNG, a solid disc whose colour comes from the path; other paths are not served
     * here (false).
     */
    private boolean servePicture(HttpExchange exchange, String path) throws IOException {
        String picture = path.startsWith("/images/") ? "${imagesUrl}" + path.substring("/images/".length()) : null;
        if (picture == null || !"GET".equals(exchange.getRequestMethod()) || !data.names(picture)) {
            return false;
        }
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
        graphics.fillOval(8, 8, 80, 80);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
        exchange.close();
        return true;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (servePicture(exchange, path)) {
            return;
        }
        String name = path.startsWith("/") ? path.substring(1) : path;
        String host = exchange.getRequestHeaders().getFirst("Host");
        String baseUrl = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port() : host);
        SupplierData.Reply reply;
        try {
            // GET and PATCH routes are registered as "METHOD path", with {name} segments for path
            // parameters, which reach the endpoint as members of the body
            JsonObject params = new JsonObject();
            String routeKey = route(exchange.getRequestMethod() + " " + name, params);
            // query parameters (e.g. _limit and _page) reach the endpoint as members of the body
            String query = exchange.getRequestURI().getQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] keyValue = pair.split("=", 2);
                params.addProperty(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
            }
            Endpoint endpoint = routeKey != null ? endpoints.get(routeKey) : endpoints.get(name);
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String text = new String(raw, StandardCharsets.UTF_8);
            if (endpoint == null) {
                reply = SupplierData.error(404, "No endpoint " + path);
            } else if (routeKey == null && !"POST".equals(exchange.getRequestMethod()) && !"PATCH".equals(exchange.getRequestMethod())) {
                reply = SupplierData.error(405, path + " takes POST");
            } else {
                JsonObject body = Multipart.isMultipart(exchange) ? Multipart.parse(exchange, raw) : parse(text);
                if (body == null) {
                    reply = SupplierData.error(400, "The body must be a JSON object");
                } else {
                    params.entrySet().forEach(entry -> body.add(entry.getKey(), entry.getValue()));
                    synchronized (received) {
                        received.computeIfAbsent(routeKey != null ? routeKey : name, key -> new ArrayList<>()).add(body.deepCopy());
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

    /** The "METHOD path" route matching the request ({x} takes one segment into params), or null. */
    private String route(String request, JsonObject params) {
        String[] parts = request.split("/");
        for (String key : endpoints.keySet()) {
            String[] pattern = key.split("/");
            if (!key.contains(" ") || pattern.length != parts.length) {
                continue;
            }
            JsonObject found = new JsonObject();
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) {
                    found.addProperty(pattern[i].substring(1, pattern[i].length() - 1), parts[i]);
                } else {
                    match = pattern[i].equals(parts[i]);
                }
            }
            if (match) {
                found.entrySet().forEach(entry -> params.add(entry.getKey(), entry.getValue()));
                return key;
            }
        }
        return null;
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
