// The stand-in server's paths for the live-course and screening-hall tabs and course lists (see AppServer).
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class LiveListRoutes {

    static void register(AppServer server) {
        JSONObject data = server.store.getJSONObject("livelists");
        JSONObject video = server.store.getJSONObject("video");

        // ---- live course home (直播课) ----
        server.route("/live/adv/adv", p -> AppServer.ok("", data.getJSONArray("adverts")));
        server.route("/live/type/type", p -> AppServer.ok("", data.getJSONArray("types")));
        server.route("/live/information/getgradelist", p -> {
            // the grades come under "list", not "data"
            return AppServer.ok("", null).fluentPut("list", new JSONObject().fluentPut("list", data.getJSONArray("grades")));
        });
        server.route("/live/liveclass/liveclass", p -> {
            int grade = num(p, "grade_id", 0);
            JSONArray courses = new JSONArray();
            for (Object o : data.getJSONArray("courses")) {
                JSONObject c = (JSONObject) o;
                if (grade == 0 || c.getIntValue("grade_id") == grade) {
                    courses.add(shopCourse(c));
                }
            }
            return AppServer.ok("", page(courses, num(p, "curPage", 1), num(p, "pageSize", 10)));
        });
        server.route("/live/liveclass/getmycourse", p -> {
            JSONObject user = server.findUser("live_id", p.get("live_id"));
            if (user == null) {
                return AppServer.refuse("用户不存在");
            }
            JSONArray courses = new JSONArray();
            for (JSONObject c : bought(data, user)) {
                courses.add(shopCourse(c));
            }
            return AppServer.ok("", page(courses, num(p, "curPage", 1), num(p, "pageSize", 20)));
        });
        server.route("/live/information/getorder", p -> {
            JSONObject user = server.findUser("live_id", p.get("live_id"));
            if (user == null) {
                return AppServer.refuse("用户不存在");
            }
            JSONArray orders = new JSONArray();
            for (Object o : data.getJSONArray("orders")) {
                JSONObject order = (JSONObject) o;
                if (order.getString("uid").equals(user.getString("uid"))
                        && order.getString("paystate").equals(p.get("live_order_paystate"))) {
                    JSONArray courses = new JSONArray();
                    for (Object id : order.getJSONArray("courses")) {
                        JSONObject c = course(data, String.valueOf(id));
                        courses.add(new JSONObject().fluentPut("live_title", c.get("title")).fluentPut("live_img_path", c.get("image")));
                    }
                    JSONObject fields = new JSONObject();
                    for (String f : new String[]{"live_order_id", "live_order_number", "live_order_price", "live_order_createtime", "live_order_type"}) {
                        fields.put(f, order.get(f));
                    }
                    orders.add(new JSONObject().fluentPut("course", courses).fluentPut("order", fields));
                }
            }
            return AppServer.ok("", page(orders, num(p, "curPage", 1), num(p, "pageSize", 10)));
        });
        server.route("/live/shop/addshop", p -> {
            JSONObject user = server.findUser("live_id", p.get("live_id"));
            JSONObject c = course(data, p.get("course_id"));
            if (user == null || c == null) {
                return AppServer.refuse("课程不存在");
            }
            if (bought(data, user).contains(c)) {
                return AppServer.refuse("已购买该课程");
            }
            JSONArray cart = cart(data, user);
            for (Object o : cart) {
                if (((JSONObject) o).getString("course_id").equals(p.get("course_id"))) {
                    return AppServer.refuse("购物车中已有该课程");
                }
            }
            cart.add(new JSONObject().fluentPut("course_id", c.get("course_id")).fluentPut("isBuy", 0));
            return AppServer.ok("加入购物车成功", null);
        });
        server.route("/live/shop/shoplist", p -> {
            JSONObject user = server.findUser("live_id", p.get("live_id"));
            if (user == null) {
                return AppServer.refuse("用户不存在");
            }
            return AppServer.ok("", cart(data, user));
        });

        // ---- screening hall (放映厅) ----
        server.route("/v4_6_0/live/home", p -> {
            JSONObject hall = data.getJSONObject("hall");
            JSONArray lives = new JSONArray();
            for (Object o : data.getJSONArray("courses")) {
                JSONObject c = (JSONObject) o;
                if (c.getIntValue("live_state") != 2) {
                    lives.add(liveCourse(c));
                }
            }
            JSONArray places = new JSONArray();
            for (Object o : video.getJSONArray("places")) {
                JSONObject place = (JSONObject) o;
                batches(data, p.get("uid")).put(place.getString("place_id"), 0);
                places.add(new JSONObject(place).fluentPut("list", batch(data, video, place.getString("place_id"), 0)));
            }
            JSONObject live = new JSONObject().fluentPut("state", 1).fluentPut("list", lives);
            return AppServer.ok("", new JSONObject().fluentPut("carousel", hall.get("carousel")).fluentPut("live", live)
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
            return AppServer.ok("", new JSONObject().fluentPut("video", page(list, num(p, "page", 1), num(p, "size", 10))));
        });

        // ---- live lists ----
        server.route("/v4/live/more", p -> {
            JSONArray list = new JSONArray();
            for (Object o : data.getJSONArray("series")) {
                JSONObject s = (JSONObject) o;
                JSONArray times = new JSONArray();
                for (Object c : data.getJSONArray("courses")) {
                    if (((JSONObject) c).getString("sid").equals(s.getString("live_sid"))) {
                        times.add(new JSONObject().fluentPut("begin", ((JSONObject) c).get("begin")));
                    }
                }
                list.add(new JSONObject().fluentPut("live_sid", s.get("live_sid")).fluentPut("name", s.get("name"))
                        .fluentPut("cover", s.get("cover")).fluentPut("price", s.get("price")).fluentPut("is_series", s.get("is_series"))
                        .fluentPut("apply_num", s.get("apply_num")).fluentPut("label", labels(data, s))
                        .fluentPut("teacher_info", s.get("teachers")).fluentPut("time", times));
            }
            return AppServer.ok("", page(list, num(p, "page", 1), num(p, "size", 10)));
        });
        server.route("/v4/live/mycourses", p -> {
            JSONObject user = server.findUser("uid", p.get("uid"));
            if (user == null) {
                return AppServer.refuse("用户不存在");
            }
            // tabs 0 直播中, 1 已预约, 2 回看 against live_state 1, 0, 2
            int state = new int[]{1, 0, 2}[num(p, "type", 0)];
            JSONArray list = new JSONArray();
            for (JSONObject c : bought(data, user)) {
                if (c.getIntValue("live_state") == state) {
                    list.add(liveCourse(c));
                }
            }
            JSONArray shown = page(list, num(p, "page", 1), num(p, "size", 10));
            return AppServer.ok("", shown.isEmpty() ? null : shown);
        });
        server.route("/v4/live/detail", p -> {
            JSONObject c = course(data, p.get("live_cid"));
            JSONObject s = series(data, c == null ? p.get("live_sid") : c.getString("sid"));
            JSONObject user = server.findUser("uid", p.get("uid"));
            if (s == null || user == null) {
                return AppServer.refuse("课程不存在");
            }
            JSONObject d = new JSONObject();
            d.put("live_cid", c == null ? "" : c.getString("course_id"));
            d.put("name", c == null ? s.get("name") : c.get("title"));
            d.put("cover", c == null ? s.get("cover") : c.get("image"));
            d.put("price", c == null ? s.get("price") : c.get("price"));
            d.put("description", s.get("description"));
            d.put("is_series", s.getIntValue("is_series"));
            d.put("apply_num", s.get("apply_num"));
            d.put("course_state", c == null ? 0 : state(data, c, user));
            d.put("label", c == null ? labels(data, s) : c.get("label"));
            JSONArray times = new JSONArray();
            JSONArray plan = new JSONArray();
            for (Object o : data.getJSONArray("courses")) {
                JSONObject sc = (JSONObject) o;
                if (sc.getString("sid").equals(s.getString("live_sid"))) {
                    times.add(sc.getString("begin"));
                    plan.add(new JSONObject().fluentPut("live_cid", sc.getString("course_id")).fluentPut("live_cname", sc.get("title"))
                            .fluentPut("course_state", state(data, sc, user)));
                }
            }
            d.put("time", times);
            d.put("teacher_info", s.get("teachers"));
            d.put("course_plan", plan);
            return AppServer.ok("", d);
        });
        server.route("/v4/coin/chooseliveserise", p -> {
            JSONObject s = series(data, p.get("live_sid"));
            JSONObject user = server.findUser("uid", p.get("user_id"));
            if (s == null || user == null) {
                return AppServer.refuse("课程不存在");
            }
            JSONArray list = new JSONArray();
            for (Object o : data.getJSONArray("courses")) {
                JSONObject c = (JSONObject) o;
                if (c.getString("sid").equals(s.getString("live_sid"))) {
                    list.add(new JSONObject().fluentPut("id", c.getString("course_id")).fluentPut("name", c.get("title"))
                            .fluentPut("price", c.getDouble("price")).fluentPut("isbuy", bought(data, user).contains(c) ? "1" : "0")
                            .fluentPut("course_state", state(data, c, user)));
                }
            }
            return AppServer.ok("", list);
        });
    }

    /** A course's state for a user: 0 on sale, 1 live, 2 ended, 3 bought, 4 bought and live. */
    private static int state(JSONObject data, JSONObject c, JSONObject user) {
        int live = c.getIntValue("live_state");
        int state = live == 1 ? 1 : live == 2 ? 2 : 0;
        return state != 2 && bought(data, user).contains(c) ? state + 3 : state;
    }

    /** A course in the shape of the live shop's lists (GetZBYGBean, GetMyClassTableBean). */
    private static JSONObject shopCourse(JSONObject c) {
        return new JSONObject().fluentPut("course_id", c.get("course_id")).fluentPut("live_title", c.get("title"))
                .fluentPut("live_img_path", c.get("image")).fluentPut("live_teacher_img", c.get("teacher_avatar"))
                .fluentPut("live_teacher_name", c.get("teacher")).fluentPut("live_price", c.get("price"))
                .fluentPut("live_course_begin", c.get("begin")).fluentPut("api_url", c.get("api_url"));
    }

    /** A course in the shape of the live rooms' lists (ScreeningHallBean's live, MyLiveBean). */
    private static JSONObject liveCourse(JSONObject c) {
        return new JSONObject().fluentPut("cid", c.getString("course_id")).fluentPut("sid", c.get("sid"))
                .fluentPut("name", c.get("title")).fluentPut("teacher", c.get("teacher"))
                .fluentPut("teacher_avatar", c.get("teacher_avatar")).fluentPut("begin", c.get("begin"))
                .fluentPut("label", c.get("label")).fluentPut("live_state", c.get("live_state")).fluentPut("live_type", c.get("live_type"));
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

    private static JSONArray labels(JSONObject data, JSONObject series) {
        JSONArray labels = new JSONArray();
        for (Object o : data.getJSONArray("courses")) {
            JSONObject c = (JSONObject) o;
            if (c.getString("sid").equals(series.getString("live_sid"))) {
                for (Object l : c.getJSONArray("label")) {
                    if (!labels.contains(l)) {
                        labels.add(l);
                    }
                }
            }
        }
        return labels;
    }

    private static List<JSONObject> bought(JSONObject data, JSONObject user) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray ids = data.getJSONObject("bought").getJSONArray(user.getString("uid"));
        for (Object id : ids == null ? new JSONArray() : ids) {
            list.add(course(data, String.valueOf(id)));
        }
        return list;
    }

    /** The live shop's cart of a user, kept in the store. */
    private static JSONArray cart(JSONObject data, JSONObject user) {
        JSONArray cart = data.getJSONObject("carts").getJSONArray(user.getString("uid"));
        if (cart == null) {
            data.getJSONObject("carts").put(user.getString("uid"), cart = new JSONArray());
        }
        return cart;
    }

    private static JSONObject course(JSONObject data, String id) {
        for (Object o : data.getJSONArray("courses")) {
            if (((JSONObject) o).getString("course_id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static JSONObject series(JSONObject data, String sid) {
        for (Object o : data.getJSONArray("series")) {
            if (((JSONObject) o).getString("live_sid").equals(sid)) {
                return (JSONObject) o;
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

    static int num(Map<String, String> params, String name, int otherwise) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (RuntimeException e) {
            return otherwise;
        }
    }
}
