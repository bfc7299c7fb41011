// Stands in for the app's own HTTP backend (network/api2/UserApi plus call.json and the config JSON):
// JDK HttpServer + Gson, state in memory, bound to 127.0.0.1 only. The courier's side is played through
// the public hooks acceptOrder / requestPayment (they return the push payload the app's push handler reads).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Wire format: every reply is {"status":"successful"|"fail","code":...,"info":...} with the payload
 * fields beside them. Business errors are HTTP 200 with status "fail"; a request that needs a session
 * and carries no valid "sso" header gets code "500000". Only unknown paths get HTTP 404.
 */
public final class CourierServer {

    public static final String SESSION_EXPIRED = "500000";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final long DAY = 24L * 3600 * 1000;

    // ------------------------------------------------------------------ state (read by tests)

    /** An address, a sender/receiver of an order. Field names are the wire names. */
    public static final class Party {
        public String name, mobile, address;
        public Integer areaId;
        public double lat, lng;
    }

    public static final class Address {
        public String id, bindId, name, mobile, address;
        public Integer areaId;
        public double lat, lng;
        public transient String category;
    }

    public static final class Card {
        public String id, bankId, bankName, bankNumber, cityName = "", img, name;
        public int openCityId;
        public transient String fullNumber;
    }

    public static final class Coupon {
        public String id, amount, name, minUseAmount, description;
        public long validTo;
        public transient boolean used;
    }

    public static final class Record {
        public String title, amount;
        public long createTime;
    }

    public static final class Withdrawal {
        public String amount, failReason = "", status = "EXTRACT_ING", title;
        public long modifyTime;
    }

    public static final class Promotion {
        public String img, title, h5Url;
    }

    public static final class Message {
        public String accountId, category = "SYSTEM", id, info, read = "N", title;
        public long infoTime;
    }

    public static final class User {
        public String userId, mobile, name = "", nickName = "", headPicture = "", email = "", sex = "M", job = "",
                birthday = "", cardId = "", cardImg = "", cardBodyImg = "", authStatus = "NO_AUTH";
        public BigDecimal balance = new BigDecimal("100.00");
        public String pushSwitch = "Y";
        public Integer areaId;
        public final List<Address> addresses = new ArrayList<>();
        public final List<Card> cards = new ArrayList<>();
        public final List<Coupon> coupons = new ArrayList<>();
        public final List<Record> records = new ArrayList<>();
        public final List<Withdrawal> withdrawals = new ArrayList<>();
        public final List<Message> messages = new ArrayList<>();
        public final List<String> suggestions = new ArrayList<>();
        public final List<String> exchangedCodes = new ArrayList<>();
        public final List<String[]> queriedExpress = new ArrayList<>(); // {expressNo, expressId}
        transient String sso;
    }

    public static final class Order {
        public String orderId, userId, status = "ASSIGN", expressIds, receiveTime, sendContent, qrcode;
        public String estimateBasicPrice, estimateIncreasePrice, tip;
        public int estimateWeight;
        public double lat, lng;
        public Party from = new Party(), to = new Party();
        public boolean fromDone, toDone;
        public long createTime, closeTime, payTime;
        public String courierId, closeReason;
        public BigDecimal amount;                     // set by the courier (requestPayment)
        public String payWay, pendingWay, pendingCouponId, expressNo, expressId;
        public Integer pendingInsure;
        public Coupon coupon;
        public int insureType;
        public BigDecimal paid;
        public final List<Map<String, Object>> infos = new ArrayList<>(); // logistics {info, infoTime}
        public Float score;
        public String reviewContent, reviewLabels;
        public long reviewTime;
        public String complaintLabels, complaintContent, complaintStatus, complaintReply;
        public long complaintTime;
    }

    static final class Company {
        final String id, name;
        final transient String prefix;
        final transient int base;
        String logo;

        Company(String id, String name, String prefix, int base) {
            this.id = id;
            this.name = name;
            this.prefix = prefix;
            this.base = base;
        }
    }

    static final class Courier {
        final String id, name, mobile, companyId;
        final double dLat, dLng;
        int completed;

        Courier(String id, String name, String mobile, String companyId, double dLat, double dLng, int completed) {
            this.id = id;
            this.name = name;
            this.mobile = mobile;
            this.companyId = companyId;
            this.dLat = dLat;
            this.dLng = dLng;
            this.completed = completed;
        }
    }

    private final HttpServer http;
    private final String base;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, User> usersByMobile = new LinkedHashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();   // category + ":" + mobile -> code
    private final Map<String, String> lastSms = new HashMap<>();    // mobile -> code
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Company> companies = new ArrayList<>();
    private final List<Courier> couriers = new ArrayList<>();
    private final Map<String, String> banks = new LinkedHashMap<>();
    private final Map<String, String[]> exchangeCodes = new LinkedHashMap<>(); // code -> {amount, min, name, days}
    public final List<String[]> uploads = new ArrayList<>();                   // {fileName, size, bytes as ISO-8859-1}
    public final List<Promotion> promotions = new ArrayList<>();
    private int seq = 1000;

    // ------------------------------------------------------------------ life cycle

