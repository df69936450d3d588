/*
 * Stand-in for the mall server (https://www.mall.example/mall_usd_A/ and .../mall_cad_A/): not the
 * real server. A small working replacement that the start and the tests run on 127.0.0.1. It
 * answers the mobile/* endpoints the app calls as {"status","msg","data"} from in-memory state and
 * the seed catalogue in seed.json, serves the plain pages the app opens in web views, one
 * placeholder image and the launch ad (a GIF). It never takes a payment: the pay endpoints leave
 * every order unpaid.
 */
package mallserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;

public class MallServer {

    /** One endpoint: the request body in, the reply's "data" out; a refusal is thrown. */
    interface Route {
        Object run(JsonObject q, String site);
    }

    /** A refused request: its status (400 plain refusal, 900 unknown user, 940 locked, 941 pay failed) and message. */
    static class Refuse extends RuntimeException {
        final int status;

        Refuse(int status, String msg) {
            super(msg, null, false, false);
            this.status = status;
        }
    }

    public static class User {
        public int id, points, failedLogins;
        public String email, password, token, verified = "1", fireBaseToken, language, resetCode, verifyCode;
        public final JsonObject profile = new JsonObject();
        public final List<CartLine> cart = new ArrayList<>();
        public final List<Integer> favourites = new ArrayList<>(), browsed = new ArrayList<>();
        public final List<Claim> coupons = new ArrayList<>();
        /** AddressModel, CardModel, Message, OrderExceptionModel and PointModel objects, newest first where dated. */
        public final List<JsonObject> addresses = new ArrayList<>(), cards = new ArrayList<>(),
                messages = new ArrayList<>(), notices = new ArrayList<>(), pointRecords = new ArrayList<>();
    }

    /** A cart or order line: a product ("PT", paramid 0 = none) or a set ("ZH": tradid is the set, paramid/subparamid its two choices). */
    public static class CartLine {
        public int cartid, tradid, paramid, subparamid, num;
        public String tradetype = "PT";
        public double price;
    }

    /** A coupon a user holds; orderid is the order that used it, null while unused. */
    public static class Claim {
        public int id, couponId;
        public String orderid;
    }

    /** orderstatus "10" waiting for payment (cancellable), "30" shipped, "70" cancelled; paystatus "WZF" unpaid, "YZF" paid (set only by tests). */
    public static class Order {
        public String orderid, orderstatus = "10", paystatus = "WZF", payway, posttype, remark, createtime, paytime,
                sendtime, finaltime, payflowcode, expressway, expresscode;
        public String name, phone, address, doorNum, zipcode, country, provincial, city;
        public int userId, tradeclass, points, attempts;
        public long created;
        public double tradeprice, discountprice, integralprice, freight, tax, ordertotalprice;
        public final List<CartLine> lines = new ArrayList<>();
        /** Tracking objects: city, date, time, description, type. */
        public final List<JsonObject> tracking = new ArrayList<>();
    }

    static class Bill {
        List<CartLine> lines;
        double price, discount, deduct, freight, tax, total;
        int used;
        final List<Claim> claims = new ArrayList<>();
        JsonObject json;
    }

    static final Gson G = new GsonBuilder().disableHtmlEscaping().create();
    static final Set<String> INTERNAL = Set.of("brandid", "classid", "params", "photos", "gives", "children", "min",
            "claimable", "cdkey", "main", "sub");
    static final Set<String> PAYWAYS = Set.of("Alipay", "UnionPay", "UnionPayOnline", "Wechat", "moneris");
    static final String[] PROFILE = {"skintype", "skinconcern", "eyecolor", "contactlensperiod", "contactlenscolor",
            "leftdegrees", "rightdegrees"};
    static final String[] ADDRESS = {"firstname", "lastname", "phone", "address", "country", "provincial", "city", "zipcode"};
    static final Pattern SITE = Pattern.compile("/mall_(usd|cad)_A/(.+)");
    static final Pattern PAGE = Pattern.compile("mobile/(\\w+)_(yw|cn)");

    // The state, open to the tests.
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final List<Order> orders = new ArrayList<>();
    /** Mails the server sent: to, subject, text (verification links, reset codes). */
    public final List<JsonObject> mails = new ArrayList<>();
    /** Back-in-stock requests: userid, tradeid, tradparmid. */
    public final List<JsonObject> reminders = new ArrayList<>();
    /** SearchHotModel objects; searches add to them. */
    public final List<JsonObject> hotWords = new ArrayList<>();
    public final Map<Integer, JsonObject> products = new LinkedHashMap<>(), brands = new LinkedHashMap<>(),
            categories = new LinkedHashMap<>(), composes = new LinkedHashMap<>(), coupons = new LinkedHashMap<>();
    public JsonObject seed;

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Function<JsonObject, Object>> answers = new HashMap<>();
    private final Random random = new Random();
    private HttpServer http;
    private byte[] png, gif;
    private int nextId = 1000;

