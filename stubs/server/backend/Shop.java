// Stand-in replacement of the app's backend (its state and its answers), written from the app's
// callers: MyApi, MainRepository, the request and response classes, the view models and screens
// that read them, and the socket listeners. It is not the real service. State is in memory and
// seeded from backend/data.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Shop {
    static final double DEF_LAT = 11.5654082, DEF_LNG = 104.9094313;
    static final Set<String> DONE = Set.of("completed", "delivered", "cancelled");

    final BackendServer srv;
    final JsonObject cfg;
    final Map<Long, JsonObject> rests = new LinkedHashMap<>(), dishes = new LinkedHashMap<>(),
            cats = new LinkedHashMap<>(), drivers = new LinkedHashMap<>();
    final List<JsonObject> banners = new ArrayList<>(), promotions = new ArrayList<>(), coupons = new ArrayList<>(),
            places = new ArrayList<>(), broadcasts = new ArrayList<>(), comments = new ArrayList<>();
    final Map<Long, Acct> accts = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, String> otps = new HashMap<>();
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final Map<Long, Set<Long>> likes = new HashMap<>(), favs = new HashMap<>();
    final Map<Long, Integer> shares = new HashMap<>(), sold = new HashMap<>();
    final Map<String, String> rated = new HashMap<>();          // "user:dish" -> rated | skipped
    final Map<Long, Map<Long, Double>> earned = new HashMap<>(); // earner -> invitee -> amount
    final JsonObject remote = new JsonObject();                 // Remote Config values the app fetches
    final Random rnd = new Random();
    long seq = 5000, orderSeq = 0;
    String lastSms = "";

    static final class Acct {
        final JsonObject u;
        final List<Line> cart = new ArrayList<>();
        final List<JsonObject> wallet = new ArrayList<>(), notes = new ArrayList<>();
        final Set<String> used = new HashSet<>();
        String promo = "", push = "";
        boolean promoDue;
        Acct(JsonObject u) { this.u = u; }
        long id() { return l(u, "_id"); }
    }

    static final class Line {
        long id, dish; List<Long> tops; int qty = 1; String status = "add", reason = "", at = now();
        Line(long id, long dish, List<Long> tops) { this.id = id; this.dish = dish; this.tops = tops; }
    }

    static final class Order {
        long id, user, rest, driver; int rateDriver;
        final List<Line> lines = new ArrayList<>();
        String status = "pending", pay = "cod", payStatus = "pending", coupon = "", created = now(), updated = created,
                startTrip = "", arrived = "";
        JsonObject addr;
    }

    Shop(BackendServer srv) {
        this.srv = srv;
        JsonObject d;
        try (Reader in = new InputStreamReader(Shop.class.getResourceAsStream("/backend/data.json"), StandardCharsets.UTF_8)) {
            d = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("backend/data.json not found on the class path", e);
        }
        cfg = d.getAsJsonObject("settings");
        for (JsonObject o : list(d, "restaurants")) rests.put(l(o, "_id"), o);
        for (JsonObject o : list(d, "dishes")) dishes.put(l(o, "_id"), o);
        for (JsonObject o : list(d, "categories")) cats.put(l(o, "_id"), o);
        for (JsonObject o : list(d, "drivers")) drivers.put(l(o, "_id"), o);
        banners.addAll(list(d, "banners"));
        promotions.addAll(list(d, "promotions"));
        coupons.addAll(list(d, "coupons"));
        places.addAll(list(d, "places"));
        broadcasts.addAll(list(d, "broadcasts"));
        comments.addAll(list(d, "comments"));
        for (JsonObject u : list(d, "users")) addAcct(u);
        for (JsonObject e : list(d, "referral_earnings")) earn(accts.get(l(e, "earner")), l(e, "from"), d(e, "amount"));
        for (JsonObject x : dishes.values()) {
            sold.put(l(x, "_id"), (int) d(x, "sold_qty"));
            Set<Long> lk = new HashSet<>();
            for (JsonElement e : arr(x, "liked_by")) lk.add(e.getAsLong());
            likes.put(l(x, "_id"), lk);
        }
    }

    // ---------------------------------------------------------------- small helpers

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
    static double d(JsonObject o, String k) { try { return Double.parseDouble(s(o, k)); } catch (Exception x) { return 0; } }
    static long l(JsonObject o, String k) { return (long) d(o, k); }
    static JsonArray arr(JsonObject o, String k) { return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray(); }
    static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(o, k)) out.add(e.getAsJsonObject());
        return out;
    }
    static double r2(double v) { return Math.round(v * 100) / 100.0; }
    static String f2(double v) { return String.format(Locale.US, "%.2f", v); }
    static String f3(double v) { return String.format(Locale.US, "%.3f", v); }
    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }
    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }
    static JsonObject ok(String msg, Object data) { return obj("message", msg, "success", true, "data", data); }
    static JsonObject fail(String msg) { return obj("message", msg, "success", false); }
    static <T> List<T> page(List<T> l, int page, int limit) {
        int from = Math.max(0, (page - 1) * limit);
        return from >= l.size() ? List.of() : l.subList(from, Math.min(l.size(), from + limit));
    }
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double p = Math.PI / 180, a = Math.pow(Math.sin((lat2 - lat1) * p / 2), 2)
                + Math.cos(lat1 * p) * Math.cos(lat2 * p) * Math.pow(Math.sin((lng2 - lng1) * p / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }
    static double km(double[] at, JsonObject o) { return km(at[0], at[1], d(o, "latitude"), d(o, "longitude")); }
    static boolean has(String hay, String kw) { return hay.toLowerCase().contains(kw.toLowerCase()); }

    long next() { return ++seq; }
    double maxDist() { return d(cfg, "max_distance"); }
    String img(String n) { return n.isEmpty() || n.startsWith("http") ? n : srv.baseUrl() + "/images/" + n + ".png"; }
    static double[] at(BackendServer.Req r) { return new double[]{r.d("latitude", DEF_LAT), r.d("longitude", DEF_LNG)}; }
    JsonObject addr(Acct a) { return a.u.has("default_address") ? a.u.getAsJsonObject("default_address") : null; }
    double[] loc(Acct a) {
        JsonObject ad = addr(a);
        if (ad != null && d(ad, "latitude") != 0) return new double[]{d(ad, "latitude"), d(ad, "longitude")};
        if (d(a.u, "latitude") != 0) return new double[]{d(a.u, "latitude"), d(a.u, "longitude")};
        return new double[]{DEF_LAT, DEF_LNG};
    }
    JsonObject restOf(long dishId) { return rests.get(l(dishes.get(dishId), "restaurant_id")); }
    Acct byCode(String code) {
        return code.isEmpty() ? null : accts.values().stream()
                .filter(x -> code.equalsIgnoreCase(s(x.u, "referal_code"))).findFirst().orElse(null);
    }

    Acct addAcct(JsonObject u) {
        Acct a = new Acct(u);
        accts.put(a.id(), a);
        for (JsonObject b : broadcasts)
            notify(a, s(b, "title"), s(b, "description"), s(b, "type"), l(b, "restaurant_id"), 0, s(b, "image"), s(b, "video"));
        return a;
    }

    void earn(Acct up, long from, double amount) {
        earned.computeIfAbsent(up.id(), k -> new HashMap<>()).merge(from, amount, Double::sum);
        up.u.addProperty("referal_income", r2(d(up.u, "referal_income") + amount));
    }

    void notify(Acct a, String title, String text, String type, long rest, long dish, String image, String video) {
        JsonObject n = obj("notification_id", obj("title", title, "description", text,
                        "notify_type", !video.isEmpty() ? "video" : image.isEmpty() ? "text" : "image", "child_image", List.of(),
                        "restaurant_id", rest == 0 ? "" : "" + rest, "dish_id", dish == 0 ? "" : "" + dish, "type", type,
                        "status", "active", "image", img(image), "video", video.isEmpty() ? "" : srv.baseUrl() + "/videos/" + video + ".mp4",
                        "schedule_date", "", "schedule_time", "", "_id", "" + next(), "created_at", now(), "updated_at", now(), "__v", 0),
                "read", "no", "type", type, "_id", "" + next(), "user_id", "" + a.id(), "created_at", now(),
                "updated_at", now(), "__v", 0);
        a.notes.add(0, n);
        srv.emit("user_notifications-" + a.id(), obj("data", obj("notifications", n)));
    }

    // ---------------------------------------------------------------- JSON shapes the app parses

    JsonObject userJson(Acct a) {
        JsonObject o = a.u.deepCopy();
        o.addProperty("profile_picture", img(s(a.u, "profile_picture")));
        o.addProperty("otp", "");
        return o;
    }

    JsonObject restJson(JsonObject r, double[] at) {
        JsonObject o = r.deepCopy();
        long id = l(r, "_id");
        o.addProperty("image", img(s(r, "image")));
        o.addProperty("distance", f2(km(at, r)));
        o.add("location", obj("type", "Point", "coordinates", List.of(d(r, "longitude"), d(r, "latitude"))));
        o.addProperty("total_items", dishes.values().stream().filter(x -> l(x, "restaurant_id") == id && active(x)).count());
        o.addProperty("updated_at", s(r, "created_at"));
        return o;
    }

    static boolean active(JsonObject dish) { return "active".equalsIgnoreCase(s(dish, "status")); }

    JsonObject catJson(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.addProperty("image", img(s(c, "image")));
        return o;
    }

    JsonArray optionsJson(JsonObject dish) {
        JsonArray out = new JsonArray();
        for (JsonObject g : list(dish, "options")) {
            JsonObject o = g.deepCopy();
            o.addProperty("restaurant_id", l(dish, "restaurant_id"));
            for (JsonElement t : o.getAsJsonArray("toppings")) t.getAsJsonObject().addProperty("addon_id", l(g, "_id"));
            out.add(o);
        }
        return out;
    }

    boolean ordered(Acct a, long dish) {
        return a != null && orders.values().stream().anyMatch(o -> o.user == a.id() && !"cancelled".equals(o.status)
                && DONE.contains(o.status) && o.lines.stream().anyMatch(ln -> ln.dish == dish));
    }

    JsonObject dishJson(JsonObject x, Acct a, double[] at) {
        long id = l(x, "_id");
        JsonObject o = x.deepCopy();
        o.remove("liked_by");
        o.add("restaurant_id", restJson(rests.get(l(x, "restaurant_id")), at));
        o.add("category_id", catJson(cats.get(l(x, "category_id"))));
        o.addProperty("image", img(s(x, "image")));
        JsonArray imgs = new JsonArray();
        for (JsonElement e : arr(x, "dish_images")) imgs.add(img(e.getAsString()));
        if (imgs.size() == 0) imgs.add(img(s(x, "image")));
        o.add("dish_images", imgs);
        o.add("options", optionsJson(x));
        Set<Long> lk = likes.getOrDefault(id, Set.of()), fv = favs.getOrDefault(id, Set.of());
        long uid = a == null ? -1 : a.id();
        String r = rated.get(uid + ":" + id);
        o.addProperty("like", lk.contains(uid) ? "yes" : "no");
        o.addProperty("total_likes", lk.size());
        o.addProperty("is_favourite", fv.contains(uid) ? "yes" : "no");
        o.addProperty("total_favourites", fv.size());
        o.addProperty("total_comments", "" + comments.stream().filter(c -> l(c, "dish_id") == id).count());
        o.addProperty("total_shares", "" + shares.getOrDefault(id, 0));
        o.addProperty("sold_qty", "" + sold.getOrDefault(id, 0));
        o.addProperty("user_rated", r != null ? r : ordered(a, id) ? "not_rated" : "");
        o.addProperty("is_commentable", a == null ? "no" : "yes");
        o.addProperty("quantity", a == null ? 0 : a.cart.stream().filter(ln -> ln.dish == id).mapToInt(ln -> ln.qty).sum());
        return o;
    }

    JsonArray dishArr(List<JsonObject> l, Acct a, double[] at) {
        JsonArray out = new JsonArray();
        for (JsonObject x : l) out.add(dishJson(x, a, at));
        return out;
    }

    JsonArray restArr(List<JsonObject> l, double[] at) {
        JsonArray out = new JsonArray();
        for (JsonObject x : l) out.add(restJson(x, at));
        return out;
    }

    JsonObject couponJson(JsonObject c) { return c.deepCopy(); }

    JsonObject driverJson(long id) {
        JsonObject dr = drivers.get(id), o = dr.deepCopy();
        o.addProperty("profile_picture", img(s(dr, "profile_picture")));
        o.add("location", obj("type", "Point", "coordinates", List.of(d(dr, "longitude"), d(dr, "latitude"))));
        return o;
    }

    List<JsonObject> nearRests(double[] at) {
        return rests.values().stream().filter(r -> km(at, r) <= maxDist())
                .sorted(Comparator.comparingDouble(r -> km(at, r))).collect(Collectors.toList());
    }

    List<JsonObject> nearDishes(double[] at, Predicate<JsonObject> f) {
        return dishes.values().stream().filter(x -> active(x) && km(at, rests.get(l(x, "restaurant_id"))) <= maxDist() && f.test(x))
                .collect(Collectors.toList());
    }

    static boolean special(JsonObject x) { return !"none".equalsIgnoreCase(s(x, "discount_type")); }

    boolean matches(JsonObject x, String kw) {
        return kw.isEmpty() || has(s(x, "name"), kw) || has(s(x, "description"), kw) || has(s(cats.get(l(x, "category_id")), "cat_name"), kw);
    }

    double unitPrice(JsonObject x) { return price(new Line(0, l(x, "_id"), List.of()), false)[3]; }

    /** keyword, category_id, min_price/max_price and sort_by ("low ... high" or "high ... low") as the filter dialogs send them. */
    List<JsonObject> filter(List<JsonObject> l, BackendServer.Req r) {
        String kw = r.s("keyword"), cat = r.s("category_id"), sort = r.s("sort_by").toLowerCase();
        double min = r.d("min_price", -1), max = r.d("max_price", -1);
        List<JsonObject> out = l.stream().filter(x -> matches(x, kw))
                .filter(x -> cat.isEmpty() || "all".equals(cat) || cat.equals("" + l(x, "category_id")))
                .filter(x -> min < 0 || max < 0 || (unitPrice(x) >= min && unitPrice(x) <= max))
                .collect(Collectors.toList());
        int lo = sort.indexOf("low"), hi = sort.indexOf("high");
        if (lo >= 0 || hi >= 0) {
            Comparator<JsonObject> c = Comparator.comparingDouble(this::unitPrice);
            out.sort(hi < 0 || (lo >= 0 && lo < hi) ? c : c.reversed());
        }
        return out;
    }

    // ---------------------------------------------------------------- prices, cart summary

    List<JsonObject[]> topsOf(Line ln) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject g : list(dishes.get(ln.dish), "options"))
            for (JsonObject t : list(g, "toppings")) if (ln.tops.contains(l(t, "_id"))) out.add(new JsonObject[]{g, t});
        return out;
    }

    /** {line total, line total at full price, toppings per unit, unit price charged, dish price, add-up per unit}. */
    double[] price(Line ln, boolean promo) {
        JsonObject x = dishes.get(ln.dish), r = rests.get(l(x, "restaurant_id"));
        double p = d(x, "price"), add = p * d(r, "addup_value") / 100, tp = 0, disc = d(x, "discount_percentage");
        for (JsonObject[] gt : topsOf(ln)) tp += d(gt[1], "price");
        double full = p + add + tp, total = full * ln.qty;
        if (!promo) switch (s(x, "discount_type").toLowerCase()) {
            case "amount": total = Math.max(0, full - disc) * ln.qty; break;
            case "percent": total = (full - p * disc / 100) * ln.qty; break;
            case "specific_price": total = (ln.qty + 1) / 2 * full + ln.qty / 2 * (disc + add + tp); break; // every 2nd one at the special price
            default:
        }
        return new double[]{r2(total), r2(full * ln.qty), r2(tp), r2(ln.qty == 0 ? full : total / ln.qty), p, r2(add)};
    }

    /** The coupon for code if it is active, in date and valid for restaurant r; else null. */
    JsonObject coupon(String code, JsonObject r) {
        if (code.isEmpty() || r == null) return null;
        String today = now().substring(0, 10);
        for (JsonObject c : coupons)
            if (code.equalsIgnoreCase(s(c, "generate_code")) && "active".equals(s(c, "status"))
                    && today.compareTo(s(c, "start_date")) >= 0 && today.compareTo(s(c, "expire_date")) <= 0
                    && (!"single".equals(s(c, "type")) || arr(c, "restaurant_id").contains(new JsonPrimitive(l(r, "_id")))))
                return c;
        return null;
    }

    JsonObject summary(List<Line> lines, String code, JsonObject address) {
        List<Line> live = lines.stream().filter(ln -> "add".equals(ln.status)).collect(Collectors.toList());
        JsonObject r = live.isEmpty() ? null : restOf(live.get(0).dish), c = coupon(code, r);
        double sub = 0, orig = 0, tops = 0;
        int qty = 0;
        for (Line ln : live) {
            double[] p = price(ln, c != null);
            sub += p[0]; orig += p[1]; tops += p[2] * ln.qty; qty += ln.qty;
        }
        double dist = r == null || address == null || d(address, "latitude") == 0 ? 0
                : km(d(address, "latitude"), d(address, "longitude"), d(r, "latitude"), d(r, "longitude"));
        double fee = r == null || "free".equals(s(r, "delivery_type")) ? 0
                : r2(d(cfg, "delivery_base_fee") + d(cfg, "delivery_fee_per_km") * dist);
        boolean taxable = r != null && "yes".equals(s(r, "tax_applicable"));
        double taxPct = d(r, "tax_percent"), deliTax = taxable ? r2(fee * d(cfg, "delivery_tax_percent") / 100) : 0;
        double tax = taxable ? r2(sub * taxPct / 100) + deliTax : 0;
        double disc = c == null ? 0 : r2(s(c, "promotion_type").equalsIgnoreCase("percent") ? sub * d(c, "discount") / 100
                : Math.min(d(c, "discount"), sub));
        return obj("DeliveryFee", fee, "IsPromoCodeApplied", c != null, "PromoCodeName", c == null ? "" : s(c, "generate_code"),
                "SubTotal", r2(sub), "Tax", r2(tax), "TotalInclVat", r2(Math.max(0, sub + fee + tax - disc)),
                "coupon_valid_for", c == null ? "" : s(c, "type"), "deli_tax", deliTax,
                "delivery_type", r == null ? "" : s(r, "delivery_type"), "distance", r2(dist), "idPromoUsageOver", false,
                "isTaxable", taxable, "original_cart_price", r2(orig),
                "promo_coupon_specific", c == null ? "" : s(c, "coupon_specific"), "promocodeDiscountAmount", disc,
                "promocode_discount", disc, "promotion_type", c == null ? "" : s(c, "promotion_type"),
                "sumOfAllToppings", r2(tops), "taxValueInPercentage", taxPct, "total_qty", qty);
    }

    JsonObject lineJson(Acct a, Line ln, long orderId, boolean covered, double[] at) {
        JsonObject x = dishes.get(ln.dish), r = restOf(ln.dish);
        double[] p = price(ln, covered);
        JsonArray tops = new JsonArray();
        for (JsonObject[] gt : topsOf(ln)) {
            JsonObject t = gt[1].deepCopy();
            t.add("addon_id", obj("addon_name", s(gt[0], "addon_name"), "_id", l(gt[0], "_id")));
            t.addProperty("isSelected", true);
            tops.add(t);
        }
        return obj("_id", ln.id, "order_id", orderId, "user_id", a.id(), "restaurant_id", restJson(r, at),
                "dish_id", dishJson(x, a, at), "dish_price", p[4], "topping_price", p[2], "quantity", ln.qty,
                "addup", d(r, "addup_value"), "status", ln.status, "discount_type", s(x, "discount_type"), "reason", ln.reason,
                "item_total", p[0], "toppings", tops, "created_at", ln.at, "updated_at", ln.at, "__v", 0,
                "cartItemPriceDiscounted", p[0], "cartitemPrice", p[1]);
    }

    /** The fields shared by AddToCartData, ViewCartData, CartDataData and PromoCodeData. */
    JsonObject cartData(Acct a) {
        double[] at = loc(a);
        JsonObject r = a.cart.isEmpty() ? null : restOf(a.cart.get(0).dish), c = coupon(a.promo, r);
        if (c == null) a.promo = "";
        JsonArray cart = new JsonArray(), ids = new JsonArray();
        for (Line ln : a.cart) {
            cart.add(lineJson(a, ln, 0, c != null, at));
            ids.add(ln.id);
        }
        JsonObject sum = summary(a.cart, a.promo, addr(a));
        sum.add("myCart", cart.deepCopy());
        JsonArray delivery = new JsonArray();
        if (r != null)
            delivery.add(obj("user_id", a.id(), "restaurant_id", restJson(r, at), "order_id", 0, "cart_id", ids,
                    "distance", sum.get("distance"), "delivery_charges", sum.get("DeliveryFee"),
                    "delivery_charges_tax", sum.get("deli_tax"), "status", "pending", "_id", a.id(),
                    "created_at", now(), "updated_at", now(), "__v", 0));
        return obj("user", userJson(a), "multiple", false, "delivery", delivery, "tax_percent", r == null ? 0 : l(r, "tax_percent"),
                "cart", cart, "cartSummary", sum, "promo", c == null ? new JsonObject()
                        : obj("status", "active", "_id", "" + a.id(), "user_id", "" + a.id(), "promocode_id", couponJson(c)));
    }

    JsonObject cartChanged(Acct a, String msg) {
        JsonObject data = cartData(a);
        srv.emit("cart_data-" + a.id(), obj("data", data));
        return ok(msg, data);
    }

    // ---------------------------------------------------------------- account

    static String cc(BackendServer.Req r) { return "+" + r.s("country_code").replaceAll("\\D", ""); }
    static String mobile(BackendServer.Req r) { return r.s("mobile").replaceAll("\\D", "").replaceFirst("^0+", ""); }

    JsonObject signup(BackendServer.Req r) {
        String cc = cc(r), mobile = mobile(r);
        if (mobile.length() < 6) return fail("Please enter a valid mobile number");
        String otp = String.format("%04d", rnd.nextInt(10000));
        otps.put(cc + mobile, otp);
        lastSms = "<#> Your verification code is " + otp;
        System.out.println("SMS to " + cc + " " + mobile + ": " + lastSms);
        return ok("otp_sent", obj("user_status", find(cc, mobile) == null ? "new" : "existing", "mobile", mobile));
    }

    Acct find(String cc, String mobile) {
        return accts.values().stream().filter(a -> s(a.u, "mobile").equals(mobile) && s(a.u, "country_code").equals(cc))
                .findFirst().orElse(null);
    }

    JsonObject verifyOtp(BackendServer.Req r) {
        String cc = cc(r), mobile = mobile(r);
        if (r.s("otp").isEmpty() || !r.s("otp").equals(otps.get(cc + mobile))) return fail("Invalid OTP");
        otps.remove(cc + mobile);
        Acct a = find(cc, mobile);
        boolean existing = a != null;
        if (a == null) {
            long id = next();
            a = addAcct(obj("_id", id, "name", "", "country_code", cc, "mobile", mobile, "email", "", "upline_code", "",
                    "referal_code", "U" + id, "registered_via", "number", "profile_picture", "", "avg_rating", 0,
                    "latitude", 0, "longitude", 0, "wallet_balance", 0, "default_language", r.s("lang"),
                    "user_status", "new", "status", "", "referal_income", 0, "rewards", 0, "upline_earned", 0,
                    "created_at", now(), "updated_at", now()));
        }
        for (String k : new String[]{"device_type", "device_name", "app_version"}) a.u.addProperty(k, r.s(k));
        a.push = r.s("device_token");
        a.promoDue = true;
        String token = UUID.randomUUID().toString();
        tokens.put(token, a.id());
        return ok("otp_verified", obj("token", token, "user_status", existing ? "existing" : "new", "user", userJson(a)));
    }

    JsonObject editProfile(BackendServer.Req r) {
        Acct a = r.user;
        String name = r.s("name").trim(), email = r.s("email").trim(), up = r.s("upline_code").trim();
        if (name.isEmpty()) return fail("Please enter your name");
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("Please enter a valid email");
        if (!up.isEmpty() && !up.equalsIgnoreCase(s(a.u, "upline_code"))) {
            Acct upline = byCode(up);
            if (!s(a.u, "upline_code").isEmpty()) return fail("The referral code can not be changed");
            if (upline == null || upline == a) return fail("Invalid referral code");
            a.u.addProperty("upline_code", s(upline.u, "referal_code"));
        }
        byte[] photo = r.files.get("profile_picture");
        if (photo != null && photo.length > 0) {
            String n = "user-" + a.id() + "-" + next();
            srv.images.put(n, photo);
            a.u.addProperty("profile_picture", n);
        }
        a.u.addProperty("name", name);
        a.u.addProperty("email", email);
        a.u.addProperty("status", "active");
        a.u.addProperty("user_status", "existing");
        a.u.addProperty("updated_at", now());
        return ok("Profile updated successfully", obj("user", userJson(a)));
    }

    JsonObject updateToken(BackendServer.Req r) {
        // the promotion splash is offered once a sign-in: on the sign-in's first token update
        boolean first = r.user.promoDue;
        r.user.promoDue = false;
        r.user.push = r.s("token");
        return ok("token_updated", obj("device_token", r.user.push, "shouldShowPromo", first && !promotions.isEmpty()));
    }

    JsonObject logout(BackendServer.Req r) {
        tokens.remove(r.headers.getFirst("token"));
        r.user.push = "";
        return ok("logout_successfully", null);
    }

    JsonObject appVersion(BackendServer.Req r) {
        return ok("app_version", obj("force_update", older(r.s("app_version")), "latest_version", s(cfg, "latest_app_version"),
                "min_version", s(cfg, "min_app_version")));
    }

    boolean older(String v) {
        if (v.isEmpty()) return false;
        String[] a = v.split("\\."), b = s(cfg, "min_app_version").split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i].replaceAll("\\D", "0")) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    // ---------------------------------------------------------------- home, lists, search

    JsonObject dashboard(BackendServer.Req r) {
        if (older(r.s("app_version"))) {
            JsonObject o = fail("A new version of the app is available, please update");
            o.add("app_update_data", obj("force_update", true, "latest_version", s(cfg, "latest_app_version")));
            return o;
        }
        Acct a = r.user;
        double[] at = at(r);
        a.u.addProperty("latitude", at[0]);
        a.u.addProperty("longitude", at[1]);
        List<JsonObject> near = nearRests(at);
        List<JsonObject> top = near.stream().sorted(Comparator.comparingDouble((JsonObject x) -> -d(x, "avg_rating")))
                .limit(5).collect(Collectors.toList());
        List<JsonObject> recent = new ArrayList<>();
        List<Order> mine = new ArrayList<>(orders.values());
        Collections.reverse(mine);
        for (Order o : mine)
            if (o.user == a.id() && !recent.contains(rests.get(o.rest))) recent.add(rests.get(o.rest));
        List<JsonObject> nd = nearDishes(at, x -> true);
        Set<Long> usedCats = nd.stream().map(x -> l(x, "category_id")).collect(Collectors.toSet());
        JsonArray bans = new JsonArray();
        for (JsonObject b : banners) {
            JsonObject dish = dishes.get(l(b, "dish_id"));
            if (!nd.contains(dish)) continue;
            JsonObject o = b.deepCopy();
            o.addProperty("image", img(s(b, "image")));
            o.add("dish_id", dishJson(dish, a, at));
            bans.add(o);
        }
        JsonArray promos = new JsonArray();
        for (JsonObject p : promotions) {
            JsonObject o = p.deepCopy();
            o.addProperty("image", img(s(p, "image")));
            promos.add(o);
        }
        Order cur = mine.stream().filter(o -> o.user == a.id() && !DONE.contains(o.status)).findFirst().orElse(null);
        JsonObject data = obj("top_restaurants", restArr(top, at), "recent_restaurants", restArr(recent, at),
                "nearby", restArr(page(near, 1, 10), at),
                "categories", cats.values().stream().filter(c -> usedCats.contains(l(c, "_id"))).map(this::catJson).collect(Collectors.toList()),
                "recommended", dishArr(nd.stream().filter(x -> "yes".equals(s(x, "is_recomend"))).limit(10).collect(Collectors.toList()), a, at),
                "top_ordered", dishArr(byPopularity(nd).stream().limit(10).collect(Collectors.toList()), a, at),
                "specialsOffers", dishArr(nd.stream().filter(x -> special(x) || "free".equals(s(restOf(l(x, "_id")), "delivery_type")))
                        .limit(10).collect(Collectors.toList()), a, at),
                "banners", bans, "user", userJson(a), "cart", cartData(a).get("cart"),
                "notifications", a.notes.stream().filter(n -> "no".equals(s(n, "read"))).count(), "promotions", promos,
                "tracking", cur == null ? null : obj("driver_id", cur.driver == 0 ? "" : "" + cur.driver, "_id", "" + cur.id));
        JsonObject o = ok("dashboard_data", data);
        o.add("app_update_data", obj("force_update", false));
        return o;
    }

    List<JsonObject> byPopularity(List<JsonObject> l) {
        return l.stream().sorted(Comparator.comparingInt((JsonObject x) -> -sold.getOrDefault(l(x, "_id"), 0))).collect(Collectors.toList());
    }

    JsonObject homeRestaurants(BackendServer.Req r) {
        double[] at = at(r);
        return ok("restaurant_list", obj("nearby", restArr(page(nearRests(at), r.i("page", 1), r.i("limit", 10)), at)));
    }

    List<JsonObject> restByKeyword(List<JsonObject> l, String kw) {
        return l.stream().filter(x -> kw.isEmpty() || has(s(x, "restaurant_name"), kw) || has(s(x, "description"), kw)
                || dishes.values().stream().anyMatch(dd -> active(dd) && l(dd, "restaurant_id") == l(x, "_id") && matches(dd, kw)))
                .collect(Collectors.toList());
    }

    /** all/restaurants: plain list (page header), search (keyword header or field) or promotions (JSON discount range). */
    JsonObject allRestaurants(BackendServer.Req r) {
        double[] at = at(r);
        int pg = r.i("page", 0), lim = r.i("limit", 10);
        if (r.p.has("discount_from") || r.p.has("discount_to")) {
            double from = r.d("discount_from", 0), to = r.d("discount_to", 100);
            String type = r.s("discount_type").isEmpty() ? "percent" : r.s("discount_type");
            List<JsonObject> ds = filter(nearDishes(at, x -> type.equalsIgnoreCase(s(x, "discount_type"))
                    && d(x, "discount_percentage") >= from && d(x, "discount_percentage") <= to), r);
            List<JsonObject> rs = nearRests(at).stream().filter(x -> ds.stream().anyMatch(dd -> l(dd, "restaurant_id") == l(x, "_id")))
                    .collect(Collectors.toList());
            return ok("promotion_list", obj("restaurants", restArr(pg == 0 ? rs : page(rs, pg, lim), at),
                    "dishes", dishArr(pg == 0 ? ds : page(ds, pg, lim), r.user, at)));
        }
        List<JsonObject> rs = restByKeyword(nearRests(at), r.s("keyword"));
        return ok("restaurant_list", obj("restaurants", restArr(pg == 0 ? rs : page(rs, pg, lim), at)));
    }

    JsonObject topRestaurants(BackendServer.Req r) {
        double[] at = at(r);
        List<JsonObject> rs = restByKeyword(nearRests(at), r.s("keyword"));
        rs.sort(Comparator.comparingDouble((JsonObject x) -> -d(x, "avg_rating")));
        return ok("restaurant_list", obj("restaurants", restArr(page(rs, r.i("page", 1), r.i("limit", 10)), at)));
    }

    JsonObject restData(Acct a, JsonObject rest, double[] at) {
        long id = l(rest, "_id");
        List<JsonObject> own = dishes.values().stream().filter(x -> active(x) && l(x, "restaurant_id") == id).collect(Collectors.toList());
        Set<Long> cs = own.stream().map(x -> l(x, "category_id")).collect(Collectors.toSet());
        JsonArray cps = new JsonArray();
        for (JsonObject c : coupons) if (coupon(s(c, "generate_code"), rest) != null) cps.add(couponJson(c));
        return obj("restaurant", restJson(rest, at),
                "recommended", dishArr(own.stream().filter(x -> "yes".equals(s(x, "is_recomend"))).collect(Collectors.toList()), a, at),
                "categories", cats.values().stream().filter(c -> cs.contains(l(c, "_id"))).map(c -> {
                    JsonObject o = catJson(c);
                    o.addProperty("restaurant_id", id);
                    return o;
                }).collect(Collectors.toList()),
                "user", userJson(a), "coupons", cps, "cart", cartData(a).get("cart"), "tax_percent", d(rest, "tax_percent"),
                "distance", r2(km(at, rest)), "total_items", own.size(), "max_distance", maxDist(),
                "total_sold", own.stream().mapToInt(x -> sold.getOrDefault(l(x, "_id"), 0)).sum());
    }

    JsonObject singleRestaurant(BackendServer.Req r) {
        JsonObject rest = rests.get(r.l("restaurant_id"));
        return rest == null ? fail("Restaurant not found") : ok("restaurant_data", restData(r.user, rest, at(r)));
    }

    JsonObject products(BackendServer.Req r) {
        long id = r.l("restaurant_id");
        List<JsonObject> l = filter(dishes.values().stream().filter(x -> active(x) && l(x, "restaurant_id") == id)
                .collect(Collectors.toList()), r);
        return ok("product_list", obj("products", dishArr(page(l, r.i("page", 1), r.i("limit", 10)), r.user, loc(r.user))));
    }

    /** The four dish lists that take their parameters as headers (HeaderMap). */
    JsonObject dishList(BackendServer.Req r, String kind) {
        double[] at = at(r);
        List<JsonObject> l;
        switch (kind) {
            case "top": l = byPopularity(nearDishes(at, x -> true)); break;
            case "special": l = byPopularity(nearDishes(at, x -> special(x) || "free".equals(s(restOf(l(x, "_id")), "delivery_type")))); break;
            case "restaurant":
                long rid = r.l("restaurant_id");
                l = dishes.values().stream().filter(x -> active(x) && l(x, "restaurant_id") == rid && "yes".equals(s(x, "is_recomend")))
                        .collect(Collectors.toList());
                break;
            default: l = nearDishes(at, x -> "yes".equals(s(x, "is_recomend")));
        }
        return ok("dish_list", obj("dishes", dishArr(page(filter(l, r), r.i("page", 1), r.i("limit", 10)), r.user, at)));
    }

    JsonObject dishData(Acct a, JsonObject x, double[] at, int pg, int lim) {
        long id = l(x, "_id"), rid = l(x, "restaurant_id"), cat = l(x, "category_id");
        List<JsonObject> rec = dishes.values().stream().filter(o -> active(o) && o != x && l(o, "restaurant_id") == rid
                && "yes".equals(s(o, "is_recomend"))).collect(Collectors.toList());
        List<JsonObject> sim = nearDishes(at, o -> o != x && l(o, "category_id") == cat);
        return obj("product", dishJson(x, a, at), "recommended", dishArr(rec, a, at), "similar", dishArr(page(sim, pg, lim), a, at),
                "cart", cartData(a).get("cart"));
    }

    JsonObject singleDish(BackendServer.Req r) {
        JsonObject x = dishes.get(r.l("id"));
        if (x == null || !active(x)) return fail("This dish is not available");
        return ok("dish_data", dishData(r.user, x, at(r), r.i("page", 1), r.i("limit", 10)));
    }

    JsonObject search(BackendServer.Req r) {
        double[] at = at(r);
        String kw = r.s("keyword");
        List<JsonObject> ds = filter(nearDishes(at, x -> true), r);
        List<JsonObject> rs = restByKeyword(nearRests(at), kw);
        int pg = r.i("page", 1), lim = r.i("limit", 10);
        return ok("search_result", obj("restaurants", restArr(page(rs, pg, lim), at), "dishes", dishArr(page(ds, pg, lim), r.user, at)));
    }

    JsonObject favourites(BackendServer.Req r) {
        Acct a = r.user;
        double[] at = loc(a);
        List<JsonObject> l = filter(dishes.values().stream().filter(x -> active(x) && favs.getOrDefault(l(x, "_id"), Set.of()).contains(a.id()))
                .collect(Collectors.toList()), r);
        JsonArray out = new JsonArray();
        for (JsonObject x : page(l, r.i("page", 1), r.i("limit", 10)))
            out.add(obj("_id", l(x, "_id"), "user_id", a.id(), "dish_id", dishJson(x, a, at), "created_at", now(), "updated_at", now(), "__v", 0));
        return ok("favourite_list", obj("favorites", out));
    }

    void dishChanged(Acct a, long id) {
        double[] at = loc(a);
        JsonObject x = dishes.get(id);
        srv.emit("user_single_dish-" + id, obj("data", dishData(a, x, at, 1, 10)));
        srv.emit("user_single_restaurant-" + l(x, "restaurant_id"), obj("data", restData(a, restOf(id), at)));
    }

    JsonObject toggle(BackendServer.Req r, Map<Long, Set<Long>> m, String on, String off) {
        long id = r.l("dish_id");
        if (!dishes.containsKey(id)) return fail("Dish not found");
        Set<Long> set = m.computeIfAbsent(id, k -> new HashSet<>());
        boolean added = set.add(r.user.id());
        if (!added) set.remove(r.user.id());
        dishChanged(r.user, id);
        return ok(added ? on : off, null);
    }

    JsonObject like(BackendServer.Req r) { return toggle(r, likes, "dish_liked", "dish_unliked"); }
    JsonObject favourite(BackendServer.Req r) { return toggle(r, favs, "added_to_favourite", "removed_from_favourite"); }

    JsonObject share(BackendServer.Req r) {
        long id = r.l("dish_id");
        if (!dishes.containsKey(id)) return fail("Dish not found");
        shares.merge(id, 1, Integer::sum);
        dishChanged(r.user, id);
        return ok("product_shared", null);
    }

    // ---------------------------------------------------------------- cart

    List<Long> tops(BackendServer.Req r) {
        List<Long> out = new ArrayList<>();
        if (r.p.has("toppings") && r.p.get("toppings").isJsonArray())
            for (JsonElement e : r.p.getAsJsonArray("toppings")) if (!out.contains(e.getAsLong())) out.add(e.getAsLong());
        Collections.sort(out);
        return out;
    }

    String checkTops(JsonObject dish, List<Long> tops) {
        Set<Long> left = new HashSet<>(tops);
        for (JsonObject g : list(dish, "options")) {
            int n = 0;
            for (JsonObject t : list(g, "toppings")) if (left.remove(l(t, "_id"))) n++;
            if ("single".equals(s(g, "addon_type")) && n > 1) return "Please choose only one " + s(g, "addon_name");
            if ("mandatory".equals(s(g, "selectable")) && n == 0) return "Please choose " + s(g, "addon_name");
        }
        return left.isEmpty() ? null : "Invalid topping";
    }

    Line line(Acct a, long cartId) { return a.cart.stream().filter(ln -> ln.id == cartId).findFirst().orElse(null); }

    JsonObject addToCart(BackendServer.Req r) {
        Acct a = r.user;
        JsonObject x = dishes.get(r.l("dish_id"));
        if (x == null || !active(x)) return fail("This dish is not available");
        JsonObject rest = restOf(l(x, "_id"));
        if ("closed".equals(s(rest, "store_status"))) return fail(s(rest, "restaurant_name") + " is closed now");
        List<Long> tops = tops(r);
        String err = checkTops(x, tops);
        if (err != null) return fail(err);
        if (!a.cart.isEmpty() && restOf(a.cart.get(0).dish) != rest) {
            if (!r.p.has("force_add_cart") || !r.p.get("force_add_cart").getAsBoolean())
                return fail("Your cart has items from another restaurant");
            a.cart.clear();
            a.promo = "";
        }
        Line same = a.cart.stream().filter(ln -> ln.dish == l(x, "_id") && ln.tops.equals(tops)).findFirst().orElse(null);
        if (same != null) same.qty++;
        else a.cart.add(new Line(next(), l(x, "_id"), tops));
        return cartChanged(a, "item_added_to_cart");
    }

    JsonObject updateToppings(BackendServer.Req r) {
        Line ln = line(r.user, r.l("cart_id"));
        if (ln == null) return fail("please refresh your cart");
        List<Long> tops = tops(r);
        String err = checkTops(dishes.get(ln.dish), tops);
        if (err != null) return fail(err);
        ln.tops = tops;
        return cartChanged(r.user, "cart_updated");
    }

    JsonObject quantity(BackendServer.Req r, int delta) {
        Line ln = line(r.user, r.l("cart_id"));
        if (ln == null) return fail("please refresh your cart");
        ln.qty += delta;
        if (ln.qty <= 0) r.user.cart.remove(ln);
        return cartChanged(r.user, "cart_updated");
    }

    JsonObject decreaseDish(BackendServer.Req r) {
        Acct a = r.user;
        long id = r.l("dish_id");
        List<Long> tops = tops(r);
        Line ln = null;
        for (Line x : a.cart) if (x.dish == id && (tops.isEmpty() || x.tops.equals(tops))) ln = x;
        if (ln == null) return fail("This dish is not in your cart");
        if (tops.isEmpty() && a.cart.stream().filter(x -> x.dish == id).count() > 1) {
            // several lines of the dish: the app sends the customer to the cart to say which one
            JsonObject data = cartData(a);
            data.addProperty("multiple", true);
            return ok("multiple", data);
        }
        if (--ln.qty <= 0) a.cart.remove(ln);
        return cartChanged(a, "cart_updated");
    }

    JsonObject viewCart(BackendServer.Req r) {
        return r.user.cart.isEmpty() ? fail("order_over") : ok("cart_data", cartData(r.user));
    }

    JsonObject applyCoupon(BackendServer.Req r) {
        Acct a = r.user;
        String code = r.s("promocode").trim();
        if (a.cart.isEmpty()) return fail("Your cart is empty");
        JsonObject rest = restOf(a.cart.get(0).dish), c = coupon(code, rest);
        JsonObject any = coupons.stream().filter(x -> code.equalsIgnoreCase(s(x, "generate_code"))).findFirst().orElse(null);
        if (any == null || !"active".equals(s(any, "status"))) return fail("Invalid promo code");
        if (c == null) return now().substring(0, 10).compareTo(s(any, "expire_date")) > 0 ? fail("This promo code has expired")
                : fail("This promo code is not valid for " + s(rest, "restaurant_name"));
        if (a.used.contains(s(c, "generate_code"))) return fail("You have already used this promo code");
        double sub = d(summary(a.cart, "", null), "SubTotal");
        if (sub < d(c, "min_order_amount")) return fail("Minimum order for this promo code is $" + f2(d(c, "min_order_amount")));
        a.promo = s(c, "generate_code");
        JsonObject o = cartChanged(a, "Promo code applied");
        o.getAsJsonObject("data").add("coupon", couponJson(c));
        return o;
    }

    JsonObject removeCoupon(BackendServer.Req r) {
        r.user.promo = "";
        JsonObject o = cartChanged(r.user, "Promo code removed");
        o.add("data", obj("cartData", o.get("data")));
        return o;
    }

    // ---------------------------------------------------------------- address, service area, checkout

    JsonObject getAddress(BackendServer.Req r) {
        JsonObject ad = addr(r.user);
        if (ad == null) return ok("no_address", obj("latitude", 0.0, "longitude", 0.0, "_id", 0, "user_id", r.user.id()));
        return ok("address", obj("address", s(ad, "address"), "commune", s(ad, "commune"), "created_at", s(r.user.u, "updated_at"),
                "district", s(ad, "district"), "_id", l(ad, "_id"), "is_default", 1, "latitude", d(ad, "latitude"),
                "longitude", d(ad, "longitude"), "province", s(ad, "pollocality"), "updated_at", s(r.user.u, "updated_at"),
                "user_id", r.user.id(), "__v", 0, "village", s(ad, "village")));
    }

    JsonObject updateAddress(BackendServer.Req r) {
        if (r.d("latitude", 0) == 0 || r.d("longitude", 0) == 0 || r.s("address").isEmpty()) return fail("Please choose a valid address");
        JsonObject ad = obj("user_id", r.user.id(), "_id", next());
        for (String k : new String[]{"address", "pollocality", "district", "city", "commune", "village", "pinCode", "country"})
            ad.addProperty(k, r.s(k));
        ad.addProperty("latitude", r.d("latitude", 0));
        ad.addProperty("longitude", r.d("longitude", 0));
        r.user.u.add("default_address", ad);
        r.user.u.addProperty("updated_at", now());
        if (!r.user.cart.isEmpty()) cartChanged(r.user, "");
        return ok("Address updated successfully", ad);
    }

    JsonObject nearestPlace(double lat, double lng) {
        return places.stream().min(Comparator.comparingDouble(p -> km(lat, lng, d(p, "latitude"), d(p, "longitude")))).orElseThrow();
    }

    /** Reverse geocoding from the seed's places: the nearest one names the street, district and city. */
    JsonObject geoAddress(BackendServer.Req r) {
        double lat = r.d("latitude", 0), lng = r.d("longitude", 0);
        JsonObject p = nearestPlace(lat, lng);
        return ok("address_found", obj("keyData", obj("address", s(p, "address") + ", " + s(p, "district") + ", " + s(p, "city"),
                "pinCode", s(p, "pinCode"), "country", s(p, "country"), "district", s(p, "district"), "city", s(p, "city")),
                "latitude", lat, "longitude", lng));
    }

    JsonObject checkLocation(BackendServer.Req r) {
        return nearRests(at(r)).isEmpty() ? fail("We do not deliver to this location yet") : ok("service_available", null);
    }

    JsonObject checkout(BackendServer.Req r) {
        Acct a = r.user;
        if (a.cart.isEmpty()) return fail("please refresh your cart");
        JsonObject ad = addr(a), rest = restOf(a.cart.get(0).dish);
        if (ad == null || d(ad, "latitude") == 0) return fail("Please add a delivery address");
        if ("closed".equals(s(rest, "store_status"))) return fail(s(rest, "restaurant_name") + " is closed now");
        if (km(d(ad, "latitude"), d(ad, "longitude"), d(rest, "latitude"), d(rest, "longitude")) > maxDist())
            return fail("The delivery address is outside the service area of " + s(rest, "restaurant_name"));
        String pay = r.s("payment_method").isEmpty() ? "cod" : r.s("payment_method");
        if (!pay.equals("cod") && !pay.equals("wallet")) return fail("Invalid payment method");
        double total = d(summary(a.cart, a.promo, ad), "TotalInclVat");
        if (pay.equals("wallet") && d(a.u, "wallet_balance") < total) return fail("Insufficient wallet balance");
        Order o = new Order();
        o.id = ++orderSeq;
        o.user = a.id();
        o.rest = l(rest, "_id");
        o.pay = pay;
        o.addr = ad.deepCopy();
        o.coupon = coupon(a.promo, rest) == null ? "" : a.promo;
        o.lines.addAll(a.cart);
        if (pay.equals("wallet")) {
            wallet(a, -total, "debit", "Payment for order #" + o.id);
            o.payStatus = "paid";
        }
        if (!o.coupon.isEmpty()) a.used.add(o.coupon);
        if (!r.s("device_token").isEmpty()) a.push = r.s("device_token");
        orders.put(o.id, o);
        a.cart.clear();
        a.promo = "";
        cartChanged(a, "");
        JsonObject res = orderChanged(o, "Order placed", "Your order #" + o.id + " has been sent to " + s(rest, "restaurant_name"));
        res.addProperty("order_id", o.id);
        res.addProperty("message", "Order placed successfully");
        return res;
    }

    void wallet(Acct a, double amount, String type, String remarks) {
        a.u.addProperty("wallet_balance", r2(d(a.u, "wallet_balance") + amount));
        a.wallet.add(0, obj("amount", r2(Math.abs(amount)), "type", type, "filter", type, "filter_user_id", "" + a.id(),
                "remarks", remarks, "_id", "" + next(), "user_id", "" + a.id(), "created_at", now(), "__v", 0));
    }

    // ---------------------------------------------------------------- orders

    JsonObject myCartJson(Order o, Line ln, boolean covered) {
        JsonObject x = dishes.get(ln.dish);
        double[] p = price(ln, covered), own = price(ln, false);
        JsonArray opts = new JsonArray(), ordered = new JsonArray();
        for (JsonObject g : list(x, "options")) {
            JsonArray ts = new JsonArray();
            for (JsonObject[] gt : topsOf(ln))
                if (gt[0] == g) {
                    JsonObject t = obj("cart_id", ln.id, "created_at", ln.at, "_id", l(gt[1], "_id"), "position", l(gt[1], "position"),
                            "price", d(gt[1], "price"), "status", "active", "topping_id", "" + l(gt[1], "_id"),
                            "topping_name", s(gt[1], "topping_name"), "updated_at", ln.at, "__v", 0);
                    ts.add(t);
                    ordered.add(t);
                }
            if (ts.size() > 0)
                opts.add(obj("addon_name", s(g, "addon_name"), "addon_type", s(g, "addon_type"), "selectable", s(g, "selectable"),
                        "status", "active", "Toppingsincarts", ts, "_id", l(g, "_id"), "cart_id", ln.id, "restaurant_id", o.rest,
                        "created_at", ln.at, "updated_at", ln.at));
        }
        JsonArray imgs = new JsonArray();
        for (JsonElement e : dishJson(x, null, loc(accts.get(o.user))).getAsJsonArray("dish_images")) imgs.add(e);
        // dish_discount: the dish's unit price after its own discount (without add-up and toppings), beside dish_price
        return obj("addup", d(rests.get(o.rest), "addup_value"), "cartItemPriceDiscountedRestaurant", p[0],
                "cartItemPriceOriginalRestaurant", p[1], "created_at", ln.at, "discount_type", s(x, "discount_type"),
                "dish_discount", r2(own[3] - own[5] - own[2]), "dish_id", ln.dish,
                "dish_id_of_carts", obj("cart_id", ln.id, "created_at", ln.at, "discount_percentage", d(x, "discount_percentage"),
                        "dish_id", ln.dish, "dish_images", imgs, "_id", ln.dish, "image", img(s(x, "image")), "name", s(x, "name"),
                        "Optionsincart", opts, "price", d(x, "price"), "__v", 0),
                "dish_price", p[4], "_id", ln.id, "item_total", p[0], "order_id", o.id, "quantity", ln.qty, "reason", ln.reason,
                "restPrice", p[0], "restaurant_id", o.rest, "status", ln.status, "toppingOrdered", ordered, "topping_price", p[2],
                "updated_at", ln.at, "user_id", o.user, "__v", 0);
    }

    JsonArray myCart(Order o, Predicate<Line> f) {
        boolean covered = coupon(o.coupon, rests.get(o.rest)) != null;
        JsonArray out = new JsonArray();
        for (Line ln : o.lines) if (f.test(ln)) out.add(myCartJson(o, ln, covered));
        return out;
    }

    JsonObject orderDetail(Order o) {
        JsonObject s = summary(o.lines, o.coupon, o.addr), r = rests.get(o.rest);
        double sub = d(s, "SubTotal"), tax = d(s, "Tax");
        s.add("delivery_address", o.addr);
        s.add("restaurant_id", restJson(r, new double[]{d(o.addr, "latitude"), d(o.addr, "longitude")}));
        s.add("myCart", myCart(o, ln -> true));
        if (o.driver != 0) s.add("driver_id", driverJson(o.driver));
        for (Object[] kv : new Object[][]{{"addUpPercentage", d(r, "addup_value")}, {"addUpTotal", 0.0},
                {"discountOnFoodItemsRestaurants", r2(d(s, "original_cart_price") - sub)}, {"driver_order_amount", d(s, "DeliveryFee")},
                {"payment_method", o.pay}, {"payment_status", o.payStatus}, {"SubtotalRestaurant", sub},
                {"totalCartItemDiscountedPriceRestaurant", sub}, {"TotalInclVatRestaurants", r2(sub + tax)},
                {"vatForResturant", r2(tax - d(s, "deli_tax"))}, {"updated_at", o.updated}, {"created_at", o.created},
                {"arrive_to_user_location_at", o.arrived}, {"start_trip_at", o.startTrip}, {"_id", o.id}, {"status", o.status},
                {"est_delivery_time", s(r, "est_delivery_time")}, {"est_cooking_time", s(r, "est_cooking_time")},
                {"rate_driver", o.rateDriver}, {"coupon_code", o.coupon}})
            s.add((String) kv[0], el(kv[1]));
        return s;
    }

    JsonObject historyJson(Order o) {
        JsonObject s = summary(o.lines, o.coupon, o.addr), r = rests.get(o.rest);
        double[] at = {d(o.addr, "latitude"), d(o.addr, "longitude")};
        JsonArray items = myCart(o, ln -> true);
        double dishPrice = o.lines.stream().filter(ln -> "add".equals(ln.status)).mapToDouble(ln -> price(ln, true)[4] * ln.qty).sum();
        JsonObject rw = obj("user_id", o.user, "restaurant_id", restJson(r, at), "order_id", o.id, "cart_id", items,
                "distance", s.get("distance"), "delivery_charges", s.get("DeliveryFee"), "delivery_charges_tax", s.get("deli_tax"),
                "status", o.status, "tax_applicable", s(r, "tax_applicable"), "tax_percent", d(r, "tax_percent"),
                "delivery_type", s(r, "delivery_type"), "_id", o.id, "created_at", o.created, "updated_at", o.updated, "__v", 0);
        if (o.driver != 0) rw.addProperty("driver_id", o.driver);
        JsonObject h = obj("user_id", userJson(accts.get(o.user)), "dish_price", r2(dishPrice), "topping_price", s.get("sumOfAllToppings"),
                "discount", r2(d(s, "original_cart_price") - d(s, "SubTotal")), "coupon_code", o.coupon,
                "coupon_type", s.get("promotion_type"), "coupon_valid_for", s.get("coupon_valid_for"),
                "coupon_discount", s.get("promocodeDiscountAmount"), "tax", s.get("Tax"), "delivery_charges", s.get("DeliveryFee"),
                "total_amount", s.get("SubTotal"), "order_total", s.get("TotalInclVat"), "driver_order_amount", s.get("DeliveryFee"),
                "delivery_address", o.addr, "delivery_charges_tax", s.get("deli_tax"), "payment_method", o.pay,
                "payment_status", o.payStatus, "balance", 0, "restaurant_wise", List.of(rw), "status", o.status, "_id", "" + o.id,
                "restaurant_id", restJson(r, at), "created_at", o.created, "updated_at", o.updated, "total_items", s.get("total_qty"),
                "__v", "0", "total_order_amount", s.get("TotalInclVat"), "total_order_tax", s.get("Tax"),
                "restaurant_order_amount", s.get("SubTotal"), "restaurant_earning", s.get("SubTotal"));
        if (o.driver != 0) h.add("driver_id", driverJson(o.driver));
        return h;
    }

    JsonObject orderChanged(Order o, String title, String text) {
        o.updated = now();
        Acct a = accts.get(o.user);
        notify(a, title, text, "order", o.rest, 0, "", "");
        srv.emit("user_order_history-" + o.user, obj("data", obj("order_id", o.id, "status", o.status)));
        // {data:[MyCart]}, the lines awaiting the customer's answer, as HomeActivity's listener parses it. No "modified"
        // key: LiveTracking's listener would then read restaurant_id and dish_id as objects (CartData) and throw; that
        // screen finds a rejection by its order poll.
        srv.emit("current_order-" + o.user, obj("order_id", o.id, "status", o.status,
                "data", myCart(o, x -> "pending".equals(o.status) && x.status.startsWith("rejected"))));
        return ok(text, orderDetail(o));
    }

    Order mine(BackendServer.Req r) {
        Order o = orders.get(r.l("order_id"));
        return o != null && o.user == r.user.id() ? o : null;
    }

    JsonObject orderDetail(BackendServer.Req r) {
        Order o = mine(r);
        return o == null ? fail("Order not found") : ok("order_detail", orderDetail(o));
    }

    JsonObject history(BackendServer.Req r) {
        List<Order> l = orders.values().stream().filter(o -> o.user == r.user.id()).collect(Collectors.toList());
        Collections.reverse(l);
        JsonArray out = new JsonArray();
        for (Order o : page(l, r.i("page", 1), r.i("limit", 10))) out.add(historyJson(o));
        return obj("message", "order_history", "status", true, "data", obj("orders", out));
    }

    JsonObject cancel(Order o, String who, String reason) {
        double total = d(summary(o.lines, o.coupon, o.addr), "TotalInclVat");
        o.status = "cancelled";
        for (Line ln : o.lines) if ("add".equals(ln.status)) ln.status = "cancelled";
        if ("paid".equals(o.payStatus) && "wallet".equals(o.pay)) {
            wallet(accts.get(o.user), total, "credit", "Refund for order #" + o.id);
            o.payStatus = "refunded";
        }
        freeDriver(o);
        String text = "Order #" + o.id + " was cancelled" + who + (reason.isEmpty() ? "" : ": " + reason);
        if (!who.isEmpty()) srv.emit("current_order-" + o.user, obj("type", "ORDER_CANCEL", "message", text));
        return orderChanged(o, "Order cancelled", text);
    }

    JsonObject cancelOrder(BackendServer.Req r) {
        Order o = mine(r);
        if (o == null) return fail("Order not found");
        if (!"pending".equals(o.status)) return fail("The restaurant has already accepted this order, it can not be cancelled now");
        return cancel(o, "", "");
    }

    JsonObject acceptModification(BackendServer.Req r) {
        Order o = mine(r);
        if (o == null || !"pending".equals(o.status)) return fail("Order not found");
        if (o.lines.stream().noneMatch(ln -> ln.status.startsWith("rejected"))) return fail("This order has no rejected items");
        for (Line ln : o.lines) if (ln.status.startsWith("rejected")) ln.status = "cancelled";
        if (o.lines.stream().noneMatch(ln -> "add".equals(ln.status))) return cancel(o, "", "no items left");
        o.status = "accepted";
        return orderChanged(o, "Order updated", "You accepted the changes to order #" + o.id);
    }

    JsonObject rejectModification(BackendServer.Req r) {
        Order o = mine(r);
        if (o == null || DONE.contains(o.status)) return fail("Order not found");
        return cancel(o, "", "you declined the changes");
    }

    JsonObject confirmReceived(BackendServer.Req r) {
        Order o = mine(r);
        if (o == null) return fail("Order not found");
        if ("completed".equals(o.status) || "delivered".equals(o.status)) return ok("Order already received", null);
        if (!"arrived".equals(o.status)) return fail("The driver has not arrived yet");
        return complete(o.id);
    }

    JsonObject scanCode(BackendServer.Req r) {
        Order o = mine(r);
        if (o == null || !(Set.of("arrived", "completed", "delivered").contains(o.status))) return fail("Invalid QR code");
        if (!"paid".equals(o.payStatus)) {
            double total = d(summary(o.lines, o.coupon, o.addr), "TotalInclVat");
            if (d(r.user.u, "wallet_balance") < total) return fail("Insufficient wallet balance");
            wallet(r.user, -total, "debit", "Payment for order #" + o.id);
            o.payStatus = "paid";
        }
        return ok("Payment successful", null);
    }

    static double rating(BackendServer.Req r) { return Math.max(1, Math.min(5, r.d("rating", 0))); }

    static void rate(JsonObject o, String field, double v) {
        double n = d(o, "rating_count");
        o.addProperty(field, r2((d(o, field) * n + v) / (n + 1)));
        o.addProperty("rating_count", n + 1);
    }

    JsonObject rateDriver(BackendServer.Req r) {
        Order o = mine(r);
        if (o == null || o.driver == 0 || !DONE.contains(o.status) || "cancelled".equals(o.status)) return fail("Order not found");
        if (o.rateDriver == 1) return fail("You have already rated this driver");
        rate(drivers.get(o.driver), "avg_rating", rating(r));
        o.rateDriver = 1;
        return ok("Thank you for rating the driver", null);
    }

    JsonObject rateRestaurant(BackendServer.Req r) {
        Order o = mine(r);
        if (o == null || !DONE.contains(o.status) || "cancelled".equals(o.status)) return fail("Order not found");
        JsonObject rest = rests.get(o.rest);
        rate(rest, "avg_rating", rating(r));
        srv.emit("user_single_restaurant-" + o.rest, obj("data", restData(r.user, rest, loc(r.user))));
        return ok("Thank you for rating the restaurant", null);
    }

    JsonObject rateDish(BackendServer.Req r, boolean skip) {
        long id = r.l("dish_id");
        if (!dishes.containsKey(id)) return fail("Dish not found");
        if (!ordered(r.user, id)) return fail("You can rate a dish after you have received it");
        String k = r.user.id() + ":" + id;
        if ("rated".equals(rated.get(k))) return fail("You have already rated this dish");
        if (!skip) rate(dishes.get(id), "total_rating", rating(r));
        rated.put(k, skip ? "skipped" : "rated");
        dishChanged(r.user, id);
        return ok(skip ? "Rating skipped" : "Thank you for rating", null);
    }

    // ---------------------------------------------------------------- comments

    JsonObject replyJson(JsonObject rep, JsonObject c) {
        Acct a = accts.get(l(rep, "user_id"));
        boolean rest = "restaurant".equals(s(rep, "reply_type"));
        JsonObject rr = restOf(l(c, "dish_id"));
        String name = rest ? s(rr, "restaurant_name") : a == null ? "" : s(a.u, "name");
        return obj("reply_text", s(rep, "reply_text"), "reply_date", s(rep, "date"), "_id", l(rep, "_id"),
                "reply_userid", obj("name", name, "profile_picture", rest ? img(s(rr, "image")) : a == null ? "" : img(s(a.u, "profile_picture"))),
                "reply_restaurant_id", restJson(rr, new double[]{DEF_LAT, DEF_LNG}), "__v", 0, "reply_type", s(rep, "reply_type"),
                "comment_id", l(c, "_id"), "user_name", name, "reply_id", List.of());
    }

    JsonObject commentJson(JsonObject c) {
        Acct a = accts.get(l(c, "user_id"));
        JsonArray reps = new JsonArray();
        for (JsonObject rep : list(c, "replies")) reps.add(replyJson(rep, c));
        return obj("user_comment", s(c, "comment"), "restaurant_comment", "", "status", "active", "filter_status", "",
                "restaurant_comment_date", "", "_id", "" + l(c, "_id"), "user_id", a == null ? new JsonObject() : userJson(a),
                "restaurant_id", restJson(restOf(l(c, "dish_id")), new double[]{DEF_LAT, DEF_LNG}), "dish_id", "" + l(c, "dish_id"),
                "user_comment_date", s(c, "date"), "__v", 0, "reply_id", reps);
    }

    JsonObject getComments(BackendServer.Req r) {
        long id = r.l("dish_id");
        if (!dishes.containsKey(id)) return fail("Dish not found");
        JsonArray out = new JsonArray();
        for (int i = comments.size() - 1; i >= 0; i--) if (l(comments.get(i), "dish_id") == id) out.add(commentJson(comments.get(i)));
        return ok("comments", obj("dish", dishJson(dishes.get(id), r.user, loc(r.user)), "comments", out));
    }

    JsonObject addComment(BackendServer.Req r) {
        long id = r.l("dish_id");
        if (!dishes.containsKey(id)) return fail("Dish not found");
        if (r.s("comment").trim().isEmpty()) return fail("Please write a comment");
        comments.add(obj("_id", next(), "dish_id", id, "user_id", r.user.id(), "comment", r.s("comment").trim(), "date", now(),
                "replies", new JsonArray()));
        dishChanged(r.user, id);
        return ok("Comment added", null);
    }

    JsonObject ownComment(BackendServer.Req r) {
        return comments.stream().filter(c -> l(c, "_id") == r.l("id") && l(c, "user_id") == r.user.id()).findFirst().orElse(null);
    }

    JsonObject editComment(BackendServer.Req r) {
        JsonObject c = ownComment(r);
        if (c == null) return fail("Comment not found");
        if (r.s("comment").trim().isEmpty()) return fail("Please write a comment");
        c.addProperty("comment", r.s("comment").trim());
        return ok("Comment updated", null);
    }

    JsonObject removeComment(BackendServer.Req r) {
        JsonObject c = ownComment(r);
        if (c == null) return fail("Comment not found");
        comments.remove(c);
        dishChanged(r.user, l(c, "dish_id"));
        return ok("Comment removed", null);
    }

    JsonObject replyComment(BackendServer.Req r) {
        JsonObject c = comments.stream().filter(x -> l(x, "_id") == r.l("comment_id")).findFirst().orElse(null);
        if (c == null) return fail("Comment not found");
        if (r.s("comment").trim().isEmpty()) return fail("Please write a reply");
        JsonObject rep = obj("_id", next(), "reply_type", "user", "reply_text", r.s("comment").trim(), "date", now(), "user_id", r.user.id());
        c.getAsJsonArray("replies").add(rep);
        Acct owner = accts.get(l(c, "user_id"));
        if (owner != null && owner != r.user)
            notify(owner, "New reply", s(r.user.u, "name") + " replied to your comment", "comment", l(restOf(l(c, "dish_id")), "_id"),
                    l(c, "dish_id"), "", "");
        return obj("message", "Reply added", "success", true, "data", List.of(replyJson(rep, c)));
    }

    // ---------------------------------------------------------------- notifications, wallet, invitees

    JsonObject notifications(BackendServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject n : page(r.user.notes, r.i("page", 1), r.i("limit", 10))) {
            out.add(n.deepCopy());
            n.addProperty("read", "yes");
        }
        return ok("notifications", obj("notifications", out));
    }

    JsonObject walletHistory(BackendServer.Req r) {
        return ok("wallet_history", obj("user", userJson(r.user), "wallet_history", r.user.wallet));
    }

    JsonObject transfer(BackendServer.Req r) {
        double amount = r2(r.d("amount", 0)), income = d(r.user.u, "referal_income");
        if (amount <= 0 || amount > income) return fail("invalid_amount");
        r.user.u.addProperty("referal_income", r2(income - amount));
        wallet(r.user, amount, "credit", "Referral income transferred to wallet");
        return ok("Amount transferred to your wallet", null);
    }

    List<List<Acct>> levels(Acct a) {
        List<List<Acct>> out = new ArrayList<>();
        List<Acct> cur = List.of(a);
        for (int i = 0; i < arr(cfg, "referral_percent").size(); i++) {
            Set<String> codes = cur.stream().map(x -> s(x.u, "referal_code").toLowerCase()).filter(c -> !c.isEmpty()).collect(Collectors.toSet());
            cur = accts.values().stream().filter(x -> codes.contains(s(x.u, "upline_code").toLowerCase())).collect(Collectors.toList());
            out.add(cur);
        }
        return out;
    }

    double earnedFrom(Acct a, Acct from) { return earned.getOrDefault(a.id(), Map.of()).getOrDefault(from.id(), 0.0); }

    JsonObject inviteUser(Acct x, double earnedFrom) {
        JsonObject o = userJson(x);
        JsonObject ad = addr(x);
        o.addProperty("default_address", ad == null ? "" : s(ad, "address"));
        o.addProperty("earned_from_this_user", r2(earnedFrom));
        return o;
    }

    JsonObject inviteDetail(BackendServer.Req r) {
        Acct a = r.user;
        List<List<Acct>> lv = levels(a);
        JsonArray inv = new JsonArray();
        int total = 0, depth = 0;
        for (int i = 0; i < lv.size(); i++) {
            double e = lv.get(i).stream().mapToDouble(x -> earnedFrom(a, x)).sum();
            total += lv.get(i).size();
            if (!lv.get(i).isEmpty()) depth = i + 1;
            inv.add(obj("level", i + 1, "earnedFromThem", f3(e), "invitee", lv.get(i).size()));
        }
        double all = earned.getOrDefault(a.id(), Map.of()).values().stream().mapToDouble(Double::doubleValue).sum();
        return ok("invitee_details", obj("main_user_details", inviteUser(a, 0), "total_earn", f3(all), "total_invitee", total,
                "wallet_balance", d(a.u, "wallet_balance"), "hierarchy_lengt", depth, "invitee", inv));
    }

    JsonObject inviteLevel(BackendServer.Req r) {
        int level = r.i("level", 1);
        List<List<Acct>> lv = levels(r.user);
        if (level < 1 || level > lv.size()) return fail("Invalid level");
        JsonArray users = new JsonArray();
        double sum = 0;
        for (Acct x : lv.get(level - 1)) {
            sum += earnedFrom(r.user, x);
            users.add(inviteUser(x, earnedFrom(r.user, x)));
        }
        return ok("invitee_list", obj("details", obj("users", users), "total_earned_from_this_level", f3(sum), "asked_level", "" + level));
    }

    // ---------------------------------------------------------------- the restaurant's and the driver's side

    /** Sets the given Remote Config values (an empty one drops its key) and answers them all, as the app's fetch reads them. */
    JsonObject remoteConfig(JsonObject set) {
        for (String k : set.keySet()) if (s(set, k).isEmpty()) remote.remove(k); else remote.addProperty(k, s(set, k));
        return ok("remote_config", remote.deepCopy());
    }

    JsonObject missing(long id) { return orders.containsKey(id) ? null : fail("Order not found"); }

    JsonObject listOrders() {
        JsonArray out = new JsonArray();
        for (Order o : orders.values())
            out.add(obj("order_id", o.id, "user_id", o.user, "restaurant", s(rests.get(o.rest), "restaurant_name"), "status", o.status,
                    "driver_id", o.driver, "items", myCart(o, ln -> true).size(), "total", d(summary(o.lines, o.coupon, o.addr), "TotalInclVat")));
        return ok("orders", out);
    }

    JsonObject accept(long id) {
        if (missing(id) != null) return missing(id);
        Order o = orders.get(id);
        if (!"pending".equals(o.status)) return fail("Only a pending order can be accepted");
        if (o.lines.stream().anyMatch(ln -> ln.status.startsWith("rejected"))) return fail("The customer has to answer the item changes first");
        o.status = "accepted";
        return orderChanged(o, "Order accepted", s(rests.get(o.rest), "restaurant_name") + " accepted your order #" + o.id);
    }

    /** item is a cart line id of the order, or a dish id in it. */
    JsonObject rejectItem(long id, long item, String reason) {
        if (missing(id) != null) return missing(id);
        Order o = orders.get(id);
        if (!"pending".equals(o.status)) return fail("Items can only be changed while the order is pending");
        Line ln = o.lines.stream().filter(x -> "add".equals(x.status) && (x.id == item || x.dish == item)).findFirst().orElse(null);
        if (ln == null) return fail("Item not found in order");
        ln.status = "rejected by restaurant";
        ln.reason = reason.isEmpty() ? "out of stock" : reason;
        return orderChanged(o, "Order modified", s(dishes.get(ln.dish), "name") + " was rejected by the restaurant: " + ln.reason);
    }

    JsonObject restaurantCancel(long id, String reason) {
        if (missing(id) != null) return missing(id);
        Order o = orders.get(id);
        if (DONE.contains(o.status)) return fail("The order is already " + o.status);
        return cancel(o, " by " + s(rests.get(o.rest), "restaurant_name"), reason);
    }

    JsonObject assign(long id, long driver) {
        if (missing(id) != null) return missing(id);
        Order o = orders.get(id);
        if (!"accepted".equals(o.status)) return fail("Only an accepted order can get a driver");
        JsonObject rest = rests.get(o.rest);
        JsonObject dr = driver != 0 ? drivers.get(driver) : drivers.values().stream().filter(x -> "free".equals(s(x, "ride_status")))
                .min(Comparator.comparingDouble(x -> km(d(x, "latitude"), d(x, "longitude"), d(rest, "latitude"), d(rest, "longitude"))))
                .orElse(null);
        if (dr == null) return fail("No free driver");
        o.driver = l(dr, "_id");
        dr.addProperty("ride_status", "busy");
        o.status = "driver_assigned";
        return orderChanged(o, "Driver assigned", s(dr, "name") + " will deliver your order #" + o.id);
    }

    void freeDriver(Order o) { if (o.driver != 0) drivers.get(o.driver).addProperty("ride_status", "free"); }

    /** Moves the driver to lat/lng, or, without them, a third of the way to the restaurant (before pick-up) or the customer. */
    JsonObject move(long driver, long orderId, double lat, double lng) {
        Order o = orders.get(orderId);
        long dId = driver != 0 ? driver : o != null ? o.driver : 0;
        if (o == null) o = orders.values().stream().filter(x -> x.driver != 0 && (dId == 0 || x.driver == dId) && !DONE.contains(x.status))
                .reduce((a, b) -> b).orElse(null);
        if (driver == 0 && o != null) driver = o.driver;
        JsonObject dr = drivers.get(driver);
        if (dr == null) return fail("Driver not found");
        if (lat == 0 && lng == 0) {
            if (o == null || o.driver != driver) return fail("Give lat and lng, or an order the driver is on");
            JsonObject to = Set.of("accepted", "driver_assigned", "dispatched", "arrived_to_restaurant").contains(o.status) ? rests.get(o.rest) : o.addr;
            lat = d(dr, "latitude") + (d(to, "latitude") - d(dr, "latitude")) / 3;
            lng = d(dr, "longitude") + (d(to, "longitude") - d(dr, "longitude")) / 3;
        }
        dr.addProperty("latitude", lat);
        dr.addProperty("longitude", lng);
        srv.emit("get_driver_location-" + driver, obj("data", obj("driver", driverJson(driver))));
        return ok("driver_moved", driverJson(driver));
    }

    /** The intermediate states the tracking screen shows: arrived_to_restaurant, dispatched, picked_up, started. */
    JsonObject status(long id, String status) {
        if (missing(id) != null) return missing(id);
        Order o = orders.get(id);
        if (!Set.of("arrived_to_restaurant", "dispatched", "picked_up", "started").contains(status)) return fail("Unknown status " + status);
        if (o.driver == 0 || DONE.contains(o.status)) return fail("The order has no driver yet or is finished");
        o.status = status;
        if ("started".equals(status)) o.startTrip = now();
        return orderChanged(o, "Order " + status.replace('_', ' '), "Order #" + o.id + ": " + status.replace('_', ' '));
    }

    JsonObject arrive(long id) {
        if (missing(id) != null) return missing(id);
        Order o = orders.get(id);
        if (o.driver == 0 || DONE.contains(o.status) || "arrived".equals(o.status)) return fail("The order has no driver yet or is finished");
        if (o.startTrip.isEmpty()) o.startTrip = now();
        o.status = "arrived";
        o.arrived = now();
        JsonObject dr = drivers.get(o.driver);
        dr.addProperty("latitude", d(o.addr, "latitude"));
        dr.addProperty("longitude", d(o.addr, "longitude"));
        JsonObject res = orderChanged(o, "Driver arrived", "Your order #" + o.id + " has arrived");
        srv.emit("trip_finished-" + o.user, obj("data", obj("order", orderDetail(o), "driver", driverJson(o.driver))));
        return res;
    }

    JsonObject complete(long id) {
        if (missing(id) != null) return missing(id);
        Order o = orders.get(id);
        if (DONE.contains(o.status)) return fail("The order is already " + o.status);
        if (o.driver == 0) return fail("The order has no driver yet");
        if (o.arrived.isEmpty()) o.arrived = now();
        if (o.startTrip.isEmpty()) o.startTrip = o.arrived;
        o.status = "completed";
        o.payStatus = "paid";
        for (Line ln : o.lines) if ("add".equals(ln.status)) sold.merge(ln.dish, ln.qty, Integer::sum);
        JsonObject rest = rests.get(o.rest);
        rest.addProperty("total_orders", "" + (l(rest, "total_orders") + 1));
        freeDriver(o);
        double total = d(summary(o.lines, o.coupon, o.addr), "TotalInclVat");
        Acct cur = accts.get(o.user);
        JsonArray pct = arr(cfg, "referral_percent");
        for (int i = 0; i < pct.size(); i++) {
            Acct up = byCode(s(cur.u, "upline_code"));
            if (up == null || up.id() == o.user) break;
            earn(up, o.user, r2(total * pct.get(i).getAsDouble() / 100));
            cur = up;
        }
        return orderChanged(o, "Order completed", "Order #" + o.id + " is complete, enjoy your meal");
    }

    // ---------------------------------------------------------------- the map services the app asks

    static double[] latLng(String s) {
        String[] p = s.split(",");
        try { return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())}; } catch (Exception e) { return null; }
    }

    /**
     * Google measures along roads and traffic, but here the distance is the great-circle distance
     * between the two points, and the duration is that distance at the configured
     * driver_speed_kmh. For example, 3 km at 30 km/h gives 360 s, shown as "6 mins", with a
     * distance value of 3000 m.
     */
    JsonObject leg(double[] a, double[] b) {
        double km = km(a[0], a[1], b[0], b[1]);
        long secs = Math.round(km / d(cfg, "driver_speed_kmh") * 3600);
        return obj("distance", obj("text", f2(km) + " km", "value", Math.round(km * 1000)),
                "duration", obj("text", Math.max(1, Math.round(secs / 60.0)) + " mins", "value", secs), "status", "OK");
    }

    String placeName(double[] a) {
        JsonObject p = nearestPlace(a[0], a[1]);
        return s(p, "address") + ", " + s(p, "district") + ", " + s(p, "city") + ", " + s(p, "country");
    }

    static String polyline(double[]... pts) {
        StringBuilder sb = new StringBuilder();
        long pLat = 0, pLng = 0;
        for (double[] p : pts) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            for (long v : new long[]{lat - pLat, lng - pLng}) {
                v = v < 0 ? ~(v << 1) : v << 1;
                while (v >= 0x20) { sb.append((char) ((0x20 | (v & 0x1f)) + 63)); v >>= 5; }
                sb.append((char) (v + 63));
            }
            pLat = lat;
            pLng = lng;
        }
        return sb.toString();
    }

    JsonObject maps(String api, BackendServer.Req r) {
        switch (api) {
            // Only "lat,lng" pairs are read from origins and destinations. An address or place
            // name, which Google accepts, is dropped. The returned origin and destination
            // addresses are the names of the nearest seeded place, not geocoded addresses.
            case "distancematrix": {
                List<double[]> os = new ArrayList<>(), ds = new ArrayList<>();
                for (String s : r.s("origins").split("\\|")) if (latLng(s) != null) os.add(latLng(s));
                for (String s : r.s("destinations").split("\\|")) if (latLng(s) != null) ds.add(latLng(s));
                if (os.isEmpty() || ds.isEmpty()) return obj("status", "INVALID_REQUEST", "rows", List.of());
                JsonArray rows = new JsonArray();
                for (double[] o : os) {
                    JsonArray els = new JsonArray();
                    for (double[] dd : ds) els.add(leg(o, dd));
                    rows.add(obj("elements", els));
                }
                return obj("status", "OK", "origin_addresses", os.stream().map(this::placeName).collect(Collectors.toList()),
                        "destination_addresses", ds.stream().map(this::placeName).collect(Collectors.toList()), "rows", rows);
            }
            // Google returns routes that follow roads, with their steps. This gives a single
            // straight leg with no steps, and its overview polyline holds only the two end points.
            // Start and end addresses are the names of the nearest seeded places.
            case "directions": {
                double[] a = latLng(r.s("origin")), b = latLng(r.s("destination"));
                if (a == null || b == null) return obj("status", "INVALID_REQUEST", "routes", List.of());
                JsonObject lg = leg(a, b);
                lg.add("start_location", obj("lat", a[0], "lng", a[1]));
                lg.add("end_location", obj("lat", b[0], "lng", b[1]));
                lg.addProperty("start_address", placeName(a));
                lg.addProperty("end_address", placeName(b));
                return obj("status", "OK", "routes", List.of(obj("legs", List.of(lg), "summary", "direct",
                        "overview_polyline", obj("points", polyline(a, b)))));
            }
            // Only reverse geocoding by latlng is answered. An address query, which Google would
            // geocode, has no latlng here and gets ZERO_RESULTS. The single result puts the
            // nearest seeded place's fields at the asked coordinates, with an empty plus code and
            // a place_id built from the place's list index.
            case "geocode": {
                double[] a = latLng(r.s("latlng"));
                if (a == null) return obj("status", "ZERO_RESULTS", "results", List.of());
                JsonObject p = nearestPlace(a[0], a[1]);
                JsonArray comps = new JsonArray();
                for (String[] c : new String[][]{{"address", "route"}, {"district", "sublocality"}, {"city", "locality"},
                        {"country", "country"}, {"pinCode", "postal_code"}})
                    comps.add(obj("long_name", s(p, c[0]), "short_name", s(p, c[0]), "types", List.of(c[1])));
                return obj("status", "OK", "plus_code", obj("compound_code", "", "global_code", ""), "results", List.of(obj(
                        "formatted_address", placeName(a), "address_components", comps, "place_id", "place-" + places.indexOf(p),
                        "geometry", obj("location", obj("lat", a[0], "lng", a[1]), "location_type", "APPROXIMATE"),
                        "types", List.of("street_address"))));
            }
            // Any other map service gets null here, and BackendServer answers that with a 404.
            // Google serves such services.
            default: return null;
        }
    }
}
