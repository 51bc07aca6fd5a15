// Stand-in replacement of the app's REST backend and socket.io server, written from the app's
// callers (MyApi, MainRepository, the response classes, the socket listeners). Not the real
// service. REST on port P (/api/..., the map services under /maps/api/..., images under /images/,
// videos under /videos/, the restaurant's and driver's controls under /stub/...), socket.io on port P+1.
package backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackendServer {
    /** One request: path, headers, and the query, form, JSON or multipart fields merged in p. */
    static final class Req {
        final Headers headers;
        final JsonObject p = new JsonObject();
        final Map<String, byte[]> files = new HashMap<>();
        Shop.Acct user;
        Req(Headers headers) { this.headers = headers; }
        /** A field of the body or query, else a header of that name (the app sends page, limit, keyword... as headers). */
        String s(String k) {
            JsonElement e = p.get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            String h = headers == null ? null : headers.getFirst(k);
            return h == null ? "" : h.trim();
        }
        double d(String k, double def) { try { return Double.parseDouble(s(k)); } catch (Exception e) { return def; } }
        int i(String k, int def) { return (int) d(k, def); }
        long l(String k) { return (long) d(k, 0); }
    }

    interface Handler { JsonObject handle(Req r); }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final int port;
    private final HttpServer http;
    private final ExecutorService pool;
    private final SocketIOServer io;
    private final byte[] placeholder, video;
    final Map<String, byte[]> images = new ConcurrentHashMap<>();
    final Shop shop;
    private final Map<String, Handler> open = new HashMap<>(), authed = new HashMap<>();
    volatile boolean log;

    private BackendServer(int port) throws IOException {
        this.port = port;
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/placeholder.png")) {
            placeholder = in.readAllBytes();
        }
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/placeholder.mp4")) {
            video = in.readAllBytes();
        }
        shop = new Shop(this);
        routes();
        http = HttpServer.create(new InetSocketAddress(port), 0);
        pool = Executors.newFixedThreadPool(8, r -> { Thread t = new Thread(r, "backend-http"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        Configuration c = new Configuration();
        c.setPort(port + 1);
        c.getSocketConfig().setReuseAddress(true);
        io = new SocketIOServer(c);
        http.start();
        try {
            io.start();
        } catch (RuntimeException e) {
            http.stop(0);
            pool.shutdownNow();
            throw new IOException("socket.io port " + (port + 1) + " is taken", e);
        }
    }

    /** Starts REST on port and socket.io on port+1; port 0 picks a free pair. */
    public static BackendServer start(int port) {
        for (int tries = 0; ; tries++) {
            try {
                return new BackendServer(port != 0 ? port : freePair());
            } catch (IOException e) {
                if (port != 0 || tries > 20) throw new IllegalStateException("can not start the backend stand-in", e);
            }
        }
    }

    private static int freePair() throws IOException {
        while (true) {
            try (ServerSocket a = new ServerSocket(0)) {
                int p = a.getLocalPort();
                if (p >= 65535) continue;
                try {
                    new ServerSocket(p + 1).close();
                    return p;
                } catch (IOException taken) {
                    // try another pair
                }
            }
        }
    }

    public String baseUrl() { return "http://127.0.0.1:" + port; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        io.stop();
    }

    public static void main(String[] a) {
        BackendServer s = start(a.length > 0 ? Integer.parseInt(a[0]) : 8080);
        s.log = true;
        System.out.println("Backend stand-in at " + s.baseUrl() + " (REST " + s.baseUrl() + "/api/, socket.io on port "
                + (s.port + 1) + ", controls under " + s.baseUrl() + "/stub/)");
    }

    // ------------------------------------------------ playing the restaurant and the driver (tests call these)

    private boolean run(Handler h) {
        JsonObject o;
        synchronized (shop) { o = h.handle(null); }
        return o.get("success").getAsBoolean();
    }
    public boolean acceptOrder(long orderId) { return run(r -> shop.accept(orderId)); }
    /** itemId: a line id of the order (its myCart _id) or a dish id in it. */
    public boolean rejectItem(long orderId, long itemId, String reason) { return run(r -> shop.rejectItem(orderId, itemId, reason)); }
    public boolean cancelByRestaurant(long orderId, String reason) { return run(r -> shop.restaurantCancel(orderId, reason)); }
    /** driverId 0 picks the nearest free driver. */
    public boolean assignDriver(long orderId, long driverId) { return run(r -> shop.assign(orderId, driverId)); }
    public boolean moveDriver(long driverId, double lat, double lng) { return run(r -> shop.move(driverId, 0, lat, lng)); }
    /** arrived_to_restaurant, dispatched, picked_up or started. */
    public boolean setOrderStatus(long orderId, String status) { return run(r -> shop.status(orderId, status)); }
    public boolean arrive(long orderId) { return run(r -> shop.arrive(orderId)); }
    public boolean complete(long orderId) { return run(r -> shop.complete(orderId)); }
    public long lastOrderId() { synchronized (shop) { return shop.orderSeq; } }
    /** Sets a Remote Config value that the app's fetch brings; an empty value drops it (the app's XML default then holds). */
    public boolean remoteConfig(String key, String value) { return run(r -> shop.remoteConfig(Shop.obj(key, value))); }
    /** The text of the last SMS that carried an OTP. */
    public String lastSms() { synchronized (shop) { return shop.lastSms; } }

    private JsonObject stub(String action, Req r) {
        long o = r.l("order_id");
        switch (action) {
            case "orders": return shop.listOrders();
            case "accept": return shop.accept(o);
            case "reject_item": return shop.rejectItem(o, r.l("item_id"), r.s("reason"));
            case "cancel": return shop.restaurantCancel(o, r.s("reason"));
            case "assign": return shop.assign(o, r.l("driver_id"));
            case "move": return shop.move(r.l("driver_id"), o, r.d("lat", 0), r.d("lng", 0));
            case "status": return shop.status(o, r.s("status"));
            case "arrive": return shop.arrive(o);
            case "complete": return shop.complete(o);
            case "remote_config": return shop.remoteConfig(r.p);
            default: return null;
        }
    }

    // ------------------------------------------------ socket.io

    void emit(String event, JsonObject payload) {
        if (io == null) return; // seeding, before the socket server exists
        io.getBroadcastOperations().sendEvent(event, plain(payload));
        if (log) System.out.println("socket emit " + event);
    }

    /** Gson tree to maps, lists and Long/Double numbers, which the socket server's JSON writer sends as they are. */
    private static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) m.put(en.getKey(), plain(en.getValue()));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(plain(x));
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) return p.getAsString().matches("-?\\d+") ? (Object) Long.parseLong(p.getAsString()) : (Object) p.getAsDouble();
        return p.getAsString();
    }

    // ------------------------------------------------ HTTP

    private void routes() {
        Shop s = shop;
        open.put("user/signup", s::signup);
        open.put("user/verify/otp", s::verifyOtp);
        open.put("user/dashboard/get/GeoAddress", s::geoAddress);
        String d = "user/dashboard/";
        authed.put("user/edit/profile", s::editProfile);
        authed.put("user/update-token", s::updateToken);
        authed.put("user/logout", s::logout);
        authed.put(d + "app_version", s::appVersion);
        authed.put(d + "all/data", s::dashboard);
        authed.put(d + "all/data_v3", s::dashboard);
        authed.put(d + "all/data_home_restaurant_list", s::homeRestaurants);
        authed.put(d + "all/restaurants", s::allRestaurants);
        authed.put(d + "top/restaurants", s::topRestaurants);
        authed.put(d + "single/restaurant", s::singleRestaurant);
        authed.put(d + "products", s::products);
        authed.put(d + "all/recommended_android", r -> s.dishList(r, "recommended"));
        authed.put(d + "all/top/ordered_android", r -> s.dishList(r, "top"));
        authed.put(d + "all/top/ordered_and_free_delivery_android", r -> s.dishList(r, "special"));
        authed.put(d + "single/restaurant/recommended", r -> s.dishList(r, "restaurant"));
        authed.put(d + "single/dish", s::singleDish);
        authed.put(d + "search/item_android", s::search);
        authed.put(d + "favorites", s::favourites);
        authed.put(d + "like/product", s::like);
        authed.put(d + "favourite/product_android", s::favourite);
        authed.put(d + "share/product", s::share);
        authed.put(d + "view/cart_android", s::viewCart);
        authed.put(d + "add/to/cart", s::addToCart);
        authed.put(d + "update/toppings", s::updateToppings);
        authed.put(d + "increase/quantity", r -> s.quantity(r, 1));
        authed.put(d + "decrease/quantity", r -> s.quantity(r, -1));
        authed.put(d + "decrease/dish", s::decreaseDish);
        authed.put(d + "apply/coupon", s::applyCoupon);
        authed.put(d + "remove/promocode", s::removeCoupon);
        authed.put(d + "get/address_android", s::getAddress);
        authed.put(d + "update/address_android", s::updateAddress);
        authed.put(d + "check/location", s::checkLocation);
        authed.put(d + "checkout_android", s::checkout);
        authed.put(d + "order/detail_android", s::orderDetail);
        authed.put(d + "order/history_android", s::history);
        authed.put(d + "cancel-order", s::cancelOrder);
        authed.put(d + "accept/modification", s::acceptModification);
        authed.put(d + "cancel/restaurant/order", s::rejectModification);
        authed.put(d + "confirm/recieved", s::confirmReceived);
        authed.put(d + "scan/code", s::scanCode);
        authed.put(d + "rate/driver", s::rateDriver);
        authed.put(d + "rate/restaurant", s::rateRestaurant);
        authed.put(d + "rate/dish", r -> s.rateDish(r, false));
        authed.put(d + "skip/rating", r -> s.rateDish(r, true));
        authed.put(d + "get/comments", s::getComments);
        authed.put(d + "add/comment", s::addComment);
        authed.put(d + "edit/comment", s::editComment);
        authed.put(d + "remove/comment", s::removeComment);
        authed.put(d + "reply/comment", s::replyComment);
        authed.put(d + "notifications", s::notifications);
        authed.put(d + "wallet/history", s::walletHistory);
        authed.put(d + "transfer/balance", s::transfer);
        authed.put(d + "invitee/detail_of_levels", s::inviteDetail);
        authed.put(d + "invitee/list_by_levels", s::inviteLevel);
    }

    private void serve(HttpExchange ex) {
        try (ex) {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/images/")) {
                String name = path.substring(8).replaceAll("\\.png$", "");
                send(ex, 200, "image/png", images.getOrDefault(name, placeholder));
                return;
            }
            if (path.startsWith("/videos/")) {
                send(ex, 200, "video/mp4", video);
                return;
            }
            Req r = new Req(ex.getRequestHeaders());
            parse(ex, r);
            JsonObject out = null;
            int code = 200;
            if (path.startsWith("/api/")) {
                String p = path.substring(5);
                if (p.startsWith("user/dashboard/get/comments/")) {
                    r.p.addProperty("dish_id", p.substring(p.lastIndexOf('/') + 1));
                    p = "user/dashboard/get/comments";
                }
                Handler h = open.get(p);
                if (h == null && (h = authed.get(p)) != null) {
                    synchronized (shop) {
                        Long uid = shop.tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("token")).trim());
                        r.user = uid == null ? null : shop.accts.get(uid);
                    }
                    if (r.user == null) {
                        h = null;
                        code = 401;
                        out = Shop.fail("Unauthorized: please login again");
                    }
                }
                if (h != null) synchronized (shop) { out = h.handle(r); }
            } else if (path.startsWith("/maps/api/")) {
                String[] seg = path.split("/");
                // For a path such as /maps/api/directions/json the split gives "", "maps", "api",
                // "directions", "json", so seg[3] names the service. Unlike the Google Maps web
                // services whose paths this copies, no API key is read, and every answer is built
                // by Shop.maps from the seeded places and settings.
                synchronized (shop) { out = seg.length > 3 ? shop.maps(seg[3], r) : null; }
            } else if (path.startsWith("/stub/")) {
                synchronized (shop) { out = stub(path.substring(6), r); }
            }
            if (out == null && code == 200) {
                code = 404;
                out = Shop.fail("Not found: " + path);
            }
            if (log) System.out.println(ex.getRequestMethod() + " " + path + " -> " + code + " " + Shop.s(out, "message"));
            send(ex, code, "application/json; charset=utf-8", GSON.toJson(out).getBytes(UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "application/json; charset=utf-8", GSON.toJson(Shop.fail("Server error: " + e)).getBytes(UTF_8));
            } catch (IOException ignored) {
                // the client is gone
            }
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    private static void parse(HttpExchange ex, Req r) throws IOException {
        form(ex.getRequestURI().getRawQuery(), r);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (type.startsWith("multipart/")) multipart(body, ex.getRequestHeaders().getFirst("Content-Type"), r);
        else if (body.length > 0 && (type.contains("json") || body[0] == '{')) {
            JsonElement e = JsonParser.parseString(new String(body, UTF_8));
            if (e.isJsonObject()) for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) r.p.add(en.getKey(), en.getValue());
        } else form(new String(body, UTF_8), r);
    }

    private static void form(String s, Req r) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) r.p.addProperty(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    /** multipart/form-data: text parts become fields, parts with a filename become files. */
    private static void multipart(byte[] body, String type, Req r) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!b.find()) return;
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + b.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), val = part.substring(h + 4);
            if (val.endsWith("\r\n")) val = val.substring(0, val.length() - 2);
            Matcher m = NAME.matcher(head);
            if (!m.find()) continue;
            byte[] bytes = val.getBytes(ISO_8859_1);
            if (head.contains("filename=")) r.files.put(m.group(1), bytes);
            else r.p.addProperty(m.group(1), new String(bytes, UTF_8));
        }
    }
}
