// The stand-in server's paths for daily practice, ranks and training history (see AppServer); today's
// sentence reaches the 伴读博士 tab with the day's practice (ContestRoutes).
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class DailyRoutes {
    private static final int PAGE_SIZE = 10;

    static void register(AppServer server) {
        JSONObject daily = server.store.getJSONObject("daily");
        server.route("/v3_9_1/daily/upload", p -> upload(server, daily, p));
        server.route("/v3_9_1/daily/statistics", p -> statistics(server, daily, p));
        server.route("/v3_9_1/daily/gethistory", p -> history(server, daily, p));
        server.route("/v3_9_1/daily/explain", p -> AppServer.ok("", daily.getJSONArray("explain")));
    }

    /** Today's sentence (one a day, in turn) with the user's best score of it. */
    static JSONObject today(AppServer server, String uid) {
        JSONObject daily = server.store.getJSONObject("daily");
        JSONArray sentences = daily.getJSONArray("sentences");
        JSONObject today = sentences.getJSONObject((int) (LocalDate.now().toEpochDay() % sentences.size()));
        List<JSONObject> ranked = ranked(daily, today.getString("daily_id"));
        JSONObject mine = AppServer.find(ranked, "uid", uid);
        JSONObject sentence = new JSONObject();
        sentence.put("daily_id", today.getString("daily_id"));
        sentence.put("sentence_content", today.getString("sentence_content"));
        sentence.put("max_score", mine == null ? "暂无" : mine.getString("score"));
        sentence.put("max_score_time", mine == null ? "暂无" : mine.getString("submit_time"));
        sentence.put("percent", percent(ranked, mine));
        sentence.put("total_days", String.valueOf(days(daily, uid)));
        return sentence;
    }

    /** Keeps a scored reading of a daily sentence; answers with the user's best of it. */
    private static JSONObject upload(AppServer server, JSONObject daily, Map<String, String> p) {
        JSONObject user = server.findUser("uid", p.get("uid"));
        JSONObject sentence = AppServer.find(daily.getJSONArray("sentences"), "daily_id", p.get("sentence_id"));
        if (user == null || sentence == null) {
            return AppServer.refuse("没有这个句子");
        }
        double score;
        try {
            score = Double.parseDouble(p.get("sentence_score"));
        } catch (RuntimeException e) {
            return AppServer.refuse("分数有误");
        }
        JSONObject attempt = new JSONObject();
        attempt.put("uid", user.getString("uid"));
        attempt.put("real_name", user.getString("name"));
        attempt.put("avatar", user.getString("avatar"));
        attempt.put("daily_id", p.get("sentence_id"));
        attempt.put("score", score);
        attempt.put("submit_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        attempt.put("mp3", p.getOrDefault("mp3", ""));
        daily.getJSONArray("scores").add(attempt);
        List<JSONObject> ranked = ranked(daily, p.get("sentence_id"));
        JSONObject best = AppServer.find(ranked, "uid", user.getString("uid"));
        JSONObject data = new JSONObject();
        data.put("score", best.getDoubleValue("score"));
        data.put("days", String.valueOf(days(daily, user.getString("uid"))));
        data.put("percent", percent(ranked, best));
        data.put("submit_time", attempt.getString("submit_time"));
        return AppServer.ok("提交成功", data);
    }

    /** The rank of a daily sentence: each user's best score, highest first. */
    private static JSONObject statistics(AppServer server, JSONObject daily, Map<String, String> p) {
        if (server.findUser("uid", p.get("uid")) == null) {
            return AppServer.refuse("用户不存在");
        }
        List<JSONObject> ranked = ranked(daily, p.get("daily_id"));
        if (ranked.isEmpty()) {
            return AppServer.refuse("还没有同学参加这次练习");
        }
        JSONObject data = new JSONObject();
        data.put("total", String.valueOf(ranked.size()));
        data.put("rank", ranked);
        JSONObject mine = AppServer.find(ranked, "uid", p.get("uid"));
        if (mine != null) {
            JSONObject my = new JSONObject();
            my.put("score", mine.getString("score"));
            my.put("order", String.valueOf(ranked.indexOf(mine) + 1));
            my.put("max_score_time", mine.getString("submit_time"));
            data.put("my", my);
            data.put("message", "你超过了" + percent(ranked, mine) + "%的同学");
        } else {
            data.put("message", "快来挑战今天的句子吧");
        }
        return AppServer.ok("", data);
    }

    /** The user's past training, one item per sentence practised, latest first, a page at a time. */
    private static JSONObject history(AppServer server, JSONObject daily, Map<String, String> p) {
        if (server.findUser("uid", p.get("uid")) == null) {
            return AppServer.refuse("用户不存在");
        }
        Map<String, JSONObject> items = new LinkedHashMap<>();
        JSONArray scores = daily.getJSONArray("scores");
        for (int i = scores.size() - 1; i >= 0; i--) {
            JSONObject attempt = scores.getJSONObject(i);
            if (!attempt.getString("uid").equals(p.get("uid")) || items.containsKey(attempt.getString("daily_id"))) {
                continue;
            }
            JSONObject item = new JSONObject();
            item.put("job_id", attempt.getString("daily_id"));
            item.put("stu_job_id", attempt.getString("daily_id") + p.get("uid"));
            JSONObject best = AppServer.find(ranked(daily, attempt.getString("daily_id")), "uid", p.get("uid"));
            item.put("name", sentence(daily, attempt.getString("daily_id")) + " 最高" + best.getString("score") + "分");
            item.put("type_code", "1");
            item.put("end_time", attempt.getString("submit_time") + ":00");
            item.put("percent", "100");
            item.put("comment", "");
            items.put(attempt.getString("daily_id"), item);
        }
        int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
        List<JSONObject> all = new ArrayList<>(items.values());
        if ((page - 1) * PAGE_SIZE >= all.size()) {
            return AppServer.refuse("没有更多记录了");
        }
        JSONObject data = new JSONObject();
        data.put("list", all.subList((page - 1) * PAGE_SIZE, Math.min(all.size(), page * PAGE_SIZE)));
        return AppServer.ok("", data);
    }

    /** Each user's best attempt at a sentence, highest score first, earlier first on a tie. */
    private static List<JSONObject> ranked(JSONObject daily, String dailyId) {
        Map<String, JSONObject> best = new LinkedHashMap<>();
        for (Object o : daily.getJSONArray("scores")) {
            JSONObject attempt = (JSONObject) o;
            JSONObject old = best.get(attempt.getString("uid"));
            if (attempt.getString("daily_id").equals(dailyId) && (old == null || attempt.getDoubleValue("score") > old.getDoubleValue("score"))) {
                best.put(attempt.getString("uid"), attempt);
            }
        }
        List<JSONObject> ranked = new ArrayList<>(best.values());
        ranked.sort(Comparator.comparingDouble((JSONObject a) -> -a.getDoubleValue("score")).thenComparing(a -> a.getString("submit_time")));
        return ranked;
    }

    /** The share of the other users that the attempt beats. */
    private static String percent(List<JSONObject> ranked, JSONObject mine) {
        if (mine == null || ranked.size() < 2) {
            return mine == null ? "0" : "100";
        }
        return String.valueOf((ranked.size() - 1 - ranked.indexOf(mine)) * 100 / (ranked.size() - 1));
    }

    /** On how many days the user practised. */
    private static int days(JSONObject daily, String uid) {
        List<String> days = new ArrayList<>();
        for (Object o : daily.getJSONArray("scores")) {
            JSONObject attempt = (JSONObject) o;
            String day = attempt.getString("submit_time").substring(0, 10);
            if (attempt.getString("uid").equals(uid) && !days.contains(day)) {
                days.add(day);
            }
        }
        return days.size();
    }

    private static String sentence(JSONObject daily, String dailyId) {
        JSONObject sentence = AppServer.find(daily.getJSONArray("sentences"), "daily_id", dailyId);
        return sentence == null ? "" : sentence.getString("sentence_content");
    }
}
