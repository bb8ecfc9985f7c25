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

    synchronized void setUserActive(String code, boolean active) {
        find(arr(seed, "users"), "code", code).addProperty("active", active);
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
}
