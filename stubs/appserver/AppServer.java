// Stand-in for the app's own server (the hosts ending in .example), which can't be had. One small
// HTTP server on loopback answers each path that the app calls, from a store seeded by data.json
// beside this file, computing every answer from the request and the store. The app is pointed at
// it by the system property dorbevo.server (see com.BRIMELOR.net.NetworkUtil).
package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppServer {

    /**
     * Answers one path: the request's form fields in, the reply out (a JSONObject, sent as JSON, or
     * the bytes of a file that the app downloads).
     */
    interface Route {
        Object answer(Map<String, String> params);
    }

    private final HttpServer server;
    /** The store, seeded by data.json; routes read and change it (requests are served one at a time). */
    final JSONObject store;
    private final Map<String, Route> routes = new HashMap<>();

    public AppServer(int port) throws IOException {
        store = load();
        route("/v4/user/login", this::login);
        route("/v4/home/advertisement", this::advertisement);
        route("/v3_9/user/livelogin", this::liveLogin);
        SettingsRoutes.register(this);
        BookRoutes.register(this);
        UnitRoutes.register(this);
        AidRoutes.register(this);
        ExamRoutes.register(this);
        DailyRoutes.register(this);
        MockRoutes.register(this);
        TeacherRoutes.register(this);
        LiveListRoutes.register(this);
        LiveRoutes.register(this);
        VideoRoutes.register(this);
        ShopRoutes.register(this);
        VipRoutes.register(this);
        ContestRoutes.register(this);
        IdentityRoutes.register(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Registers the answer for a path; a path has one answer only. */
    void route(String path, Route route) {
        if (routes.put(path, route) != null) {
            throw new IllegalStateException("path registered twice: " + path);
        }
    }

    /** The value for the dorbevo.server property: scheme, host and port of this server. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        AppServer server = new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server at " + server.getUrl());
    }

    private static JSONObject load() throws IOException {
        try (InputStream in = AppServer.class.getResourceAsStream("data.json")) {
            return JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
        byte[] request = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        params.putAll(type.startsWith("multipart/form-data")
                ? parseMultipart(new String(request, StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9))
                : parseForm(new String(request, StandardCharsets.UTF_8)));
        Route route = routes.get(exchange.getRequestURI().getPath());
        byte[] body;
        int code;
        if (route == null) {
            code = 404;
            body = ("no such path " + exchange.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
        } else {
            Object reply;
            synchronized (store) {
                reply = route.answer(params);
            }
            code = 200;
            if (reply instanceof byte[]) {
                body = (byte[]) reply;
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            } else {
                body = ((JSONObject) reply).toJSONString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
        }
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- account ----

    private JSONObject login(Map<String, String> params) {
        JSONObject user = findUser("username", params.get("username"));
        if (user == null || !user.getString("password").equals(params.get("password"))) {
            return refuse("用户名或密码错误");
        }
        JSONObject data = new JSONObject();
        for (String field : new String[]{"uid", "role", "name", "avatar", "cid", "class_name", "state"}) {
            data.put(field, user.get(field));
        }
        return ok("登录成功", data);
    }

    private JSONObject liveLogin(Map<String, String> params) {
        JSONObject user = findUser("uid", params.get("uid"));
        if (user == null) {
            return refuse("用户不存在");
        }
        if (user.getString("live_id").isEmpty()) {
            // the live platform opens an account (its id is the user's uid) on the first live login
            user.put("live_id", user.getString("uid"));
        }
        JSONObject liveUser = new JSONObject();
        for (String field : new String[]{"uid", "name", "school", "phone", "live_id", "trueclass", "key_num",
                "area_code", "area_name"}) {
            liveUser.put(field, user.get(field));
        }
        liveUser.put("role", String.valueOf(user.get("role")));
        JSONArray vipDates = user.getJSONArray("vip_date");
        JSONObject entry = new JSONObject();
        entry.put("isVip", vipDates.isEmpty() ? 0 : 1);
        entry.put("isCanBuy", vipDates.isEmpty());
        JSONArray users = new JSONArray();
        users.add(liveUser);
        entry.put("user", users);
        entry.put("vip_date", vipDates);
        JSONArray data = new JSONArray();
        data.add(entry);
        return ok("", data);
    }

    JSONObject findUser(String field, String value) {
        return find(store.getJSONArray("users"), field, value);
    }

    // ---- start page ----

    private JSONObject advertisement(Map<String, String> params) {
        JSONObject ad = store.getJSONObject("advertisement");
        return ad == null ? refuse("暂无广告") : ok("", ad);
    }

    // ---- helpers ----

    static JSONObject ok(String msg, Object data) {
        JSONObject reply = new JSONObject();
        reply.put("status", 1);
        reply.put("msg", msg);
        reply.put("data", data);
        return reply;
    }

    static JSONObject refuse(String msg) {
        JSONObject reply = new JSONObject();
        reply.put("status", 0);
        reply.put("msg", msg);
        return reply;
    }

    /** The first item of the list whose field has the value (compared as text), or null. */
    static JSONObject find(Iterable<?> list, String field, Object value) {
        for (Object o : list) {
            JSONObject item = (JSONObject) o;
            if (value != null && String.valueOf(value).equals(item.getString(field))) {
                return item;
            }
        }
        return null;
    }

    /** The given page (from 1) of a list, size items a page. */
    static JSONArray page(JSONArray all, int page, int size) {
        JSONArray part = new JSONArray();
        for (int i = Math.max(page - 1, 0) * size; i < all.size() && i < page * size; i++) {
            part.add(all.get(i));
        }
        return part;
    }

    /** A number field of the request, or the given value when it is missing or no number. */
    static int num(Map<String, String> params, String name, int otherwise) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    static Map<String, String> parseForm(String form) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    /** A multipart form's fields; a file field's value is its bytes, one char (ISO-8859-1) a byte. */
    private static Map<String, String> parseMultipart(String body, String boundary) {
        Map<String, String> params = new HashMap<>();
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (head > 0 && name.find() && name.start() < head) {
                String value = part.substring(head + 4, part.length() - 2);
                params.put(name.group(1), part.substring(0, head).contains("filename=") ? value
                        : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] bytes = new byte[4096];
        int n;
        while ((n = in.read(bytes)) != -1) {
            buffer.write(bytes, 0, n);
        }
        return buffer.toByteArray();
    }
}
