// The stand-in server's paths for question analysis and mock exams (see AppServer). A mock exam or
// unit test (a practice) is a unit of the units section with a practice_id; a section's analysis
// videos are the md5_code of its sentences there; the store's "mock" section holds the submitted
// results and, by sentence, who has unlocked its video; a user's keys are the key_num of the users
// list (VipRoutes sells them for coins).
package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

class MockRoutes {

    static void register(AppServer server) {
        JSONObject mock = server.store.getJSONObject("mock");
        server.route("/v3_9_1/exercise/upload", params -> {
            JSONObject practice = AppServer.find(server.store.getJSONObject("units").getJSONArray("list"), "practice_id", params.get("exercise_id"));
            if (server.findUser("uid", params.get("uid")) == null || practice == null) {
                return AppServer.refuse("没有这次练习");
            }
            JSONArray results = mock.getJSONArray("results");
            JSONObject result = new JSONObject();
            result.put("record_id", String.valueOf(results.size() + 1));
            result.put("uid", params.get("uid"));
            result.put("exercise_id", params.get("exercise_id"));
            result.put("score", params.get("score"));
            result.put("spend_time", params.get("spend_time"));
            result.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            result.put("sentences", JSON.parseArray(params.get("sentences")));
            results.add(result);
            double max = 0;
            for (Object o : results) {
                JSONObject r = (JSONObject) o;
                if (r.getString("uid").equals(params.get("uid")) && r.getString("exercise_id").equals(params.get("exercise_id"))) {
                    max = Math.max(max, r.getDoubleValue("score"));
                }
            }
            JSONObject data = new JSONObject();
            data.put("max_score", String.valueOf(max));
            data.put("commit_time", result.get("create_time"));
            return AppServer.ok("提交成功", data);
        });
        server.route("/v3_9_1/exercise/detail", params -> detail(server, mock, params));
        server.route("/v3_9/chargebook/listofsubmit", params -> {
            JSONObject practice = AppServer.find(server.store.getJSONObject("units").getJSONArray("list"), "practice_id", params.get("exercise_id"));
            if (practice == null) {
                return AppServer.refuse("没有这次练习");
            }
            JSONArray mine = new JSONArray();
            JSONArray results = mock.getJSONArray("results");
            for (int i = results.size() - 1; i >= 0; i--) {
                JSONObject r = results.getJSONObject(i);
                if (r.getString("uid").equals(params.get("uid")) && r.getString("exercise_id").equals(params.get("exercise_id"))) {
                    JSONObject row = new JSONObject();
                    for (String field : new String[]{"record_id", "create_time", "score"}) {
                        row.put(field, r.get(field));
                    }
                    mine.add(row);
                }
            }
            int size = Integer.parseInt(params.get("size"));
            int from = Math.min(mine.size(), (Integer.parseInt(params.get("page")) - 1) * size);
            JSONObject data = new JSONObject();
            data.put("name", practice.get("unit_name"));
            data.put("commit_list", mine.subList(from, Math.min(mine.size(), from + size)));
            return AppServer.ok("", data);
        });
        server.route("/v4_5_2/practice/check-video", params -> {
            // a section's id is its unit's id and one digit
            JSONObject unit = UnitRoutes.unit(server, String.valueOf(AppServer.num(params, "quiz_id", 0) / 10));
            JSONObject part = unit == null ? null : AppServer.find(unit.getJSONArray("parts"), "part_id", params.get("quiz_id"));
            if (part == null) {
                return AppServer.refuse("这道题没有解析");
            }
            JSONArray sentences = new JSONArray();
            for (Object o : part.getJSONArray("sentences")) {
                JSONObject sentence = (JSONObject) o;
                JSONObject state = new JSONObject();
                state.put("is_video", sentence.containsKey("md5_code") ? "1" : "0");
                state.put("is_unlock", unlocked(mock, sentence).contains(params.get("uid")) ? "1" : "0");
                sentences.add(state);
            }
            JSONObject data = new JSONObject();
            data.put("sentences", sentences);
            return AppServer.ok("", data);
        });
        server.route("/v4_5_2/practice/video-unlock", params -> {
            JSONObject user = server.findUser("uid", params.get("uid"));
            // a sentence's id is its section's id and one digit
            JSONObject unit = UnitRoutes.unit(server, String.valueOf(AppServer.num(params, "sentence_id", 0) / 100));
            JSONObject sentence = null;
            for (Object part : unit == null ? new JSONArray() : unit.getJSONArray("parts")) {
                sentence = sentence != null ? sentence
                        : AppServer.find(((JSONObject) part).getJSONArray("sentences"), "sentence_id", params.get("sentence_id"));
            }
            if (user == null || sentence == null || !sentence.containsKey("md5_code")) {
                return AppServer.refuse("没有这个解析视频");
            }
            JSONArray unlocked = unlocked(mock, sentence);
            if (!unlocked.contains(params.get("uid"))) {
                if (user.getIntValue("key_num") < 1) {
                    return AppServer.refuse("钥匙不足，请先兑换钥匙");
                }
                user.put("key_num", user.getIntValue("key_num") - 1);
                unlocked.add(params.get("uid"));
            }
            return AppServer.ok("解锁成功", null);
        });
    }

