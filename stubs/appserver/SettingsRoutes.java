// The stand-in server's paths for settings, web pages and image viewing (see AppServer).
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

class SettingsRoutes {

    static void register(AppServer server) {
        JSONObject settings = server.store.getJSONObject("settings");
        server.route("/app/checkupdate", params -> checkUpdate(settings, params));
        server.route("/user/resetpassword", params -> resetPassword(server, params));
        server.route("/feedback/tags", params -> AppServer.ok("", settings.getJSONArray("feedback_tags")));
        server.route("/feedback/submit", params -> feedback(server, settings, params));
        server.route("/v3_9_1/vip/getgoldcoin", params -> goldCoin(server, settings, params));
        server.route("/v4_2_0/bandunotify/goldnotify", params -> goldNotify(server, settings, params));
        server.route("/sysmsg/list", params -> sysMsg(settings, params));
        JSONObject pages = settings.getJSONObject("pages");
        for (String path : pages.keySet()) {
            server.route(path, params -> pages.getString(path).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The latest version when it is newer than the one asked about. */
    private static JSONObject checkUpdate(JSONObject settings, Map<String, String> params) {
        JSONObject latest = settings.getJSONObject("latest_version");
        int version;
        try {
            version = Integer.parseInt(params.get("version"));
        } catch (NumberFormatException e) {
            return AppServer.refuse("版本号有误");
        }
        return version < latest.getIntValue("version_code") ? AppServer.ok("", latest) : AppServer.refuse("已是最新版本");
    }

    /**
     * Sets a new password when the current one matches: the app's modify-password screen sends the
     * account (its uid) as "phone" and the current password as "checkcode".
     */
    private static JSONObject resetPassword(AppServer server, Map<String, String> params) {
        JSONObject user = server.findUser("uid", params.get("phone"));
        if (user == null) {
            return AppServer.refuse("用户不存在");
        }
        if (!user.getString("password").equals(params.get("checkcode"))) {
            return AppServer.refuse("原密码错误");
        }
        String password = params.get("password");
        if (password == null || password.length() < 6) {
            return AppServer.refuse("新密码至少6位");
        }
        user.put("password", password);
        return AppServer.ok("密码修改成功", null);
    }

    private static JSONObject feedback(AppServer server, JSONObject settings, Map<String, String> params) {
        if (server.findUser("uid", params.get("uid")) == null) {
            return AppServer.refuse("请先登录");
        }
        boolean knownTag = false;
        for (Object tag : settings.getJSONArray("feedback_tags")) {
            knownTag |= ((JSONObject) tag).getString("id").equals(params.get("tag_id"));
        }
        String content = params.get("content");
        if (!knownTag || content == null || content.trim().isEmpty()) {
            return AppServer.refuse("请选择问题类型并填写内容");
        }
        JSONObject entry = new JSONObject();
        entry.put("uid", params.get("uid"));
        entry.put("tag_id", params.get("tag_id"));
        entry.put("content", content);
        entry.put("contact", params.get("contact"));
        settings.getJSONArray("feedback").add(entry);
        return AppServer.ok("感谢您的反馈", null);
    }

    private static JSONObject goldCoin(AppServer server, JSONObject settings, Map<String, String> params) {
        JSONObject wallet = VipRoutes.wallet(server.store.getJSONObject("vip"), params.get("uid"));
        if (wallet == null) {
            return AppServer.refuse("用户不存在");
        }
        JSONObject data = new JSONObject();
        data.put("gold", wallet.getIntValue("coin"));
        return AppServer.ok("", data);
    }

    /**
     * The user's next award notice of the asked type, with its advertisement; each notice is
     * handed out once. Page addresses that data.json gives as paths point at this server.
     */
    private static JSONObject goldNotify(AppServer server, JSONObject settings, Map<String, String> params) {
        for (Object o : settings.getJSONArray("gold_notify")) {
            JSONObject entry = (JSONObject) o;
            if (entry.getString("uid").equals(params.get("uid")) && entry.getString("type").equals(params.get("type"))
                    && !entry.getBooleanValue("shown")) {
                entry.put("shown", true);
                JSONObject data = entry.clone();
                if (entry.containsKey("notify")) {
                    JSONObject notify = entry.getJSONObject("notify").clone();
                    notify.put("event_content", local(server, notify.getString("event_content")));
                    data.put("notify", notify);
                }
                return AppServer.ok("", data);
            }
        }
        return AppServer.refuse("暂无通知");
    }

    private static String local(AppServer server, String address) {
        return address != null && address.startsWith("/") ? server.getUrl() + address : address;
    }

    /** One page of the user's system messages, newest first as stored. */
    private static JSONObject sysMsg(JSONObject settings, Map<String, String> params) {
        int page;
        int size;
        try {
            page = Integer.parseInt(params.get("page"));
            size = Integer.parseInt(params.get("size"));
        } catch (NumberFormatException e) {
            return AppServer.refuse("参数有误");
        }
        JSONArray mine = new JSONArray();
        for (Object o : settings.getJSONArray("sysmsg")) {
            if (((JSONObject) o).getString("uid").equals(params.get("uid"))) {
                mine.add(o);
            }
        }
        JSONArray result = new JSONArray();
        for (int i = Math.max(0, (page - 1) * size); i < mine.size() && i < page * size; i++) {
            result.add(mine.get(i));
        }
        return AppServer.ok("", result);
    }
}
