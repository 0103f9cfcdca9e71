// The stand-in server's paths for on-demand courses, watch records, micro classes, beginner tutorial (see AppServer).
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

class VideoRoutes {

    static void register(AppServer server) {
        JSONObject data = server.store.getJSONObject("video");
        JSONObject micro = data.getJSONObject("micro");

        // ---- on-demand courses and watch records ----
        server.route("/v4/vod/detail", p -> {
            JSONObject s = AppServer.find(data.getJSONArray("series"), "series_id", p.get("series_id"));
            JSONObject user = server.findUser("uid", p.get("uid"));
            if (s == null || user == null) {
                return AppServer.refuse("课程不存在");
            }
            JSONObject teacher = new JSONObject().fluentPut("name", s.get("teacher")).fluentPut("avatar", s.get("teacher_avatar"))
                    .fluentPut("introduce", s.get("teacher_introduce"));
            JSONObject introduce = new JSONObject().fluentPut("name", s.get("name")).fluentPut("msg", s.get("msg"))
                    .fluentPut("apply_num", String.valueOf(s.get("buyer"))).fluentPut("label", s.get("label"))
                    .fluentPut("description", s.get("description")).fluentPut("teacher_introduce", new JSONArray().fluentAdd(teacher));
            // a course plays when it or its series is free, for a member, or when the user has bought the series
            boolean open = "0.00".equals(s.getString("price")) || !user.getJSONArray("vip_date").isEmpty()
                    || ShopRoutes.owns(server, user.getString("uid"), "video", s.get("series_id"));
            JSONArray courses = new JSONArray();
            for (Object o : s.getJSONArray("courses")) {
                JSONObject c = (JSONObject) o;
                courses.add(new JSONObject(c).fluentPut("is_lock", open || "1".equals(c.getString("isfree")) ? 0 : 1));
            }
            JSONObject content = new JSONObject().fluentPut("total", s.get("total")).fluentPut("courses", courses);
            return AppServer.ok("", new JSONObject().fluentPut("course_introduce", introduce).fluentPut("course_content", content));
        });
        server.route("/v4_2_0/video/save-record", p -> {
            JSONObject s = AppServer.find(data.getJSONArray("series"), "series_id", p.get("series_id"));
            if (s == null || server.findUser("uid", p.get("uid")) == null) {
                return AppServer.refuse("记录失败");
            }
            JSONArray records = data.getJSONArray("records");
            records.removeIf(r -> ((JSONObject) r).getString("uid").equals(p.get("uid"))
                    && ((JSONObject) r).getString("series_id").equals(p.get("series_id")));
            records.add(0, new JSONObject().fluentPut("uid", p.get("uid")).fluentPut("series_id", p.get("series_id"))
                    .fluentPut("is_series", s.get("is_series")).fluentPut("video_id", p.get("video_id"))
                    .fluentPut("current_time", AppServer.num(p, "current_time", 0))
                    .fluentPut("total_time", AppServer.num(p, "total_time", 0)).fluentPut("date", LocalDate.now().toString()));
            return AppServer.ok("记录成功", null);
        });
        server.route("/v4_2_0/video/play-record", p -> {
            JSONArray today = new JSONArray();
            JSONArray earlier = new JSONArray();
            for (Object o : data.getJSONArray("records")) {
                JSONObject r = (JSONObject) o;
                if (r.getString("uid").equals(p.get("uid"))) {
                    JSONObject s = AppServer.find(data.getJSONArray("series"), "series_id", r.getString("series_id"));
                    JSONObject c = AppServer.find(s.getJSONArray("courses"), "id", r.getString("video_id"));
                    JSONObject shown = new JSONObject(r).fluentPut("series_image", s.get("image"))
                            .fluentPut("name", s.getString("name") + (c == null ? "" : " " + c.getString("name")));
                    (LocalDate.now().toString().equals(r.getString("date")) ? today : earlier).add(shown);
                }
            }
            return AppServer.ok("", new JSONObject().fluentPut("today", today)
                    .fluentPut("earlier", AppServer.page(earlier, AppServer.num(p, "page", 1), AppServer.num(p, "size", 10))));
        });
        serveFiles(server, "/video/play/", data.getJSONArray("series"), "ccid");

        // ---- micro classes ----
        server.route("/v3_9_1/weicourse/more", p -> {
            JSONArray series = new JSONArray();
            JSONArray single = new JSONArray();
            for (Object o : micro.getJSONArray("classes")) {
                JSONObject m = (JSONObject) o;
                if ("1".equals(m.getString("is_series"))) {
                    series.add(m);
                } else {
                    single.add(new JSONObject(m.getJSONArray("courses").getJSONObject(0)).fluentPut("series_id", m.get("series_id")));
                }
            }
            return AppServer.ok("", new JSONObject().fluentPut("category", micro.get("categories")).fluentPut("series", series)
                    .fluentPut("notseries", single));
        });
        server.route("/v3_9_1/weicourse/list", p -> {
            JSONArray list = new JSONArray();
            for (Object o : micro.getJSONArray("classes")) {
                if (p.get("keyword") == null || ((JSONObject) o).getString("keywords").equals(p.get("keyword"))) {
                    list.add(o);
                }
            }
            return AppServer.ok("", AppServer.page(list, AppServer.num(p, "page", 1), 10));
        });
        server.route("/v3_9_1/weicourse/detail", p -> {
            JSONObject m = AppServer.find(micro.getJSONArray("classes"), "series_id", p.get("series_id"));
            JSONObject c = m == null ? null : AppServer.find(m.getJSONArray("courses"), "course_id", p.get("course_id"));
            if (c == null) {
                return AppServer.refuse("课程不存在");
            }
            JSONArray recommend = new JSONArray();
            for (Object o : micro.getJSONArray("classes")) {
                // a series lists itself first; a single class recommends the others
                if ("1".equals(p.get("is_series")) ? o == m : o != m) {
                    recommend.add(o);
                }
            }
            return AppServer.ok("", new JSONObject().fluentPut("course_id", c.get("course_id")).fluentPut("name", c.get("name"))
                    .fluentPut("teacher", c.get("teacher")).fluentPut("introduce", m.get("introduce")).fluentPut("isfree", c.get("isfree"))
                    .fluentPut("video", server.getUrl() + "/video/file/" + c.get("course_id") + ".mp4").fluentPut("recommend", recommend));
        });
        serveFiles(server, "/video/file/", micro.getJSONArray("classes"), "course_id");

        // ---- beginner tutorial ----
        server.route("/v3_9_1/greenhand/course", p -> {
            JSONArray list = new JSONArray();
            for (Object o : data.getJSONArray("tutorials")) {
                JSONObject t = (JSONObject) o;
                list.add(new JSONObject().fluentPut("title", t.get("title")).fluentPut("image", t.get("image"))
                        .fluentPut("video", server.getUrl() + "/video/file/" + t.get("file") + ".mp4"));
            }
            return AppServer.ok("", list);
        });
        for (Object t : data.getJSONArray("tutorials")) {
            String name = ((JSONObject) t).getString("file");
            server.route("/video/file/" + name + ".mp4", p -> file(name));
        }
    }

    /** Serves the video file of each course of the given series, named by the course's field. */
    private static void serveFiles(AppServer server, String path, JSONArray series, String field) {
        for (Object s : series) {
            for (Object c : ((JSONObject) s).getJSONArray("courses")) {
                String name = ((JSONObject) c).getString(field);
                server.route(path + name + ".mp4", p -> file(name));
            }
        }
    }

    /** The bytes of a video file (a stand-in: the server keeps no real media). */
    static byte[] file(String name) {
        return ("stand-in video " + name).getBytes(StandardCharsets.UTF_8);
    }
}