    /** The users who have unlocked the sentence's analysis video. */
    private static JSONArray unlocked(JSONObject mock, JSONObject sentence) {
        JSONObject all = mock.getJSONObject("unlocked");
        if (!all.containsKey(sentence.getString("sentence_id"))) {
            all.put(sentence.getString("sentence_id"), new JSONArray());
        }
        return all.getJSONArray(sentence.getString("sentence_id"));
    }

    /** A practice's questions with the user's answers of one submission (record_id, else the last). */
    private static JSONObject detail(AppServer server, JSONObject mock, Map<String, String> params) {
        JSONObject unit = AppServer.find(server.store.getJSONObject("units").getJSONArray("list"), "practice_id", params.get("exercise_id"));
        JSONObject result = null;
        double max = 0;
        for (Object o : mock.getJSONArray("results")) {
            JSONObject r = (JSONObject) o;
            if (r.getString("uid").equals(params.get("uid")) && r.getString("exercise_id").equals(params.get("exercise_id"))) {
                max = Math.max(max, r.getDoubleValue("score"));
                if (params.getOrDefault("record_id", "").isEmpty() || r.getString("record_id").equals(params.get("record_id"))) {
                    result = r;
                }
            }
        }
        if (unit == null || result == null) {
            return AppServer.refuse("还没有练习记录");
        }
        JSONArray quizs = new JSONArray();
        for (Object p : unit.getJSONArray("parts")) {
            JSONObject part = (JSONObject) p;
            JSONObject quiz = new JSONObject();
            quiz.put("quiz_id", part.get("part_id"));
            quiz.put("quiz_name", part.get("part_name"));
            for (String field : new String[]{"quiz_type", "homework_type", "description", "click_number"}) {
                quiz.put(field, part.get(field));
            }
            quiz.put("score_proportion", String.valueOf(UnitRoutes.scoreProportion(unit, part)));
            JSONArray list = new JSONArray();
            for (Object o : part.getJSONArray("sentences")) {
                JSONObject sentence = (JSONObject) o;
                JSONObject answer = AppServer.find(result.getJSONArray("sentences"), "sentence_id", sentence.get("sentence_id"));
                JSONObject item = new JSONObject();
                item.put("sentence_id", sentence.get("sentence_id"));
                item.put("quiz_id", part.get("part_id"));
                item.put("en", sentence.get("english"));
                item.put("answer", sentence.get("answer"));
                item.put("mp3", server.getUrl() + UnitRoutes.mp3Path(sentence));
                item.put("img_path", new JSONArray());
                item.put("words_score", answer == null ? new JSONArray() : answer.get("words_score"));
                item.put("seconds", answer == null ? 0 : answer.getIntValue("seconds"));
                item.put("stu_mp3", answer == null ? "" : answer.getString("mp3"));
                item.put("stu_score", answer == null ? null : answer.getString("score"));
                list.add(item);
            }
            quiz.put("sentence_list", list);
            quizs.add(quiz);
        }
        JSONObject data = new JSONObject();
        data.put("quizs", quizs);
        data.put("book_id", unit.getIntValue("unit_id") / 100);
        data.put("unit_name", unit.get("unit_name"));
        data.put("max_score", String.valueOf(max));
        data.put("commit_time", result.get("create_time"));
        return AppServer.ok("", data);
    }
}