    private CourierServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        seed();
        routes();
        http.createContext("/", ex -> {
            try {
                handle(ex);
            } finally {
                ex.close();
            }
        });
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port). */
    public static CourierServer start(int port) {
        try {
            CourierServer s = new CourierServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        CourierServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8989);
        System.out.println("courier server at " + s.baseUrl());
    }

    private void seed() {
        companies.add(new Company("1", "顺丰速运", "28", 18));
        companies.add(new Company("2", "中通快递", "75", 10));
        companies.add(new Company("3", "圆通速递", "88", 10));
        companies.add(new Company("4", "申通快递", "77", 9));
        companies.add(new Company("5", "韵达快递", "31", 8));
        for (Company c : companies) {
            c.logo = base + "res/logo/" + c.id + ".png";
        }
        couriers.add(new Courier("C1", "张师傅", "13800000001", "1", 0.0020, 0.0010, 120));
        couriers.add(new Courier("C2", "李师傅", "13800000002", "2", -0.0015, 0.0020, 86));
        couriers.add(new Courier("C3", "王师傅", "13800000003", "3", 0.0010, -0.0020, 42));
        couriers.add(new Courier("C4", "赵师傅", "13800000004", "5", -0.0020, -0.0010, 9));
        banks.put("1", "中国工商银行");
        banks.put("2", "中国建设银行");
        banks.put("3", "中国农业银行");
        banks.put("4", "招商银行");
        exchangeCodes.put("NEW10", new String[]{"10", "0", "新人优惠券", "30"});
        exchangeCodes.put("FULL30", new String[]{"5", "30", "满减优惠券", "15"});
        Promotion p = new Promotion();
        p.img = base + "res/ad/new-user.png";
        p.title = "新人寄件立减10元";
        p.h5Url = base + "h5/new-user";
        promotions.add(p);
    }

    // ------------------------------------------------------------------ hooks for tests and the start

    /** The last SMS code the server sent to this mobile (any category), or null. */
    public synchronized String smsCode(String mobile) {
        return lastSms.get(mobile);
    }

    public synchronized User user(String mobile) {
        return usersByMobile.get(mobile);
    }

    public synchronized Order order(String orderId) {
        return orders.get(orderId);
    }

    /** Orders placed by the user with this mobile, oldest first. */
    public synchronized List<Order> orders(String mobile) {
        List<Order> list = new ArrayList<>();
        User u = usersByMobile.get(mobile);
        for (Order o : orders.values()) {
            if (u != null && o.userId.equals(u.userId)) {
                list.add(o);
            }
        }
        return list;
    }

    /**
     * The courier takes an ASSIGN order: the designated courier (addOrder / QR) or the first courier of
     * one of the chosen companies gets it and the order goes to PERFECT. Returns the push extras the
     * app's push handler reads ({"category":"ORDER_DETAIL","orderId":...}), or null when the user has
     * switched pushes off.
     */
    public synchronized String acceptOrder(String orderId) {
        Order o = orders.get(orderId);
        if (o == null || !"ASSIGN".equals(o.status)) {
            throw new IllegalStateException("order not waiting for a courier: " + orderId);
        }
        if (o.courierId == null) {
            Courier pick = couriers.get(0);
            for (Courier c : couriers) {
                if (ids(o.expressIds).contains(c.companyId)) {
                    pick = c;
                    break;
                }
            }
            o.courierId = pick.id;
        }
        o.status = "PERFECT";
        return push(o, "ORDER_DETAIL", "您的订单被抢单啦");
    }

    /**
     * The courier prices a PERFECT order (amount = freight in yuan, e.g. "12.50"): the order goes to PAY.
     * Returns {"category":"PRE_PAY","orderId":...}, or null when the user has switched pushes off.
     */
    public synchronized String requestPayment(String orderId, String amount) {
        Order o = orders.get(orderId);
        if (o == null || !"PERFECT".equals(o.status)) {
            throw new IllegalStateException("order not taken by a courier: " + orderId);
        }
        o.amount = new BigDecimal(amount);
        o.status = "PAY";
        return push(o, "PRE_PAY", "您有订单要付款啦");
    }

    /** The payment platform confirms the Alipay/WeChat trade started by initTradeInfo.json. */
    public synchronized void completeTrade(String orderId) {
        Order o = orders.get(orderId);
        if (o == null || o.pendingWay == null || !"PAY".equals(o.status)) {
            throw new IllegalStateException("no trade waiting for " + orderId);
        }
        User u = userById(o.userId);
        Coupon c = coupon(u, o, o.pendingCouponId == null ? "-1" : o.pendingCouponId);
        pay(o, c, o.pendingInsure == null ? 0 : o.pendingInsure, o.pendingWay);
    }

    /** The back office approves the identity submitted through user/auth.json. */
    public synchronized void approveIdentity(String mobile) {
        usersByMobile.get(mobile).authStatus = "AUTH";
    }

    private String push(Order o, String category, String title) {
        if ("N".equals(userById(o.userId).pushSwitch)) {
            return null;
        }
        return GSON.toJson(map("category", category, "orderId", o.orderId, "title", title));
    }

    // ------------------------------------------------------------------ HTTP plumbing

    interface Route {
        Object handle(Req r);
    }

    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String info) {
            super(info);
            this.code = code;
        }
    }

    final class Req {
        final Map<String, String> p;
        final List<String[]> files;
        final User session;

        Req(Map<String, String> p, List<String[]> files, User session) {
            this.p = p;
            this.files = files;
            this.session = session;
        }

        String s(String k) {
            return p.get(k);
        }

        String need(String k) {
            String v = p.get(k);
            if (blank(v)) {
                throw new Fail("400", "缺少参数 " + k);
            }
            return v;
        }

        Integer i(String k) {
            String v = p.get(k);
            return blank(v) ? null : Integer.valueOf(v.trim());
        }

        int page() {
            Integer v = i("currPage");
            return v == null || v < 1 ? 1 : v;
        }

        int size() {
            Integer v = i("pageSize");
            return v == null || v < 1 ? 10 : v;
        }

        User user() {
            if (session == null) {
                throw new Fail(SESSION_EXPIRED, "登录已失效，请重新登录哦");
            }
            return session;
        }
    }

    private void get(String path, Route r) {
        routes.put("GET " + path, r);
    }

    private void post(String path, Route r) {
        routes.put("POST " + path, r);
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        List<String[]> files = new ArrayList<>();
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            multipart(body, type, p, files);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), p);
        }
        String path = ex.getRequestURI().getPath().substring(1);
        Route route = routes.get(ex.getRequestMethod() + " " + path);
        int status = 200;
        Object reply;
        synchronized (this) {
            if (path.startsWith("h5/")) {
                reply = "<html><body><h1>" + path.substring(3) + "</h1></body></html>";
            } else if (path.matches("upload/\\d+/.*") && Integer.parseInt(path.split("/")[1]) <= uploads.size()) {
                reply = uploads.get(Integer.parseInt(path.split("/")[1]) - 1);
            } else if (route == null) {
                status = 404;
                reply = map("status", "fail", "code", "404", "info", "no such path");
            } else {
                try {
                    reply = route.handle(new Req(p, files, sessions.get(ex.getRequestHeaders().getFirst("sso"))));
                } catch (Fail f) {
                    reply = map("status", "fail", "code", f.code, "info", f.getMessage());
                } catch (RuntimeException e) {
                    reply = map("status", "fail", "code", "400", "info", "参数错误");
                }
            }
        }
        boolean html = reply instanceof String;
        byte[] out = (html ? (String) reply : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (html ? "text/html" : "application/json") + ";charset=UTF-8");
        if (reply instanceof String[]) { // a stored upload
            out = ((String[]) reply)[2].getBytes(StandardCharsets.ISO_8859_1);
            ex.getResponseHeaders().set("Content-Type", URLConnection.guessContentTypeFromName(((String[]) reply)[0]));
        }
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** Plain fields go into p; a file part is recorded as {fileName, size, bytes as ISO-8859-1}. */
    private static void multipart(byte[] body, String type, Map<String, String> p, List<String[]> files) {
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attr(head, "name");
            String file = attr(head, "filename");
            if (file != null) {
                files.add(new String[]{new String(file.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8),
                        String.valueOf(content.length()), content});
            } else if (name != null) {
                p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    // ------------------------------------------------------------------ small helpers

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                m.put((String) kv[i], kv[i + 1]);
            }
        }
        return m;
    }

    private static Map<String, Object> ok(String info, Object... kv) {
        Map<String, Object> m = map("status", "successful", "code", "200", "info", info);
        m.putAll(map(kv));
        return m;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String money(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A courier's position: the given point moved by the courier's offset, to 6 decimals. */
    private static double near(double at, double offset) {
        return Math.round((at + offset) * 1e6) / 1e6;
    }

    private static <T> List<T> page(List<T> list, Req r) {
        int from = (r.page() - 1) * r.size();
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + r.size()));
    }

    private static <T> List<T> newestFirst(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    private static List<String> ids(String csv) {
        return blank(csv) ? new ArrayList<>() : Arrays.asList(csv.split(","));
    }

    private String nextId(String prefix) {
        return prefix + (++seq);
    }

    private Company company(String id) {
        for (Company c : companies) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    private Courier courier(String id) {
        for (Courier c : couriers) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    private User userById(String id) {
        for (User u : usersByMobile.values()) {
            if (u.userId.equals(id)) {
                return u;
            }
        }
        return null;
    }

    private Order ownOrder(Req r) {
        Order o = orders.get(r.need("orderId"));
        if (o == null || !o.userId.equals(r.user().userId)) {
            throw new Fail("400", "订单不存在哦");
        }
        return o;
    }

    /** "lng,lat" into the party/order coordinates; returns {lng, lat}. */
    private static double[] location(String s) {
        if (blank(s)) {
            return new double[]{0, 0};
        }
        String[] ll = s.split(",");
        return new double[]{Double.parseDouble(ll[0].trim()), Double.parseDouble(ll[1].trim())};
    }

    /** The title part of "snippet|title|custom", used where a place name is shown. */
    private static String place(String address) {
        if (blank(address)) {
            return "";
        }
        String[] parts = address.split("\\|");
        return parts.length > 1 && !blank(parts[1]) ? parts[1] : parts[0];
    }

    private void message(User u, String title, String info) {
        Message m = new Message();
        m.id = nextId("M");
        m.accountId = u.userId;
        m.title = title;
        m.info = info;
        m.infoTime = System.currentTimeMillis();
        u.messages.add(m);
    }

    private void record(User u, String title, String amount) {
        Record rec = new Record();
        rec.title = title;
        rec.amount = amount;
        rec.createTime = System.currentTimeMillis();
        u.records.add(rec);
    }

    private String sendCode(String category, String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(category + ":" + mobile, code);
        lastSms.put(mobile, code);
        return code;
    }

    private void useCode(String category, String mobile, String code) {
        if (blank(code) || !code.equals(smsCodes.get(category + ":" + mobile))) {
            throw new Fail("400", "验证码错误哦");
        }
        smsCodes.remove(category + ":" + mobile);
    }

    // ------------------------------------------------------------------ money of an order

    private BigDecimal freight(Order o) {
        return o.amount.add(new BigDecimal(blank(o.tip) ? "0" : o.tip));
    }

    private static boolean usable(Coupon c, BigDecimal amount) {
        return !c.used && c.validTo > System.currentTimeMillis()
                && (amount == null || new BigDecimal(c.minUseAmount).compareTo(amount) <= 0);
    }

    private static Coupon best(User u, BigDecimal amount) {
        Coupon best = null;
        for (Coupon c : u.coupons) {
            if (usable(c, amount) && (best == null || new BigDecimal(c.amount).compareTo(new BigDecimal(best.amount)) > 0)) {
                best = c;
            }
        }
        return best;
    }

    /** couponId null = the best usable coupon, blank or "-1" = none, else that coupon. */
    private Coupon coupon(User u, Order o, String couponId) {
        if (o.paid != null) {
            return o.coupon;
        }
        if (couponId == null) {
            return best(u, freight(o));
        }
        if (blank(couponId) || "-1".equals(couponId)) {
            return null;
        }
        for (Coupon c : u.coupons) {
            if (c.id.equals(couponId) && usable(c, freight(o))) {
                return c;
            }
        }
        throw new Fail("400", "该优惠券不可用哦");
    }

    private BigDecimal due(Order o, Coupon c, int insure) {
        BigDecimal d = freight(o).subtract(c == null ? BigDecimal.ZERO : new BigDecimal(c.amount));
        return d.max(BigDecimal.ZERO).add(BigDecimal.valueOf(insure));
    }

    private void pay(Order o, Coupon c, int insure, String way) {
        o.paid = due(o, c, insure);
        o.coupon = c;
        if (c != null) {
            c.used = true;
        }
        o.insureType = insure;
        o.payWay = way;
        o.pendingWay = null;
        o.payTime = System.currentTimeMillis();
        o.status = "INFO";
        Courier courier = courier(o.courierId);
        Company company = company(courier.companyId);
        courier.completed++;
        o.expressId = company.id;
        o.expressNo = company.prefix + (1000000000L + seq++);
        o.infos.add(map("info", "【" + place(o.from.address) + "】快递员" + courier.name + "已揽件，发往" + place(o.to.address),
                "infoTime", o.payTime));
    }

    // ------------------------------------------------------------------ JSON views

    private static final Map<String, String> STATUS_CH = new HashMap<>();

    static {
        STATUS_CH.put("ASSIGN", "等待接单");
        STATUS_CH.put("PERFECT", "快递员已接单");
        STATUS_CH.put("PAY", "待付款");
        STATUS_CH.put("INFO", "运输中");
        STATUS_CH.put("CLOSE", "已取消");
    }

    private Company orderCompany(Order o) {
        if (o.courierId != null) {
            return company(courier(o.courierId).companyId);
        }
        List<String> chosen = ids(o.expressIds);
        return chosen.isEmpty() ? null : company(chosen.get(0));
    }

    private String lastInfo(Order o) {
        return o.infos.isEmpty() ? STATUS_CH.get(o.status) : (String) o.infos.get(o.infos.size() - 1).get("info");
    }

    private long lastInfoTime(Order o) {
        return o.infos.isEmpty() ? o.createTime : (Long) o.infos.get(o.infos.size() - 1).get("infoTime");
    }

    private Map<String, Object> courierView(Order o) {
        Courier c = courier(o.courierId);
        return map("completeOrderCount", (long) c.completed, "courierId", c.id, "expressNames", company(c.companyId).name,
                "headPicture", base + "res/courier/" + c.id + ".png", "lat", near(o.lat, c.dLat), "lng", near(o.lng, c.dLng),
                "mobile", c.mobile, "name", c.name, "score", score(c));
    }

    private float score(Courier c) {
        float sum = 0;
        int n = 0;
        for (Order o : orders.values()) {
            if (c.id.equals(o.courierId) && o.score != null) {
                sum += o.score;
                n++;
            }
        }
        return n == 0 ? 0f : Math.round(sum / n * 10) / 10f;
    }

    private Map<String, Object> details(Order o, User u, String couponId) {
        Map<String, Object> info = map("orderId", o.orderId, "status", o.status);
        boolean closable = "ASSIGN".equals(o.status) || "PERFECT".equals(o.status);
        String prompt = "ASSIGN".equals(o.status) ? "正在为您寻找附近的快递员"
                : "PERFECT".equals(o.status) ? (o.fromDone && o.toDone ? "快递员正在赶来" : "请完善寄件信息，快递员正在赶来") : "";
        Company company = orderCompany(o);
        info.put("receiveInfo", map("close", closable ? "Y" : "N",
                "companyInfo", o.courierId == null ? "" : company.name + " " + courier(o.courierId).name,
                "fromName", o.from.name == null ? "" : o.from.name, "infoCompleteStatus", o.fromDone && o.toDone ? "Y" : "N",
                "lat", o.lat, "lng", o.lng, "prompt", prompt, "toName", o.to.name == null ? "" : o.to.name));
        if (o.courierId != null) {
            info.put("courier", courierView(o));
        }
        if (o.amount != null) {
            Coupon c = coupon(u, o, couponId);
            Courier courier = courier(o.courierId);
            BigDecimal basic = new BigDecimal(o.estimateBasicPrice).min(o.amount);
            info.put("payInfo", map("accountAmount", money(u.balance), "basicPrice", money(basic),
                    "couponAmount", c == null ? "0" : c.amount, "couponId", c == null ? "" : c.id,
                    "courierHeadPicture", base + "res/courier/" + courier.id + ".png", "courierMobile", courier.mobile,
                    "fromCity", place(o.from.address), "increasePrice", money(o.amount.subtract(basic)),
                    "lat", o.lat, "lng", o.lng, "tip", new BigDecimal(blank(o.tip) ? "0" : o.tip).intValue(),
                    "toCity", place(o.to.address),
                    "tradeAmount", money(o.paid != null ? o.paid : due(o, c, 0)), "expressId", courier.companyId));
        }
        if (o.paid != null) {
            info.put("expressInfo", map("expressNo", o.expressNo, "orderId", o.orderId, "statusCH", "已揽件", "infos", newestFirst(o.infos)));
            info.put("reviewInfo", map("content", o.reviewContent == null ? "" : o.reviewContent,
                    "courierScore", score(courier(o.courierId)), "downOrderTime", o.createTime, "expressNo", o.expressNo,
                    "insureAmount", String.valueOf(o.insureType), "labels", o.reviewLabels == null ? "" : o.reviewLabels,
                    "orderId", o.orderId, "orderScore", o.score == null ? 0f : o.score, "review", o.score == null ? "Y" : "N",
                    "tradeAmount", money(o.paid)));
        }
        if ("CLOSE".equals(o.status)) {
            info.put("closeInfo", map("cancelTime", o.closeTime, "downOrderTime", o.createTime, "expressNo", "",
                    "fromAddress", o.from.address == null ? "" : o.from.address, "reason", o.closeReason,
                    "toAddress", place(o.to.address)));
        }
        return ok("", "orderInfo", info);
    }

    private Map<String, Object> logistics(String expressNo, Company c) {
        Order o = byExpressNo(expressNo);
        List<Map<String, Object>> infos = o == null ? new ArrayList<>() : newestFirst(o.infos);
        return map("companyName", c.name, "expressNo", expressNo, "logo", c.logo,
                "statusCH", infos.isEmpty() ? "暂无物流信息" : "运输中", "infos", infos);
    }

    private Order byExpressNo(String expressNo) {
        for (Order o : orders.values()) {
            if (expressNo.equals(o.expressNo)) {
                return o;
            }
        }
        return null;
    }

    /** Orders with an express number that the user sent or that are addressed to the user's mobile. */
    private List<Order> shipped(User u) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.expressNo != null && (o.userId.equals(u.userId) || u.mobile.equals(o.to.mobile))) {
                list.add(o);
            }
        }
        return newestFirst(list);
    }

    private Map<String, Object> config() {
        List<Map<String, Object>> labels = new ArrayList<>();
        labels.add(map("labels", Arrays.asList("准时上门", "服务热情", "包装仔细", "速度快")));
        labels.add(map("labels", Arrays.asList("服务不错", "上门较快", "态度好")));
        labels.add(map("labels", Arrays.asList("服务一般", "上门稍慢")));
        labels.add(map("labels", Arrays.asList("上门很慢", "态度一般")));
        labels.add(map("labels", Arrays.asList("态度恶劣", "乱收费", "迟迟不上门")));
        return ok("", "advertisements", map("img", base + "res/ad/welcome.png", "url", base + "h5/welcome"),
                "bannerForPickup", Collections.singletonList(map("img", base + "res/ad/pickup.png", "name", "寄件指南",
                        "forwardUrl", base + "h5/pickup")),
                "reviewLabels", labels,
                "complaintReasons", Arrays.asList("快递员态度差", "上门不及时", "乱收费", "其他"),
                "closeOrderReasons", Arrays.asList("不想寄了", "信息填写错误", "快递员迟迟未接单", "其他"),
                "courierHeadPicture", base + "res/courier/default.png",
                "cicons", Collections.singletonList(map("content", "邀请好友得红包", "image", false, "type", 2)),
                "csideAdvertisement", Collections.singletonList(map("title", "新人寄件立减10元", "img", base + "res/ad/side.png",
                        "url", base + "h5/newcomer")));
    }

    // ------------------------------------------------------------------ routes

    private void routes() {
        get("call.json", r -> ok("", "bizUrl", base, "configUrl", base + "config.json"));
        get("config.json", r -> config());

        post("v2d0/sms/sendVerifi.json", r -> {
            String mobile = r.need("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new Fail("400", "请输入正确的手机号哦");
            }
            sendCode(r.need("category"), mobile);
            return ok("验证码已发送");
        });
        post("v2d0/user/logon.json", r -> {
            String mobile = r.need("mobile");
            useCode("USER", mobile, r.s("code"));
            User u = usersByMobile.get(mobile);
            if (u == null) {
                u = new User();
                u.userId = nextId("U");
                u.mobile = mobile;
                u.nickName = "用户" + mobile.substring(7);
                usersByMobile.put(mobile, u);
                record(u, "新用户奖励", "+" + money(u.balance));
                message(u, "欢迎使用", "欢迎您，寄快递叫快递员上门，就在这里。");
            }
            sessions.remove(u.sso);
            u.sso = UUID.randomUUID().toString().replace("-", "");
            sessions.put(u.sso, u);
            return ok("登录成功", "logon", map("ssoToken", u.sso, "id", u.userId, "mobile", u.mobile,
                    "name", u.name, "headPicture", u.headPicture));
        });
        post("v2d0/user/updateMobile.json", r -> {
            User u = r.user();
            String mobile = r.need("newMobile");
            useCode("USER_UPDATE_MOBILE", mobile, r.s("newCode"));
            if (usersByMobile.containsKey(mobile)) {
                throw new Fail("400", "该手机号已被使用哦");
            }
            usersByMobile.remove(u.mobile);
            u.mobile = mobile;
            usersByMobile.put(mobile, u);
            return ok("手机号修改成功");
        });
        get("v2d0/user/info.json", r -> {
            User u = r.user();
            String ch = "AUTH".equals(u.authStatus) ? "已认证" : "AUTH_ING".equals(u.authStatus) ? "审核中"
                    : "AUTH_FAIL".equals(u.authStatus) ? "认证失败" : "未认证";
            return ok("", "user", map("userId", u.userId, "authStatus", u.authStatus, "authStatusCH", ch,
                    "birthday", u.birthday, "cardBodyImg", u.cardBodyImg, "cardId", u.cardId, "cardImg", u.cardImg,
                    "email", u.email, "headPicture", u.headPicture, "job", u.job, "mobile", u.mobile, "name", u.name,
                    "nickName", u.nickName, "sex", u.sex));
        });
        post("v2d0/user/updateInfo.json", r -> {
            User u = r.user();
            if (r.s("headPicture") != null) u.headPicture = r.s("headPicture");
            if (r.s("nickName") != null) u.nickName = r.s("nickName");
            if (r.s("email") != null) u.email = r.s("email");
            if (r.s("sex") != null) u.sex = r.s("sex");
            if (r.s("job") != null) u.job = r.s("job");
            if (r.s("birthday") != null) u.birthday = r.s("birthday");
            return ok("修改成功");
        });
        post("v2d0/user/auth.json", r -> {
            User u = r.user();
            String cardId = r.need("cardId");
            if (!cardId.matches("\\d{15}|\\d{17}[\\dXx]")) {
                throw new Fail("400", "身份证号码不正确哦");
            }
            u.cardImg = r.need("cardImg");
            u.cardBodyImg = r.need("cardBodyImg");
            u.name = r.need("name");
            u.cardId = cardId;
            u.authStatus = "AUTH_ING";
            return ok("提交成功，请等待审核");
        });
        post("v2d0/upload/resources.json", r -> {
            if (r.files.isEmpty()) {
                throw new Fail("400", "请选择文件");
            }
            String[] f = r.files.get(0);
            uploads.add(f);
            return ok("上传成功", "dns", base + "upload/" + uploads.size() + "/" + f[0]);
        });
        post("v2d0/user/city.json", r -> {
            r.user().areaId = r.i("areaId");
            return ok("");
        });
        post("v2d0/user/push/switch.json", r -> {
            User u = r.user();
            String sw = r.s("sw");
            if (sw != null) {
                if (!sw.equals("Y") && !sw.equals("N")) {
                    throw new Fail("400", "参数错误");
                }
                u.pushSwitch = sw;
            }
            return ok(sw == null ? "" : "设置成功", "sw", u.pushSwitch);
        });
        post("v2d0/user/suggest.json", r -> {
            r.user().suggestions.add(r.need("content"));
            return ok("感谢您的反馈");
        });

        // addresses
        get("v2d0/user/collectionAddressList.json", r -> {
            List<Address> list = new ArrayList<>();
            for (Address a : newestFirst(r.user().addresses)) {
                if (a.category.equals(r.need("category"))) {
                    list.add(a);
                }
            }
            return ok("", "count", list.size(), "datas", page(list, r));
        });
        post("v2d0/user/addExpressAddress.json", r -> {
            Address a = new Address();
            a.id = nextId("A");
            a.bindId = nextId("B");
            fill(a, r);
            r.user().addresses.add(a);
            return ok("添加成功");
        });
        post("v2d0/user/updateExpressAddress.json", r -> {
            fill(address(r.user(), r.need("id"), false), r);
            return ok("修改成功");
        });
        post("v2d0/user/delExpressAddress.json", r -> {
            r.user().addresses.remove(address(r.user(), r.need("id"), true));
            return ok("删除成功");
        });

        // couriers, companies, prices, orders
        get("v2d0/data/getOpenExpressCompany.json", r -> ok("", "companys", companies));
        get("v2d0/user/queryCourierList.json", r -> {
            double lng = Double.parseDouble(r.need("lng"));
            double lat = Double.parseDouble(r.need("lat"));
            List<String> wanted = ids(r.s("expressIds"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Courier c : couriers) {
                if (wanted.isEmpty() || wanted.contains(c.companyId)) {
                    list.add(map("courierId", c.id, "lat", near(lat, c.dLat), "lng", near(lng, c.dLng),
                            "expressLogo", company(c.companyId).logo));
                }
            }
            return ok("", "datas", list);
        });
        get("v2d0/data/getPrice.json", r -> {
            String from = r.need("fromId");
            String to = r.need("toId");
            int distance = from.equals(to) ? 0 : from.regionMatches(0, to, 0, 4) ? 1 : from.regionMatches(0, to, 0, 2) ? 2 : 3;
            int basic = 0;
            List<String> chosen = ids(r.s("expressCompanys"));
            for (Company c : companies) {
                if (chosen.isEmpty() || chosen.contains(c.id)) {
                    basic = Math.max(basic, c.base + 3 * distance);    // the dearest chosen company bounds the estimate
                }
            }
            int weight = Math.max(1, r.i("weight") == null ? 1 : r.i("weight"));
            BigDecimal freight = BigDecimal.valueOf(basic + (weight - 1) * (2 + distance));
            Coupon c = r.session == null ? null : best(r.session, freight);
            BigDecimal coupon = c == null ? BigDecimal.ZERO : new BigDecimal(c.amount);
            long receive;
            try {
                receive = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(r.s("receiveTime")).getTime();
            } catch (ParseException | NullPointerException e) {
                receive = System.currentTimeMillis();
            }
            return ok("", "estimate", map("basicPrice", String.valueOf(basic),
                    "coupon", money(coupon), "expeditedType", 0,
                    "increasePrice", String.valueOf((weight - 1) * (2 + distance)), "receiveTime", receive, "tip", "0",
                    "totalPrice", money(freight.subtract(coupon).max(BigDecimal.ZERO)), "weight", weight));
        });
        post("v2d0/order/user/downOrder.json", r -> ok("下单成功", "orderId", place(r, null, null).orderId));
        post("v2d0/order/user/searchQRDownOrder.json", r -> {
            String qrcode = r.need("qrcode");
            Order o = place(r, courier(qrcode) == null ? null : qrcode, qrcode);
            if (o.courierId != null) {
                o.status = "PERFECT";     // handed straight to the courier whose code was scanned
            }
            return ok("下单成功", "orderId", o.orderId);
        });
        post("v2d0/order/user/addOrder.json", r -> {
            String courierId = r.need("courierId");
            if (courier(courierId) == null) {
                throw new Fail("400", "快递员不存在哦");
            }
            return ok("下单成功", "orderId", place(r, courierId, null).orderId);
        });
        get("v2d0/order/user/list.json", r -> {
            User u = r.user();
            boolean all = "Y".equals(r.s("complete"));
            if ("RECEIVE".equals(r.s("orderType"))) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Order o : shipped(u)) {
                    if (u.mobile.equals(o.to.mobile)) {
                        Company c = company(o.expressId);
                        list.add(map("desc", o.sendContent == null ? "" : o.sendContent, "expressId", c.id,
                                "expressImg", c.logo, "expressName", c.name, "expressNo", o.expressNo,
                                "fromCityCH", place(o.from.address), "orderCreateTime", o.createTime,
                                "orderId", o.orderId, "statusCH", "运输中"));
                    }
                }
                return ok("", "receiveCount", list.size(), "receiveOrders", page(list, r));
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Order o : newestFirst(new ArrayList<>(orders.values()))) {
                boolean active = "ASSIGN".equals(o.status) || "PERFECT".equals(o.status) || "PAY".equals(o.status);
                if (o.userId.equals(u.userId) && (all || active)) {
                    Company c = orderCompany(o);
                    list.add(map("desc", o.sendContent == null ? "" : o.sendContent,
                            "expressImg", c == null ? "" : c.logo, "expressName", c == null ? "" : c.name,
                            "lastInfo", lastInfo(o), "orderCreateTime", o.createTime, "orderId", o.orderId,
                            "status", o.status, "statusCH", STATUS_CH.get(o.status), "targetCityCH", place(o.to.address)));
                }
            }
            return ok("", "count", list.size(), "orders", page(list, r));
        });
        get("v2d0/order/user/info.json", r -> details(ownOrder(r), r.user(), r.s("couponId")));
        get("v2d0/order/user/sendInfo.json", r -> {
            Order o = ownOrder(r);
            return ok("", "from", o.from, "to", o.to);
        });
        post("v2d0/order/user/perfectInfo.json", r -> {
            Order o = ownOrder(r);
            if (!"ASSIGN".equals(o.status) && !"PERFECT".equals(o.status)) {
                throw new Fail("400", "订单当前状态不能修改寄件信息哦");
            }
            boolean from = "FROM".equals(r.need("method"));
            Party p = from ? o.from : o.to;
            p.areaId = r.i("areaId");
            p.address = r.need("address");
            p.name = r.need("name");
            p.mobile = r.need("mobile");
            double[] ll = location(r.s("location"));
            p.lng = ll[0];
            p.lat = ll[1];
            if (from) {
                o.fromDone = true;
            } else {
                o.toDone = true;
            }
            return ok("保存成功");
        });
        post("v2d0/order/user/close.json", r -> {
            Order o = ownOrder(r);
            if (!"ASSIGN".equals(o.status) && !"PERFECT".equals(o.status)) {
                throw new Fail("400", "订单当前状态不能取消哦");
            }
            o.status = "CLOSE";
            o.closeReason = r.s("reason");
            o.closeTime = System.currentTimeMillis();
            return ok("订单已取消");
        });
        post("v2d0/order/user/review.json", r -> {
            Order o = ownOrder(r);
            if (o.paid == null || o.score != null) {
                throw new Fail("400", o.paid == null ? "订单还不能评价哦" : "订单已评价过了哦");
            }
            o.score = Float.valueOf(r.need("score"));
            o.reviewContent = r.s("content");
            o.reviewLabels = r.s("labels");
            o.reviewTime = System.currentTimeMillis();
            return ok("评价成功");
        });
        post("v2d0/order/user/addComplaints.json", r -> {
            Order o = ownOrder(r);
            if (o.complaintStatus != null) {
                throw new Fail("400", "该订单已投诉过了哦");
            }
            o.complaintLabels = r.s("labels");
            o.complaintContent = r.s("content");
            o.complaintStatus = "INIT";
            o.complaintTime = System.currentTimeMillis();
            return ok("投诉已提交");
        });
        get("v2d0/order/user/complaints.json", r -> {
            Order o = ownOrder(r);
            return ok("", "complaints", o.complaintStatus == null ? null : map("status", o.complaintStatus,
                    "reply", o.complaintReply == null ? "" : o.complaintReply, "createTime", o.complaintTime,
                    "labels", o.complaintLabels == null ? "" : o.complaintLabels,
                    "content", o.complaintContent == null ? "" : o.complaintContent));
        });
        post("v2d0/order/trade/assets.json", r -> {
            Order o = payable(r);
            User u = r.user();
            Coupon c = coupon(u, o, blank(r.s("couponId")) ? "-1" : r.s("couponId"));
            int insure = r.i("insureType") == null ? 0 : r.i("insureType");
            BigDecimal due = due(o, c, insure);
            if (u.balance.compareTo(due) < 0) {
                throw new Fail("400", "余额不足哦");
            }
            u.balance = u.balance.subtract(due);
            record(u, "订单支付", "-" + money(due));
            pay(o, c, insure, "BALANCE");
            return ok("支付成功");
        });
        post("v2d0/order/trade/initTradeInfo.json", r -> {
            Order o = payable(r);
            String way = r.need("payWay");
            Coupon c = coupon(r.user(), o, blank(r.s("couponId")) ? "-1" : r.s("couponId"));
            int insure = r.i("insureType") == null ? 0 : r.i("insureType");
            String amount = money(due(o, c, insure));
            o.pendingWay = way;
            o.pendingCouponId = c == null ? null : c.id;
            o.pendingInsure = insure;
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String sign = Integer.toHexString((o.orderId + amount + nonce).hashCode());
            if ("ALIPAY".equals(way)) {
                return ok("", "tradeSign", "out_trade_no=\"" + o.orderId + "\"&subject=\"快递费\"&total_fee=\"" + amount
                        + "\"&notify_url=\"" + base + "notify\"&sign=\"" + sign + "\"&sign_type=\"RSA\"");
            }
            if ("WECHAT".equals(way)) {
                return ok("", "tradeSign", GSON.toJson(map("appid", "", "noncestr", nonce, "package", "Sign=WXPay",
                        "partnerid", "", "prepayid", "wx" + o.orderId, "sign", sign,
                        "timestamp", System.currentTimeMillis() / 1000)));
            }
            throw new Fail("400", "不支持的支付方式");
        });

        // wallet, bank cards, withdrawals, coupons
        get("v2d0/user/assets.json", r -> ok("", "assets", r.user().balance.setScale(2, RoundingMode.HALF_UP)));
        get("v2d0/user/assetsRecordList.json", r -> {
            List<Record> list = newestFirst(r.user().records);
            return ok("", "count", list.size(), "datas", page(list, r));
        });
        get("v2d0/data/bankList.json", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, String> b : banks.entrySet()) {
                list.add(map("id", b.getKey(), "name", b.getValue()));
            }
            return ok("", "datas", list);
        });
        get("v2d0/user/bankList.json", r -> ok("", "datas", r.user().cards));
        post("v2d0/user/addBank.json", r -> {
            Card c = new Card();
            c.id = nextId("K");
            fill(c, r.user(), r);
            r.user().cards.add(c);
            return ok("添加成功");
        });
        post("v2d0/user/updateBank.json", r -> {
            fill(card(r.user(), r.need("id")), r.user(), r);
            return ok("修改成功");
        });
        post("v2d0/user/delBank.json", r -> {
            r.user().cards.remove(card(r.user(), r.need("id")));
            return ok("删除成功");
        });
        post("v2d0/user/addExtract.json", r -> {
            User u = r.user();
            BigDecimal amount = new BigDecimal(r.need("amount"));
            Card card = card(u, r.need("accountBankId"));
            if (!"AUTH".equals(u.authStatus)) {
                throw new Fail("400", "提现需要实名认证的哦");
            }
            if (amount.signum() <= 0 || amount.compareTo(u.balance) > 0) {
                throw new Fail("400", amount.signum() <= 0 ? "请输入正确的金额哦" : "余额不足哦");
            }
            u.balance = u.balance.subtract(amount);
            record(u, "提现", "-" + money(amount));
            Withdrawal w = new Withdrawal();
            w.amount = money(amount);
            w.title = card.bankName + "(尾号" + card.bankNumber + ")";
            w.modifyTime = System.currentTimeMillis();
            u.withdrawals.add(w);
            message(u, "提现申请已提交", "您申请提现" + w.amount + "元到" + w.title + "，正在处理中。");
            return ok("提现申请已提交");
        });
        post("v2d0/member/recharge.json", r -> {
            User u = r.user();
            BigDecimal amount = new BigDecimal(r.need("money"));
            String payType = r.need("payType");
            if ("0".equals(payType)) {
                if (amount.compareTo(u.balance) > 0) {
                    throw new Fail("400", "余额不足哦");
                }
                u.balance = u.balance.subtract(amount);
                record(u, "开通会员", "-" + money(amount));
            }
            return ok("", "codeType", 0, "data", "0".equals(payType) ? "" : "vipType=" + r.need("vipType") + "&total_fee=" + money(amount));
        });
        get("v2d0/user/extractRecord.json", r -> {
            List<Withdrawal> list = newestFirst(r.user().withdrawals);
            return ok("", "count", list.size(), "datas", page(list, r));
        });
        post("v2d0/coupon/exchangeCoupon.json", r -> {
            User u = r.user();
            String code = r.need("exchangeCode").trim();
            String[] def = exchangeCodes.get(code);
            if (def == null || u.exchangedCodes.contains(code)) {
                throw new Fail("400", def == null ? "兑换码无效哦" : "该兑换码已使用过了哦");
            }
            Coupon c = new Coupon();
            c.id = nextId("Q");
            c.amount = def[0];
            c.minUseAmount = def[1];
            c.name = def[2];
            c.description = "仅限寄件使用";
            c.validTo = System.currentTimeMillis() + Long.parseLong(def[3]) * DAY;
            u.coupons.add(c);
            u.exchangedCodes.add(code);
            return ok("兑换成功");
        });
        get("v2d0/coupon/list.json", r -> {
            BigDecimal amount = blank(r.s("tradeAmount")) ? null : new BigDecimal(r.s("tradeAmount"));
            List<Coupon> available = new ArrayList<>();
            List<Coupon> unavailable = new ArrayList<>();
            for (Coupon c : newestFirst(r.user().coupons)) {
                (usable(c, amount) ? available : unavailable).add(c);
            }
            return ok("", "available", available, "unavailable", unavailable);
        });

        // messages, promotions, logistics, courier page
        get("v2d0/user/message.json", r -> {
            User u = r.user();
            long last;
            try {
                last = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(r.s("lastTime")).getTime();
            } catch (ParseException | NullPointerException e) {
                last = 0;
            }
            List<Order> shipped = shipped(u);
            long logTime = shipped.isEmpty() ? 0 : lastInfoTime(shipped.get(0));
            Message m = u.messages.isEmpty() ? null : u.messages.get(u.messages.size() - 1);
            long promoTime = System.currentTimeMillis() - DAY;
            return ok("", "datas", Arrays.asList(
                    map("type", "LOGISTICS", "title", "物流动态", "image", "", "infoTime", logTime,
                            "info", shipped.isEmpty() ? "暂无物流动态" : lastInfo(shipped.get(0)), "latest", logTime > last ? "Y" : "N"),
                    map("type", "ACTIVITY", "title", "活动中心", "image", "", "infoTime", promoTime,
                            "info", "新人寄件立减10元", "latest", promoTime > last ? "Y" : "N"),
                    map("type", "MESSAGE", "title", "系统消息", "image", "", "infoTime", m == null ? 0 : m.infoTime,
                            "info", m == null ? "暂无系统消息" : m.title, "latest", m != null && m.infoTime > last ? "Y" : "N")));
        });
        get("v2d0/user/information.json", r -> {
            List<Message> list = newestFirst(r.user().messages);
            return ok("", "count", list.size(), "datas", page(list, r));
        });
        get("v2d0/user/information/info.json", r -> {
            Message m = findMessage(r.user(), r.need("id"));
            m.read = "Y";
            return ok("", "information", m);
        });
        post("v2d0/user/delInformation.json", r -> {
            r.user().messages.remove(findMessage(r.user(), r.need("id")));
            return ok("删除成功");
        });
        get("v2d0/user/active/list.json", r -> ok("", "datas", promotions));
        get("v2d0/express/logistics.json", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Order o : shipped(r.user())) {
                Company c = company(o.expressId);
                list.add(map("expressId", c.id, "expressNo", o.expressNo, "image", c.logo, "infoTime", lastInfoTime(o),
                        "lastInfo", lastInfo(o), "title", c.name));
            }
            return ok("", "count", list.size(), "datas", page(list, r));
        });
        get("v2d0/logistics/identify.json", r -> {
            String no = r.need("expressNo").trim();
            Order o = byExpressNo(no);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Company c : companies) {
                if (o != null ? c.id.equals(o.expressId) : no.startsWith(c.prefix)) {
                    list.add(map("expressId", c.id, "logo", c.logo, "name", c.name));
                }
            }
            return ok("", "expressCompanys", list);
        });
        get("v2d0/logistics/info.json", r -> {
            String no = r.need("expressNo").trim();
            Company c = company(r.need("expressId"));
            if (c == null) {
                throw new Fail("400", "快递公司不存在哦");
            }
            if (r.session != null) {
                for (String[] q : new ArrayList<>(r.session.queriedExpress)) {
                    if (q[0].equals(no)) {
                        r.session.queriedExpress.remove(q);
                    }
                }
                r.session.queriedExpress.add(new String[]{no, c.id});
            }
            return ok("", "logistics", logistics(no, c));
        });
        get("v2d0/logistics/list.json", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] q : newestFirst(r.user().queriedExpress)) {
                Company c = company(q[1]);
                Order o = byExpressNo(q[0]);
                list.add(map("expressId", c.id, "expressNo", q[0], "image", c.logo,
                        "infoTime", o == null ? 0L : lastInfoTime(o), "lastInfo", o == null ? "暂无物流信息" : lastInfo(o),
                        "statusCH", o == null ? "暂无物流信息" : "运输中", "title", c.name));
            }
            return ok("", "count", list.size(), "datas", page(list, r));
        });
        get("v2d0/user/courier/info.json", r -> {
            Courier c = courier(r.need("courierId"));
            if (c == null) {
                throw new Fail("400", "快递员不存在哦");
            }
            List<Map<String, Object>> reviews = new ArrayList<>();
            for (Order o : newestFirst(new ArrayList<>(orders.values()))) {
                if (c.id.equals(o.courierId) && o.score != null) {
                    reviews.add(map("score", o.score, "createTime", o.reviewTime,
                            "content", o.reviewContent == null ? "" : o.reviewContent));
                }
            }
            return ok("", "courier", map("headPicture", base + "res/courier/" + c.id + ".png", "name", c.name,
                    "score", score(c), "receiveRate", 98, "receiveCount", c.completed, "avgDuration", 15,
                    "reviews", reviews));
        });
    }

    // ------------------------------------------------------------------ route helpers

    private void fill(Address a, Req r) {
        a.mobile = r.need("mobile");
        a.name = r.need("name");
        a.lng = Double.parseDouble(r.need("lng"));
        a.lat = Double.parseDouble(r.need("lat"));
        a.address = r.need("address");
        a.areaId = r.i("areaId");
        a.category = r.need("category");
    }

    private Address address(User u, String id, boolean byBindId) {
        for (Address a : u.addresses) {
            if (id.equals(byBindId ? a.bindId : a.id)) {
                return a;
            }
        }
        throw new Fail("400", "地址不存在哦");
    }

    private void fill(Card c, User u, Req r) {
        String number = r.need("bankNumber").replace(" ", "");
        if (!number.matches("\\d{12,19}")) {
            throw new Fail("400", "银行卡号不正确哦");
        }
        String bankId = r.need("bankId");
        if (!banks.containsKey(bankId)) {
            throw new Fail("400", "请选择开户银行哦");
        }
        c.fullNumber = number;
        c.bankNumber = number.substring(number.length() - 4);
        c.bankId = bankId;
        c.bankName = banks.get(bankId);
        c.img = base + "res/bank/" + bankId + ".png";
        c.name = u.name;
        c.openCityId = r.i("openCityId") == null ? 0 : r.i("openCityId");
    }

    private Card card(User u, String id) {
        for (Card c : u.cards) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        throw new Fail("400", "银行卡不存在哦");
    }

    private Message findMessage(User u, String id) {
        for (Message m : u.messages) {
            if (m.id.equals(id)) {
                return m;
            }
        }
        throw new Fail("400", "消息不存在哦");
    }

    private Order payable(Req r) {
        Order o = ownOrder(r);
        if (!"PAY".equals(o.status)) {
            throw new Fail("400", "订单当前不需要支付哦");
        }
        return o;
    }

    /** Stores an order from the seventeen common fields of downOrder / searchQRDownOrder / addOrder. */
    private Order place(Req r, String courierId, String qrcode) {
        User u = r.user();
        Order o = new Order();
        o.orderId = String.valueOf(80000000L + (++seq));
        o.userId = u.userId;
        o.createTime = System.currentTimeMillis();
        double[] ll = location(r.need("location"));
        o.lng = ll[0];
        o.lat = ll[1];
        o.estimateBasicPrice = blank(r.s("estimateBasicPrice")) ? "0" : r.s("estimateBasicPrice");
        o.estimateIncreasePrice = blank(r.s("estimateIncreasePrice")) ? "0" : r.s("estimateIncreasePrice");
        o.estimateWeight = r.i("estimateWeight") == null ? 1 : r.i("estimateWeight");
        o.tip = blank(r.s("tip")) ? "0" : r.s("tip");
        o.expressIds = r.s("expressIds");
        o.receiveTime = r.s("receiveTime");
        o.sendContent = r.s("sendContent");
        o.qrcode = qrcode;
        o.courierId = courierId;
        o.from.name = r.s("fromName");
        o.from.mobile = r.s("fromMobile");
        o.from.address = r.need("fromAddress");
        o.from.areaId = r.i("fromAreaId");
        o.from.lng = o.lng;
        o.from.lat = o.lat;
        o.to.name = r.s("toName");
        o.to.mobile = r.s("toMobile");
        o.to.address = r.s("toAddress");
        o.to.areaId = r.i("toAreaId");
        double[] toLl = location(r.s("toLocation"));
        o.to.lng = toLl[0];
        o.to.lat = toLl[1];
        o.fromDone = !blank(o.from.name) && !blank(o.from.mobile);
        o.toDone = !blank(o.to.name) && !blank(o.to.mobile) && !blank(o.to.address);
        orders.put(o.orderId, o);
        return o;
    }
}
