// The stand-in server's paths for the live-course and screening-hall tabs and course lists (see AppServer).
// The "livelists" section holds the one catalog of live courses and series, which the shop, the live
// rooms and course payment read here too. A course is to come, live or ended by its begin and end
// times; what a user owns, the carts and the orders are the shop section's (see ShopRoutes).
// The hall's carousel is also the way in to the screens that no other screen opens (one page each).
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

class LiveListRoutes {

    static void register(AppServer server) {
        JSONObject data = server.store.getJSONObject("livelists");
        JSONObject video = server.store.getJSONObject("video");
        JSONObject live = server.store.getJSONObject("live");
        JSONObject shop = server.store.getJSONObject("shop");

        // ---- live course home (直播课) ----
        server.route("/live/adv/adv", p -> AppServer.ok("", data.getJSONArray("adverts")));
        server.route("/live/type/type", p -> AppServer.ok("", data.getJSONArray("types")));
        server.route("/live/information/getgradelist", p -> {
            // the grades come under "list", not "data"
            return AppServer.ok("", null).fluentPut("list", new JSONObject().fluentPut("list", data.getJSONArray("grades")));
        });
        // the courses of a grade (0 all) and of a category (none all), a page of them
        server.route("/live/liveclass/liveclass", p -> {
            int grade = AppServer.num(p, "grade_id", 0);
            String type = p.getOrDefault("type_id", "");
            JSONArray courses = new JSONArray();
            for (Object o : data.getJSONArray("courses")) {
                JSONObject c = (JSONObject) o;
                if ((grade == 0 || c.getIntValue("grade_id") == grade) && (type.isEmpty() || type.equals(c.getString("type_id")))) {
                    courses.add(c);
                }
            }
            return AppServer.ok("", AppServer.page(courses, AppServer.num(p, "curPage", 1), AppServer.num(p, "pageSize", 10)));
        });
        server.route("/live/liveclass/getmycourse", p -> myCourses(server, p, false));
        server.route("/live/information/getorder", p -> {
            JSONObject user = server.findUser("live_id", p.get("live_id"));
            if (user == null) {
                return AppServer.refuse("用户不存在");
            }
            // the user's orders of live courses in the pay state asked for, latest first
            JSONArray orders = new JSONArray();
            for (Object o : shop.getJSONArray("orders")) {
                JSONObject order = (JSONObject) o;
                if (order.getString("uid").equals(user.getString("uid")) && !order.getJSONArray("courses").isEmpty()
                        && order.getString("paystate").equals(p.getOrDefault("live_order_paystate", "0"))) {
                    JSONArray courses = new JSONArray();
                    for (Object id : order.getJSONArray("courses")) {
                        JSONObject c = course(server, String.valueOf(id));
                        courses.add(new JSONObject().fluentPut("course_id", String.valueOf(id)).fluentPut("live_title", c.get("live_title"))
                                .fluentPut("live_img_path", c.get("live_img_path")).fluentPut("live_price", c.get("live_price"))
                                .fluentPut("live_course_begin", c.get("live_course_begin")));
                    }
                    JSONObject fields = new JSONObject().fluentPut("live_order_id", order.get("order_id"))
                            .fluentPut("live_order_number", order.get("number")).fluentPut("live_order_price", order.get("price"))
                            .fluentPut("live_order_createtime", order.get("createtime")).fluentPut("live_order_type", order.get("type"))
                            .fluentPut("live_order_paystate", order.get("paystate"));
                    orders.add(0, new JSONObject().fluentPut("course", courses).fluentPut("order", fields));
                }
            }
            return AppServer.ok("", AppServer.page(orders, AppServer.num(p, "curPage", 1), AppServer.num(p, "pageSize", 10)));
        });
        server.route("/live/shop/addshop", p -> {
            JSONObject user = server.findUser("live_id", p.get("live_id"));
            JSONObject c = course(server, p.get("course_id"));
            if (user == null || c == null) {
                return AppServer.refuse("课程不存在");
            }
            if (ShopRoutes.owns(server, user.getString("uid"), "live", c.get("course_id"))) {
                return AppServer.refuse("已购买该课程");
            }
            JSONArray cart = ShopRoutes.userList(server, "carts", user.getString("uid"));
            if (cart.contains(c.get("course_id"))) {
                return AppServer.refuse("购物车中已有该课程");
            }
            cart.add(c.get("course_id"));
            return AppServer.ok("加入购物车成功", null);
        });

        // ---- screening hall (放映厅) ----
        server.route("/v4_6_0/live/home", p -> {
            JSONObject hall = data.getJSONObject("hall");
            // the user's own courses that are live or to come, then the teachers' live rooms
            JSONArray lives = new JSONArray();
            JSONObject user = server.findUser("uid", p.get("uid"));
            for (JSONObject c : user == null ? new ArrayList<JSONObject>() : owned(server, user)) {
                if (liveState(c) != 2) {
                    lives.add(liveCourse(c));
                }
            }
            for (Object o : live.getJSONArray("rooms")) {
                JSONObject room = (JSONObject) o;
                lives.add(new JSONObject().fluentPut("cid", room.get("live_cid")).fluentPut("sid", "").fluentPut("name", room.get("title"))
                        .fluentPut("teacher", room.get("name")).fluentPut("teacher_avatar", room.get("avatar"))
                        .fluentPut("begin", room.get("begin")).fluentPut("label", room.get("label"))
                        .fluentPut("live_state", "live".equals(room.getString("state")) ? 1 : 0).fluentPut("live_type", "1"));
            }
            JSONArray places = new JSONArray();
            for (Object o : video.getJSONArray("places")) {
                JSONObject place = (JSONObject) o;
                batches(data, p.get("uid")).put(place.getString("place_id"), 0);
                places.add(new JSONObject(place).fluentPut("list", batch(data, video, place.getString("place_id"), 0)));
            }
            // the daily practice's banner leads to today's sentence, the real-name status's to the user's record
            JSONArray carousel = new JSONArray();
            for (Object o : hall.getJSONArray("carousel")) {
                JSONObject banner = (JSONObject) o;
                String screen = banner.getString("cl_class_android");
                if ("DailyCatalogActivity".equals(screen)) {
                    banner = banner.clone().fluentPut("cl_parameter_android",
                            "{\"daily_id\":" + DailyRoutes.today(server, p.get("uid")).getString("daily_id") + "}");
                } else if ("RealNameStatusActivity".equals(screen)) {
                    banner = banner.clone().fluentPut("cl_parameter_android",
                            "{\"status\":\"" + IdentityRoutes.realNameStatus(server, p.get("uid")) + "\"}");
                }
                carousel.add(banner);
            }
            JSONObject lists = new JSONObject().fluentPut("state", 1).fluentPut("list", lives);
            return AppServer.ok("", new JSONObject().fluentPut("carousel", carousel).fluentPut("live", lists)
                    .fluentPut("navbar", hall.get("navbar")).fluentPut("video", places));
        });
        server.route("/v4_2_0/video/replace", p -> {
            String place = p.get("place_id");
            JSONObject batches = batches(data, p.get("uid"));
            int next = batches.getIntValue(place) + 1;
            batches.put(place, next);
            return AppServer.ok("", new JSONObject().fluentPut("video", batch(data, video, place, next)));
        });
        server.route("/v4_2_0/video/more", p -> {
            JSONArray list = new JSONArray();
            for (Object o : video.getJSONArray("series")) {
                JSONObject s = (JSONObject) o;
                if (s.getString("place_id").equals(p.get("place_id")) && s.getString("is_series").equals(p.get("type"))) {
                    list.add(seriesItem(s));
                }
            }
            return AppServer.ok("", new JSONObject().fluentPut("video", AppServer.page(list, AppServer.num(p, "page", 1), AppServer.num(p, "size", 10))));
        });

        // ---- live lists ----
        server.route("/v4/live/more", p -> {
            JSONArray list = new JSONArray();
            for (Object o : data.getJSONArray("series")) {
                JSONObject s = (JSONObject) o;
                JSONArray times = new JSONArray();
                for (JSONObject c : courses(server, s)) {
                    times.add(new JSONObject().fluentPut("begin", c.get("live_course_begin")));
                }
                list.add(new JSONObject().fluentPut("live_sid", s.get("live_sid")).fluentPut("name", s.get("name"))
                        .fluentPut("cover", s.get("cover")).fluentPut("price", s.get("price")).fluentPut("is_series", s.get("is_series"))
                        .fluentPut("apply_num", s.get("apply_num")).fluentPut("label", labels(courses(server, s)))
                        .fluentPut("teacher_info", teachers(courses(server, s))).fluentPut("time", times));
            }
            return AppServer.ok("", AppServer.page(list, AppServer.num(p, "page", 1), AppServer.num(p, "size", 10)));
        });
        server.route("/v4/live/mycourses", p -> {
            JSONObject user = server.findUser("uid", p.get("uid"));
            if (user == null) {
                return AppServer.refuse("用户不存在");
            }
            // tabs 0 直播中, 1 已预约, 2 回看 against the states 1 live, 0 to come, 2 ended
            int state = new int[]{1, 0, 2}[AppServer.num(p, "type", 0)];
            JSONArray list = new JSONArray();
            for (JSONObject c : owned(server, user)) {
                if (liveState(c) == state) {
                    list.add(liveCourse(c));
                }
            }
            JSONArray shown = AppServer.page(list, AppServer.num(p, "page", 1), AppServer.num(p, "size", 10));
            return AppServer.ok("", shown.isEmpty() ? null : shown);
        });
        // a series (live_sid), or one course (live_cid) with its series' plan and its room
        server.route("/v4/live/detail", p -> {
            JSONObject c = course(server, p.get("live_cid"));
            JSONObject s = series(server, c == null ? p.get("live_sid") : c.getString("sid"));
            JSONObject user = server.findUser("uid", p.get("uid"));
            if ((c == null && s == null) || user == null) {
                return AppServer.refuse("课程不存在");
            }
            List<JSONObject> plan = s == null ? new ArrayList<>(List.of(c)) : courses(server, s);
            JSONObject d = new JSONObject();
            d.put("live_cid", c == null ? "" : c.getString("course_id"));
            d.put("name", c == null ? s.get("name") : c.get("live_title"));
            d.put("cover", c == null ? s.get("cover") : c.get("live_img_path"));
            d.put("price", c == null ? s.get("price") : c.get("live_price"));
            d.put("description", s == null ? c.get("live_description") : s.get("description"));
            d.put("is_series", s == null ? 0 : s.getIntValue("is_series"));
            // a course of no series counts the users who have it
            d.put("apply_num", s == null ? ShopRoutes.owners(server, "live", c.get("course_id")) : s.getIntValue("apply_num"));
            d.put("course_state", c == null ? 0 : state(server, c, user));
            d.put("label", c == null ? labels(plan) : c.get("label"));
            d.put("teacher_info", teachers(c == null ? plan : List.of(c)));
            JSONArray times = new JSONArray();
            JSONArray coursePlan = new JSONArray();
            for (JSONObject sc : plan) {
                times.add(sc.getString("live_course_begin"));
                coursePlan.add(new JSONObject().fluentPut("live_cid", sc.getString("course_id")).fluentPut("live_cname", sc.get("live_title"))
                        .fluentPut("course_state", state(server, sc, user)));
            }
            d.put("time", c == null ? times : new JSONArray().fluentAdd(c.getString("live_course_begin")));
            d.put("course_plan", coursePlan);
            if (c != null) {
                for (String field : new String[]{"cc_user_id", "room", "liveid", "recordid"}) {
                    d.put(field, c.get(field));
                }
            }
            return AppServer.ok("", d);
        });
        server.route("/v4/coin/chooseliveserise", p -> {
            JSONObject s = series(server, p.get("live_sid"));
            JSONObject user = server.findUser("uid", p.get("user_id"));
            if (s == null || user == null) {
                return AppServer.refuse("课程不存在");
            }
            JSONArray list = new JSONArray();
            for (JSONObject c : courses(server, s)) {
                list.add(new JSONObject().fluentPut("id", c.getString("course_id")).fluentPut("name", c.get("live_title"))
                        .fluentPut("price", c.getDouble("live_price"))
                        .fluentPut("isbuy", ShopRoutes.owns(server, user.getString("uid"), "live", c.get("course_id")) ? "1" : "0")
                        .fluentPut("course_state", state(server, c, user)));
            }
            return AppServer.ok("", list);
        });
    }

