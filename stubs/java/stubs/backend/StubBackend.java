/*
 * Each request runs through handle, which records it as a Hit, parses its JSON, form or multipart
 * body into a Req, and passes it to route. route first answers with a body queued by answerNext
 * for a matching path suffix, then checks the sign on ddtx/, account/ and oaid/version paths
 * before dispatching to account, app or the fixed file and config answers. Checks throw Refused,
 * which handle turns into a JSON error carrying that HTTP status, while any other exception
 * becomes a plain-text 500. Users, tokens, counters, orders, photos, riddle sessions and uploads
 * live in concurrent maps shared by the server's daemon threads. JSON answers pass through json,
 * which swaps every "{base}" placeholder for baseUrl, so stored URLs stay valid on any port.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * STAND-IN for the app's backends, which can't be had: the app backend (ddtx/api/v1/..., oaid/...),
 * the account backend (account/api/v1|v2/..., answers LoginInfo with code 0), the attribution API
 * (.../v1/attributes, v1/store/data, v1/event_callback), the tracking host (.../app.gif,
 * config/<appId>.json), and the media, upload, image, lottie and apk files they point at.
 * Written from the app's Retrofit interfaces, entities and callers. It checks every signed request's
 * common fields and sign (md5 of appId+groupId+randStr+ts, as ApiUtils computes it), keeps SMS codes
 * (printed on the console), users, tokens, uploads, photos, trust counters and orders in memory, serves
 * content from stubs/data/backend.json, and records every request it receives.
 * Run: main [port] (default 8321); tests: StubBackend.start(0) or shared().
 */
public class StubBackend {

    /** What the server received. */
    public static final class Hit {
        public final String method, path, query, body;
        public final Map<String, List<String>> headers;

