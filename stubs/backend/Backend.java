/*
 * Stand-in for the vendor's backend, which is not served here. It binds 127.0.0.1 only and does the
 * real work with in-memory state: accounts made with e-mail codes (the codes go to the log, nothing
 * is mailed), access tokens that expire and refresh, invites, config values, lines, balances and
 * recharge orders. Billing is a stand-in that never charges: orders stay unpaid and no money is ever
 * credited for a payment; only a gift code that a test seeded adds to a balance.
 * Lines, config values and texts come from stubs/backend/data.json ("{base}" = this server's URL).
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class Backend {
    private static final long TOKEN_TTL = 30 * 60 * 1000L;
    private static final int SCENE_REGISTER = 32, SCENE_RESET = 33;
    private static final Path LOG = Path.of("target/stubs/backend.log");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String JSON = "application/json; charset=utf-8", HTML = "text/html; charset=utf-8";

    private static final class User {
        final long id, inviterId, created = System.currentTimeMillis();
        final String email, inviteCode;
        String password;
        double balance;

        User(long id, String email, String password, String inviteCode, long inviterId) {
            this.id = id;
            this.email = email;
            this.password = password;
            this.inviteCode = inviteCode;
            this.inviterId = inviterId;
        }
    }

    private record Token(long userId, long expires) {}

    private record Order(String id, long userId, double amount, String state) {}

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    private final HttpServer server;
    private final String base;
    private final JsonObject data;
    private final Map<String, User> users = new LinkedHashMap<>(); // by e-mail, in registration order
    private final Map<String, String> emailCodes = new HashMap<>(); // "email scene" -> latest code
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, Long> refreshTokens = new HashMap<>();
    private final Map<String, Double> giftCodes = new HashMap<>(); // removed once used
    private final Map<String, Order> orders = new HashMap<>();
    private final Map<String, String> config = new HashMap<>();
    private final List<String> log = new ArrayList<>();
    private long nextUserId = 1, nextOrderId = 1;

    private Backend(HttpServer server) throws IOException {
        this.server = server;
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        String text = Files.readString(Path.of("stubs/backend/data.json")).replace("{base}", base);
        data = JsonParser.parseString(text).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("config").entrySet()) {
            JsonElement v = e.getValue();
            config.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : GSON.toJson(v));
        }
        Files.createDirectories(LOG.getParent());
        server.createContext("/", this::handle);
        server.start();
    }

    public static Backend start() throws IOException {
        return start(0);
    }

    public static Backend start(int port) throws IOException {
        return new Backend(HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0));
    }

    public String url() {
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized String lastEmailCode(String email) {
        String prefix = "email code for " + email + " scene ";
        for (int i = log.size() - 1; i >= 0; i--) {
            String line = log.get(i);
            if (line.startsWith(prefix)) return line.substring(line.lastIndexOf(' ') + 1);
        }
        return null;
    }

    public synchronized void createAccount(String email, String password) {
        createAccount(email, password, null);
    }

    /** An account registered with the invite code of the account inviterEmail (none when null). */
    public synchronized void createAccount(String email, String password, String inviterEmail) {
        if (users.containsKey(email)) throw new IllegalStateException("account exists: " + email);
        addUser(email, password, inviterEmail == null ? 0 : users.get(inviterEmail).id);
    }

    public synchronized void seedGiftCode(String code, double amount) {
        giftCodes.put(code, amount);
    }

    public synchronized void expireAccessTokens() {
        accessTokens.replaceAll((token, t) -> new Token(t.userId(), 0));
    }

    public synchronized void setConfigValue(String key, String value) {
        config.put(key, value);
    }

    public synchronized double balance(String email) {
        User u = users.get(email);
        if (u == null) throw new IllegalArgumentException("no account: " + email);
        return u.balance;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            if (method.equals("GET") && path.equals("/download/app.apk")) {
                send(ex, 200, "application/vnd.android.package-archive", notAnApk(), 200);
            } else if (method.equals("GET") && path.equals("/service")) {
                send(ex, 200, HTML, html("在线客服", "客服工作时间：每天 9:00-21:00。请描述您的问题，我们会尽快回复。"), 200);
            } else if (method.equals("GET") && path.startsWith("/pay/")) {
                Order o = orders.get(path.substring(5));
                if (o == null) send(ex, 404, HTML, html("订单不存在", "找不到该订单。"), 404);
                else send(ex, 200, HTML, html("订单 " + o.id(), "金额：" + o.amount() + "，状态：未支付（" + o.state()
                        + "）。这是测试环境的支付替身，不会扣款，也不会为订单入账。"), 200);
            } else {
                Map<String, Object> reply;
                try {
                    String text = new String(ex.getRequestBody().readAllBytes(), UTF_8);
                    boolean form = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded");
                    JsonObject body = text.isBlank() ? new JsonObject()
                            : form ? GSON.toJsonTree(query(text)).getAsJsonObject() : JsonParser.parseString(text).getAsJsonObject();
                    reply = obj("code", 0, "msg", "", "data", api(method + " " + path, query(ex.getRequestURI().getRawQuery()),
                            body, ex.getRequestHeaders().getFirst("Authorization")));
                } catch (Fail f) {
                    reply = obj("code", f.code, "msg", f.getMessage());
                } catch (RuntimeException e) {
                    reply = obj("code", 400, "msg", "参数错误");
                }
                send(ex, 200, JSON, GSON.toJson(reply).getBytes(UTF_8), reply.get("code"));
            }
        }
    }

    private Object api(String route, Map<String, String> q, JsonObject b, String auth) {
        return switch (route) {
            case "POST /admin-api/system/auth/send-email-code" -> sendEmailCode(str(b, "email"), b.get("scene").getAsInt());
            case "POST /admin-api/system/auth/register/email" ->
                    register(str(b, "email"), str(b, "code"), str(b, "password"), str(b, "inviteCode"));
            case "POST /admin-api/system/auth/email/login" -> login(str(b, "email"), str(b, "password"));
            case "POST /admin-api/system/auth/refresh-token" -> refresh(q.getOrDefault("refreshToken", ""));
            case "POST /admin-api/system/auth/logout" -> logout(auth);
            case "POST /admin-api/system/auth/email-reset-password" -> resetPassword(str(b, "email"), str(b, "code"), str(b, "password"));
            case "GET /admin-api/system/user/profile/get/simple" -> profile(user(auth));
            case "GET /admin-api/system/user/profile/get/inviteCode" -> obj("inviteCode", user(auth).inviteCode);
            case "GET /admin-api/system/user/profile/invite/count" -> invitees(user(auth), "").size();
            case "GET /admin-api/system/user/profile/invite/month/count" -> inviteMonth(user(auth), q);
            case "GET /admin-api/infra/config/get-value-by-key" -> configValue(q.getOrDefault("key", ""));
            case "GET /admin-api/system/api/promotion/promo/module" -> authed(auth, () -> true);
            case "GET /api/msgct/platform/config/b04b4313cefd" -> data.get("agreement").getAsString();
            case "GET /api/msgct/platform/config/b02f80cdcefd" -> data.get("disclaimer").getAsString();
            case "GET /app-api/resource/line/list" -> authed(auth, () -> lines(q.getOrDefault("tab", "")));
            case "POST /app-api/resource/line/connect" ->
                    authed(auth, () -> lines("free").get(0).getAsJsonObject().get("wiringCode").getAsString());
            case "GET /admin-api/system/api/account/account/info.do" -> obj("totalRealBalance", user(auth).balance);
            case "GET /admin-api/system/api/payment-app/v1/recharge/discount/self/available" ->
                    authed(auth, () -> obj("data", data.get("discounts")));
            case "POST /api/payment-app/v1/recharge/online" -> recharge(user(auth), b);
            case "POST /api/ec/event/event" -> {
                log("event " + b);
                yield true;
            }
            default -> throw new Fail(404, "接口不存在");
        };
    }

    private Object authed(String auth, Supplier<Object> result) {
        user(auth);
        return result.get();
    }

    private static Map<String, Object> profile(User u) {
        return obj("username", u.email.substring(0, Math.max(0, u.email.indexOf('@'))), "email", u.email);
    }

    private boolean sendEmailCode(String email, int scene) {
        if (scene != SCENE_REGISTER && scene != SCENE_RESET) throw new Fail(400, "验证码场景无效");
        if (scene == SCENE_RESET && !users.containsKey(email)) throw new Fail(400, "邮箱未注册");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        emailCodes.put(email + " " + scene, code);
        log("email code for " + email + " scene " + scene + ": " + code);
        return true;
    }

    private void useCode(String email, int scene, String code) {
        if (!code.equals(emailCodes.get(email + " " + scene))) throw new Fail(400, "验证码错误");
        emailCodes.remove(email + " " + scene);
    }

    private boolean register(String email, String code, String password, String inviteCode) {
        if (users.containsKey(email)) throw new Fail(400, "邮箱已注册");
        User inviter = inviteCode.isEmpty() ? null : byInviteCode(inviteCode);
        if (!inviteCode.isEmpty() && inviter == null) throw new Fail(400, "邀请码无效");
        useCode(email, SCENE_REGISTER, code);
        addUser(email, password, inviter == null ? 0 : inviter.id);
        return true;
    }

    private Map<String, Object> login(String email, String password) {
        User u = users.get(email);
        if (u == null || !u.password.equals(password)) throw new Fail(400, "账号或密码错误");
        Map<String, Object> m = obj("userId", u.id);
        m.putAll(issueTokens(u.id));
        return m;
    }

    /** A refresh token stays valid until logout; an unknown one is refused with 400, not 401. */
    private Map<String, Object> refresh(String refreshToken) {
        Long userId = refreshTokens.get(refreshToken);
        if (userId == null) throw new Fail(400, "无效的刷新令牌");
        return obj("accessToken", issueAccessToken(userId), "refreshToken", refreshToken);
    }

    private boolean logout(String auth) {
        User u = user(auth);
        accessTokens.remove(auth);
        refreshTokens.values().removeIf(id -> id == u.id);
        return true;
    }

    private boolean resetPassword(String email, String code, String password) {
        User u = users.get(email);
        if (u == null) throw new Fail(400, "邮箱未注册");
        useCode(email, SCENE_RESET, code);
        u.password = password;
        return true;
    }

    private Map<String, Object> inviteMonth(User u, Map<String, String> q) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (User i : invitees(u, q.getOrDefault("currentMoth", ""))) all.add(obj("id", i.id, "flow", 0, "createTime", i.created));
        int pageNo = Integer.parseInt(q.getOrDefault("pageNo", "1")), pageSize = Integer.parseInt(q.getOrDefault("pageSize", "10"));
        int from = Math.min(all.size(), Math.max(0, (pageNo - 1) * pageSize));
        return obj("list", all.subList(from, Math.min(all.size(), from + pageSize)), "total", all.size());
    }

    /** The user's invitees in registration order, only those registered in the month "YYYY-MM" unless it is empty. */
    private List<User> invitees(User u, String month) {
        YearMonth ym = month.isEmpty() ? null : YearMonth.parse(month);
        List<User> list = new ArrayList<>();
        for (User i : users.values()) {
            if (i.inviterId == u.id && (ym == null
                    || YearMonth.from(Instant.ofEpochMilli(i.created).atZone(ZoneId.systemDefault())).equals(ym))) list.add(i);
        }
        return list;
    }

    private Map<String, Object> configValue(String key) {
        String value = config.get(key);
        if (value == null) throw new Fail(400, "配置不存在");
        return obj("key", key, "value", value);
    }

    private JsonArray lines(String tab) {
        if (!tab.equals("free") && !tab.equals("speed")) throw new Fail(400, "线路类型无效");
        JsonArray out = new JsonArray();
        for (JsonElement l : data.getAsJsonArray("lines")) {
            if (l.getAsJsonObject().get("lineType").getAsString().equals("FREE_LINE") == tab.equals("free")) out.add(l);
        }
        return out;
    }

    private Map<String, Object> recharge(User u, JsonObject b) {
        if (str(b, "channel").equals("GIFT_CODE")) {
            Double amount = giftCodes.remove(str(b, "channelAttach"));
            if (amount == null) return obj("status", "FAILED", "message", "兑换码无效或已使用");
            u.balance += amount;
            return obj("status", "SUCCESS");
        }
        double amount = b.get("amount").getAsDouble();
        if (!(amount > 0)) throw new Fail(400, "充值金额无效");
        String id = String.valueOf(nextOrderId++);
        orders.put(id, new Order(id, u.id, amount, "UNPAID"));
        return obj("orderId", id, "payUrl", base + "/pay/" + id);
    }

    private User user(String auth) {
        Token t = auth == null ? null : accessTokens.get(auth);
        if (t == null || t.expires() <= System.currentTimeMillis()) throw new Fail(401, "账号未登录");
        for (User u : users.values()) if (u.id == t.userId()) return u;
        throw new Fail(401, "账号未登录");
    }

    private User byInviteCode(String code) {
        for (User u : users.values()) if (u.inviteCode.equals(code)) return u;
        return null;
    }

    private void addUser(String email, String password, long inviterId) {
        String code;
        do code = random("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6); while (byInviteCode(code) != null);
        users.put(email, new User(nextUserId++, email, password, code, inviterId));
    }

    private Map<String, Object> issueTokens(long userId) {
        String refresh = random("0123456789abcdef", 32);
        refreshTokens.put(refresh, userId);
        return obj("accessToken", issueAccessToken(userId), "refreshToken", refresh);
    }

    private String issueAccessToken(long userId) {
        String access = random("0123456789abcdef", 32);
        accessTokens.put(access, new Token(userId, System.currentTimeMillis() + TOKEN_TTL));
        return access;
    }

    private void log(String line) {
        log.add(line);
        try {
            Files.writeString(LOG, line + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Sends the response and logs the request with the code returned (the JSON code, or the HTTP status for pages). */
    private void send(HttpExchange ex, int status, String type, byte[] body, Object code) throws IOException {
        log(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " " + code);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    private static byte[] html(String title, String text) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>").getBytes(UTF_8);
    }

    /** A tiny zip that is not an app package, so an update download can never install anything. */
    private static byte[] notAnApk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write("Placeholder from the test backend; not an app package.\n".getBytes(UTF_8));
        }
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return q;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String random(String alphabet, int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) sb.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return sb.toString();
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }
}