    // ---- the catalog, shared with the shop, the live rooms and course payment ----

    static JSONObject course(AppServer server, String id) {
        return AppServer.find(server.store.getJSONObject("livelists").getJSONArray("courses"), "course_id", id);
    }

    static JSONObject series(AppServer server, String sid) {
        return AppServer.find(server.store.getJSONObject("livelists").getJSONArray("series"), "live_sid", sid);
    }

    /** The courses of a series, in the catalog's order. */
    static List<JSONObject> courses(AppServer server, JSONObject series) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : server.store.getJSONObject("livelists").getJSONArray("courses")) {
            if (((JSONObject) o).getString("sid").equals(series.getString("live_sid"))) {
                list.add((JSONObject) o);
            }
        }
        return list;
    }

    /** A course's state now: 0 to come, 1 live, 2 ended, by its begin and end times. */
    static int liveState(JSONObject c) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        return now.compareTo(c.getString("live_course_begin")) < 0 ? 0 : now.compareTo(c.getString("live_course_end")) <= 0 ? 1 : 2;
    }

    /** The courses a user (by live id) owns that have not ended, or those that have, a page of them; refused when none. */
    static JSONObject myCourses(AppServer server, Map<String, String> p, boolean ended) {
        JSONObject user = server.findUser("live_id", p.get("live_id"));
        if (user == null) {
            return AppServer.refuse("用户不存在");
        }
        JSONArray courses = new JSONArray();
        for (JSONObject c : owned(server, user)) {
            if ((liveState(c) == 2) == ended) {
                courses.add(c);
            }
        }
        return courses.isEmpty() ? AppServer.refuse("暂无课程")
                : AppServer.ok("", AppServer.page(courses, AppServer.num(p, "curPage", 1), AppServer.num(p, "pageSize", 10)));
    }

    /** A course's state for a user: 0 on sale, 1 live, 2 ended; bought, 3 to come, 4 live, 5 ended (replay). */
    private static int state(AppServer server, JSONObject c, JSONObject user) {
        return liveState(c) + (ShopRoutes.owns(server, user.getString("uid"), "live", c.get("course_id")) ? 3 : 0);
    }

    /** A course in the shape of the live rooms' lists (ScreeningHallBean's live, MyLiveBean). */
    private static JSONObject liveCourse(JSONObject c) {
        return new JSONObject().fluentPut("cid", c.getString("course_id")).fluentPut("sid", c.get("sid"))
                .fluentPut("name", c.get("live_title")).fluentPut("teacher", c.get("live_teacher_name"))
                .fluentPut("teacher_avatar", c.get("live_teacher_img")).fluentPut("begin", c.get("live_course_begin"))
                .fluentPut("label", c.get("label")).fluentPut("live_state", liveState(c)).fluentPut("live_type", "0");
    }

    /** An on-demand series in the shape of the screening hall's video lists. */
    static JSONObject seriesItem(JSONObject s) {
        return new JSONObject().fluentPut("is_series", s.get("is_series")).fluentPut("isfree", "0.00".equals(s.get("price")) ? "1" : "0")
                .fluentPut("price", s.get("price")).fluentPut("series_buyer", String.valueOf(s.get("buyer")))
                .fluentPut("series_id", s.get("series_id")).fluentPut("series_image", s.get("image"))
                .fluentPut("series_name", s.get("name")).fluentPut("series_num", String.valueOf(s.getJSONArray("courses").size()))
                .fluentPut("series_total", String.valueOf(s.get("total"))).fluentPut("teacher", s.get("teacher"))
                .fluentPut("teacher_title", s.get("teacher_title"));
    }

    /** The n-th window of a place's series, as many as the hall shows at once, wrapping round. */
    private static JSONArray batch(JSONObject data, JSONObject video, String place, int n) {
        JSONArray all = new JSONArray();
        for (Object o : video.getJSONArray("series")) {
            if (((JSONObject) o).getString("place_id").equals(place)) {
                all.add(seriesItem((JSONObject) o));
            }
        }
        int size = Math.min(data.getJSONObject("hall").getIntValue("batch"), all.size());
        JSONArray window = new JSONArray();
        for (int i = 0; i < size; i++) {
            window.add(all.get((n * size + i) % all.size()));
        }
        return window;
    }

    /** The batch each place's list is at, per user (kept in the store while the server runs). */
    private static JSONObject batches(JSONObject data, String uid) {
        JSONObject all = data.getJSONObject("batches");
        if (all == null) {
            data.put("batches", all = new JSONObject());
        }
        JSONObject mine = all.getJSONObject(String.valueOf(uid));
        if (mine == null) {
            all.put(String.valueOf(uid), mine = new JSONObject());
        }
        return mine;
    }

    /** The labels of some courses, each once. */
    private static JSONArray labels(List<JSONObject> courses) {
        JSONArray labels = new JSONArray();
        for (JSONObject c : courses) {
            for (Object l : c.getJSONArray("label")) {
                if (!labels.contains(l)) {
                    labels.add(l);
                }
            }
        }
        return labels;
    }

    /** The teachers of some courses, each once, as the details show them. */
    private static JSONArray teachers(List<JSONObject> courses) {
        JSONArray teachers = new JSONArray();
        for (JSONObject c : courses) {
            if (AppServer.find(teachers, "name", c.get("live_teacher_name")) == null) {
                teachers.add(new JSONObject().fluentPut("name", c.get("live_teacher_name")).fluentPut("avatar", c.get("live_teacher_img"))
                        .fluentPut("introduce", c.get("live_teacher_descripe")));
            }
        }
        return teachers;
    }

    /** The catalog's courses that a user owns. */
    private static List<JSONObject> owned(AppServer server, JSONObject user) {
        List<JSONObject> list = new ArrayList<>();
        for (Object id : ShopRoutes.owned(server, user.getString("uid"), "live")) {
            list.add(course(server, String.valueOf(id)));
        }
        return list;
    }
}