    public static MallServer start() {
        try {
            MallServer s = new MallServer();
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            s.http.createContext("/", s::serve);
            s.routes();
            s.load();
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String usdBaseUrl() {
        return base("usd");
    }

    public String cadBaseUrl() {
        return base("cad");
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Lets a test answer a path ("mobile/orderalphapay") itself: the handler gets the request body
     * and returns the whole reply (see {@link #reply}), or null to leave the answer to the stand-in.
     */
    public synchronized void answer(String path, Function<JsonObject, Object> handler) {
        answers.put(path.replaceFirst("^/", ""), handler);
    }

    public static JsonObject reply(int status, String msg, Object data) {
        return o("status", status, "msg", msg, "data", data);
    }

    public synchronized User user(String email) {
        return email == null ? null : users.values().stream()
                .filter(u -> u.email.equalsIgnoreCase(email.trim())).findFirst().orElse(null);
    }

    public synchronized User byToken(String token) {
        return users.values().stream().filter(u -> token.equals(u.token)).findFirst().orElse(null);
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            Matcher m = SITE.matcher(path);
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png);
            } else if (path.equals("/ad/launch-ad.gif")) {
                send(ex, 200, "image/gif", gif);
            } else if (!m.matches()) {
                send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
            } else {
                String site = m.group(1), p = m.group(2);
                synchronized (this) {
                    String html = page(p, args(ex.getRequestURI().getRawQuery()));
                    Route r = routes.get(p);
                    if (html != null) {
                        send(ex, 200, "text/html; charset=utf-8", html.getBytes(UTF_8));
                    } else if (r == null || !"POST".equals(ex.getRequestMethod())) {
                        send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
                    } else {
                        JsonObject q;
                        try {
                            q = JsonParser.parseString(body).getAsJsonObject();
                        } catch (RuntimeException e) {
                            q = new JsonObject();
                        }
                        Function<JsonObject, Object> hook = answers.get(p);
                        Object out = hook == null ? null : hook.apply(q);
                        if (out == null) {
                            try {
                                out = reply(200, "ok", r.run(q, site));
                            } catch (Refuse e) {
                                out = reply(e.status, e.getMessage(), null);
                            }
                        }
                        send(ex, 200, "application/json; charset=utf-8", G.toJson(out).getBytes(UTF_8));
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> args(String query) {
        Map<String, String> map = new HashMap<>();
        if (query != null) {
            for (String kv : query.split("&")) {
                String[] a = kv.split("=", 2);
                map.put(URLDecoder.decode(a[0], UTF_8), a.length > 1 ? URLDecoder.decode(a[1], UTF_8) : "");
            }
        }
        return map;
    }

    /** The plain pages: legal/help pages, the UnionPay online pay page, the card check page, the email link. */
    private String page(String p, Map<String, String> args) {
        Matcher m = PAGE.matcher(p);
        JsonObject pages = seed.getAsJsonObject("pages");
        if (m.matches() && pages.has(m.group(1))) {
            String title = pages.getAsJsonArray(m.group(1)).get(m.group(2).equals("yw") ? 0 : 1).getAsString();
            return html(title, "");
        }
        switch (p) {
            case "mobile/unionpay":
                Order o = orders.stream().filter(x -> x.orderid.equals(args.get("orderid"))).findFirst().orElse(null);
                return html("UnionPay online payment", o == null ? "Unknown order." : "Order " + o.orderid + ", "
                        + money(o.ordertotalprice) + ". This test server takes no payment: the order stays unpaid.");
            case "mobile/challenge":
                return html("Card check", "This test server makes no card payment.");
            case "mobile/verifyemail":
                String code = args.get("code");
                User u = code == null ? null : users.values().stream().filter(x -> code.equals(x.verifyCode))
                        .findFirst().orElse(null);
                if (u == null) {
                    return html("Email verification", "This link is unknown or was already used.");
                }
                u.verified = "0";
                u.verifyCode = null;
                return html("Email verification", "Your email address " + u.email + " is verified.");
            default:
                return null;
        }
    }

    private static String html(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + (text.isEmpty() ? "" : "<p>" + text + "</p>") + "</body></html>";
    }

    private String base(String site) {
        return "http://127.0.0.1:" + port() + "/mall_" + site + "_A/";
    }

    private String img(String name) {
        return "http://127.0.0.1:" + port() + "/img/" + name + ".png";
    }

    private void on(String path, Route r) {
        routes.put(path, r);
    }

    // ---- seed ----

    private void load() throws IOException {
        try (InputStream in = MallServer.class.getResourceAsStream("seed.json");
             InputStream image = MallServer.class.getResourceAsStream("placeholder.png");
             InputStream ad = MallServer.class.getResourceAsStream("launch-ad.gif")) {
            png = image.readAllBytes();
            gif = ad.readAllBytes();
            String text = new String(in.readAllBytes(), UTF_8).replace("@/", "http://127.0.0.1:" + port() + "/");
            seed = JsonParser.parseString(text).getAsJsonObject();
        }
        for (JsonElement e : seed.getAsJsonArray("brands")) {
            JsonObject b = e.getAsJsonObject();
            int id = id(b);
            def(b, "brandicon", img("brand-" + id), "brandinfo", img("brand-info-" + id), "advert", img("brand-ad-" + id),
                    "advertid", id);
            brands.put(id, b);
        }
        int sort = 0;
        for (JsonElement e : seed.getAsJsonArray("groups")) {
            JsonObject g = e.getAsJsonObject();
            category(g, 0, ++sort);
            for (JsonElement c : g.getAsJsonArray("children")) {
                category(c.getAsJsonObject(), id(g), ++sort);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            int id = id(p);
            JsonObject params = p.getAsJsonObject("params");
            if (params != null) {
                int stock = 0;
                for (JsonElement x : params.getAsJsonArray("list")) {
                    stock += n(x.getAsJsonObject(), "tradenum");
                }
                p.addProperty("tradenum", stock);
            }
            def(p, "tradeimage", img("p" + id), "ispromote", "1", "promoteprice", 0, "isnewpeopleprice", "1",
                    "newpeopleprice", 0, "invalid", 0, "fullprice", 0, "fullpiece", 0, "tradewarnnum", 3, "salesvolume", 0,
                    "tradenum", 0, "iscontainparam", params == null ? "1" : "0", "introduce", s(p, "tradebright"));
            products.put(id, p);
        }
        for (JsonElement e : seed.getAsJsonArray("composes")) {
            composes.put(id(e.getAsJsonObject()), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            def(c, "fareaname", "All stores", "fremark", s(c, "ftitle"), "fposterpic", img("coupon-" + n(c, "fid")),
                    "feffectivepic", img("coupon-on"), "feffectivenesspic", img("coupon-off"), "ftextcolor", "#834709",
                    "fbuttoncolor", "#EED4A8", "ftypename", n(c, "ftype") == 2 ? "discount" : "cash", "fpriority", 1);
            coupons.put(n(c, "fid"), c);
        }
        for (JsonElement e : seed.getAsJsonArray("hotWords")) {
            hotWords.add(e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject j = e.getAsJsonObject();
            User u = newUser(s(j, "email"), s(j, "password"));
            u.verified = s(j, "verified");
            u.points = n(j, "points");
            for (JsonElement a : j.getAsJsonArray("addresses")) {
                JsonObject address = o("id", ++nextId);
                u.addresses.add(address);
                setAddress(u, address, a.getAsJsonObject());
            }
            for (JsonElement c : j.getAsJsonArray("cards")) {
                JsonObject card = c.getAsJsonObject().deepCopy();
                card.addProperty("userid", u.id);
                u.cards.add(card);
            }
            for (JsonElement c : j.getAsJsonArray("coupons")) {
                claim(u, c.getAsInt());
            }
            for (JsonElement f : j.getAsJsonArray("favourites")) {
                u.favourites.add(f.getAsInt());
            }
            for (JsonElement x : j.getAsJsonArray("orders")) {
                seedOrder(u, x.getAsJsonObject());
            }
        }
    }

    private void category(JsonObject c, int father, int sort) {
        int id = id(c);
        def(c, "fatherid", father, "sort", sort, "classifyimage", img("class-" + id), "icons", img("class-icon-" + id),
                "homeimage", img("class-home-" + id), "hometitleimage", img("class-title-" + id), "advert",
                img("class-ad-" + id), "advertid", id, "addTitle", s(c, "classify"), "homeimageaddway", "FLLB",
                "homeimageaddid", id, "hometitleaddway", "FLLB", "hometitleaddid", id);
        categories.put(id, c);
    }

    private void seedOrder(User u, JsonObject j) {
        List<CartLine> lines = new ArrayList<>();
        for (JsonElement e : j.getAsJsonArray("lines")) {
            JsonArray a = e.getAsJsonArray();
            CartLine l = line(a.get(0).getAsInt(), "PT", a.get(1).getAsInt(), 0);
            l.num = a.get(2).getAsInt();
            lines.add(l);
        }
        int tc = n(j, "tradeclass");
        Bill b = bill(u, "usd", lines, 0, id(u.addresses.get(0)), false, List.of(), tc);
        Order o = order(u, b, tc, s(j, "payway"), "1", "");
        o.orderid = s(j, "orderid");
        o.orderstatus = s(j, "orderstatus");
        o.paystatus = s(j, "paystatus");
        o.createtime = o.paytime = o.sendtime = s(j, "createtime");
        o.created = time(o.createtime);
        o.expressway = s(j, "expressway");
        o.expresscode = s(j, "expresscode");
        for (JsonElement t : j.getAsJsonArray("tracking")) {
            o.tracking.add(t.getAsJsonObject());
        }
    }

    private User newUser(String email, String password) {
        User u = new User();
        u.id = users.size() + 1;
        u.email = email;
        u.password = password;
        users.put(u.id, u);
        return u;
    }

    // ---- the endpoints ----

    private void routes() {
        // Account
        on("mobile/userLogin", (q, site) -> {
            User u = user(s(q, "emailAddress"));
            if (u == null) throw no("This email address is not registered");
            if (u.failedLogins >= 5) {
                throw new Refuse(940, "This account is locked after too many wrong passwords: reset the password to unlock it");
            }
            if (!u.password.equals(s(q, "password"))) {
                u.failedLogins++;
                throw no("Wrong email address or password");
            }
            u.failedLogins = 0;
            return login(u, q);
        });
        on("mobile/registration", (q, site) -> {
            String email = s(q, "emailAddress") == null ? "" : s(q, "emailAddress").trim(), password = s(q, "password");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw no("Please enter a valid email address");
            if (password == null || password.length() < 6) throw no("The password needs at least 6 characters");
            if (user(email) != null) throw no("This email address is already registered");
            User u = newUser(email, password);
            points(u, n(seed, "registerPoints"), "JL", "Welcome points");
            message(u, "Welcome", "Thank you for registering. Please verify your email address.");
            verifyMail(u, site);
            return login(u, q);
        });
        on("mobile/getUserInfoByToken", (q, site) -> userModel(need(q)));
        on("mobile/getInfoByToken", (q, site) -> {
            User u = need(q);
            return o("fcount", claims(u, 0).count(), "fverify", "0".equals(u.verified) ? "0" : "1", "interestsize",
                    u.favourites.size(), "integral", u.points, "orderInfosize", mine(u).count());
        });
        on("mobile/updatePassword", (q, site) -> {
            User u = need(q);
            if (!u.password.equals(s(q, "password"))) throw no("The current password is wrong");
            return newPassword(u, s(q, "newPassword"));
        });
        on("mobile/updateEmail", (q, site) -> {
            User u = user(s(q, "emailAddress"));
            String email = s(q, "newEmailAddress") == null ? "" : s(q, "newEmailAddress").trim();
            if (u == null || !u.password.equals(s(q, "password"))) throw no("Wrong email address or password");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw no("Please enter a valid email address");
            if (user(email) != null) throw no("This email address is already registered");
            u.email = email;
            u.verified = "1";
            u.token = UUID.randomUUID().toString();
            verifyMail(u, site);
            return userModel(u);
        });
        on("mobile/getCode", (q, site) -> {
            User u = user(s(q, "emailAddress"));
            if (u == null) throw no("This email address is not registered");
            u.resetCode = String.format("%06d", random.nextInt(1000000));
            mails.add(o("to", u.email, "subject", "Your verification code", "text", "Your code is " + u.resetCode));
            return null;
        });
        on("mobile/forgetPassword", (q, site) -> {
            User u = user(s(q, "emailAddress"));
            if (u == null) throw no("This email address is not registered");
            if (u.resetCode == null || !u.resetCode.equals(s(q, "code"))) throw no("Wrong verification code");
            u.resetCode = null;
            u.failedLogins = 0;
            return newPassword(u, s(q, "newPassword"));
        });
        on("mobile/bindingEmail", (q, site) -> {
            User u = need(q);
            if (!"0".equals(u.verified)) {
                verifyMail(u, site);
            }
            return userModel(u);
        });
        on("mobile/userattribute", (q, site) -> {
            User u = need(q);
            for (String k : PROFILE) {
                if (s(q, k) != null) {
                    u.profile.addProperty(k, s(q, k));
                }
            }
            return null;
        });
        on("mobile/subTopic", (q, site) -> {
            need(q).language = s(q, "languagetype");
            return null;
        });
        on("mobile/getIntegralScoure", (q, site) ->
                o("scoureList", need(q).pointRecords, "integralRule", seed.get("integralRule")));
        on("mobile/getAdvertisement", (q, site) -> o("list", seed.get("launchAds")));
        on("mobile/verifyappupdate", (q, site) -> {
            JsonObject app = seed.getAsJsonObject("app");
            int v = n(q, "android_version");
            return o("android_version", s(app, "versionCode"), "renew", v > 0 && v < n(app, "minVersionCode") ? "0" : "1");
        });

        // Catalogue
        on("mobile/gethomeinfo", (q, site) -> home(s(q, "area"), maybe(q)));
        on("mobile/querySalelist", (q, site) -> sales("sale", s(q, "area"), maybe(q)));
        on("mobile/querySeckilllist", (q, site) -> sales("seckill", s(q, "area"), maybe(q)));
        on("mobile/queryCheaplist", (q, site) -> sales("cheap", s(q, "area"), maybe(q)));
        on("mobile/queryNewPeopleList", (q, site) -> sales("newPeople", s(q, "area"), maybe(q)));
        on("mobile/querynewweeklist", (q, site) -> sales("newWeek", s(q, "area"), maybe(q)));
        on("mobile/cate/QueryAllCategorys", (q, site) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("groups")) {
                JsonObject g = e.getAsJsonObject();
                JsonArray children = new JsonArray();
                g.getAsJsonArray("children").forEach(c -> children.add(strip(c.getAsJsonObject())));
                out.add(o("isSelect", false, "tradeCategory", strip(g), "tradeCategoryList", children));
            }
            return out;
        });
        on("mobile/getBrandInfo", (q, site) -> {
            TreeMap<String, JsonArray> byLetter = new TreeMap<>();
            for (JsonObject b : brands.values()) {
                byLetter.computeIfAbsent(s(b, "brandname").substring(0, 1).toUpperCase(Locale.ROOT), k -> new JsonArray())
                        .add(o("brand", b, "languagetype", s(q, "languagetype")));
            }
            return byLetter.values();
        });
        on("mobile/gettradeByTrandeclassid", (q, site) -> {
            int id = n(q, "trandeclassid");
            JsonObject c = categories.get(id);
            if (c == null) throw no("This category is not found");
            return o("tradeCategory", strip(c), "tradeInfos", paged(inCategory(id), q, maybe(q)));
        });
        on("mobile/getIconInfo", (q, site) -> {
            JsonObject icon = null;
            for (Map.Entry<String, JsonElement> area : seed.getAsJsonObject("home").entrySet()) {
                for (JsonElement e : area.getValue().getAsJsonObject().getAsJsonArray("icons")) {
                    if (id(e.getAsJsonObject()) == n(q, "iconid")) {
                        icon = e.getAsJsonObject();
                    }
                }
            }
            if (icon == null) throw no("This list is not found");
            return paged(inCategory(n(icon, "addid")), q, maybe(q));
        });
        on("mobile/gettradeByBrand", (q, site) -> {
            int id = n(q, "brandid");
            if (!brands.containsKey(id)) throw no("This brand is not found");
            return o("brand", brands.get(id), "tradeInfos", paged(sold().filter(p -> n(p, "brandid") == id), q, maybe(q)));
        });
        on("mobile/trade/getbuyregion", (q, site) -> {
            JsonElement type = seed.getAsJsonObject("areas").get(String.valueOf(s(q, "classarea")));
            if (type == null) throw no("This list is not found");
            int tc = type.getAsInt();
            return o("tradeCategory", o("id", tc, "classify", warehouse(tc)), "tradeInfos",
                    paged(sold().filter(p -> n(p, "tradeclass") == tc && n(p, "tradenum") > 0), q, maybe(q)));
        });
        on("mobile/trade/QuerytradeByname", (q, site) -> {
            String word = s(q, "searchname") == null ? "" : s(q, "searchname").trim();
            String key = word.toLowerCase(Locale.ROOT);
            if (!word.isEmpty() && n(q, "pagenum") <= 1) {
                JsonObject hot = hotWords.stream().filter(h -> s(h, "classname").equalsIgnoreCase(word)).findFirst()
                        .orElse(null);
                if (hot == null) {
                    hotWords.add(hot = o("classid", 0, "classname", word, "num", 0));
                }
                hot.addProperty("num", n(hot, "num") + 1);
            }
            return paged(sold().filter(p -> (s(p, "tradename") + " " + s(brands.get(n(p, "brandid")), "brandname") + " "
                    + s(categories.get(n(p, "classid")), "classify")).toLowerCase(Locale.ROOT).contains(key)), q, maybe(q));
        });
        on("mobile/everybodySearch", (q, site) -> hotWords.stream()
                .sorted(Comparator.comparingInt(h -> -n(h, "num"))).limit(8).collect(Collectors.toList()));
        on("mobile/trade/QuerytradeById", (q, site) -> {
            User u = maybe(q);
            int id = n(q, "id");
            JsonObject p = products.get(id);
            if (p == null) throw no("This product is not found");
            if (u != null) {
                u.browsed.remove((Integer) id);
                u.browsed.add(0, id);
                if (u.browsed.size() > 20) {
                    u.browsed.remove(20);
                }
            }
            JsonArray photos = new JsonArray(), gives = new JsonArray(), sets = new JsonArray();
            for (int i = 1; i <= n(p, "photos"); i++) {
                photos.add(o("id", id * 10 + i, "tradeid", id, "image", img("p" + id + "-" + i), "imagexplain", ""));
            }
            if (p.has("gives")) {
                for (JsonElement g : p.getAsJsonArray("gives")) {
                    JsonObject gift = products.get(g.getAsInt());
                    gives.add(o("id", id(gift), "tradeid", id, "givetradeid", id(gift), "givetradename",
                            s(gift, "tradename"), "givetradeimage", s(gift, "tradeimage"), "cate", ""));
                }
            }
            composes.values().stream().filter(c -> n(c, "main") == id || n(c, "sub") == id)
                    .forEach(c -> sets.add(compose(c, null, u)));
            return o("tradeInfo", product(id, u), "tradeParamNameOuts", paras(id), "tradeComposeouts", sets,
                    "tradeGives", gives, "tradePhotos", photos, "interest", u != null && u.favourites.contains(id) ? 0 : 1);
        });
        on("mobile/trade/QuerytradeBybarcode", (q, site) -> {
            JsonObject p = sold().filter(x -> s(x, "barcode").equals(s(q, "barcode"))).findFirst().orElse(null);
            if (p == null) throw no("No product has this code");
            return product(id(p), null);
        });
        on("mobile/querySetShowPictureslist", (q, site) -> seed.get("paySuccess"));
        on("mobile/searchAddress", (q, site) -> {
            String text = s(q, "address") == null ? "" : s(q, "address").toLowerCase(Locale.ROOT);
            JsonArray out = new JsonArray();
            int i = 0;
            for (JsonElement e : seed.getAsJsonArray("addressBook")) {
                JsonObject a = e.getAsJsonObject();
                i++;
                if (s(a, "country").equalsIgnoreCase(String.valueOf(s(q, "country")))
                        && (s(a, "Text") + " " + s(a, "Description")).toLowerCase(Locale.ROOT).contains(text)) {
                    out.add(o("Id", "A" + i, "Next", "Retrieve", "Highlight", "", "Cursor", "0", "Text", s(a, "Text"),
                            "Description", s(a, "Description"), "country", s(a, "country")));
                }
            }
            return out;
        });

        // Cart, favourites, history
        on("mobile/addMyCart", (q, site) -> {
            User u = need(q);
            boolean set = "ZH".equals(s(q, "tradetype"));
            merge(u, line(n(q, "tradid"), s(q, "tradetype"), n(q, set ? "mainparmid" : "tradparmid"),
                    n(q, "subparmid")), Math.max(1, n(q, "tradenum")));
            JsonArray out = new JsonArray();
            u.cart.stream().filter(l -> "PT".equals(l.tradetype)).forEach(l -> out.add(product(l.tradid, u)));
            return out;
        });
        on("mobile/getCartList", (q, site) -> {
            User u = need(q);
            return cartData(u.cart, u);
        });
        on("mobile/getNoLoginCartList", (q, site) -> {
            List<CartLine> lines = new ArrayList<>();
            for (JsonObject x : list(q, "cartlist")) {
                try {
                    CartLine l = line(n(x, "tradid"), s(x, "tradetype"), n(x, "tradparmid"), 0);
                    l.num = Math.max(1, n(x, "tradenum"));
                    lines.add(l);
                } catch (Refuse ignored) {
                    // a product no longer sold is left out
                }
            }
            return cartData(lines, null);
        });
        on("mobile/addMyCartList", (q, site) -> {
            User u = need(q);
            for (JsonObject x : list(q, "cartlist")) {
                try {
                    merge(u, line(n(x, "tradid"), s(x, "tradetype"), n(x, "tradparmid"), 0), Math.max(1, n(x, "tradenum")));
                } catch (Refuse ignored) {
                    // what cannot be merged stays out of the account's cart
                }
            }
            return null;
        });
        on("mobile/adddelCart", (q, site) -> {
            User u = need(q);
            CartLine l = cartLine(u, n(q, "id"));
            int num = l.num + ("JIA".equals(s(q, "type")) ? 1 : -1);
            if (num < 1) throw no("The quantity cannot be less than 1");
            if (num > stock(l)) throw no("Not enough stock");
            l.num = num;
            return null;
        });
        on("mobile/delMyCart", (q, site) -> {
            User u = need(q);
            u.cart.remove(cartLine(u, n(q, "id")));
            return null;
        });
        on("mobile/laterbuy", (q, site) -> {
            User u = need(q);
            CartLine l = cartLine(u, n(q, "cartid"));
            u.cart.remove(l);
            int id = products.containsKey(n(q, "trandid")) ? n(q, "trandid") : l.tradid;
            if (!u.favourites.contains(id)) {
                u.favourites.add(0, id);
            }
            return null;
        });
        on("mobile/queryBrowseRecord", (q, site) -> {
            User u = need(q);
            int tc = u.browsed.isEmpty() ? 0 : n(products.get(u.browsed.get(0)), "tradeclass");
            List<Integer> like = sold().filter(p -> n(p, "tradenum") > 0 && !u.browsed.contains(id(p)))
                    .sorted(Comparator.<JsonObject>comparingInt(p -> n(p, "tradeclass") == tc ? 0 : 1)
                            .thenComparingInt(p -> -n(p, "salesvolume")))
                    .limit(6).map(MallServer::id).collect(Collectors.toList());
            return o("browseRecord", products(u.browsed, u), "youlike", products(like, u));
        });
        on("mobile/getInterestList", (q, site) -> {
            User u = need(q);
            return products(u.favourites, u);
        });
        on("mobile/lovetrade", (q, site) -> {
            User u = need(q);
            Integer id = n(q, "trandid");
            if (!products.containsKey(id)) throw no("This product is not found");
            if (!u.favourites.remove(id)) {
                u.favourites.add(0, id);
            }
            return null;
        });
        on("mobile/trade/tradereminder", (q, site) -> {
            User u = need(q);
            if (!products.containsKey(n(q, "tradeid"))) throw no("This product is not found");
            JsonObject r = o("userid", u.id, "tradeid", n(q, "tradeid"), "tradparmid", n(q, "tradparmid"));
            if (!reminders.contains(r)) {
                reminders.add(r);
            }
            return null;
        });

        // Addresses and cards
        on("mobile/getcustadress", (q, site) -> need(q).addresses);
        on("mobile/addcustadress", (q, site) -> {
            User u = need(q);
            JsonObject a = o("id", ++nextId);
            u.addresses.add(a);
            setAddress(u, a, q);
            return null;
        });
        on("mobile/updateCustAdress", (q, site) -> {
            User u = need(q);
            JsonObject a = byId(u.addresses, n(q, "id"));
            if (a == null) throw no("This address is not found");
            setAddress(u, a, q);
            return null;
        });
        on("mobile/delcustadress", (q, site) -> {
            User u = need(q);
            JsonObject a = byId(u.addresses, n(q, "ids"));
            if (a == null) throw no("This address is not found");
            u.addresses.remove(a);
            if ("0".equals(s(a, "isdefault")) && !u.addresses.isEmpty()) {
                u.addresses.get(0).addProperty("isdefault", "0");
            }
            return null;
        });
        on("mobile/getCardList", (q, site) -> need(q).cards);
        on("mobile/addCard_cipher", (q, site) -> {
            sealed(q);
            return null;
        });
        on("mobile/delCard", (q, site) -> {
            User u = need(q);
            JsonObject c = card(u, s(q, "cardno"));
            u.cards.remove(c);
            if ("0".equals(s(c, "isdefault")) && !u.cards.isEmpty()) {
                u.cards.get(0).addProperty("isdefault", "0");
            }
            return null;
        });
        on("mobile/updateDefaultPan", (q, site) -> {
            User u = need(q);
            JsonObject c = card(u, s(q, "cardno"));
            u.cards.forEach(x -> x.addProperty("isdefault", "1"));
            c.addProperty("isdefault", "0");
            return null;
        });
        on("mobile/queryDefaultPayway", (q, site) -> {
            User u = need(q);
            JsonObject card = u.cards.stream().filter(c -> "0".equals(s(c, "isdefault"))).findFirst().orElse(null);
            if (card != null) {
                return o("payway", "moneris", "card", card);
            }
            Order last = mine(u).reduce((a, b) -> b).orElse(null);
            return o("payway", last == null ? null : last.payway, "card", null);
        });

        // Coupons
        on("mobile/couponUser/queryCoupons", (q, site) -> {
            User u = maybe(q);
            return coupons.values().stream().filter(t -> "true".equals(s(t, "claimable")) && !"已过期".equals(state(t))
                    && (u == null || held(u, n(t, "fid")) < limit(t))).map(t -> coupon(t, null)).collect(Collectors.toList());
        });
        on("mobile/couponUser/getCoupon", (q, site) -> {
            User u = need(q);
            JsonObject t = coupons.get(n(q, "fcouponid"));
            if (t == null || !"true".equals(s(t, "claimable")) || "已过期".equals(state(t)) || held(u, n(t, "fid")) >= limit(t)) {
                throw no("This coupon cannot be claimed");
            }
            claim(u, n(t, "fid"));
            return null;
        });
        on("mobile/couponUser/getCouponByCdkey", (q, site) -> {
            User u = need(q);
            String code = s(q, "fcdkey") == null ? "" : s(q, "fcdkey").trim();
            JsonObject t = coupons.values().stream().filter(c -> code.equalsIgnoreCase(s(c, "cdkey"))).findFirst()
                    .orElse(null);
            if (t == null || "已过期".equals(state(t))) throw no("This coupon code is not valid");
            if (held(u, n(t, "fid")) >= limit(t)) throw no("This coupon code was already redeemed");
            claim(u, n(t, "fid"));
            return null;
        });
        on("mobile/couponUser/getList", (q, site) -> {
            User u = need(q);
            return o("couponList", claims(u, n(q, "fstate")).map(c -> coupon(coupons.get(c.couponId), c))
                    .collect(Collectors.toList()));
        });

        // Checkout and orders
        on("mobile/cartorder", (q, site) -> {
            User u = need(q);
            int tc = n(q, "tradeclass");
            return bill(u, site, lines(u, tc), n(q, "integral"), n(q, "addressid"), "2".equals(s(q, "posttype")),
                    ints(q, "cancouponInfos"), tc).json;
        });
        on("mobile/payorder", (q, site) -> {
            User u = need(q);
            String way = s(q, "payway");
            if (!PAYWAYS.contains(way)) throw no("Please choose how to pay");
            JsonObject address = byId(u.addresses, n(q, "addressid"));
            if (address == null) throw no("Please choose a shipping address");
            int tc = n(q, "tradeclass");
            Bill b = bill(u, site, lines(u, tc), n(q, "integral"), id(address), "2".equals(s(q, "posttype")),
                    ints(q, "cancouponInfos"), tc);
            if (Math.abs(b.total - d(q, "ordertotalprice")) > 0.005) {
                throw no("The order total has changed: please check the order again");
            }
            Order o = order(u, b, tc, way, s(q, "posttype"), s(q, "remark"));
            for (CartLine l : b.lines) {
                take(l, l.num);
            }
            u.cart.removeAll(b.lines);
            if (b.used > 0) {
                points(u, -b.used, "DK", "Points used for order " + o.orderid);
            }
            for (Claim c : b.claims) {
                c.orderid = o.orderid;
            }
            message(u, "Order placed", "Order " + o.orderid + " is waiting for payment.");
            return detail(o);
        });
        on("mobile/allorder", (q, site) -> {
            User u = need(q);
            String status = s(q, "orderstatus");
            JsonArray out = new JsonArray();
            mine(u).filter(o -> status == null || status.isEmpty() || status.equals(o.orderstatus))
                    .sorted(Comparator.comparingLong(o -> -o.created)).forEach(o -> {
                        JsonObject d = detail(o);
                        out.add(o("classname", warehouse(o.tradeclass), "orderInfo", d, "orderOutTradeList", orderLines(o, u),
                                "orderstatus", o.orderstatus, "ordertotalprice", o.ordertotalprice, "tradenum",
                                d.get("tradenum")));
                    });
            return out;
        });
        on("mobile/orderinfo", (q, site) -> {
            User u = need(q);
            Order o = own(u, s(q, "orderid"));
            return o("classname", warehouse(o.tradeclass), "orderInfo", detail(o), "orderOutTradeList", orderLines(o, u));
        });
        on("mobile/cancelorder", (q, site) -> {
            User u = need(q);
            Order o = own(u, s(q, "orderid"));
            if (!"10".equals(o.orderstatus)) throw no("This order can no longer be cancelled");
            cancel(o, u);
            return null;
        });
        on("mobile/updateorderadress", (q, site) -> {
            User u = need(q);
            Order o = own(u, s(q, "orderid"));
            if (!"10".equals(o.orderstatus) && !"20".equals(o.orderstatus)) {
                throw no("The address of this order can no longer be changed");
            }
            o.name = s(q, "name");
            o.phone = s(q, "phone");
            o.address = s(q, "address");
            o.zipcode = s(q, "zipcode");
            o.doorNum = s(q, "doorNum");
            o.provincial = s(q, "provincial");
            o.city = s(q, "city");
            if (s(q, "country") != null) {
                o.country = s(q, "country");
            }
            return null;
        });
        on("mobile/gettracking", (q, site) -> {
            User u = need(q);
            return mine(u).filter(o -> o.expresscode != null && o.expresscode.equals(s(q, "expresscode")))
                    .findFirst().map(o -> o.tracking).orElse(List.of());
        });

        // Payment: every answer leaves the order unpaid.
        on("mobile/orderalphapay", (q, site) -> {
            User u = need(q);
            Order o = own(u, s(q, "orderid"));
            if (!"10".equals(o.orderstatus) || "YZF".equals(o.paystatus)) throw no("This order cannot be paid");
            String channel = String.valueOf(s(q, "channel")), ref = o.orderid + "-" + (++o.attempts);
            o.payflowcode = ref;
            String nonce = UUID.randomUUID().toString().replace("-", "");
            Object params;
            switch (channel) {
                case "UnionPayOnline":
                    // Sends the app to the local page built in page(), which shows the order and
                    // its total but takes no payment, in place of UnionPay's online pay page.
                    return base(site) + "mobile/unionpay?orderid=" + o.orderid;
                case "Wechat":
                    // appid and partnerid are fixed test values, and sign is the hex of a Java
                    // string hash of the reference plus the nonce, whereas WeChat Pay signs the
                    // sorted parameters with MD5 or HMAC-SHA256 and the merchant key.
                    params = o("appid", "wx-mall-test", "partnerid", "MALLTEST", "prepayid", "prepay-" + ref,
                            "package", "Sign=WXPay", "noncestr", nonce, "timestamp",
                            String.valueOf(System.currentTimeMillis() / 1000), "sign", Integer.toHexString((ref + nonce).hashCode()));
                    break;
                case "Alipay":
                    // An unsigned query of three fields, for example
                    // out_trade_no=X-1&total_amount=12.50&subject=Order X for order X on its first
                    // attempt; Alipay's app-pay order string also carries app_id, method, charset,
                    // timestamp, version and a signature, with the order fields inside
                    // biz_content.
                    params = "out_trade_no=" + ref + "&total_amount=" + money(o.ordertotalprice) + "&subject=Order " + o.orderid;
                    break;
                case "UnionPay":
                    // UnionPay's SDK normally gets this transaction number from UnionPay's
                    // backend; here it is 100000000000 plus the absolute hash of the reference, so
                    // a given reference always gives the same digits, and the UPPayAssistEx stub
                    // then reports the payment as cancelled.
                    params = String.valueOf(100000000000L + Math.abs((long) ref.hashCode()));
                    break;
                default:
                    throw no("This way to pay is not offered");
            }
            return o("partner_code", "MALLTEST", "partner_name", "Mall test", "full_name", "Mall test server", "channel",
                    channel, "return_code", "SUCCESS", "result_code", "SUCCESS", "partner_order_id", ref, "order_id",
                    o.orderid, "sdk_params", params);
        });
        on("mobile/monerispay_cipher", (q, site) -> {
            sealed(q);
            // Once the encrypted body is present, every card payment is refused with 941, so no
            // card is charged and the order keeps paystatus WZF.
            throw new Refuse(941, "The card payment was not made");
        });

        // Messages
        on("mobile/message/sendmessagerecorder", (q, site) -> {
            User u = need(q);
            List<JsonObject> out = u.messages.stream().map(JsonObject::deepCopy).collect(Collectors.toList());
            u.messages.forEach(m -> m.addProperty("isread", "0"));
            return out;
        });
        on("mobile/message/unreadmessageData", (q, site) ->
                need(q).notices.stream().filter(x -> "1".equals(s(x, "isread"))).collect(Collectors.toList()));
        on("mobile/message/updateUnreadMessage", (q, site) -> {
            need(q).notices.forEach(x -> x.addProperty("isread", "0"));
            return null;
        });
    }

    // ---- users ----

    private User maybe(JsonObject q) {
        String token = s(q, "token");
        User u = token == null || token.isEmpty() ? null : byToken(token);
        if (u != null) {
            expire(u);
        }
        return u;
    }

    private User need(JsonObject q) {
        User u = maybe(q);
        if (u == null) throw new Refuse(900, "Please log in again");
        return u;
    }

    private JsonObject login(User u, JsonObject q) {
        u.token = UUID.randomUUID().toString();
        // The push token is only stored and echoed back in the user model; nothing in this server
        // sends a push message with it.
        u.fireBaseToken = s(q, "fireBaseToken");
        return o("user", userModel(u), "interestsize", u.favourites.size());
    }

    private JsonObject userModel(User u) {
        JsonObject j = o("id", u.id, "token", u.token, "emailAddress", u.email, "verified", u.verified, "fireBaseToken",
                u.fireBaseToken, "huanxinname", "mall" + u.id, "huanxinpassword", "chat" + u.id);
        u.profile.entrySet().forEach(e -> j.add(e.getKey(), e.getValue()));
        return j;
    }

    private JsonObject newPassword(User u, String password) {
        if (password == null || password.length() < 6) throw no("The password needs at least 6 characters");
        u.password = password;
        u.token = UUID.randomUUID().toString();
        return userModel(u);
    }

    private void verifyMail(User u, String site) {
        u.verifyCode = UUID.randomUUID().toString();
        mails.add(o("to", u.email, "subject", "Please verify your email address", "text",
                base(site) + "mobile/verifyemail?code=" + u.verifyCode));
    }

    private void points(User u, int n, String type, String info) {
        u.points += n;
        u.pointRecords.add(0, o("id", ++nextId, "userid", u.id, "sourcetype", type, "sourceinfo", info, "operagral", Math.abs(n),
                "createtime", iso()));
    }

    private void message(User u, String title, String text) {
        u.messages.add(0, o("title", title, "context", text, "isread", "1", "sendtime", iso()));
    }

    /** Unpaid orders older than seed "unpaidMinutes" are cancelled when their user next calls, with a notice. */
    private void expire(User u) {
        long limit = System.currentTimeMillis() - n(seed, "unpaidMinutes") * 60000L;
        mine(u).filter(o -> "10".equals(o.orderstatus) && !"YZF".equals(o.paystatus) && o.created < limit)
                .collect(Collectors.toList()).forEach(o -> {
                    cancel(o, u);
                    u.notices.add(0, o("userid", u.id, "orderid", o.orderid, "popuptype", "3", "title",
                            "Order cancelled", "context", "Order " + o.orderid + " was not paid in time.", "sendtime",
                            now(), "isread", "1"));
                });
    }

    private static JsonObject card(User u, String cardno) {
        return u.cards.stream().filter(c -> s(c, "cardno").equals(cardno)).findFirst()
                .orElseThrow(() -> no("This card is not found"));
    }

    /** An EncodeReq body is RSA-encrypted with the app's public key: without the private key only its presence is checked (the token is inside it too). */
    private static void sealed(JsonObject q) {
        if (s(q, "encodeData") == null || s(q, "encodeData").isEmpty()) throw no("The card data is missing");
    }

    private void setAddress(User u, JsonObject a, JsonObject q) {
        for (String k : ADDRESS) {
            if (s(q, k) != null) {
                a.addProperty(k, s(q, k));
            }
        }
        a.addProperty("custid", u.id);
        a.addProperty("contacts", s(a, "firstname") + " " + s(a, "lastname"));
        boolean isDefault = "0".equals(s(q, "isdefault")) || u.addresses.size() == 1;
        if (isDefault) {
            u.addresses.forEach(x -> x.addProperty("isdefault", "1"));
        }
        a.addProperty("isdefault", isDefault ? "0" : "1");
    }

    private JsonObject address(User u, int id) {
        JsonObject a = byId(u.addresses, id);
        return a != null ? a : u.addresses.stream().filter(x -> "0".equals(s(x, "isdefault"))).findFirst()
                .orElse(u.addresses.isEmpty() ? null : u.addresses.get(0));
    }

    // ---- catalogue ----

    private Stream<JsonObject> sold() {
        return products.values().stream().filter(p -> n(p, "invalid") != 1);
    }

    private Stream<JsonObject> inCategory(int id) {
        return sold().filter(p -> n(p, "classid") == id || n(categories.get(n(p, "classid")), "fatherid") == id);
    }

    private JsonObject product(int id, User u) {
        JsonObject p = strip(products.get(id));
        p.addProperty("iscart", u != null && u.cart.stream().anyMatch(l -> "PT".equals(l.tradetype) && l.tradid == id)
                ? "0" : "1");
        p.addProperty("interest", u != null && u.favourites.contains(id) ? "0" : "1");
        return p;
    }

    private JsonArray products(List<Integer> ids, User u) {
        JsonArray out = new JsonArray();
        ids.forEach(id -> out.add(product(id, u)));
        return out;
    }

    private JsonArray products(JsonArray ids, User u) {
        JsonArray out = new JsonArray();
        if (ids != null) {
            ids.forEach(id -> out.add(product(id.getAsInt(), u)));
        }
        return out;
    }

    /** ProductPageModel of the products, sorted by "search" (1 newest, 2 most sold, 3 cheapest, 4 dearest) and paged. */
    private JsonObject paged(Stream<JsonObject> ps, JsonObject q, User u) {
        boolean newUser = newUser(u);
        Comparator<JsonObject> order;
        switch (n(q, "search")) {
            case 2:
                order = Comparator.comparingInt(p -> -n(p, "salesvolume"));
                break;
            case 3:
                order = Comparator.comparingDouble(p -> unit(p, newUser));
                break;
            case 4:
                order = Comparator.comparingDouble(p -> -unit(p, newUser));
                break;
            default:
                order = Comparator.comparingInt(p -> -id(p));
        }
        List<JsonObject> all = ps.sorted(order).collect(Collectors.toList());
        int size = n(q, "pagesize") > 0 ? n(q, "pagesize") : 10, page = Math.max(1, n(q, "pagenum"));
        JsonArray list = new JsonArray();
        all.stream().skip((long) (page - 1) * size).limit(size).forEach(p -> list.add(product(id(p), u)));
        return o("list", list, "pages", (all.size() + size - 1) / size, "total", all.size());
    }

    private JsonObject param(JsonObject p, int id) {
        if (id == 0 || !p.has("params")) {
            return null;
        }
        for (JsonElement e : p.getAsJsonObject("params").getAsJsonArray("list")) {
            if (id(e.getAsJsonObject()) == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The product's one list of options as ProductParaData (its name's id is the product id), or an empty list. */
    private JsonArray paras(int id) {
        JsonArray out = new JsonArray();
        JsonObject params = products.get(id).getAsJsonObject("params");
        if (params != null) {
            JsonArray list = new JsonArray();
            for (JsonElement e : params.getAsJsonArray("list")) {
                JsonObject x = e.getAsJsonObject().deepCopy();
                put(x, "paramnameid", id, "tradeid", id);
                list.add(x);
            }
            out.add(o("tradeParamName", o("id", id, "paramname", s(params, "name"), "tradeid", id), "tradeParams", list));
        }
        return out;
    }

    private JsonObject compose(JsonObject c, CartLine l, User u) {
        int main = n(c, "main"), sub = n(c, "sub");
        JsonObject j = strip(c);
        put(j, "invalid", 0, "maintrade", product(main, u), "subtrade", product(sub, u), "mainParamNameOuts", paras(main),
                "subParamNameOuts", paras(sub));
        if (l != null) {
            JsonObject a = param(products.get(main), l.paramid), b = param(products.get(sub), l.subparamid);
            if (a != null) {
                put(j, "mainparm", s(a, "param"), "mainparmname", paramName(main));
            }
            if (b != null) {
                put(j, "subparm", s(b, "param"), "subparmname", paramName(sub));
            }
            put(j, "mainparmnum", stock(main, l.paramid), "subparmnum", stock(sub, l.subparamid));
        }
        return j;
    }

    private String paramName(int id) {
        return s(products.get(id).getAsJsonObject("params"), "name");
    }

    private JsonObject home(String area, User u) {
        JsonElement seedHome = seed.getAsJsonObject("home").get(String.valueOf(area));
        if (seedHome == null) throw no("This area is not found");
        JsonObject h = seedHome.getAsJsonObject().deepCopy(), out = new JsonObject();
        for (String k : List.of("backGround1", "backGround2", "backGround3", "searchbackGround", "salecolor",
                "seckillbackgroundcolor", "seckilllinecolor", "seckfontcolor")) {
            out.add(k, h.get(k));
        }
        JsonArray banners = new JsonArray(), icons = new JsonArray(), ads = new JsonArray(), cats = new JsonArray(),
                groups = new JsonArray(), brandList = new JsonArray();
        for (JsonElement e : h.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            banners.add(banner(b, "1", img("banner-" + id(b))));
        }
        int sort = 0;
        for (JsonElement e : h.getAsJsonArray("icons")) {
            JsonObject i = e.getAsJsonObject();
            put(i, "icon", img("icon-" + id(i)), "iconaddway", "FLLB", "addid", s(i, "addid"), "sort", ++sort);
            icons.add(i);
        }
        for (JsonElement e : seed.getAsJsonArray("advertises")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            ads.add(banner(a, s(a, "type"), img("ad-" + s(a, "type"))));
        }
        h.getAsJsonArray("tradeCategories").forEach(c -> cats.add(strip(categories.get(c.getAsInt()))));
        for (JsonElement e : h.getAsJsonArray("cateParms")) {
            JsonObject g = e.getAsJsonObject();
            JsonArray items = new JsonArray();
            for (JsonElement id : g.getAsJsonArray("products")) {
                JsonObject p = products.get(id.getAsInt());
                items.add(o("id", id(p), "ispromote", s(p, "ispromote"), "price", p.get("price"), "promoteprice",
                        p.get("promoteprice"), "tradeimage", s(p, "tradeimage"), "tradename", s(p, "tradename")));
            }
            groups.add(o("tradeCategory", strip(categories.get(n(g, "category"))), "tradeInfoList", items, "type",
                    n(g, "type")));
        }
        h.getAsJsonArray("brands").forEach(b -> brandList.add(brands.get(b.getAsInt())));
        put(out, "banners", banners, "icons", icons, "advertises", ads, "tradeCategories", cats, "cateParms", groups,
                "brands", brandList, "saleOuts", sales("sale", area, u), "homeRecommend",
                o("name", img("recommend-" + area), "tradeInfoList", products(h.getAsJsonArray("recommend"), u)));
        return out;
    }

    private JsonObject banner(JsonObject b, String type, String image) {
        def(b, "id", 100 + n(b, "type"), "type", type, "image", image, "ishome", "0");
        times(b);
        return b;
    }

    /** Turns seed "hours": [from, to] (relative to now) into starttime, endtime and currenttime in ms. */
    private static void times(JsonObject j) {
        long now = System.currentTimeMillis();
        JsonArray hours = j.has("hours") ? j.remove("hours").getAsJsonArray() : null;
        put(j, "currenttime", now, "starttime", hours == null ? now : now + hours.get(0).getAsLong() * 3600000,
                "endtime", hours == null ? now + 86400000L * 365 : now + hours.get(1).getAsLong() * 3600000);
    }

    /** SaleTopData of the sales of one kind (sale, seckill, cheap, newPeople, newWeek) in the request's area. */
    private JsonArray sales(String kind, String area, User u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("sales")) {
            JsonObject sale = e.getAsJsonObject();
            if (!kind.equals(s(sale, "kind")) || area != null && !area.equals(s(sale, "area"))) {
                continue;
            }
            int id = n(sale, "saleid");
            JsonObject m = o("area", s(sale, "area"), "saleid", id, "saleName", s(sale, "saleName"), "backgroundcolor", "#FCE4E4",
                    "hotBrandName", "Hot brands", "hotTradeName", "Hot items", "saleimage", img("sale-" + id), "texticon",
                    img("sale-text-" + id), "tradeicon", img("sale-icon-" + id), "hours", sale.get("hours"));
            times(m);
            JsonArray brandList = new JsonArray();
            sale.getAsJsonArray("brands").forEach(b -> brandList.add(brands.get(b.getAsInt())));
            out.add(o(kind, m, "tradeInfoList", products(sale.getAsJsonArray("products"), u), "hotTradeInfoList",
                    products(sale.getAsJsonArray("hot"), u), "brandList", brandList, "daytradeInfoList",
                    products(sale.getAsJsonArray("day"), u), "weektradeInfoList", products(sale.getAsJsonArray("week"), u)));
        }
        return out;
    }

    private String warehouse(int tradeclass) {
        return s(seed.getAsJsonObject("warehouses"), String.valueOf(tradeclass));
    }

    // ---- cart ----

    private CartLine line(int tradid, String type, int paramid, int subparamid) {
        CartLine l = new CartLine();
        l.tradid = tradid;
        if ("ZH".equals(type)) {
            JsonObject c = composes.get(tradid);
            if (c == null) throw no("This set is not sold any more");
            l.tradetype = "ZH";
            l.paramid = option(n(c, "main"), paramid);
            l.subparamid = option(n(c, "sub"), subparamid);
        } else {
            l.paramid = option(tradid, paramid);
        }
        return l;
    }

    private int option(int id, int paramid) {
        JsonObject p = products.get(id);
        if (p == null || n(p, "invalid") == 1) throw no("This product is not sold any more");
        if (p.has("params") ? param(p, paramid) == null : paramid != 0) {
            throw no(p.has("params") ? "Please choose the " + paramName(id).toLowerCase(Locale.ROOT) + " first"
                    : "This product has no such option");
        }
        return paramid;
    }

    private void merge(User u, CartLine l, int num) {
        CartLine have = u.cart.stream().filter(c -> c.tradetype.equals(l.tradetype) && c.tradid == l.tradid
                && c.paramid == l.paramid && c.subparamid == l.subparamid).findFirst().orElse(null);
        int total = num + (have == null ? 0 : have.num);
        if (total > stock(l)) throw no("Not enough stock");
        if (have != null) {
            have.num = total;
        } else {
            l.num = num;
            l.cartid = ++nextId;
            u.cart.add(l);
        }
    }

    private static CartLine cartLine(User u, int cartid) {
        return u.cart.stream().filter(l -> l.cartid == cartid).findFirst()
                .orElseThrow(() -> no("This item is not in the cart"));
    }

    private int stock(CartLine l) {
        if ("ZH".equals(l.tradetype)) {
            JsonObject c = composes.get(l.tradid);
            return Math.min(stock(n(c, "main"), l.paramid), stock(n(c, "sub"), l.subparamid));
        }
        return stock(l.tradid, l.paramid);
    }

    private int stock(int id, int paramid) {
        JsonObject p = products.get(id), a = param(p, paramid);
        return n(a != null ? a : p, "tradenum");
    }

    /** Takes n pieces of the line out of stock (a negative n puts them back). */
    private void take(CartLine l, int n) {
        if ("ZH".equals(l.tradetype)) {
            JsonObject c = composes.get(l.tradid);
            take(n(c, "main"), l.paramid, n);
            take(n(c, "sub"), l.subparamid, n);
        } else {
            take(l.tradid, l.paramid, n);
        }
    }

    private void take(int id, int paramid, int n) {
        JsonObject p = products.get(id), a = param(p, paramid);
        p.addProperty("tradenum", n(p, "tradenum") - n);
        p.addProperty("salesvolume", n(p, "salesvolume") + n);
        if (a != null) {
            a.addProperty("tradenum", n(a, "tradenum") - n);
        }
    }

    private int tradeclass(CartLine l) {
        return n(products.get("ZH".equals(l.tradetype) ? n(composes.get(l.tradid), "main") : l.tradid), "tradeclass");
    }

    private List<CartLine> lines(User u, int tradeclass) {
        return u.cart.stream().filter(l -> tradeclass(l) == tradeclass).collect(Collectors.toList());
    }

    private boolean newUser(User u) {
        return u == null || mine(u).noneMatch(o -> !"70".equals(o.orderstatus));
    }

    private static double unit(JsonObject p, boolean newUser) {
        return newUser && "0".equals(s(p, "isnewpeopleprice")) ? d(p, "newpeopleprice")
                : "0".equals(s(p, "ispromote")) ? d(p, "promoteprice") : d(p, "price");
    }

    private double unit(CartLine l, boolean newUser) {
        return "ZH".equals(l.tradetype) ? d(composes.get(l.tradid), "composeprice") : unit(products.get(l.tradid), newUser);
    }

    /** CartData: the lines grouped by warehouse (product tradeclass), each with the free-shipping figures. */
    private JsonArray cartData(List<CartLine> lines, User u) {
        boolean newUser = newUser(u);
        double threshold = d(seed.getAsJsonObject("freight"), "threshold");
        TreeMap<Integer, List<CartLine>> groups = new TreeMap<>();
        lines.forEach(l -> groups.computeIfAbsent(tradeclass(l), k -> new ArrayList<>()).add(l));
        JsonArray out = new JsonArray();
        groups.forEach((type, ls) -> {
            JsonArray infos = new JsonArray();
            double sum = 0;
            for (CartLine l : ls) {
                sum += unit(l, newUser) * l.num;
                infos.add(o("cartid", l.cartid, "tradenum", l.num, "outstrip", l.num <= stock(l) ? "0" : "1",
                        "tradetype", l.tradetype, "ZH".equals(l.tradetype) ? "tradeComposeout" : "tradeInfoOut",
                        "ZH".equals(l.tradetype) ? compose(composes.get(l.tradid), l, u) : productInfo(l.tradid, l.paramid, u)));
            }
            out.add(o("type", type, "isnewuser", newUser ? "0" : "1", "freeprice", threshold, "difference",
                    r2(Math.max(0, threshold - sum)), "cartInfoOuts", infos));
        });
        return out;
    }

    private JsonObject productInfo(int id, int paramid, User u) {
        JsonObject a = param(products.get(id), paramid);
        return o("paramid", paramid, "paramnameid", a == null ? 0 : id, "tradeInfo", product(id, u), "tradeParam",
                a == null ? null : s(a, "param"), "tradeParamName", a == null ? null : paramName(id), "tradeParamnum",
                stock(id, paramid));
    }

    // ---- checkout and orders ----

    /** The CheckoutData of these lines: goods, coupons, points, freight, tax and total. */
    private Bill bill(User u, String site, List<CartLine> lines, int points, int addressId, boolean fast,
                      List<Integer> picked, int tradeclass) {
        if (lines.isEmpty()) throw no("There is nothing to check out in this cart");
        Bill b = new Bill();
        b.lines = lines;
        boolean newUser = newUser(u);
        JsonArray items = new JsonArray(), select = new JsonArray(), discounts = new JsonArray();
        int count = 0;
        for (CartLine l : lines) {
            if (l.num > stock(l)) throw no(name(l) + " is out of stock");
            l.price = unit(l, newUser);
            b.price += l.price * l.num;
            count += l.num;
            items.add(checkoutItem(l));
        }
        b.price = r2(b.price);
        boolean stack = true;
        for (Claim c : u.coupons) {
            JsonObject t = coupons.get(c.couponId);
            if (c.orderid != null || !"已生效".equals(state(t))) {
                continue;
            }
            boolean usable = b.price >= d(t, "min"), chosen = usable && picked.contains(c.id);
            if (chosen) {
                double off = n(t, "ftype") == 2 ? b.price * (1 - d(t, "famount") / 10) : d(t, "famount");
                off = r2(Math.min(off, b.price - b.discount));
                b.discount = r2(b.discount + off);
                b.claims.add(c);
                stack &= n(t, "fislimited") != 1;
                discounts.add(o("tradename", "", "disratio", n(t, "ftype") == 2 ? d(t, "famount") / 10 : 1, "disname",
                        s(t, "fcouponname"), "disprice", off, "discode", ""));
            }
            select.add(o("couponOut", coupon(t, c), "canUse", usable ? "0" : "1", "canChoose", chosen ? "0" : "1",
                    "isOpenTip", false));
        }
        double subtotal = r2(b.price - b.discount);
        JsonObject rule = seed.getAsJsonObject("integralRule"), freight = seed.getAsJsonObject("freight");
        double perPoint = d(rule, "deduction_dk") / d(rule, "integral_dk");
        int most = stack ? (int) Math.min(u.points, Math.ceil(subtotal / perPoint - 1e-9)) : 0;
        b.used = Math.min(Math.max(points, 0), most);
        b.deduct = r2(Math.min(subtotal, b.used * perPoint));
        double post = subtotal >= d(freight, "threshold") ? 0 : d(freight, "post");
        boolean local = tradeclass == 3;
        b.freight = fast && local ? d(freight, "delivery") : post;
        b.tax = r2((subtotal - b.deduct) * d(seed.getAsJsonObject("taxRate"), site));
        b.total = r2(subtotal - b.deduct + b.freight + b.tax);
        b.json = o("custAdress", address(u, addressId), "integralRule", rule, "price", b.price, "discount", b.discount,
                "tataldisprice", r2(b.discount + b.deduct), "subtotal", subtotal, "integraldeduct", b.deduct, "freight",
                b.freight, "tax", b.tax, "total", b.total, "freePostmap", o("Post", money(post), "Delivery",
                        local ? money(d(freight, "delivery")) : null), "discounts", discounts, "cartCoupInfoList", select,
                "myintegral", u.points, "integral", most, "integralLimit", stack && points > most, "canIntegralDeductFlag", stack,
                "discodevalid", false, "tradenum", count, "cartTradeDetailedList", items);
        return b;
    }

    private JsonObject checkoutItem(CartLine l) {
        boolean set = "ZH".equals(l.tradetype);
        JsonObject p = products.get(set ? n(composes.get(l.tradid), "main") : l.tradid), a = set ? null : param(p, l.paramid);
        return o("tradeid", l.tradid, "tradename", name(l), "tradeimage", s(p, "tradeimage"), "tradenum", l.num,
                "tradeprice", l.price, "tradeAllPrice", r2(l.price * l.num), "tradeDisPrice", r2(l.price * l.num),
                "disPrice", 0, "tradeTax", 0, "param", a == null ? null : s(a, "param"), "paramid", l.paramid, "paramname",
                a == null ? null : paramName(l.tradid), "paramnameid", a == null ? 0 : l.tradid,
                "cartTradeCouponDetailedList", new JsonArray());
    }

    private String name(CartLine l) {
        return "ZH".equals(l.tradetype) ? s(composes.get(l.tradid), "composename") : s(products.get(l.tradid), "tradename");
    }

    private Order order(User u, Bill b, int tradeclass, String payway, String posttype, String remark) {
        Order o = new Order();
        o.created = System.currentTimeMillis();
        o.createtime = now();
        o.orderid = "PM" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%05d", orders.size() + 1);
        o.userId = u.id;
        o.tradeclass = tradeclass;
        o.payway = payway;
        o.posttype = posttype;
        o.remark = remark;
        JsonObject a = b.json.get("custAdress").isJsonObject() ? b.json.getAsJsonObject("custAdress") : null;
        o.name = s(a, "contacts");
        o.phone = s(a, "phone");
        o.address = s(a, "address");
        o.doorNum = s(a, "doornumber");
        o.zipcode = s(a, "zipcode");
        o.country = s(a, "country");
        o.provincial = s(a, "provincial");
        o.city = s(a, "city");
        o.tradeprice = b.price;
        o.discountprice = b.discount;
        o.integralprice = b.deduct;
        o.points = b.used;
        o.freight = b.freight;
        o.tax = b.tax;
        o.ordertotalprice = b.total;
        for (CartLine l : b.lines) {
            CartLine c = G.fromJson(G.toJson(l), CartLine.class);
            o.lines.add(c);
        }
        orders.add(o);
        return o;
    }

    private void cancel(Order o, User u) {
        o.orderstatus = "70";
        o.finaltime = now();
        o.lines.forEach(l -> take(l, -l.num));
        if (o.points > 0) {
            points(u, o.points, "GW", "Points returned for order " + o.orderid);
        }
        u.coupons.stream().filter(c -> o.orderid.equals(c.orderid)).forEach(c -> c.orderid = null);
        message(u, "Order cancelled", "Order " + o.orderid + " has been cancelled.");
    }

    private Stream<Order> mine(User u) {
        return orders.stream().filter(o -> o.userId == u.id);
    }

    private Order own(User u, String orderid) {
        return mine(u).filter(o -> o.orderid.equals(orderid)).findFirst().orElseThrow(() -> no("This order is not found"));
    }

    /** OrderDetailModel: it reads createtime as yyyy-MM-dd'T'HH:mm:ss. */
    private JsonObject detail(Order o) {
        return o("orderid", o.orderid, "orderstatus", o.orderstatus, "paystatus", o.paystatus, "payway", o.payway,
                "payflowcode", o.payflowcode, "createtime", o.createtime.replace(' ', 'T'), "paytime", o.paytime, "sendtime", o.sendtime,
                "finaltime", o.finaltime, "expressway", o.expressway, "expresscode", o.expresscode, "name", o.name,
                "phone", o.phone, "address", o.address, "doorNum", o.doorNum, "zipcode", o.zipcode, "country", o.country,
                "provincial", o.provincial, "city", o.city, "tradenum", o.lines.stream().mapToInt(l -> l.num).sum(),
                "tradeprice", o.tradeprice, "discountprice", o.discountprice, "integralprice", o.integralprice, "freight",
                o.freight, "tax", o.tax, "ordertotalprice", o.ordertotalprice, "actualprice", o.ordertotalprice,
                "classname", warehouse(o.tradeclass));
    }

    /** OrderModel of each line. */
    private JsonArray orderLines(Order o, User u) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < o.lines.size(); i++) {
            CartLine l = o.lines.get(i);
            boolean set = "ZH".equals(l.tradetype);
            out.add(o("ordertradeid", o.orderid + "-" + (i + 1), "tradeprice", l.price, "tradenum", l.num, "tradetype",
                    l.tradetype, set ? "tradeComposeout" : "tradeInfoOut",
                    set ? compose(composes.get(l.tradid), l, u) : productInfo(l.tradid, l.paramid, u)));
        }
        return out;
    }

    // ---- coupons ----

    private void claim(User u, int couponId) {
        Claim c = new Claim();
        c.id = ++nextId;
        c.couponId = couponId;
        u.coupons.add(c);
    }

    private static long held(User u, int couponId) {
        return u.coupons.stream().filter(c -> c.couponId == couponId).count();
    }

    private static int limit(JsonObject t) {
        return Math.max(1, n(t, "fgetlimit"));
    }

    /** The user's coupons of one list: 0 unused and not expired, 1 used, 2 expired unused. */
    private Stream<Claim> claims(User u, int fstate) {
        return u.coupons.stream().filter(c -> {
            boolean used = c.orderid != null, expired = "已过期".equals(state(coupons.get(c.couponId)));
            return fstate == 1 ? used : !used && expired == (fstate == 2);
        });
    }

    private static String state(JsonObject t) {
        String now = now();
        return now.compareTo(s(t, "fstartdate")) < 0 ? "未生效" : now.compareTo(s(t, "fenddate")) > 0 ? "已过期" : "已生效";
    }

    /** CouponModel of a coupon, as held by the user (claim) or waiting to be claimed (null). */
    private static JsonObject coupon(JsonObject t, Claim c) {
        JsonObject j = strip(t);
        long days = Math.max(0, (time(s(t, "fenddate")) - System.currentTimeMillis()) / 86400000L);
        put(j, "fcouponuserid", c == null ? 0 : c.id, "fusestate", c != null && c.orderid != null ? "已使用" : "未使用",
                "fcouponstate", state(t), "fcountdown", String.valueOf(days));
        return j;
    }

    // ---- JSON and small helpers ----

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        put(j, kv);
        return j;
    }

    static void put(JsonObject j, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            j.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : G.toJsonTree(v));
        }
    }

    /** Puts the pairs the object does not have yet. */
    static void def(JsonObject j, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            if (!j.has((String) kv[i])) {
                put(j, kv[i], kv[i + 1]);
            }
        }
    }

    static JsonObject strip(JsonObject j) {
        JsonObject c = j.deepCopy();
        INTERNAL.forEach(c::remove);
        return c;
    }

    static String s(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject j, String k) {
        try {
            String v = s(j, k);
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int n(JsonObject j, String k) {
        return (int) d(j, k);
    }

    static int id(JsonObject j) {
        return n(j, "id");
    }

    static List<JsonObject> list(JsonObject q, String k) {
        List<JsonObject> out = new ArrayList<>();
        if (q.has(k) && q.get(k).isJsonArray()) {
            q.getAsJsonArray(k).forEach(e -> out.add(e.getAsJsonObject()));
        }
        return out;
    }

    static List<Integer> ints(JsonObject q, String k) {
        List<Integer> out = new ArrayList<>();
        if (q.has(k) && q.get(k).isJsonArray()) {
            q.getAsJsonArray(k).forEach(e -> out.add(e.getAsInt()));
        }
        return out;
    }

    static JsonObject byId(List<JsonObject> list, int id) {
        return list.stream().filter(x -> id(x) == id).findFirst().orElse(null);
    }

    static Refuse no(String msg) {
        return new Refuse(400, msg);
    }

    static double r2(double x) {
        return Math.round(x * 100) / 100.0;
    }

    static String money(double x) {
        return x == 0 ? "0" : String.format(Locale.US, "%.2f", x);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(text, e);
        }
    }

    /** The Date fields (Message.sendtime, PointModel.createtime) as ISO 8601, which Gson reads. */
    static String iso() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }
}
