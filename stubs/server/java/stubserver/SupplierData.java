// A small replacement for the supplier's server, for runs and tests on this machine: the seed data
// and what the app sends, kept in memory, and the answer of each endpoint computed from them.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

/**
 * The server's state: the seed (see seed.json) plus sessions, device tokens and password reset
 * requests. Each endpoint method takes the request body and returns a Reply. Methods are
 * synchronized, so the HTTP threads may call them at the same time.
 */
final class SupplierData {

    /** Products per page; SyncWorker takes a page shorter than its own 50 as the last one. */
    static final int PAGE_SIZE = 50;

    /** Seed keys of a product that only the server uses. */
    private static final String[] PRODUCT_INTERNAL =
            {"priceLists", "balance", "lowStockLimit", "m2", "units", "companies", "updated"};

    /** An HTTP status with its JSON body. */
    record Reply(int status, JsonElement body) {
    }

    private record Session(String token, JsonObject user, String companyAlias) {
    }

    private final JsonObject seed;
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final List<JsonObject> resetRequests = new ArrayList<>();

    SupplierData(File seedFile) throws IOException {
        try (Reader in = new InputStreamReader(new FileInputStream(seedFile), StandardCharsets.UTF_8)) {
            // parseReader reads leniently, so the seed may start with // comment lines
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        for (String key : new String[]{"types", "users", "companies", "settings", "modules", "filters",
                "groups", "parts", "priceLists", "mcategories", "categories", "products", "customers",
                "news", "offers", "notifications", "orders", "versions"}) {
            if (!seed.has(key) || !seed.get(key).isJsonArray()) {
                seed.add(key, new JsonArray());
            }
        }
    }

    // ---- 1. start --------------------------------------------------------------------------

    /** api/getApp: the address of this app's server (this one), for the app id in the body. */
    synchronized Reply getApp(JsonObject body, String baseUrl) {
        String appID = str(body, "appID");
        JsonObject app = obj(seed, "app");
        if (appID.isEmpty()) {
            return error(400, "appID is required");
        }
        if (!appID.equals(str(app, "appID"))) {
            return error(404, "No app with id " + appID);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("appID", appID);
        reply.addProperty("name", str(app, "name"));
        // without a trailing "/": Manager.getUrl and LoginActivity append one
        reply.addProperty("url", baseUrl);
        reply.addProperty("imagesUrl", baseUrl + "/images/");
        return new Reply(200, reply);
    }

    /**
     * api/sync_settings: settings, modules, filters and companies. Public, as the app asks before
     * login. Settings of another company than the body's companyAlias (or the session's) are left
     * out.
     */
    synchronized Reply syncSettings(JsonObject body) {
        Session session = session(body);
        String alias = companyAlias(body, session);
        if (!alias.isEmpty() && company(alias) == null) {
            return error(400, "No company with alias " + alias);
        }
        JsonObject reply = new JsonObject();
        reply.add("settings", settingsFor(alias));
        reply.add("modules", modules());
        reply.add("filters", arr(seed, "filters").deepCopy());
        reply.add("companies", arr(seed, "companies").deepCopy());
        return new Reply(200, reply);
    }

    // ---- 2. login, 3. forgot password, 4. multicompany ------------------------------------

    /**
     * auth/login: checks region (the user's code) and password, and the companyAlias: it must name
     * a company, and a user bound to companies must give one of them. Answers a new token and
     * user_data.
     */
    synchronized Reply login(JsonObject body) {
        String region = str(body, "region").trim();
        String password = str(body, "password");
        String alias = str(body, "companyAlias").trim();
        if (region.isEmpty() || password.isEmpty()) {
            return error(400, "region and password are required");
        }
        JsonObject user = userByCode(region);
        if (user == null || !password.equals(str(user, "password"))) {
            return error(401, "Wrong code or password");
        }
        if (!bool(user, "active")) {
            return error(403, "The user " + region + " is not active");
        }
        Reply companyError = checkCompany(user, alias);
        if (companyError != null) {
            return companyError;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        Session session = new Session(token, user, alias);
        sessions.put(token, session);
        JsonObject reply = new JsonObject();
        reply.addProperty("token", token);
        reply.add("user_data", userData(session));
        return new Reply(200, reply);
    }

    /**
     * api/resetPassUser: a reset request for the user whose code is "region". It is recorded (a
     * real server would mail a link); the password stays as it is.
     */
    synchronized Reply resetPassUser(JsonObject body) {
        String region = str(body, "region").trim();
        if (region.isEmpty()) {
            return error(400, "region is required");
        }
        JsonObject user = userByCode(region);
        if (user == null) {
            return error(404, "No user with code " + region);
        }
        if (!bool(user, "active")) {
            return error(403, "The user " + region + " is not active");
        }
        String email = str(user, "email");
        if (email.isEmpty()) {
            return error(422, "The user " + region + " has no e-mail address");
        }
        JsonObject request = new JsonObject();
        request.addProperty("code", region);
        request.addProperty("email", email);
        request.addProperty("time", iso(new Date()));
        resetRequests.add(request);
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "Password reset instructions were sent to " + email);
        return new Reply(200, reply);
    }

    // ---- 5. device token, profile --------------------------------------------------------

    /**
     * api/registerDevice: keeps the device token, with the user of the token when there is one.
     * The app registers right after getApp, before login, so an empty token is accepted; a token
     * that is given must be valid.
     */
    synchronized Reply registerDevice(JsonObject body) {
        String deviceToken = str(body, "deviceToken");
        if (deviceToken.isEmpty()) {
            return error(400, "deviceToken is required");
        }
        Session session = session(body);
        if (session == null && !str(body, "token").isEmpty()) {
            return unauthorized();
        }
        JsonObject device = new JsonObject();
        device.addProperty("deviceToken", deviceToken);
        device.addProperty("os", str(body, "os"));
        device.addProperty("userID", session == null ? "" : str(session.user(), "_id"));
        device.addProperty("time", iso(new Date()));
        boolean known = devices.containsKey(deviceToken);
        devices.put(deviceToken, device);
        JsonObject reply = new JsonObject();
        reply.addProperty("message", known ? "Device updated" : "Device registered");
        reply.add("device", device.deepCopy());
        return new Reply(200, reply);
    }

    /** api/getUserInfos: user_data of the token's user. */
    synchronized Reply getUserInfos(JsonObject body) {
        Session session = session(body);
        if (session == null) {
            return unauthorized();
        }
        JsonObject reply = new JsonObject();
        reply.add("user_data", userData(session));
        return new Reply(200, reply);
    }

    /** api/syncCustomer (SyncManager.sync_customer, after a "customers" version change). */
    synchronized Reply syncCustomer(JsonObject body) {
        return getUserInfos(body);
    }

    // ---- 20. catalogue sync --------------------------------------------------------------

    /**
     * api/get_version: the version entries; the "status" entry is true when the user has been
     * deactivated since login. A missing or unknown token gets 401 (the app logs out).
     */
    synchronized Reply getVersion(JsonObject body) {
        Session session = session(body);
        if (session == null) {
            return unauthorized();
        }
        JsonArray reply = new JsonArray();
        for (JsonElement element : arr(seed, "versions")) {
            JsonObject version = element.getAsJsonObject().deepCopy();
            if ("status".equals(str(version, "type"))) {
                version.addProperty("status", !bool(session.user(), "active"));
            }
            reply.add(version);
        }
        return new Reply(200, reply);
    }

    /**
     * api/get_products (SyncManager.get_products_sync, parsed by SaveAll): everything in one
     * reply. With "page" in the body only that page of products is sent.
     */
    synchronized Reply getProducts(JsonObject body) {
        Session session = session(body);
        if (session == null) {
            return unauthorized();
        }
        String alias = companyAlias(body, session);
        Reply companyError = checkCompany(session.user(), alias);
        if (companyError != null) {
            return companyError;
        }
        List<JsonObject> products = visibleProducts(alias, null);
        JsonObject reply = others(session, alias);
        if (body.has("page")) {
            int page = intOr(body, "page", -1);
            if (page < 0) {
                return error(400, "page must be a number from 0");
            }
            reply.add("products", page(products, page, session.user()));
            reply.addProperty("page", page);
        } else {
            reply.add("products", productReplies(products, session.user()));
        }
        reply.addProperty("count", products.size());
        return new Reply(200, reply);
    }

    /**
     * api/get_products_dev2 (SyncWorker through SyncManager): with "products": true the page
     * "page" (PAGE_SIZE each) of the products changed since "date" (all without a date), with
     * "count"; otherwise everything but the products.
     */
    synchronized Reply getProductsDev2(JsonObject body) {
        Session session = session(body);
        if (session == null) {
            return unauthorized();
        }
        String alias = companyAlias(body, session);
        Reply companyError = checkCompany(session.user(), alias);
        if (companyError != null) {
            return companyError;
        }
        if (!bool(body, "products")) {
            return new Reply(200, others(session, alias));
        }
        int page = intOr(body, "page", -1);
        if (page < 0) {
            return error(400, "page must be a number from 0");
        }
        Date since = null;
        String date = str(body, "date");
        if (!date.isEmpty()) {
            since = parseDate(date);
            if (since == null) {
                return error(400, "date must look like 2024-05-01T10:00:00+0300");
            }
        }
        List<JsonObject> products = visibleProducts(alias, since);
        JsonObject reply = new JsonObject();
        reply.add("products", page(products, page, session.user()));
        reply.addProperty("count", products.size());
        reply.addProperty("page", page);
        return new Reply(200, reply);
    }

    // ---- changes for tests (no endpoint) --------------------------------------------------

    synchronized void bumpVersion(String type) {
        for (JsonElement element : arr(seed, "versions")) {
            JsonObject version = element.getAsJsonObject();
            if (type.equals(str(version, "type"))) {
                version.addProperty("version", intOr(version, "version", 0) + 1);
                return;
            }
        }
        JsonObject version = new JsonObject();
        version.addProperty("type", type);
        version.addProperty("version", 1);
        arr(seed, "versions").add(version);
    }

    synchronized void setModuleVisible(String alias, boolean visible) {
        find(arr(seed, "modules"), "alias", alias).addProperty("visible", visible);
    }

    synchronized void setSettingStatus(String name, boolean status) {
        boolean found = false;
        for (JsonElement element : arr(seed, "settings")) {
            if (name.equals(str(element.getAsJsonObject(), "name"))) {
                element.getAsJsonObject().addProperty("status", status);
                found = true;
            }
        }
        if (!found) {
            throw new IllegalArgumentException("No setting " + name);
        }
    }

    synchronized List<JsonObject> devices() {
        List<JsonObject> copy = new ArrayList<>();
        devices.values().forEach(device -> copy.add(device.deepCopy()));
        return copy;
    }

    synchronized List<JsonObject> resetRequests() {
        List<JsonObject> copy = new ArrayList<>();
        resetRequests.forEach(request -> copy.add(request.deepCopy()));
        return copy;
    }

    /** Whether some string of the data is exactly this one, e.g. "${imagesUrl}logo.png". */
    synchronized boolean names(String text) {
        return seed.toString().contains(new JsonPrimitive(text).toString());
    }

    // ---- replies built from the data -------------------------------------------------------

    /** The user as login and getUserInfos send it: "type" is the user's type object. */
    private JsonObject userData(Session session) {
        JsonObject user = session.user();
        JsonObject data = new JsonObject();
        for (String key : new String[]{"_id", "code", "name", "surname", "email", "phone", "afm",
                "address", "timokatalogos", "groups"}) {
            data.addProperty(key, str(user, key));
        }
        data.addProperty("active", bool(user, "active"));
        data.add("type", typeOf(user));
        JsonObject company = company(session.companyAlias());
        if (company != null) {
            data.add("company", company.deepCopy());
        }
        return data;
    }

    private JsonObject typeOf(JsonObject user) {
        JsonObject type = find(arr(seed, "types"), "_id", str(user, "type"));
        return type.deepCopy();
    }

    private boolean isSeller(JsonObject user) {
        return bool(typeOf(user), "seller");
    }

    private boolean isAdmin(JsonObject user) {
        return bool(typeOf(user), "admin");
    }

    /** Everything of a catalogue sync but the products, for the session's user and company. */
    private JsonObject others(Session session, String alias) {
        JsonObject user = session.user();
        List<JsonObject> products = visibleProducts(alias, null);
        JsonObject reply = new JsonObject();
        reply.add("categories", arr(seed, "categories").deepCopy());
        reply.add("mcategories", arr(seed, "mcategories").deepCopy());
        reply.add("news", arr(seed, "news").deepCopy());
        reply.add("offers", validOffers());
        reply.add("customers", customersOf(user));
        reply.add("orders", ordersOf(user));
        reply.add("groups", arr(seed, "groups").deepCopy());
        reply.add("parts", arr(seed, "parts").deepCopy());
        reply.add("pricelist", priceLists(user, products));
        reply.add("settings", settingsFor(alias));
        reply.add("modules", modules());
        reply.add("gama", gama(user, products));
        reply.add("type", typeOf(user));
        return reply;
    }

    /**
     * The user's assortment ("gama": the seed's list of codes, all products without one) with
     * its categories and mother categories.
     */
    private JsonObject gama(JsonObject user, List<JsonObject> products) {
        Set<String> codes = null;
        if (user.has("gama")) {
            codes = new LinkedHashSet<>();
            for (JsonElement code : arr(user, "gama")) {
                codes.add(code.getAsString());
            }
        }
        JsonArray gamaProducts = new JsonArray();
        Set<String> categoryIds = new LinkedHashSet<>();
        Set<String> mcategoryIds = new LinkedHashSet<>();
        for (JsonObject product : products) {
            if (codes == null || codes.contains(str(product, "code"))) {
                gamaProducts.add(productReply(product, user));
                categoryIds.add(str(product, "team"));
                mcategoryIds.add(str(product, "mcategory"));
            }
        }
        JsonObject gama = new JsonObject();
        gama.add("products", gamaProducts);
        gama.add("categories", withIds(arr(seed, "categories"), categoryIds));
        gama.add("mcategories", withIds(arr(seed, "mcategories"), mcategoryIds));
        return gama;
    }

    /** Active seed products of the company (products without "companies" belong to all). */
    private List<JsonObject> visibleProducts(String alias, Date changedAfter) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : arr(seed, "products")) {
            JsonObject product = element.getAsJsonObject();
            JsonArray companies = arr(product, "companies");
            if (!alias.isEmpty() && companies.size() > 0 && !companies.contains(new JsonPrimitive(alias))) {
                continue;
            }
            if (changedAfter != null) {
                Date updated = parseDate(str(product, "updated"));
                if (updated != null && !updated.after(changedAfter)) {
                    continue;
                }
            }
            result.add(product);
        }
        return result;
    }