        Hit(String method, String path, String query, String body, Map<String, List<String>> headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.headers = headers;
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) return e.getValue().get(0);
            }
            return null;
        }

        /** A parameter of the query or of a form body, decoded (null if there is none). */
        public String param(String name) {
            Map<String, String> p = new HashMap<>();
            parseParams(query, p);
            if (String.valueOf(header("Content-Type")).startsWith("application/x-www-form-urlencoded")) parseParams(body, p);
            return p.get(name);
        }
    }

    private static StubBackend shared;

    private final HttpServer server;
    public final int port;
    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final List<Hit> hits = new CopyOnWriteArrayList<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, String> identities = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, int[]> counters = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> riddles = new ConcurrentHashMap<>();
    private final Map<Integer, JsonObject> photos = new ConcurrentHashMap<>();
    private final Map<String, java.util.Queue<String>> nextAnswers = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        StubBackend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8321);
        System.out.println("[stub backend] serving " + b.baseUrl() + " (run the app with -Dddtx.server=" + b.baseUrl() + ")");
    }

    /** Starts a backend on the port (0 = a free one). */
    public static StubBackend start(int port) throws IOException {
        return new StubBackend(port);
    }

    /**
     * One backend for a test run: on the port of the "ddtx.server" property if it is set and free,
     * else on a free port with the property pointed at it. Call before AppConstants is first read.
     */
    public static synchronized StubBackend shared() throws IOException {
        if (shared == null) {
            String url = System.getProperty("ddtx.server");
            try {
                shared = start(url == null ? 0 : java.net.URI.create(url).getPort());
            } catch (java.net.BindException e) {
                shared = start(0);
            }
            System.setProperty("ddtx.server", shared.baseUrl());
        }
        return shared;
    }

    private StubBackend(int port) throws IOException {
        File file = new File(System.getProperty("ddtx.stubData", "stubs/data/backend.json"));
        data = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        this.port = server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Requests received whose path ends with the suffix ("" = all), oldest first. */
    public List<Hit> hits(String pathSuffix) {
        List<Hit> out = new ArrayList<>();
        for (Hit h : hits) if (h.path.endsWith(pathSuffix)) out.add(h);
        return out;
    }

    /** The SMS code last issued to the phone (as printed on the console), or null. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Test-only: the payment of an order arrives; its user becomes VIP. No endpoint does this. */
    public void markOrderPaid(String orderId) {
        JsonObject o = orders.get(orderId);
        JsonObject user = users.get(o.get("user").getAsString());
        o.addProperty("status", 3);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, data.getAsJsonObject("vip").get("days").getAsInt());
        user.addProperty("member_status", 1);
        user.addProperty("expired_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(c.getTime()));
        user.addProperty("vip_day", String.valueOf(data.getAsJsonObject("vip").get("days").getAsInt()));
    }

    /**
     * Test-only: the membership the backend holds for a user, as the VIP shop would leave it:
     * member_status (1 member, 2 lapsed), life_member (1 lifetime) and expired_at (null keeps it).
     */
    public void setMembership(String userId, int memberStatus, int lifeMember, String expiredAt) {
        JsonObject user = users.get(userId);
        user.addProperty("member_status", memberStatus);
        user.addProperty("life_member", lifeMember);
        if (expiredAt != null) user.addProperty("expired_at", expiredAt);
    }

    /**
     * Test-only: the next requests whose path ends with the suffix are answered these JSON bodies
     * in turn (HTTP 200) instead of the usual answer, as a busy or reconfigured server would.
     */
    public void answerNext(String pathSuffix, String... bodies) {
        nextAnswers.computeIfAbsent(pathSuffix, k -> new java.util.concurrent.ConcurrentLinkedQueue<>()).addAll(java.util.Arrays.asList(bodies));
    }

    // ---- request handling ----

    private static final class Req {
        String method, path, token, device;
        Map<String, String> query = new HashMap<>(), form = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        JsonObject json = new JsonObject();
        HttpExchange ex;

        String s(String key) {
            if (json.has(key) && !json.get(key).isJsonNull()) return json.get(key).getAsString();
            return form.containsKey(key) ? form.get(key) : query.get(key);
        }

        int i(String key, int def) {
            String v = s(key);
            try {
                return v == null ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** Answer with HTTP status: thrown by checks. */
    private static final class Refused extends RuntimeException {
        final int status;

        Refused(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            Req r = new Req();
            r.ex = ex;
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            r.token = ex.getRequestHeaders().getFirst("token");
            r.device = ex.getRequestHeaders().getFirst("deviceKey");
            parseParams(ex.getRequestURI().getRawQuery(), r.query);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8);
            hits.add(new Hit(r.method, r.path, ex.getRequestURI().getRawQuery(), text, new HashMap<>(ex.getRequestHeaders())));
            if (type.startsWith("application/json") && !text.isEmpty()) r.json = JsonParser.parseString(text).getAsJsonObject();
            else if (type.startsWith("application/x-www-form-urlencoded")) parseParams(text, r.form);
            else if (type.startsWith("multipart/")) parseMultipart(body, type.replaceFirst(".*boundary=", ""), r);
            route(r);
        } catch (Refused e) {
            JsonObject o = new JsonObject();
            o.addProperty("code", e.status);
            o.addProperty("msg", e.getMessage());
            send(ex, e.status, "application/json; charset=UTF-8", o.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void route(Req r) throws IOException {
        String p = r.path;
        for (Map.Entry<String, java.util.Queue<String>> e : nextAnswers.entrySet()) {
            String answer = p.endsWith(e.getKey()) ? e.getValue().poll() : null;
            if (answer != null) {
                send(r.ex, 200, "application/json; charset=UTF-8", answer.getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        if (p.startsWith("ddtx/") || p.startsWith("account/") || p.equals("oaid/version")) checkSign(r);
        if (p.startsWith("account/")) {
            json(r, account(r, p.substring("account/".length())));
        } else if (p.startsWith("ddtx/api/v1/")) {
            json(r, app(r, p.substring("ddtx/api/v1/".length())));
        } else if (p.equals("oaid/version")) {
            JsonObject v = new JsonObject();
            v.addProperty("version", 1);
            v.addProperty("oaid_pem", "{base}oaid/cert.pem");
            json(r, ok(v));
        } else if (p.equals("oaid/cert.pem")) {
            String b64 = java.util.Base64.getMimeEncoder().encodeToString(("ddtx stand-in OAID cert " + baseUrl()).getBytes(StandardCharsets.UTF_8));
            file(r, "application/x-pem-file", ("-----BEGIN CERTIFICATE-----\n" + b64 + "\n-----END CERTIFICATE-----\n").getBytes(StandardCharsets.UTF_8));
        } else if (p.endsWith("v1/attributes") || p.endsWith("v1/store/data") || p.endsWith("v1/event_callback")) {
            JsonObject d = new JsonObject();
            d.addProperty("status", true);
            String channel = p.endsWith("v1/store/data") ? "huawei" : r.ex.getRequestHeaders().getFirst("channel");
            if (!p.endsWith("v1/event_callback")) d.addProperty("channel", channel == null || channel.isEmpty() ? "official" : channel);
            json(r, ok(d));
        } else if (p.endsWith("app.gif")) {
            file(r, "image/gif", java.util.Base64.getDecoder().decode("R0lGODlhAQABAIAAAAAAAP///yH5BAEAAAAALAAAAAABAAEAAAIBRAA7"));
        } else if (p.matches("(.*/)?config/[^/]+\\.json")) {
            send(r.ex, 200, "application/json", "{\"disable\":false,\"disable_device\":[]}".getBytes(StandardCharsets.UTF_8));
        } else if (p.startsWith("media/") || p.startsWith("apk/")) {
            // A byte body made from the name (video streams: 16 KB, the upgrade apk: 256 KB).
            byte[] b = new byte[p.startsWith("apk/") ? 256 * 1024 : 16 * 1024];
            new java.util.Random(p.hashCode()).nextBytes(b);
            file(r, p.startsWith("apk/") ? "application/vnd.android.package-archive" : "video/mp4", b);
        } else if (p.startsWith("files/") && files.containsKey(p)) {
            file(r, "application/octet-stream", files.get(p));
        } else if (p.startsWith("img/")) {
            file(r, "image/png", png(p));
        } else if (p.startsWith("lottie/")) {
            send(r.ex, 200, "application/json", "{\"v\":\"5.7.4\",\"fr\":30,\"ip\":0,\"op\":60,\"w\":100,\"h\":100,\"layers\":[]}".getBytes(StandardCharsets.UTF_8));
        } else {
            throw new Refused(404, "not found: " + p);
        }
    }

    private void checkSign(Req r) {
        com.sun.net.httpserver.Headers h = r.ex.getRequestHeaders();
        String appId = h.getFirst("appId"), groupId = h.getFirst("groupId"), rand = h.getFirst("randStr"), ts = h.getFirst("ts");
        if (!"ddtx".equals(appId) || !"ddai".equals(groupId) || rand == null || ts == null || h.getFirst("deviceKey") == null
                || !md5(appId + groupId + rand + ts).equals(h.getFirst("sign"))) {
            throw new Refused(403, "sign error");
        }
    }

    // ---- account backend (LoginInfo, code 0 = success) ----

    private JsonObject account(Req r, String p) {
        JsonObject info = new JsonObject();
        info.addProperty("code", 0);
        info.addProperty("msg", "success");
        if (p.equals("api/v1/send_sms_code")) {
            String mobile = String.valueOf(r.s("mobile"));
            if (!mobile.matches("\\d{11}")) return gpFail(1, "手机号格式错误");
            String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
            smsCodes.put(mobile, code);
            System.out.println("[stub backend] SMS code for " + mobile + ": " + code);
        } else if (p.equals("api/v1/auth")) {
            String type = String.valueOf(r.s("loginType")), identity;
            if (r.s("smsMobile") != null) {
                if (r.s("smsCode") == null || !r.s("smsCode").equals(smsCodes.get(r.s("smsMobile")))) return gpFail(2, "验证码错误");
                smsCodes.remove(r.s("smsMobile"));
                identity = "mobile:" + r.s("smsMobile");
            } else if (r.s("geYanUid") != null && r.s("geYanToken") != null && !r.s("geYanToken").isEmpty()) {
                identity = "geyan:" + r.s("geYanUid");
            } else if (r.s("wechatCode") != null && !r.s("wechatCode").isEmpty()) {
                identity = "wechat:" + r.s("wechatCode");
            } else {
                return gpFail(3, "登录参数错误");
            }
            JsonObject user = users.get(identities.computeIfAbsent(identity, k -> newUser(k)));
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, user.get("user_id").getAsString());
            JsonObject session = new JsonObject();
            session.addProperty("token", token);
            JsonObject lu = new JsonObject();
            lu.addProperty("id", user.get("primary_id").getAsLong());
            lu.addProperty("nickname", user.get("nickname").getAsString());
            lu.addProperty("group", "user");
            info.addProperty("type", type);
            info.add("session", session);
            info.addProperty("uuid", user.get("user_id").getAsString());
            info.addProperty("expireAt", date(30));
            info.add("user", lu);
        } else if (p.equals("api/v1/bind_auth")) {
            JsonObject user = user(r);
            if (r.s("smsCode") == null || !r.s("smsCode").equals(smsCodes.get(r.s("smsMobile")))) return gpFail(2, "验证码错误");
            smsCodes.remove(r.s("smsMobile"));
            identities.put("mobile:" + r.s("smsMobile"), user.get("user_id").getAsString());
            user.addProperty("mobile", r.s("smsMobile"));
            user.addProperty("mobile_bind", "1");
        } else if (p.equals("api/v2/me")) {
            JsonObject user = user(r);
            JsonArray auth = new JsonArray();
            for (Map.Entry<String, String> e : identities.entrySet()) {
                if (!e.getValue().equals(user.get("user_id").getAsString())) continue;
                JsonObject a = new JsonObject();
                a.addProperty("type", e.getKey().substring(0, e.getKey().indexOf(':')));
                a.addProperty("uuidName", e.getKey().substring(e.getKey().indexOf(':') + 1));
                auth.add(a);
            }
            info.add("authTypes", auth);
            info.addProperty("uuid", user.get("user_id").getAsString());
        } else if (p.equals("api/v1/logout")) {
            if (r.token != null) tokens.remove(r.token);
        } else if (p.equals("api/v1/me") && r.method.equals("DELETE")) {
            String id = user(r).get("user_id").getAsString();
            users.remove(id);
            identities.values().removeIf(id::equals);
            tokens.values().removeIf(id::equals);
        } else {
            throw new Refused(404, "not found: " + p);
        }
        return info;
    }

    private static JsonObject gpFail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private String newUser(String identity) {
        int n = ids.incrementAndGet();
        JsonObject u = new JsonObject();
        u.addProperty("primary_id", n);
        u.addProperty("user_id", "u" + n);
        u.addProperty("id", "u" + n);
        u.addProperty("nickname", "小朋友" + n);
        u.addProperty("avatar", "{base}img/avatar.png");
        u.addProperty("gender", 0);
        u.addProperty("age", 0);
        u.addProperty("member_status", 0);
        u.addProperty("life_member", 0);
        u.addProperty("wechat_bind", identity.startsWith("wechat:") ? 1 : 0);
        if (identity.startsWith("mobile:")) {
            u.addProperty("mobile", identity.substring(7));
            u.addProperty("mobile_bind", "1");
        }
        users.put("u" + n, u);
        return "u" + n;
    }

    /** The user of the request's token; HTTP 401 without one. */
    private JsonObject user(Req r) {
        String id = r.token == null ? null : tokens.get(r.token);
        JsonObject u = id == null ? null : users.get(id);
        if (u == null) throw new Refused(401, "token invalid");
        return u;
    }

    // ---- app backend (BaseRep, code 200 = success) ----

    private JsonObject app(Req r, String p) {
        switch (p) {
            case "user":
                return ok(user(r));
            case "user/perfection": {
                JsonObject u = user(r);
                if (r.s("avatar") != null) u.addProperty("avatar", r.s("avatar"));
                if (r.s("nickName") != null) u.addProperty("nickname", r.s("nickName"));
                if (r.s("gender") != null) u.addProperty("gender", r.i("gender", 0));
                if (r.s("birth_date") != null) {
                    u.addProperty("birth_date", r.s("birth_date"));
                    String year = r.s("birth_date").replaceAll("\\D.*", "");
                    if (!year.isEmpty()) u.addProperty("age", Math.max(0, Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(year)));
                }
                return ok((JsonElement) null);
            }
            case "user/upload": {
                user(r);
                JsonObject pic = new JsonObject();
                pic.addProperty("url", store(r, "files"));
                JsonArray a = new JsonArray();
                a.add(pic);
                return ok(a);
            }
            case "chat/upload/audio":
                return ok(store(r, "file"));
            case "app/config":
                return ok(data.get("config"));
            case "vip/buy": {
                JsonObject u = user(r);
                String id = "O" + ids.incrementAndGet();
                JsonObject o = new JsonObject();
                o.addProperty("id", ids.get());
                o.addProperty("order_id", id);
                o.addProperty("sku_id", r.i("sku_id", 0));
                o.addProperty("amount", r.i("amount", 0));
                o.addProperty("status", 1);
                o.addProperty("user", u.get("user_id").getAsString());
                orders.put(id, o);
                JsonObject info = new JsonObject(), ali = new JsonObject(), wx = new JsonObject();
                ali.addProperty("pay_url", "{base}pay/" + id);
                wx.addProperty("prepay_id", id);
                wx.addProperty("nonce_str", md5(id).substring(0, 16));
                wx.addProperty("time_stamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.addProperty("package_value", "Sign=WXPay");
                info.addProperty("order_id", id);
                info.addProperty("payType", r.i("pay_type", 0));
                info.addProperty("isContract", 0);
                info.add("alipay", ali);
                info.add("wechat", wx);
                return ok(info);
            }
            case "vip/order": {
                JsonObject o = orders.get(String.valueOf(r.s("order_id")));
                if (o == null) return fail(404, "订单不存在");
                JsonObject d = o.deepCopy();
                d.remove("user");
                return ok(d);
            }
            case "chat":
                return ok(chat(r, null));
            case "chat/photos/upload": {
                int imageId = ids.incrementAndGet();
                String url = store(r, "file");
                JsonObject photo = new JsonObject();
                photo.addProperty("url", url);
                photo.add("asked", new JsonArray());
                photos.put(imageId, photo);
                JsonObject c = chat(r, "我看到你拍的照片啦（" + files.get(url.replace("{base}", "")).length + " 字节），我们来聊聊它吧！");
                c.addProperty("image_id", imageId);
                addPhotoQuestions(c, photo);
                return ok(c);
            }
            case "chat/photos/chat": {
                // Without VIP a photo answers photo_free_questions questions; then 5000009.
                JsonObject photo = photos.get(r.i("image_id", 0));
                if (photo == null) return fail(404, "照片不存在");
                JsonArray asked = photo.getAsJsonArray("asked");
                if (!isVip(r) && asked.size() >= data.get("photo_free_questions").getAsInt()) {
                    return fail(5000009, "这张照片的免费提问次数用完啦，开通会员继续提问吧");
                }
                asked.add(lastMessage(r));
                JsonObject c = chat(r, "关于照片 " + r.i("image_id", 0) + "，你问“" + lastMessage(r) + "”，这个问题真好！");
                addPhotoQuestions(c, photo);
                return ok(c);
            }
            case "chat/riddle":
                return ok(riddle(r));
            case "chat/partner": {
                String q = lastMessage(r), reply = "你说“" + q + "”，真棒！我们继续看动画吧。";
                JsonArray bps = data.getAsJsonObject("breakpoints").getAsJsonArray(String.valueOf(r.i("video_id", 0)));
                if ("开始".equals(q) && bps != null) {
                    // The app sends the live position (mode "2"), which fires up to 500 ms before a
                    // breakpoint: the prompt is that of the last breakpoint the position has reached.
                    long at = r.i("breakpoints", -1000) + 500L, reached = -1;
                    for (JsonElement e : bps) {
                        long bp = e.getAsJsonObject().get("breakpoint").getAsLong();
                        if (bp < at && bp > reached) {
                            reached = bp;
                            reply = e.getAsJsonObject().get("prompt").getAsString();
                        }
                    }
                }
                return ok(chat(r, reply));
            }
            case "chat/cartoons": {
                // A character on its way (status 3) arrives online_in_days after today.
                JsonArray a = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("cartoons")) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    if (c.has("online_in_days")) {
                        Calendar day = Calendar.getInstance();
                        day.add(Calendar.DAY_OF_MONTH, c.remove("online_in_days").getAsInt());
                        c.addProperty("online_time", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(day.getTime()));
                    }
                    a.add(c);
                }
                return page(a, r);
            }
            case "chat/riddle/categories": {
                JsonArray a = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("riddle_categories")) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    c.remove("items");
                    a.add(c);
                }
                return ok(a);
            }
            case "chat/topic": {
                JsonObject t = new JsonObject();
                t.addProperty("id", r.i("cartoon_id", 0));
                t.add("topic_point", data.get("topics"));
                t.addProperty("device_key", r.device);
                t.addProperty("date_id", Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date())));
                return ok(t);
            }
            case "chat/prompt": {
                JsonObject h = new JsonObject();
                h.add("prompt", data.get("prompts"));
                return ok(h);
            }
            case "chat/greeting": {
                JsonArray g = data.getAsJsonArray("greetings");
                String name = cartoon(r.i("cartoon_id", 0)).get("name").getAsString();
                return ok(result(g.get(Math.abs(r.i("type", 0)) % g.size()).getAsString().replace("{name}", name), r, 0));
            }
            case "chat/click/prompt":
                return ok(result("哎呀，你点了我 " + r.i("click_count", 0) + " 下，好痒呀！", r, 0));
            case "trust":
                return ok(like(r, r.i("cartoons_id", 0)));
            case "trust/task":
                return ok(like(r, 0));
            case "trust/task/reward": {
                int[] task = counter(r, "task");
                JsonObject t = data.getAsJsonObject("trust");
                if (task[0] < t.get("task_times").getAsInt()) return fail(400, "今日任务还没完成");
                if (task[1] == 1) return fail(400, "奖励已经领过了");
                task[1] = 1;
                counter(r, "trust:" + r.i("cartoon_id", 0))[0] += t.get("task_reward").getAsInt();
                return ok(result("任务完成啦，送你 " + t.get("task_reward").getAsInt() + " 点好感度！", r, r.i("cartoon_id", 0)));
            }
            case "video/categories":
                return ok(data.get("categories"));
            case "video/albums": {
                JsonArray a = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("albums")) {
                    if (e.getAsJsonObject().get("category_id").getAsInt() == r.i("category_id", 0)) a.add(summary(e.getAsJsonObject()));
                }
                return page(a, r);
            }
            case "video/album/detail": {
                JsonObject album = album(r.i("id", 0));
                if (album == null) return fail(404, "专辑不存在");
                JsonObject d = summary(album);
                JsonArray videos = new JsonArray(), rec = new JsonArray();
                for (JsonElement e : album.getAsJsonArray("videos")) videos.add(video(album, e.getAsJsonObject()));
                d.add("videos", videos);
                for (JsonElement e : data.getAsJsonArray("albums")) {
                    JsonObject o = e.getAsJsonObject();
                    if (o != album && o.get("category_id").equals(album.get("category_id"))) rec.add(summary(o));
                }
                d.add("recommend_album", rec);
                return ok(d);
            }
            case "chat/breakpoints": {
                int vid = r.i("video_id", 0);
                JsonObject b = new JsonObject();
                b.addProperty("id", vid);
                b.addProperty("video_id", vid);
                b.add("breakpoints", data.getAsJsonObject("breakpoints").has("" + vid) ? data.getAsJsonObject("breakpoints").get("" + vid) : new JsonArray());
                return ok(b);
            }
            default:
                if (p.startsWith("video/quality/")) {
                    int id = Integer.parseInt(p.substring("video/quality/".length()));
                    for (JsonElement a : data.getAsJsonArray("albums")) {
                        for (JsonElement v : a.getAsJsonObject().getAsJsonArray("videos")) {
                            if (v.getAsJsonObject().get("id").getAsInt() == id || a.getAsJsonObject().get("id").getAsInt() == id) {
                                return ok(video(a.getAsJsonObject(), v.getAsJsonObject()).get("qualities"));
                            }
                        }
                    }
                    return fail(404, "视频不存在");
                }
                throw new Refused(404, "not found: " + p);
        }
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "success");
        if (data != null) o.add("data", data);
        return o;
    }

    private static JsonObject ok(String data) {
        JsonObject o = ok((JsonElement) null);
        o.addProperty("data", data);
        return o;
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** One page (page from 1) of the list, with total = the list's size. */
    private static JsonObject page(JsonArray all, Req r) {
        int limit = Math.max(1, r.i("limit", 20)), from = (Math.max(1, r.i("page", 1)) - 1) * limit;
        JsonArray a = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + limit); i++) a.add(all.get(i));
        JsonObject o = ok(a);
        o.addProperty("total", all.size());
        return o;
    }

    private JsonObject album(int id) {
        for (JsonElement e : data.getAsJsonArray("albums")) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject summary(JsonObject album) {
        JsonObject s = album.deepCopy();
        s.remove("videos");
        s.addProperty("cover", "{base}img/album" + album.get("id").getAsInt() + ".png");
        s.addProperty("type", 0);
        return s;
    }

    private JsonObject video(JsonObject album, JsonObject v) {
        JsonObject o = v.deepCopy();
        int id = v.get("id").getAsInt();
        if (!o.has("play_permission")) o.add("play_permission", album.get("play_permission"));
        o.addProperty("status", 1);
        o.addProperty("cover", "{base}img/video" + id + ".png");
        JsonArray qs = new JsonArray();
        for (JsonElement q : data.getAsJsonArray("qualities")) {
            JsonObject c = q.getAsJsonObject().deepCopy();
            String[] mmss = v.get("duration").getAsString().split(":");
            c.addProperty("url", "{base}media/" + id + "_" + c.get("quality").getAsInt() + ".mp4?duration=" + (Integer.parseInt(mmss[0]) * 60 + Integer.parseInt(mmss[1])) * 1000);
            qs.add(c);
        }
        o.add("qualities", qs);
        return o;
    }

    private JsonObject cartoon(int id) {
        for (JsonElement e : data.getAsJsonArray("cartoons")) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return data.getAsJsonArray("cartoons").get(0).getAsJsonObject();
    }

    /** Counters per user (or device, logged out) and name. */
    private int[] counter(Req r, String name) {
        String who = r.token != null && tokens.containsKey(r.token) ? tokens.get(r.token) : "device:" + r.device;
        String day = name.equals("task") ? ":" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) : "";
        return counters.computeIfAbsent(who + ":" + name + day, k -> new int[2]);
    }

    private JsonObject like(Req r, int cartoonId) {
        JsonObject t = data.getAsJsonObject("trust"), l = new JsonObject();
        int value = counter(r, "trust:" + cartoonId)[0], step = t.get("level_step").getAsInt();
        int[] task = counter(r, "task");
        l.addProperty("id", cartoonId);
        l.addProperty("device_key", r.device);
        l.addProperty("trust_value", value);
        l.addProperty("trust_level", value / step + 1);
        l.addProperty("next_level_value", (value / step + 1) * step);
        l.addProperty("exp_percent", value % step * 100 / step);
        l.addProperty("completed_times", task[0]);
        l.addProperty("is_finished", task[0] >= t.get("task_times").getAsInt() ? 1 : 0);
        l.addProperty("reward_claimed", task[1]);
        return l;
    }

    private static String lastMessage(Req r) {
        JsonArray m = r.json.has("messages") ? r.json.getAsJsonArray("messages") : null;
        if (m == null || m.size() == 0) return "";
        JsonElement c = m.get(m.size() - 1).getAsJsonObject().get("content");
        return c == null || c.isJsonNull() ? "" : c.getAsString();
    }

    private JsonObject result(String content, Req r, int cartoonId) {
        JsonObject c = new JsonObject();
        c.addProperty("content", content);
        c.addProperty("role", 2);
        c.addProperty("finish_reason", "stop");
        c.addProperty("message_id", ids.incrementAndGet());
        c.addProperty("trust_value", counter(r, "trust:" + cartoonId)[0]);
        return c;
    }

    /**
     * A chat turn: repeats the child's last message back (or answers the given reply), counts it
     * for trust and the daily task, and names intents for album titles/categories or riddles it
     * mentions.
     */
    private JsonObject chat(Req r, String reply) {
        String q = lastMessage(r);
        int cartoonId = r.i("cartoons_id", 0);
        counter(r, "trust:" + cartoonId)[0] += data.getAsJsonObject("trust").get("per_chat").getAsInt();
        counter(r, "task")[0]++;
        String name = cartoon(cartoonId).get("name").getAsString();
        JsonObject c = result(reply != null ? reply : "你说“" + q + "”，" + name + "听到啦！", r, cartoonId);
        c.addProperty("user_message_id", ids.incrementAndGet());
        JsonArray intents = new JsonArray(), albums = new JsonArray();
        Map<String, String> categories = new HashMap<>();
        for (JsonElement e : data.getAsJsonArray("categories")) categories.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject().get("name").getAsString());
        for (JsonElement e : data.getAsJsonArray("albums")) {
            JsonObject a = e.getAsJsonObject();
            if (!q.isEmpty() && (q.contains(a.get("title").getAsString()) || q.contains(categories.get(a.get("category_id").getAsString())))) albums.add(summary(a));
        }
        if (albums.size() > 0) intents.add(intent("album_list", albums.toString()));
        if (q.contains("谜语")) {
            JsonObject cat = data.getAsJsonArray("riddle_categories").get(0).getAsJsonObject(), a = new JsonObject();
            a.add("id", cat.get("id"));
            a.add("title", cat.get("name"));
            a.add("cover", cat.get("icon"));
            intents.add(intent("riddle", a.toString()));
        }
        c.add("intent_recognition", intents);
        return c;
    }

    /** The photo's suggested questions not yet asked, each with the photo as its image. */
    private void addPhotoQuestions(JsonObject reply, JsonObject photo) {
        JsonArray q = new JsonArray(), qi = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("photo_questions")) {
            if (photo.getAsJsonArray("asked").contains(e)) continue;
            q.add(e);
            qi.add(photo.get("url"));
        }
        reply.add("question", q);
        reply.add("question_image", qi);
    }

    /** The request's user is a member (guests are not). */
    private boolean isVip(Req r) {
        String id = r.token == null ? null : tokens.get(r.token);
        JsonObject u = id == null ? null : users.get(id);
        return u != null && u.get("member_status").getAsInt() == 1;
    }

    private static JsonObject intent(String name, String data) {
        JsonObject i = new JsonObject();
        i.addProperty("intention_name", name);
        i.addProperty("intention_matched", 1);
        i.addProperty("data", data);
        return i;
    }

    /**
     * The riddle game per session: poses the category's next riddle in 【】; the next message is the
     * answer, checked against the item's name ("Yes！…" / "No，…", with the item).
     */
    private JsonObject riddle(Req r) {
        String key = r.s("session_id") != null ? r.s("session_id") : "device:" + r.device;
        int catId = r.i("riddle_categorie", 0);
        JsonObject cat = null;
        for (JsonElement e : data.getAsJsonArray("riddle_categories")) if (e.getAsJsonObject().get("id").getAsInt() == catId) cat = e.getAsJsonObject();
        if (cat == null) {
            JsonObject c = chat(r, "小朋友，先选一选猜谜语的类别吧");
            c.addProperty("switching_type", 1);
            return c;
        }
        JsonObject state = riddles.computeIfAbsent(key, k -> new JsonObject());
        JsonArray items = cat.getAsJsonArray("items");
        boolean asked = state.has("asked") && state.get("category").getAsInt() == catId;
        int index = state.has("index") && state.get("category").getAsInt() == catId ? state.get("index").getAsInt() : 0;
        JsonObject item = items.get(index % items.size()).getAsJsonObject();
        state.addProperty("category", catId);
        if (!asked) {
            state.addProperty("asked", true);
            state.addProperty("index", index);
            return chat(r, "请听谜语【" + item.get("riddle").getAsString() + "】");
        }
        state.remove("asked");
        state.addProperty("index", index + 1);
        String answer = lastMessage(r), name = item.get("name").getAsString();
        JsonObject c = chat(r, answer.contains(name) ? "Yes！答对了，就是" + name + "！" : "No，不对哦，答案是" + name + "。");
        JsonObject ri = item.deepCopy();
        ri.remove("riddle");
        ri.addProperty("category_id", catId);
        c.add("riddle_item", ri);
        return c;
    }

    /** Keeps an uploaded part and answers the URL it is served back at. */
    private String store(Req r, String part) {
        byte[] b = r.files.get(part);
        if (b == null) throw new Refused(400, "missing file part " + part);
        String name = "files/" + ids.incrementAndGet() + "_" + r.form.getOrDefault(part + ".filename", "upload").replaceAll("[^\\w.-]", "_");
        files.put(name, b);
        return "{base}" + name;
    }

    // ---- helpers ----

    private void json(Req r, JsonObject o) throws IOException {
        send(r.ex, 200, "application/json; charset=UTF-8", o.toString().replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8));
    }

    /** Serves bytes, honouring a "Range: bytes=a-b" request. */
    private static void file(Req r, String type, byte[] b) throws IOException {
        String range = r.ex.getRequestHeaders().getFirst("Range");
        r.ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range != null && range.matches("bytes=\\d*-\\d*")) {
            String[] ab = range.substring(6).split("-", -1);
            int from = ab[0].isEmpty() ? b.length - Integer.parseInt(ab[1]) : Integer.parseInt(ab[0]);
            int to = ab[0].isEmpty() || ab[1].isEmpty() ? b.length - 1 : Math.min(b.length - 1, Integer.parseInt(ab[1]));
            if (from >= b.length || from > to) {
                r.ex.getResponseHeaders().set("Content-Range", "bytes */" + b.length);
                send(r.ex, 416, type, new byte[0]);
                return;
            }
            r.ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + b.length);
            send(r.ex, 206, type, java.util.Arrays.copyOfRange(b, from, to + 1));
        } else {
            send(r.ex, 200, type, b);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(b.length));
        ex.sendResponseHeaders(status, head ? -1 : b.length == 0 ? -1 : b.length);
        if (!head && b.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(b);
            }
        }
        ex.close();
    }

    private static void parseParams(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Text parts go to form, file parts to files (their file name to form "<name>.filename"). */
    private static void parseMultipart(byte[] body, String boundary, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary.replace("\"", "")))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                r.files.put(name.group(1), bytes);
                r.form.put(name.group(1) + ".filename", new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                r.form.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    /** A small PNG whose colour comes from its name. */
    private static byte[] png(String name) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = name.hashCode() | 0x404040;
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String date(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(c.getTime());
    }
}
