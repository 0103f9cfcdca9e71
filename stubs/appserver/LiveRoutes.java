// The stand-in server's paths for one live course: live, replay, questions; teacher live (see AppServer).
// A course's state for a user follows from the user's enrolment and the course's state in data.json:
// 1 not enrolled, 2 enrolled and not begun, 4 live now (the app logs in to its room), 5 ended (the
// app plays its recording).
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.Map;

class LiveRoutes {

    static void register(AppServer server) {
        JSONObject live = server.store.getJSONObject("live");
        // the 放映厅 tab's strip of live courses (the way in): the user's enrolled courses that are
        // live or to come, and the teachers' live rooms
        server.route("/v4_6_0/live/home", params -> {
            JSONArray strip = new JSONArray();
            for (Object s : live.getJSONArray("series")) {
                JSONObject series = (JSONObject) s;
                for (Object c : series.getJSONArray("courses")) {
                    JSONObject course = (JSONObject) c;
                    int state = state(live, params.get("uid"), course);
                    if (state == 2 || state == 4) {
                        strip.add(entry(course.getString("cid"), series.getString("sid"), course.getString("name"),
                                series.getString("teacher"), series.getString("teacher_avatar"), course.getString("begin"),
                                series.getJSONArray("label"), state == 4, "0"));
                    }
                }
            }
            for (Object r : live.getJSONArray("rooms")) {
                JSONObject room = (JSONObject) r;
                strip.add(entry(room.getString("live_cid"), "", room.getString("title"), room.getString("name"),
                        room.getString("avatar"), room.getString("begin"), room.getJSONArray("label"),
                        "live".equals(room.getString("state")), "1"));
            }
            JSONObject list = new JSONObject();
            list.put("state", 1);
            list.put("list", strip);
            JSONObject data = new JSONObject();
            data.put("carousel", new JSONArray());
            data.put("live", list);
            data.put("navbar", new JSONArray());
            data.put("video", new JSONArray());
            return AppServer.ok("", data);
        });
        // my live courses of one kind (0 live now, 1 to come, 2 ended), paged
        server.route("/v4/live/mycourses", params -> {
            int wanted = new int[]{4, 2, 5}[Integer.parseInt(params.getOrDefault("type", "0"))];
            JSONArray mine = new JSONArray();
            for (Object s : live.getJSONArray("series")) {
                JSONObject series = (JSONObject) s;
                for (Object c : series.getJSONArray("courses")) {
                    JSONObject course = (JSONObject) c;
                    if (state(live, params.get("uid"), course) == wanted) {
                        mine.add(entry(course.getString("cid"), series.getString("sid"), course.getString("name"),
                                series.getString("teacher"), series.getString("teacher_avatar"), course.getString("begin"),
                                series.getJSONArray("label"), wanted == 4, "0"));
                    }
                }
            }
            return page(params, mine);
        });
        // every series, paged
        server.route("/v4/live/more", params -> {
            JSONArray all = new JSONArray();
            for (Object s : live.getJSONArray("series")) {
                JSONObject series = (JSONObject) s;
                JSONObject item = new JSONObject();
                item.put("live_sid", series.get("sid"));
                for (String field : new String[]{"name", "cover", "price", "apply_num", "label", "teacher_info"}) {
                    item.put(field, series.get(field));
                }
                item.put("is_series", "1");
                JSONArray times = new JSONArray();
                for (Object c : series.getJSONArray("courses")) {
                    times.add(new JSONObject().fluentPut("begin", ((JSONObject) c).get("begin")));
                }
                item.put("time", times);
                all.add(item);
            }
            return page(params, all);
        });
        // one series, or one of its courses when live_cid is given
        server.route("/v4/live/detail", params -> {
            JSONObject series = null;
            for (Object s : live.getJSONArray("series")) {
                if (((JSONObject) s).getString("sid").equals(params.get("live_sid"))) {
                    series = (JSONObject) s;
                }
            }
            if (series == null) {
                return AppServer.refuse("课程不存在");
            }
            String uid = params.get("uid");
            JSONObject data = new JSONObject();
            data.put("name", series.get("name"));
            data.put("cover", series.get("cover"));
            data.put("price", series.get("price"));
            data.put("description", series.get("description"));
            data.put("label", series.get("label"));
            data.put("apply_num", series.get("apply_num"));
            data.put("teacher_info", series.get("teacher_info"));
            JSONArray plan = new JSONArray();
            JSONArray times = new JSONArray();
            for (Object c : series.getJSONArray("courses")) {
                JSONObject course = (JSONObject) c;
                JSONObject item = new JSONObject();
                item.put("live_cid", course.get("cid"));
                item.put("live_cname", course.get("name"));
                item.put("course_state", state(live, uid, course));
                plan.add(item);
                times.add(course.getString("name") + " " + course.getString("begin"));
                if (course.getString("cid").equals(params.get("live_cid"))) {
                    data.put("live_cid", course.get("cid"));
                    data.put("name", course.get("name"));
                    data.put("time", new JSONArray(Collections.singletonList(course.get("begin"))));
                    data.put("course_state", state(live, uid, course));
                    data.put("cc_user_id", course.get("cc_user_id"));
                    data.put("room", course.get("room"));
                    data.put("liveid", course.get("liveid"));
                    data.put("recordid", course.get("recordid"));
                }
            }
            if (!data.containsKey("live_cid")) {
                data.put("is_series", 1);
                data.put("time", times);
                data.put("course_plan", plan);
            }
            return AppServer.ok("", data);
        });
        // a teacher's live room, by its id
        server.route("/v4_6_0/live/live-details", params -> {
            for (Object r : live.getJSONArray("rooms")) {
                JSONObject room = (JSONObject) r;
                if (room.getString("live_cid").equals(params.get("ccid"))) {
                    return AppServer.ok("", room);
                }
            }
            return AppServer.refuse("直播间不存在");
        });
    }

    /** The page asked for (page from 1, size) of a list, as the answer's data; none past the end. */
    private static JSONObject page(Map<String, String> params, JSONArray all) {
        int size = Integer.parseInt(params.getOrDefault("size", "10"));
        int from = (Integer.parseInt(params.getOrDefault("page", "1")) - 1) * size;
        return AppServer.ok("", from >= all.size() ? null : new JSONArray(all.subList(from, Math.min(from + size, all.size()))));
    }

    private static int state(JSONObject live, String uid, JSONObject course) {
        JSONArray enrolled = live.getJSONObject("enrolled").getJSONArray(String.valueOf(uid));
        if (enrolled == null || !enrolled.contains(course.getString("cid"))) {
            return 1;
        }
        switch (course.getString("state")) {
            case "live":
                return 4;
            case "ended":
                return 5;
            default:
                return 2;
        }
    }

    private static JSONObject entry(String cid, String sid, String name, String teacher, String avatar, String begin,
                                    JSONArray label, boolean now, String type) {
        JSONObject entry = new JSONObject();
        entry.put("cid", cid);
        entry.put("sid", sid);
        entry.put("name", name);
        entry.put("teacher", teacher);
        entry.put("teacher_avatar", avatar);
        entry.put("begin", begin);
        entry.put("label", label);
        entry.put("live_state", now ? 1 : 0);
        entry.put("live_type", type);
        return entry;
    }
}