    private JsonArray page(List<JsonObject> products, int page, JsonObject user) {
        int from = Math.min(products.size(), page * PAGE_SIZE);
        int to = Math.min(products.size(), from + PAGE_SIZE);
        return productReplies(products.subList(from, to), user);
    }

    private JsonArray productReplies(List<JsonObject> products, JsonObject user) {
        JsonArray replies = new JsonArray();
        products.forEach(product -> replies.add(productReply(product, user)));
        return replies;
    }

    /**
     * A product as the app parses it (Utils.parse_products): price and discount from the user's
     * price list (timokatalogos), price_clean per m², availability from the balance (0 available,
     * 2 low stock, 1 out of stock) and one "prices" entry per sales unit.
     */
    private JsonObject productReply(JsonObject product, JsonObject user) {
        JsonObject reply = product.deepCopy();
        for (String key : PRODUCT_INTERNAL) {
            reply.remove(key);
        }
        JsonObject priceList = obj(obj(product, "priceLists"), str(user, "timokatalogos"));
        double price = priceList == null ? 0 : doubleOr(priceList, "price", 0);
        double m2 = doubleOr(product, "m2", 0);
        double priceClean = m2 > 0 ? round2(price / m2) : 0;
        reply.addProperty("price", round2(price));
        reply.addProperty("price_clean", priceClean);
        reply.addProperty("discount", priceList == null ? "0" : str(priceList, "discount"));

        int balance = intOr(product, "balance", 0);
        int availability = balance <= 0 ? 1 : balance <= intOr(product, "lowStockLimit", 0) ? 2 : 0;
        reply.addProperty("availability", availability);
        reply.addProperty("lowstock", availability == 2);

        JsonArray prices = new JsonArray();
        for (JsonElement element : arr(product, "units")) {
            JsonObject unit = element.getAsJsonObject();
            double factor = doubleOr(unit, "factor", 1);
            JsonObject entry = new JsonObject();
            entry.addProperty("type", str(unit, "type"));
            entry.addProperty("el", str(unit, "el"));
            entry.addProperty("en", str(unit, "en"));
            entry.addProperty("priceT", round2(price * factor));
            entry.addProperty("price_cleanT", priceClean);
            prices.add(entry);
        }
        reply.add("prices", prices);
        reply.addProperty("currentPrice", prices.size() > 0 ? str(prices.get(0).getAsJsonObject(), "type") : "");
        return reply;
    }

    /** Price lists with each product's price: a seller's or admin's all, a customer's own. */
    private JsonArray priceLists(JsonObject user, List<JsonObject> products) {
        boolean all = isSeller(user) || isAdmin(user);
        JsonArray lists = new JsonArray();
        for (JsonElement element : arr(seed, "priceLists")) {
            JsonObject list = element.getAsJsonObject();
            String code = str(list, "code");
            if (!all && !code.equals(str(user, "timokatalogos"))) {
                continue;
            }
            JsonArray prices = new JsonArray();
            for (JsonObject product : products) {
                JsonObject price = obj(obj(product, "priceLists"), code);
                if (price != null) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("code", str(product, "code"));
                    entry.addProperty("price", round2(doubleOr(price, "price", 0)));
                    entry.addProperty("discount", str(price, "discount"));
                    prices.add(entry);
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("code", code);
            reply.addProperty("desciption", str(list, "desciption"));
            reply.add("products", prices);
            lists.add(reply);
        }
        return lists;
    }

    /** A seller's own customers, an admin's all, nobody's for a customer. */
    private JsonArray customersOf(JsonObject user) {
        JsonArray customers = new JsonArray();
        boolean admin = isAdmin(user);
        if (!admin && !isSeller(user)) {
            return customers;
        }
        for (JsonElement element : arr(seed, "customers")) {
            JsonObject customer = element.getAsJsonObject();
            if (admin || str(user, "code").equals(str(customer, "seller"))) {
                JsonObject reply = customer.deepCopy();
                reply.remove("seller");
                customers.add(reply);
            }
        }
        return customers;
    }

    /** The user's orders: the seed's and those the app sends later. */
    private JsonArray ordersOf(JsonObject user) {
        JsonArray orders = new JsonArray();
        for (JsonElement element : arr(seed, "orders")) {
            JsonObject order = element.getAsJsonObject();
            if (str(user, "_id").equals(str(order, "userID"))) {
                JsonObject reply = order.deepCopy();
                reply.remove("userID");
                orders.add(reply);
            }
        }
        return orders;
    }

    /** Offers whose "valid" date has not passed. */
    private JsonArray validOffers() {
        JsonArray offers = new JsonArray();
        Date now = new Date();
        for (JsonElement element : arr(seed, "offers")) {
            Date valid = parseDate(str(element.getAsJsonObject(), "valid"));
            if (valid == null || !valid.before(now)) {
                offers.add(element.deepCopy());
            }
        }
        return offers;
    }

    /**
     * The shared settings and those of the company; "multiAddress" is always present, as
     * Utils.parse_settings reads it last and fails on a missing one.
     */
    private JsonArray settingsFor(String alias) {
        JsonArray settings = new JsonArray();
        for (JsonElement element : arr(seed, "settings")) {
            JsonObject setting = element.getAsJsonObject().deepCopy();
            String own = str(setting, "companyAlias");
            if (!own.isEmpty() && !own.equals(alias)) {
                continue;
            }
            if (!setting.has("multiAddress")) {
                setting.add("multiAddress", new JsonArray());
            }
            settings.add(setting);
        }
        return settings;
    }

    /** The modules; "data" is always present, as Utils.parse_modules needs it. */
    private JsonArray modules() {
        JsonArray modules = new JsonArray();
        for (JsonElement element : arr(seed, "modules")) {
            JsonObject module = element.getAsJsonObject().deepCopy();
            if (!module.has("data")) {
                module.add("data", new JsonArray());
            }
            modules.add(module);
        }
        return modules;
    }

    // ---- sessions and companies -----------------------------------------------------------

    private Session session(JsonObject body) {
        String token = str(body, "token");
        return token.isEmpty() ? null : sessions.get(token);
    }

    /** The body's companyAlias, or the one the session logged in with. */
    private String companyAlias(JsonObject body, Session session) {
        String alias = str(body, "companyAlias").trim();
        if (alias.isEmpty() && session != null) {
            alias = session.companyAlias();
        }
        return alias;
    }

    private JsonObject company(String alias) {
        if (alias == null || alias.isEmpty()) {
            return null;
        }
        for (JsonElement element : arr(seed, "companies")) {
            if (alias.equals(str(element.getAsJsonObject(), "alias"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** null when the user may work with the company alias (empty: no company chosen). */
    private Reply checkCompany(JsonObject user, String alias) {
        JsonArray allowed = arr(user, "companies");
        if (alias.isEmpty()) {
            return allowed.size() == 0 ? null : error(403, "Choose a company and branch to log in");
        }
        if (company(alias) == null) {
            return error(400, "No company with alias " + alias);
        }
        if (allowed.size() > 0 && !allowed.contains(new JsonPrimitive(alias))) {
            return error(403, "The user " + str(user, "code") + " has no access to " + alias);
        }
        return null;
    }

    private JsonObject userByCode(String code) {
        for (JsonElement element : arr(seed, "users")) {
            if (code.equals(str(element.getAsJsonObject(), "code"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- small JSON helpers ----------------------------------------------------------------

    static Reply error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", true);
        body.addProperty("message", message);
        return new Reply(status, body);
    }

    private static Reply unauthorized() {
        return error(401, "Missing or invalid token");
    }

    /** A primitive as text, "" when missing or null, other JSON as its text. */
    static String str(JsonObject object, String key) {
        JsonElement element = object == null ? null : object.get(key);
        if (element == null || element.isJsonNull()) {
            return "";
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    private static JsonObject obj(JsonObject object, String key) {
        JsonElement element = object == null ? null : object.get(key);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    private static JsonArray arr(JsonObject object, String key) {
        JsonElement element = object == null ? null : object.get(key);
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
    }

    private static boolean bool(JsonObject object, String key) {
        return "true".equalsIgnoreCase(str(object, key));
    }

    private static int intOr(JsonObject object, String key, int otherwise) {
        try {
            return object.get(key).getAsInt();
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static double doubleOr(JsonObject object, String key, double otherwise) {
        try {
            return object.get(key).getAsDouble();
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static double round2(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            if (value.equals(str(element.getAsJsonObject(), key))) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("No entry with " + key + " " + value);
    }

    private static JsonArray withIds(JsonArray array, Set<String> ids) {
        JsonArray result = new JsonArray();
        for (JsonElement element : array) {
            if (ids.contains(str(element.getAsJsonObject(), "_id"))) {
                result.add(element.deepCopy());
            }
        }
        return result;
    }

    /** Dates as the seed writes them (2024-05-01T10:00:00.000Z) or as SyncWorker sends them. */
    private static Date parseDate(String text) {
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ssZ",
                "yyyy-MM-dd'T'HH:mm:ssX"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
            format.setLenient(false);
            try {
                return format.parse(text);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }

    private static String iso(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    // ---- product endpoints ----

    /** The seed products named by "codes" (joined by the app with backslash and comma). */
    private List<JsonObject> productsByCodes(JsonObject body) {
        List<JsonObject> result = new ArrayList<>();
        for (String code : str(body, "codes").split("\\\\,")) {
            JsonObject product = productByCode(code.trim());
            if (product != null) {
                result.add(product);
            }
        }
        return result;
    }

    /** The product's sortiment with these main and sub sortiment values, or null. */
    private static JsonObject sortiment(JsonObject product, String main, String sub) {
        for (JsonElement element : arr(product, "sortiments")) {
            JsonObject sortiment = element.getAsJsonObject();
            if (!main.isEmpty() && main.equals(str(sortiment, str(product, "mainSortiment")))
                    && sub.equals(str(sortiment, str(product, "subSortiment")))) {
                return sortiment;
            }
        }
        return null;
    }

    private double priceOf(JsonObject product, JsonObject user) {
        JsonObject priceList = obj(obj(product, "priceLists"), str(user, "timokatalogos"));
        return priceList == null ? 0 : doubleOr(priceList, "price", 0);
    }

    /** api/findPrices (token, codes): ItemCode, WholeSale_Price and Discount from the user's price list. */
    synchronized Reply findPrices(JsonObject body) {
        Session session = session(body);
        if (session == null) {
            return unauthorized();
        }
        JsonArray reply = new JsonArray();
        for (JsonObject product : productsByCodes(body)) {
            JsonObject priceList = obj(obj(product, "priceLists"), str(session.user(), "timokatalogos"));
            JsonObject entry = new JsonObject();
            entry.addProperty("ItemCode", str(product, "code"));
            entry.addProperty("WholeSale_Price", round2(priceOf(product, session.user())));
            entry.addProperty("Discount", priceList == null ? 0 : doubleOr(priceList, "discount", 0));
            reply.add(entry);
        }
        return new Reply(200, reply);
    }

    /**
     * api/findBalanceForProducts (token, codes): Code, balance and status as the lists show it
     * (1 out of stock, 2 low stock, 3 available).
     */
    synchronized Reply findBalanceForProducts(JsonObject body) {
        if (session(body) == null) {
            return unauthorized();
        }
        JsonArray reply = new JsonArray();
        for (JsonObject product : productsByCodes(body)) {
            JsonObject sortiment = sortiment(product, str(body, "mainSortiment"), str(body, "subSortiment"));
            int balance = intOr(sortiment == null ? product : sortiment, "balance", 0);
            int status = balance <= 0 ? 1 : balance <= intOr(product, "lowStockLimit", 0) ? 2 : 3;
            JsonObject entry = new JsonObject();
            entry.addProperty("Code", str(product, "code"));
            // for one sortiment the app reads "balance" as the status (3, 1 or other)
            entry.addProperty("balance", sortiment == null ? balance : status);
            entry.addProperty("status", status);
            entry.addProperty("DeliveryDueDate", "");
            reply.add(entry);
        }
        return new Reply(200, reply);
    }

    /**
     * api/findPriceForProduct (token, productCode, portion): the price of that quantity and its
     * stock status (0 none, 1 part of it, 2 all of it).
     */
    synchronized Reply findPriceForProduct(JsonObject body) {
        Session session = session(body);
        if (session == null) {
            return unauthorized();
        }
        JsonObject product = productByCode(str(body, "productCode"));
        if (product == null) {
            return error(404, "No product " + str(body, "productCode"));
        }
        double portion = doubleOr(body, "portion", 1);
        int balance = intOr(product, "balance", 0);
        JsonObject reply = new JsonObject();
        reply.addProperty("price", round2(priceOf(product, session.user()) * portion));
        reply.addProperty("status", balance <= 0 ? 0 : balance < portion ? 1 : 2);
        return new Reply(200, reply);
    }

    /** api/getNotifications (token): the session user's notifications. */
    synchronized Reply getNotifications(JsonObject body) {
        Session session = session(body);
        if (session == null) {
            return unauthorized();
        }
        JsonArray reply = new JsonArray();
        for (JsonElement element : arr(seed, "notifications")) {
            JsonObject notification = element.getAsJsonObject();
            if (str(session.user(), "_id").equals(str(notification, "userID"))) {
                JsonObject entry = notification.deepCopy();
                entry.remove("userID");
                reply.add(entry);
            }
        }
        return new Reply(200, reply);
    }

    /**
     * api/getSpecialOffers (token, productCode): the products on special offer in the mother
     * category of that product, as the catalogue sends products.
     */
    synchronized Reply getSpecialOffers(JsonObject body) {
        Session session = session(body);
        if (session == null) {
            return unauthorized();
        }
        JsonObject asked = null;
        for (JsonElement element : arr(seed, "products")) {
            if (str(element.getAsJsonObject(), "code").equals(str(body, "productCode"))) {
                asked = element.getAsJsonObject();
            }
        }
        if (asked == null) {
            return error(404, "No product " + str(body, "productCode"));
        }
        JsonArray reply = new JsonArray();
        for (JsonObject product : visibleProducts(companyAlias(body, session), null)) {
            if (bool(product, "specialOffer") && str(product, "mcategory").equals(str(asked, "mcategory"))) {
                reply.add(productReply(product, session.user()));
            }
        }
        return new Reply(200, reply);
    }

    /**
     * api/getOrders (token): the orders of the body's userID (an admin opening a user), else the
     * session user's, those sent by the app included.
     */
    synchronized Reply getOrders(JsonObject body) {
        Session session = session(body);
        if (session == null) {
            return unauthorized();
        }
        String userID = str(body, "userID");
        return new Reply(200, userID.isEmpty() ? ordersOf(session.user())
                : ordersOf(find(arr(seed, "users"), "_id", userID)));
    }

    /**
     * GET api/orders?_limit=&_page= (admin): every user's orders, one page under "data", each with
     * its customerID as the customer's _id and name.
     */
    synchronized Reply getAdminOrders(JsonObject body) {
        int limit = intOr(body, "_limit", 40);
        int page = intOr(body, "_page", 1);
        JsonArray all = arr(seed, "orders");
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * limit; i >= 0 && i < Math.min(all.size(), page * limit); i++) {
            JsonObject order = all.get(i).getAsJsonObject().deepCopy();
            JsonArray named = withIds(arr(seed, "customers"), Set.of(str(order, "customerID")));
            JsonObject customer = new JsonObject();
            customer.addProperty("_id", str(order, "customerID"));
            customer.addProperty("name", named.isEmpty() ? "" : str(named.get(0).getAsJsonObject(), "name"));
            order.add("customerID", customer);
            data.add(order);
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return new Reply(200, reply);
    }

    /**
     * api/getPendingOrders (token): one line per product of the session user's orders that are
     * not completed: order_id, dates, product_name, orderStatus and qty.
     */
    synchronized Reply getPendingOrders(JsonObject body) {
        Session session = session(body);
        if (session == null) {
            return unauthorized();
        }
        JsonArray reply = new JsonArray();
        for (JsonElement element : ordersOf(session.user())) {
            JsonObject order = element.getAsJsonObject();
            if ("completed".equals(str(order, "orderStatus"))) {
                continue;
            }
            for (JsonElement line : arr(order, "products")) {
                JsonObject entry = new JsonObject();
                entry.addProperty("order_id", str(order, "order_id"));
                entry.addProperty("created_date", str(order, "created_date"));
                entry.addProperty("delivery_date", str(order, "delivery_date"));
                entry.addProperty("product_name", str(line.getAsJsonObject(), "description"));
                entry.addProperty("orderStatus", str(order, "orderStatus"));
                entry.addProperty("qty", intOr(line.getAsJsonObject(), "portion", 0));
                reply.add(entry);
            }
        }
        return new Reply(200, reply);
    }

    // ---- checkout, rma and item view endpoints ----

    /** The RMA photos uploaded: orderID, productCode, filename, size. */
    private final List<JsonObject> rmaImages = new ArrayList<>();

    private JsonArray seedArray(String key) {
        if (!seed.has(key) || !seed.get(key).isJsonArray()) {
            seed.add(key, new JsonArray());
        }
        return seed.getAsJsonArray(key);
    }

    private JsonObject productByCode(String code) {
        for (JsonElement element : arr(seed, "products")) {
            if (code.equals(str(element.getAsJsonObject(), "code"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The day the app writes (yyyy/M/d), or null. */
    private static Calendar appDay(String text) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy/M/d", Locale.ROOT);
            format.setLenient(false);
            Calendar day = Calendar.getInstance();
            day.setTime(format.parse(text.trim()));
            return day;
        } catch (ParseException | RuntimeException e) {
            return null;
        }
    }

    /** Sundays and the seed's "holidays" (dd-MM-yyyy) are not working days. */
    private boolean workingDay(Calendar day) {
        String text = new SimpleDateFormat("dd-MM-yyyy", Locale.ROOT).format(day.getTime());
        return day.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY
                && !arr(seed, "holidays").contains(new JsonPrimitive(text));
    }

    /**
     * Prices the products the app sends (code, portion) from the user's price list less its
     * discount: each line's price and price_clean (per m²), and the totals without and with VAT
     * (each product's fpa, in percent).
     */
    private JsonObject priceOrder(JsonArray products, JsonObject user) {
        JsonArray lines = new JsonArray();
        double totalNoVat = 0;
        double vat = 0;
        for (JsonElement element : products) {
            JsonObject sent = element.getAsJsonObject();
            JsonObject product = productByCode(str(sent, "code"));
            double portion = doubleOr(sent, "portion", 0);
            JsonObject line = new JsonObject();
            line.addProperty("code", str(sent, "code"));
            line.addProperty("portion", portion);
            if (product != null) {
                JsonObject priceList = obj(obj(product, "priceLists"), str(user, "timokatalogos"));
                double discount = priceList == null ? 0 : doubleOr(priceList, "discount", 0);
                // the line's price unit (currentPrice, e.g. a pallet) multiplies the unit price
                double factor = 1;
                for (JsonElement unit : arr(product, "units")) {
                    if (str(unit.getAsJsonObject(), "type").equals(str(sent, "currentPrice"))) {
                        factor = doubleOr(unit.getAsJsonObject(), "factor", 1);
                    }
                }
                double price = round2(priceOf(product, user) * factor * (1 - discount / 100));
                double m2 = doubleOr(product, "m2", 0);
                line.addProperty("price", price);
                line.addProperty("price_clean", m2 > 0 ? round2(price / m2) : 0);
                totalNoVat += price * portion;
                vat += price * portion * doubleOr(product, "fpa", 0) / 100;
            } else {
                line.addProperty("price", 0);
                line.addProperty("price_clean", 0);
            }
            lines.add(line);
        }
        JsonObject reply = new JsonObject();
        reply.add("products", lines);
        reply.addProperty("totalNoVat", round2(totalNoVat));
        reply.addProperty("vatValue", round2(vat));
        reply.addProperty("total", round2(totalNoVat + vat));
        return reply;
    }

    /** An order as the app sent it, with the server's id, prices, totals and times. */
    private JsonObject storedOrder(JsonObject body, Session session, String id) {
        JsonObject priced = priceOrder(arr(body, "products"), session.user());
        JsonObject order = new JsonObject();
        order.addProperty("order_id", id);
        order.addProperty("userID", str(session.user(), "_id"));
        order.addProperty("customerID", str(body, "customerID"));
        order.addProperty("os", str(body, "os"));
        order.addProperty("date", str(body, "date"));
        Date now = new Date();
        order.addProperty("time", new SimpleDateFormat("HH:mm", Locale.ROOT).format(now));
        order.addProperty("time_inserted", iso(now));
        order.addProperty("created_date", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(now));
        order.addProperty("comments", str(body, "comments"));
        order.addProperty("rma", bool(body, "rma"));
        order.addProperty("total", priced.get("total").getAsDouble());
        order.addProperty("totalNoVat", priced.get("totalNoVat").getAsDouble());
        order.addProperty("vatValue", priced.get("vatValue").getAsDouble());
        double qty = 0;
        JsonArray products = new JsonArray();
        JsonArray lines = priced.getAsJsonArray("products");
        for (int i = 0; i < arr(body, "products").size(); i++) {
            JsonObject product = arr(body, "products").get(i).getAsJsonObject().deepCopy();
            product.add("price", lines.get(i).getAsJsonObject().get("price"));
            qty += doubleOr(product, "portion", 0);
            products.add(product);
        }
        order.addProperty("qty", (int) Math.round(qty));
        order.addProperty("orderStatus", "pending");
        order.addProperty("receipt", str(body, "receipt"));
        order.addProperty("shipping_method", str(body, "shipping_method"));
        order.addProperty("payment_method", str(body, "payment_method"));
        order.add("address", obj(body, "address") == null ? new JsonObject() : obj(body, "address").deepCopy());
        order.add("products", products);
        return order;
    }

    /** api/getAddressesOfUser (token): the user's delivery addresses (seed "addresses" by userID). */
    synchronized Reply getAddressesOfUser(JsonObject body) {
        Session session = session(body);
        if (session == null) {
            return unauthorized();
        }
        JsonArray reply = new JsonArray();
        for (JsonElement element : arr(seed, "addresses")) {
            if (str(session.user(), "_id").equals(str(element.getAsJsonObject(), "userID"))) {
                JsonObject address = element.getAsJsonObject().deepCopy();
                address.remove("userID");
                reply.add(address);
            }
        }
        return new Reply(200, reply);
    }

    /**
     * api/valid_date (token, date yyyy/M/d): the first working day from that day on and not before
     * tomorrow, as dd.MM.yyyy, with a message when it differs from the day asked.
     */
    synchronized Reply validDate(JsonObject body) {
        if (session(body) == null) {
            return unauthorized();
        }
        Calendar asked = appDay(str(body, "date"));
        if (asked == null) {
            return error(400, "date must be yyyy/M/d");
        }
        Calendar day = (Calendar) asked.clone();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        tomorrow.set(Calendar.HOUR_OF_DAY, 0);
        tomorrow.set(Calendar.MINUTE, 0);
        tomorrow.set(Calendar.SECOND, 0);
        tomorrow.set(Calendar.MILLISECOND, 0);
        if (day.before(tomorrow)) {
            day = tomorrow;
        }
        while (!workingDay(day)) {
            day.add(Calendar.DAY_OF_YEAR, 1);
        }
        boolean moved = day.get(Calendar.YEAR) != asked.get(Calendar.YEAR)
                || day.get(Calendar.DAY_OF_YEAR) != asked.get(Calendar.DAY_OF_YEAR);
        String date = new SimpleDateFormat("dd.MM.yyyy", Locale.ROOT).format(day.getTime());
        JsonObject reply = new JsonObject();
        reply.addProperty("date", date);
        reply.addProperty("message_el", moved ? "Η παράδοση μεταφέρθηκε στις " + date : "");
        reply.addProperty("message_en", moved ? "Delivery moved to " + date : "");
        return new Reply(200, reply);
    }

    /** api/checkHolidaysForMonth (token, date yyyy/M/01): that month's non-working days, dd-MM-yyyy. */
    synchronized Reply checkHolidaysForMonth(JsonObject body) {
        if (session(body) == null) {
            return unauthorized();
        }
        Calendar day = appDay(str(body, "date"));
        if (day == null) {
            return error(400, "date must be yyyy/M/d");
        }
        day.set(Calendar.DAY_OF_MONTH, 1);
        int month = day.get(Calendar.MONTH);
        JsonArray days = new JsonArray();
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ROOT);
        while (day.get(Calendar.MONTH) == month) {
            if (!workingDay(day)) {
                days.add(format.format(day.getTime()));
            }
            day.add(Calendar.DAY_OF_YEAR, 1);
        }
        JsonObject reply = new JsonObject();
        reply.add("no_working_days", days);
        reply.addProperty("message_el", "");
        reply.addProperty("message_en", "");
        return new Reply(200, reply);
    }

    /** api/getpayments (token, code): the payment methods (seed "payments": alias, el, en). */
    synchronized Reply getPayments(JsonObject body) {
        if (session(body) == null) {
            return unauthorized();
        }
        return new Reply(200, arr(seed, "payments").deepCopy());
    }

    /** api/user_suppliers (token): the suppliers of the user (seed "suppliers" with userIDs). */
    synchronized Reply userSuppliers(JsonObject body) {
        Session session = session(body);
        if (session == null) {
            return unauthorized();
        }
        JsonArray reply = new JsonArray();
        for (JsonElement element : arr(seed, "suppliers")) {
            JsonObject supplier = element.getAsJsonObject();
            if (arr(supplier, "userIDs").contains(new JsonPrimitive(str(session.user(), "_id")))) {
                JsonObject copy = supplier.deepCopy();
                copy.remove("userIDs");
                reply.add(copy);
            }
        }
        return new Reply(200, reply);
    }

    /** api/Calcorder (token, products): the cart priced by the server (see priceOrder). */
    synchronized Reply calcOrder(JsonObject body) {
        Session session = session(body);
        if (session == null) {
            return unauthorized();
        }
        return new Reply(200, priceOrder(arr(body, "products"), session.user()));
    }

    /** api/activeProducts (token, products "A,B"): the codes ({code}) that can't be ordered any more. */
    synchronized Reply activeProducts(JsonObject body) {
        if (session(body) == null) {
            return unauthorized();
        }
        JsonArray reply = new JsonArray();
        for (String code : str(body, "products").split(",")) {
            if (code.trim().isEmpty()) {
                continue;
            }
            JsonObject product = productByCode(code.trim());
            if (product == null || (product.has("active") && !bool(product, "active"))) {
                JsonObject entry = new JsonObject();
                entry.addProperty("code", code.trim());
                reply.add(entry);
            }
        }
        return new Reply(200, reply);
    }

    /**
     * api/order2 (token, products, address, date, ...): stores the order among the user's orders
     * (priced by the server) and answers it with its new order_id.
     */
    synchronized Reply order2(JsonObject body) {
        Session session = session(body);
        if (session == null) {
            return unauthorized();
        }
        if (arr(body, "products").size() == 0) {
            return error(400, "An order needs products");
        }
        JsonArray orders = seedArray("orders");
        String id = (2000 + orders.size() + 1) + "-" + new SimpleDateFormat("yy", Locale.ROOT).format(new Date());
        JsonObject order = storedOrder(body, session, id);
        orders.add(order);
        JsonObject reply = order.deepCopy();
        reply.remove("userID");
        return new Reply(200, reply);
    }

    /** api/countOrder (token, products, ...): stores the counting and answers it with countOrder_number. */
    synchronized Reply countOrder(JsonObject body) {
        Session session = session(body);
        if (session == null) {
            return unauthorized();
        }
        if (arr(body, "products").size() == 0) {
            return error(400, "A counting needs products");
        }
        JsonArray countings = seedArray("countOrders");
        String id = "C" + (countings.size() + 1);
        JsonObject counting = storedOrder(body, session, id);
        counting.addProperty("countOrder_number", id);
        countings.add(counting);
        JsonObject reply = counting.deepCopy();
        reply.remove("userID");
        return new Reply(200, reply);
    }

    /**
     * api/uploadRmaImage (file part "rmaPhoto", parts orderID, productCode, token, appID): keeps
     * the photo of a return's product.
     */
    synchronized Reply uploadRmaImage(JsonObject body) {
        JsonObject file = obj(body, "rmaPhoto");
        String token = str(body, "token");
        String orderID = str(body, "orderID");
        if (token.isEmpty() || !sessions.containsKey(token)) {
            return unauthorized();
        }
        if (file == null || orderID.isEmpty()) {
            return error(400, "orderID and the image part \"rmaPhoto\" are required");
        }
        JsonObject order = null;
        for (JsonElement element : arr(seed, "orders")) {
            if (orderID.equals(str(element.getAsJsonObject(), "order_id"))) {
                order = element.getAsJsonObject();
            }
        }
        if (order == null || !bool(order, "rma")) {
            return error(404, "No return " + orderID);
        }
        JsonObject image = file.deepCopy();
        image.addProperty("orderID", orderID);
        image.addProperty("productCode", str(body, "productCode"));
        rmaImages.add(image);
        JsonObject reply = new JsonObject();
        reply.addProperty("orderID", orderID);
        reply.addProperty("images", rmaImages.stream().filter(i -> orderID.equals(str(i, "orderID"))).count());
        return new Reply(200, reply);
    }

    // ---- side menu endpoints ----

    /** The side-menu data of the seed ("sideMenu"), a part of it created empty when missing. */
    private JsonObject sideMenu(String key, boolean array) {
        if (!seed.has("sideMenu") || !seed.get("sideMenu").isJsonObject()) {
            seed.add("sideMenu", new JsonObject());
        }
        JsonObject side = seed.getAsJsonObject("sideMenu");
        if (!side.has(key)) {
            side.add(key, array ? new JsonArray() : new JsonObject());
        }
        return side;
    }

    private JsonArray sideArray(String key) {
        return sideMenu(key, true).getAsJsonArray(key);
    }

    /** The user's customer code: a seller's picked customer ("code" in the body) or their own. */
    private String customerCode(JsonObject body, Session session) {
        String code = str(body, "code");
        return code.isEmpty() ? str(session.user(), "code") : code;
    }

    /**
     * api/profile (PistoseisFragment): the customer's financial figures, keyed by the aliases of
     * the "financial_data" module. A seller may ask only for their own customers.
     */
    synchronized Reply profile(JsonObject body) {
        Session session = session(body);
        if (session == null) {
            return unauthorized();
        }
        String code = customerCode(body, session);
        if (!code.equals(str(session.user(), "code")) && !ownCustomer(session.user(), code)) {
            return error(403, "No access to customer " + code);
        }
        JsonObject figures = obj(sideMenu("financial", false).getAsJsonObject("financial"), code);
        return new Reply(200, figures == null ? new JsonObject() : figures.deepCopy());
    }

    private boolean ownCustomer(JsonObject user, String code) {
        for (JsonElement element : customersOf(user)) {
            if (code.equals(str(element.getAsJsonObject(), "code"))) {
                return true;
            }
        }
        return false;
    }

    /** api/getBankData (EPaymentFragment): the bank accounts, with the user's code as customerID. */
    synchronized Reply getBankData(JsonObject body) {
        Session session = session(body);
        if (session == null) {
            return unauthorized();
        }
        JsonObject bank = sideMenu("bankData", false).getAsJsonObject("bankData").deepCopy();
        bank.addProperty("customerID", str(session.user(), "code"));
        return new Reply(200, bank);
    }

    /**
     * api/financial_table (KartelaPelatiFragment): the ledger rows of the customer ("code"), those
     * dated between fromDate and toDate (yyyy-MM-dd, "" for no limit).
     */
    synchronized Reply financialTable(JsonObject body) {
        Session session = session(body);
        if (session == null) {
            return unauthorized();
        }
        String code = customerCode(body, session);
        String from = str(body, "fromDate");
        String to = str(body, "toDate");
        JsonArray rows = new JsonArray();
        for (JsonElement element : sideArray("ledger")) {
            JsonObject row = element.getAsJsonObject();
            String date = str(row, "date");
            if (code.equals(str(row, "customer")) && (from.isEmpty() || date.compareTo(from) >= 0)
                    && (to.isEmpty() || date.compareTo(to) <= 0)) {
                JsonObject reply = row.deepCopy();
                reply.remove("customer");
                rows.add(reply);
            }
        }
        return new Reply(200, rows);
    }

    /** api/volume_table (CustomerSalesFragment): a seller's sales per customer; nothing for others. */
    synchronized Reply volumeTable(JsonObject body) {
        Session session = session(body);
        if (session == null) {
            return unauthorized();
        }
        JsonArray rows = new JsonArray();
        for (JsonElement element : sideArray("volumes")) {
            if (str(session.user(), "code").equals(str(element.getAsJsonObject(), "seller"))) {
                JsonObject row = element.getAsJsonObject().deepCopy();
                row.remove("seller");
                rows.add(row);
            }
        }
        return new Reply(200, rows);
    }

    /**
     * api/district_table (ReportActivity): sales per district, summed from the seed's sales lines
     * dated between fromDate and toDate (yyyy-MM-dd, "" for no limit).
     */
    synchronized Reply districtTable(JsonObject body) {
        Session session = session(body);
        if (session == null) {
            return unauthorized();
        }
        String from = str(body, "fromDate");
        String to = str(body, "toDate");
        Map<String, double[]> sums = new LinkedHashMap<>();
        for (JsonElement element : sideArray("districtSales")) {
            JsonObject sale = element.getAsJsonObject();
            String date = str(sale, "date");
            if ((from.isEmpty() || date.compareTo(from) >= 0) && (to.isEmpty() || date.compareTo(to) <= 0)) {
                double[] sum = sums.computeIfAbsent(str(sale, "district"), key -> new double[2]);
                sum[0] += doubleOr(sale, "sales", 0);
                sum[1] += 1;
            }
        }
        JsonArray rows = new JsonArray();
        sums.forEach((district, sum) -> {
            JsonObject row = new JsonObject();
            row.addProperty("district", district);
            row.addProperty("sales", round2(sum[0]));
            row.addProperty("orders", (int) sum[1]);
            rows.add(row);
        });
        return new Reply(200, rows);
    }

    /**
     * api/getMeetings: the user's meetings, those on a day between "from" and "until" (dd/MM/yyyy,
     * surrounding spaces allowed) when both are given, and those of customers inside the drawn
     * area when "locations" ("[(lat|lng), ...]") is given.
     */
    synchronized Reply getMeetings(JsonObject body) {
        Session session = session(body);
        if (session == null) {
            return unauthorized();
        }
        Date from = null;
        Date until = null;
        if (body.has("from") && body.has("until")) {
            from = parseDay(str(body, "from"));
            until = parseDay(str(body, "until"));
            if (from == null || until == null) {
                return error(400, "from and until must look like 17/06/2023");
            }
            until = new Date(until.getTime() + 24L * 3600 * 1000);
        }
        List<double[]> area = body.has("locations") ? polygon(str(body, "locations")) : null;
        JsonArray reply = new JsonArray();
        for (JsonElement element : sideArray("meetings")) {
            JsonObject meeting = element.getAsJsonObject();
            if (!str(session.user(), "_id").equals(str(meeting, "userID"))) {
                continue;
            }
            Date when = parseDate(str(meeting, "dateTime"));
            if (from != null && (when == null || when.before(from) || !when.before(until))) {
                continue;
            }
            if (area != null && !inside(area, str(meeting, "coordinates"))) {
                continue;
            }
            reply.add(meeting.deepCopy());
        }
        return new Reply(200, reply);
    }

    /** api/addMeetings: a new meeting of the user with the customer "customerID". */
    synchronized Reply addMeeting(JsonObject body) {
        Session session = session(body);
        if (session == null) {
            return unauthorized();
        }
        String customerID = str(body, "customerID");
        JsonObject customer = null;
        for (JsonElement element : customersOf(session.user())) {
            if (customerID.equals(str(element.getAsJsonObject(), "_id"))) {
                customer = element.getAsJsonObject();
            }
        }
        if (customer == null) {
            return error(404, "No customer " + customerID + " of this user");
        }
        Date when = meetingTime(body);
        if (when == null) {
            return error(400, "date must look like 17/06/2023 and time like 10:30");
        }
        JsonObject meeting = new JsonObject();
        meeting.addProperty("_id", "me-" + UUID.randomUUID().toString().substring(0, 8));
        meeting.addProperty("userID", str(session.user(), "_id"));
        meeting.addProperty("customerID", customerID);
        meeting.addProperty("coordinates", str(obj(seed.getAsJsonObject("sideMenu"), "customerCoordinates"), customerID));
        meeting.addProperty("dateTime", iso(when));
        meeting.addProperty("status", intOr(body, "status", 2));
        meeting.addProperty("comments", str(body, "comments"));
        sideArray("meetings").add(meeting);
        return new Reply(200, meeting.deepCopy());
    }

    /** api/updateMeeting (PATCH): date, time, status and comments of the user's meeting "_id". */
    synchronized Reply updateMeeting(JsonObject body) {
        Session session = session(body);
        if (session == null) {
            return unauthorized();
        }
        JsonObject meeting = null;
        for (JsonElement element : sideArray("meetings")) {
            JsonObject candidate = element.getAsJsonObject();
            if (str(body, "_id").equals(str(candidate, "_id"))
                    && str(session.user(), "_id").equals(str(candidate, "userID"))) {
                meeting = candidate;
            }
        }
        if (meeting == null) {
            return error(404, "No meeting " + str(body, "_id"));
        }
        Date when = meetingTime(body);
        if (when == null) {
            return error(400, "date must look like 17/06/2023 and time like 10:30");
        }
        meeting.addProperty("dateTime", iso(when));
        meeting.addProperty("status", intOr(body, "status", intOr(meeting, "status", 2)));
        meeting.addProperty("comments", str(body, "comments"));
        return new Reply(200, meeting.deepCopy());
    }

    private static Date meetingTime(JsonObject body) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ROOT);
        format.setLenient(false);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(str(body, "date").trim() + " " + str(body, "time").trim());
        } catch (ParseException e) {
            return null;
        }
    }

    private static Date parseDay(String text) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT);
        format.setLenient(false);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * api/customerscord: the user's customers whose coordinates ("lat,lng") lie inside the area
     * "coordinates" ("[(lat|lng), ...]", as MapDrawing builds it; at least three points).
     */
    synchronized Reply customersByCord(JsonObject body) {
        Session session = session(body);
        if (session == null) {
            return unauthorized();
        }
        List<double[]> area = polygon(str(body, "coordinates"));
        if (area == null || area.size() < 3) {
            return error(400, "coordinates must hold at least three points like [(37.9|23.7), ...]");
        }
        JsonObject coordinates = obj(sideMenu("customerCoordinates", false), "customerCoordinates");
        JsonArray reply = new JsonArray();
        for (JsonElement element : customersOf(session.user())) {
            JsonObject customer = element.getAsJsonObject();
            String cord = str(coordinates, str(customer, "_id"));
            if (!cord.isEmpty() && inside(area, cord)) {
                JsonObject found = customer.deepCopy();
                found.addProperty("coordinates", cord);
                reply.add(found);
            }
        }
        return new Reply(200, reply);
    }

    private static List<double[]> polygon(String text) {
        List<double[]> points = new ArrayList<>();
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("\\(\\s*(-?[0-9.]+)\\s*\\|\\s*(-?[0-9.]+)\\s*\\)").matcher(text);
        while (m.find()) {
            points.add(new double[]{Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2))});
        }
        return points.isEmpty() ? null : points;
    }

    /** Ray casting: is "lat,lng" inside the polygon of (lat, lng) points. */
    private static boolean inside(List<double[]> area, String cord) {
        String[] parts = cord.split(",");
        if (parts.length != 2) {
            return false;
        }
        double lat = Double.parseDouble(parts[0].trim());
        double lng = Double.parseDouble(parts[1].trim());
        boolean in = false;
        for (int i = 0, j = area.size() - 1; i < area.size(); j = i++) {
            double[] a = area.get(i);
            double[] b = area.get(j);
            if ((a[1] > lng) != (b[1] > lng) && lat < (b[0] - a[0]) * (lng - a[1]) / (b[1] - a[1]) + a[0]) {
                in = !in;
            }
        }
        return in;
    }

    /**
     * api/saveComplaintsForm: keeps the complaint and answers its "_id"; the comments are
     * required. The photos follow through uploadComplaintsFormImage.
     */
    synchronized Reply saveComplaintsForm(JsonObject body) {
        Session session = session(body);
        if (session == null) {
            return unauthorized();
        }
        if (str(body, "comments").trim().isEmpty()) {
            return error(400, "comments are required");
        }
        JsonObject complaint = new JsonObject();
        complaint.addProperty("_id", "co-" + UUID.randomUUID().toString().substring(0, 8));
        complaint.addProperty("userID", str(session.user(), "_id"));
        for (String key : new String[]{"kind", "comments", "lot", "productCode"}) {
            complaint.addProperty(key, str(body, key));
        }
        complaint.addProperty("images", intOr(body, "images", 0));
        complaint.add("photos", new JsonArray());
        complaint.addProperty("time", iso(new Date()));
        sideArray("complaints").add(complaint);
        JsonObject reply = new JsonObject();
        reply.addProperty("_id", str(complaint, "_id"));
        return new Reply(200, reply);
    }

    /**
     * api/uploadComplaintsFormImage (multipart): one photo ("image") of the complaint
     * "complaintID" with its photoNumber. Answers a JSON string, as the app reads a String.
     */
    synchronized Reply uploadComplaintsFormImage(JsonObject body) {
        Session session = session(body);
        if (session == null) {
            return unauthorized();
        }
        JsonObject complaint = null;
        for (JsonElement element : sideArray("complaints")) {
            if (str(body, "complaintID").equals(str(element.getAsJsonObject(), "_id"))) {
                complaint = element.getAsJsonObject();
            }
        }
        if (complaint == null) {
            return error(404, "No complaint " + str(body, "complaintID"));
        }
        JsonObject image = obj(body, "image");
        if (image == null || intOr(image, "size", 0) == 0) {
            return error(400, "image is required");
        }
        JsonObject photo = new JsonObject();
        photo.addProperty("photoNumber", str(body, "photoNumber"));
        photo.addProperty("filename", str(image, "filename"));
        photo.addProperty("size", intOr(image, "size", 0));
        complaint.getAsJsonArray("photos").add(photo);
        return new Reply(200, new JsonPrimitive("Photo " + str(body, "photoNumber") + " saved"));
    }

    /**
     * api/settingsPushNotifications: adds or removes the user's subscription to a push category
     * ("news", "offers"); answers the user's categories.
     */
    synchronized Reply settingsPushNotifications(JsonObject body) {
        Session session = session(body);
        if (session == null) {
            return unauthorized();
        }
        String category = str(body, "category");
        String action = str(body, "action");
        if (!category.equals("news") && !category.equals("offers")) {
            return error(400, "category must be news or offers");
        }
        if (!action.equals("add") && !action.equals("remove")) {
            return error(400, "action must be add or remove");
        }
        JsonObject subscriptions = obj(sideMenu("push", false), "push");
        String userID = str(session.user(), "_id");
        if (!subscriptions.has(userID)) {
            JsonArray all = new JsonArray();
            all.add("news");
            all.add("offers");
            subscriptions.add(userID, all);
        }
        JsonArray mine = subscriptions.getAsJsonArray(userID);
        mine.remove(new JsonPrimitive(category));
        if (action.equals("add")) {
            mine.add(category);
        }
        JsonObject reply = new JsonObject();
        reply.add("categories", mine.deepCopy());
        return new Reply(200, reply);
    }

    /** api/getMotives: the motives of the user's code. */
    synchronized Reply getMotives(JsonObject body) {
        Session session = session(body);
        if (session == null) {
            return unauthorized();
        }
        JsonArray reply = new JsonArray();
        for (JsonElement element : sideArray("motives")) {
            if (str(body, "code").equals(str(element.getAsJsonObject(), "code"))) {
                JsonObject motive = element.getAsJsonObject().deepCopy();
                motive.remove("code");
                reply.add(motive);
            }
        }
        return new Reply(200, reply);
    }

    /** api/getpriceList: the price-list documents, as news items. */
    synchronized Reply getPriceList(JsonObject body) {
        return session(body) == null ? unauthorized() : new Reply(200, sideArray("priceLists").deepCopy());
    }

    /** api/getPointSystem: the point-system documents of the body's "groups". */
    synchronized Reply getPointSystem(JsonObject body) {
        if (session(body) == null) {
            return unauthorized();
        }
        JsonArray reply = new JsonArray();
        for (JsonElement element : sideArray("pointSystem")) {
            String groups = str(element.getAsJsonObject(), "groups");
            if (groups.isEmpty() || groups.equals(str(body, "groups"))) {
                reply.add(element.deepCopy());
            }
        }
        return new Reply(200, reply);
    }


    // ---- audits endpoints ----

    /** The photos and signatures uploaded for audits: userId, filename, size, path. */
    private final List<JsonObject> auditImages = new ArrayList<>();

    /** The saved audits (seed "audits"), kept as the app sends them plus an _id. */
    private JsonArray audits() {
        if (!seed.has("audits") || !seed.get("audits").isJsonArray()) {
            seed.add("audits", new JsonArray());
        }
        return seed.getAsJsonArray("audits");
    }

    private JsonObject auditList(String name) {
        for (JsonElement element : arr(seed, "auditLists")) {
            if (name.equals(str(element.getAsJsonObject(), "name"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** api/getAudits (form part userId): that user's audits, oldest first. */
    synchronized Reply getAudits(JsonObject body) {
        String userId = str(body, "userId");
        if (userId.isEmpty()) {
            return error(400, "userId is required");
        }
        JsonArray reply = new JsonArray();
        for (JsonElement element : audits()) {
            if (userId.equals(str(element.getAsJsonObject(), "userId"))) {
                reply.add(element.deepCopy());
            }
        }
        return new Reply(200, reply);
    }

    /** api/saveAudit (the Audit as JSON): stores it under its _id, or a new one; answers it. */
    synchronized Reply saveAudit(JsonObject body) {
        String list = str(body, "list");
        if (str(body, "userId").isEmpty() || list.isEmpty()) {
            return error(400, "userId and list are required");
        }
        if (auditList(list) == null) {
            return error(400, "No audit list " + list);
        }
        JsonObject audit = body.deepCopy();
        if (str(audit, "_id").isEmpty()) {
            audit.addProperty("_id", "a-" + UUID.randomUUID().toString().replace("-", "").substring(0, 12));
        }
        JsonArray audits = audits();
        for (int i = 0; i < audits.size(); i++) {
            if (str(audit, "_id").equals(str(audits.get(i).getAsJsonObject(), "_id"))) {
                audits.remove(i);
                break;
            }
        }
        audits.add(audit);
        return new Reply(200, audit.deepCopy());
    }

    /** api/deleteAudit (form parts auditId, userId): removes one of the user's audits. */
    synchronized Reply deleteAudit(JsonObject body) {
        String id = str(body, "auditId");
        String userId = str(body, "userId");
        JsonArray audits = audits();
        for (int i = 0; i < audits.size(); i++) {
            JsonObject audit = audits.get(i).getAsJsonObject();
            if (!id.isEmpty() && id.equals(str(audit, "_id")) && userId.equals(str(audit, "userId"))) {
                audits.remove(i);
                JsonObject reply = new JsonObject();
                reply.addProperty("deleted", id);
                return new Reply(200, reply);
            }
        }
        return error(404, "No audit " + id + " of user " + userId);
    }

    /** api/getAuditLists (form part userId): the names of the lists an audit is made from. */
    synchronized Reply getAuditLists(JsonObject body) {
        if (str(body, "userId").isEmpty()) {
            return error(400, "userId is required");
        }
        JsonArray reply = new JsonArray();
        for (JsonElement element : arr(seed, "auditLists")) {
            reply.add(str(element.getAsJsonObject(), "name"));
        }
        return new Reply(200, reply);
    }

    /** api/getAuditList (form parts list, userId): the list's entries, category and question. */
    synchronized Reply getAuditList(JsonObject body) {
        String name = str(body, "list");
        JsonObject list = auditList(name);
        if (str(body, "userId").isEmpty() || list == null) {
            return error(name.isEmpty() || list != null ? 400 : 404, "No audit list " + name);
        }
        return new Reply(200, arr(list, "questions").deepCopy());
    }

    /**
     * api/uploadAuditImage (form part userId, file part "user"): keeps the upload and answers its
     * path on this server, under marines_images/ as the app expects.
     */
    synchronized Reply uploadAuditImage(JsonObject body, String baseUrl) {
        String userId = str(body, "userId");
        JsonObject file = obj(body, "user");
        if (userId.isEmpty() || file == null) {
            return error(400, "userId and the image part \"user\" are required");
        }
        JsonObject image = file.deepCopy();
        image.addProperty("userId", userId);
        image.addProperty("path", baseUrl + "/marines_images/" + (auditImages.size() + 1) + "_" + str(file, "filename"));
        auditImages.add(image);
        JsonObject reply = new JsonObject();
        reply.addProperty("path", str(image, "path"));
        return new Reply(200, reply);
    }

    // ---- customer, news and inbox endpoints ----

    /**
     * api/get_customer_gama: the range of the customer whose code is "customer" (one of the
     * session user's customers), as "gama" (products, categories, mcategories).
     */
    synchronized Reply getCustomerGama(JsonObject body) {
        Session session = session(body);
        if (session == null) {
            return unauthorized();
        }
        String code = str(body, "customer");
        JsonObject customer = null;
        for (JsonElement element : customersOf(session.user())) {
            if (code.equals(str(element.getAsJsonObject(), "code"))) {
                customer = find(arr(seed, "customers"), "code", code);
            }
        }
        if (customer == null) {
            return error(404, "No customer with code " + code);
        }
        JsonObject reply = new JsonObject();
        reply.add("gama", gama(customer, visibleProducts(companyAlias(body, session), null)));
        return new Reply(200, reply);
    }

    /**
     * api/customer: a sign-up request (public, sent before login), each field of the "signup"
     * module under its alias; the module's required fields must be filled in.
     */
    synchronized Reply customerSignup(JsonObject body) {
        for (JsonElement field : arr(find(arr(seed, "modules"), "alias", "signup"), "data")) {
            String alias = str(field.getAsJsonObject(), "alias");
            if (bool(field.getAsJsonObject(), "require") && str(body, alias).trim().isEmpty()) {
                return error(422, alias + " is required");
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "The sign-up request was received");
        return new Reply(200, reply);
    }

    /**
     * api/users (POST, an admin's token): a new active user from the "new_user" form: code (new),
     * password, name, surname, email, type (a type's _id) and tags (titles, comma separated).
     * Answers the new user's _id as a JSON string.
     */
    synchronized Reply newUser(JsonObject body) {
        Session session = session(body);
        if (session == null) {
            return unauthorized();
        }
        if (!isAdmin(session.user())) {
            return error(403, "Only an admin may add users");
        }
        String code = str(body, "code").trim();
        if (code.isEmpty()) {
            return error(422, "code is required");
        }
        if (userByCode(code) != null) {
            return error(409, "A user with code " + code + " exists");
        }
        JsonObject user = new JsonObject();
        user.addProperty("_id", "u-" + code.toLowerCase(Locale.ROOT));
        user.addProperty("code", code);
        user.addProperty("active", true);
        user.add("companies", new JsonArray());
        Reply invalid = applyUser(user, body);
        if (invalid != null) {
            return invalid;
        }
        for (String key : new String[]{"password", "phone"}) {
            user.addProperty(key, str(body, key));
        }
        arr(seed, "users").add(user);
        return new Reply(200, new JsonPrimitive(str(user, "_id")));
    }

    /** GET api/users: every user as the admin's list shows it ("type" is the type object). */
    synchronized Reply getUsers() {
        JsonArray users = new JsonArray();
        for (JsonElement element : arr(seed, "users")) {
            JsonObject user = element.getAsJsonObject();
            JsonObject reply = new JsonObject();
            for (String key : new String[]{"_id", "code", "name", "surname", "phone", "email"}) {
                reply.addProperty(key, str(user, key));
            }
            reply.add("tags", arr(user, "tags").deepCopy());
            reply.add("type", typeOf(user));
            reply.addProperty("active", bool(user, "active"));
            users.add(reply);
        }
        return new Reply(200, users);
    }

    /**
     * PATCH api/users/{id}: the edited user (User's fields: name, surname, code, email, active,
     * type as a type's _id, tags as titles joined by commas). Answers the user in that form.
     */
    synchronized Reply updateUser(JsonObject body) {
        JsonObject user = null;
        for (JsonElement element : arr(seed, "users")) {
            if (str(body, "id").equals(str(element.getAsJsonObject(), "_id"))) {
                user = element.getAsJsonObject();
            }
        }
        if (user == null) {
            return error(404, "No user with _id " + str(body, "id"));
        }
        String code = str(body, "code").trim();
        JsonObject other = userByCode(code);
        if (code.isEmpty() || (other != null && other != user)) {
            return error(422, "code must be given and not be another user's");
        }
        JsonObject changed = user.deepCopy();
        changed.addProperty("code", code);
        changed.addProperty("active", bool(body, "active"));
        Reply invalid = applyUser(changed, body);
        if (invalid != null) {
            return invalid;
        }
        for (Map.Entry<String, JsonElement> entry : changed.entrySet()) {
            user.add(entry.getKey(), entry.getValue());
        }
        JsonObject reply = new JsonObject();
        for (String key : new String[]{"_id", "code", "name", "surname", "phone", "email", "type"}) {
            reply.addProperty(key, str(user, key));
        }
        reply.addProperty("tags", String.join(",", titles(arr(user, "tags"))));
        reply.addProperty("active", bool(user, "active"));
        return new Reply(200, reply);
    }

    /** Name, surname, email, type and tags from a user form into user; a Reply when invalid. */
    private Reply applyUser(JsonObject user, JsonObject body) {
        String type = str(body, "type");
        boolean knownType = false;
        for (JsonElement element : arr(seed, "types")) {
            knownType |= type.equals(str(element.getAsJsonObject(), "_id"));
        }
        if (!knownType) {
            return error(422, "type must be the _id of a user type");
        }
        JsonArray tags = new JsonArray();
        for (String title : str(body, "tags").split(",")) {
            if (!title.trim().isEmpty()) {
                tags.add(title.trim());
            }
        }
        if (!titles(arr(seed, "tags")).containsAll(titles(tags))) {
            return error(422, "tags must be titles of api/tags");
        }
        for (String key : new String[]{"name", "surname", "email", "type"}) {
            user.addProperty(key, str(body, key));
        }
        user.add("tags", tags);
        return null;
    }

    private static List<String> titles(JsonArray array) {
        List<String> titles = new ArrayList<>();
        for (JsonElement element : array) {
            titles.add(element.isJsonObject() ? str(element.getAsJsonObject(), "title") : element.getAsString());
        }
        return titles;
    }

    /** GET api/usertypes. */
    synchronized Reply getUserTypes() {
        return new Reply(200, arr(seed, "types").deepCopy());
    }

    /** GET api/tags. */
    synchronized Reply getTags() {
        return new Reply(200, arr(seed, "tags").deepCopy());
    }

    /** GET api/getNewsModule: the "news" module, whose data lists the news tabs. */
    synchronized Reply getNewsModule() {
        for (JsonElement element : modules()) {
            if ("news".equals(str(element.getAsJsonObject(), "alias"))) {
                return new Reply(200, element);
            }
        }
        return error(404, "No news module");
    }

    /**
     * api/getnews (public: the login screen shows news too): the news of the body's "tab" (news
     * without a tab are in every tab; all with no tab given).
     */
    synchronized Reply getNews(JsonObject body) {
        String tab = str(body, "tab");
        JsonArray news = new JsonArray();
        for (JsonElement element : arr(seed, "news")) {
            String own = str(element.getAsJsonObject(), "tab");
            if (tab.isEmpty() || own.isEmpty() || own.equals(tab)) {
                news.add(element.deepCopy());
            }
        }
        return new Reply(200, news);
    }

    /** GET api/news/{id}. */
    synchronized Reply getNewsItem(JsonObject body) {
        for (JsonElement element : arr(seed, "news")) {
            if (str(body, "id").equals(str(element.getAsJsonObject(), "_id"))) {
                return new Reply(200, element.deepCopy());
            }
        }
        return error(404, "No news with _id " + str(body, "id"));
    }

    /** api/getoffers: the offers still valid. */
    synchronized Reply getOffers(JsonObject body) {
        if (session(body) == null) {
            return unauthorized();
        }
        return new Reply(200, validOffers());
    }

    /** GET api/offers/{id}. */
    synchronized Reply getOffer(JsonObject body) {
        for (JsonElement element : arr(seed, "offers")) {
            if (str(body, "id").equals(str(element.getAsJsonObject(), "_id"))) {
                return new Reply(200, element.deepCopy());
            }
        }
        return error(404, "No offer with _id " + str(body, "id"));
    }

    /**
     * api/getInbox: the session user's messages; with "notificationID" (the newest the app holds)
     * only those after it.
     */
    synchronized Reply getInbox(JsonObject body) {
        Session session = session(body);
        if (session == null) {
            return unauthorized();
        }
        List<JsonObject> inbox = inboxOf(str(session.user(), "_id"));
        String last = str(body, "notificationID");
        for (int i = 0; i < inbox.size(); i++) {
            if (str(inbox.get(i), "_id").equals(last)) {
                inbox = inbox.subList(i + 1, inbox.size());
                break;
            }
        }
        JsonArray reply = new JsonArray();
        inbox.forEach(message -> reply.add(inboxReply(message)));
        return new Reply(200, reply);
    }

    /** GET api/getInbox/{id}/{userID}: one message of that user. */
    synchronized Reply getInboxItem(JsonObject body) {
        for (JsonObject message : inboxOf(str(body, "userID"))) {
            if (str(body, "id").equals(str(message, "_id"))) {
                return new Reply(200, inboxReply(message));
            }
        }
        return error(404, "No message " + str(body, "id") + " for " + str(body, "userID"));
    }

    /** api/setInboxRead: marks the session user's messages in "notifications" (ids, comma separated) read. */
    synchronized Reply setInboxRead(JsonObject body) {
        Session session = session(body);
        if (session == null) {
            return unauthorized();
        }
        List<String> ids = List.of(str(body, "notifications").split(","));
        boolean marked = false;
        for (JsonObject message : inboxOf(str(session.user(), "_id"))) {
            if (ids.contains(str(message, "_id"))) {
                message.addProperty("readStatus", true);
                marked = true;
            }
        }
        return new Reply(200, new JsonPrimitive(marked));
    }

    /** api/getInboxStatus: true when the session user has an unread message. */
    synchronized Reply getInboxStatus(JsonObject body) {
        Session session = session(body);
        if (session == null) {
            return unauthorized();
        }
        boolean unread = false;
        for (JsonObject message : inboxOf(str(session.user(), "_id"))) {
            unread |= !bool(message, "readStatus");
        }
        return new Reply(200, new JsonPrimitive(unread));
    }

    private List<JsonObject> inboxOf(String userID) {
        List<JsonObject> inbox = new ArrayList<>();
        for (JsonElement element : arr(seed, "notifications")) {
            if (userID.equals(str(element.getAsJsonObject(), "userID"))) {
                inbox.add(element.getAsJsonObject());
            }
        }
        return inbox;
    }

    private static JsonObject inboxReply(JsonObject message) {
        JsonObject reply = message.deepCopy();
        reply.remove("userID");
        return reply;
    }

}
