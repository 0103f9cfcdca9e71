// The stand-in server's paths for question analysis and mock exams (see AppServer). The store's
// "mock" section holds the mock exams (practices), the submitted results, each part's analysis
// videos with who has unlocked them; a user's keys are the key_num of the users list (VipRoutes sells
// them for coins).
package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

class MockRoutes {

    static void register(AppServer server) {
        JSONObject mock = server.store.getJSONObject("mock");
        server.route("/v3_9_1/exercise/upload", params -> {
            JSONObject practice = AppServer.find(mock.getJSONArray("practices"), "practice_id", params.get("exercise_id"));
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
        server.route("/v3_9/chargebook/listofsubmit", params -> {
            JSONObject practice = AppServer.find(mock.getJSONArray("practices"), "practice_id", params.get("exercise_id"));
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
            data.put("name", practice.get("name"));
            data.put("commit_list", mine.subList(from, Math.min(mine.size(), from + size)));
            return AppServer.ok("", data);
        });
        server.route("/v4_5_2/practice/check-video", params -> {
            JSONObject part = AppServer.find(mock.getJSONArray("analysis"), "quiz_id", params.get("quiz_id"));
            if (part == null) {
                return AppServer.refuse("这道题没有解析");
            }
            JSONArray sentences = new JSONArray();
            for (Object o : part.getJSONArray("sentences")) {
                JSONObject sentence = (JSONObject) o;
                JSONObject state = new JSONObject();
                state.put("is_video", sentence.getString("is_video"));
                state.put("is_unlock", sentence.getJSONArray("unlocked").contains(params.get("uid")) ? "1" : "0");
                sentences.add(state);
            }
            JSONObject data = new JSONObject();
            data.put("sentences", sentences);
            return AppServer.ok("", data);
        });
        server.route("/v4_5_2/practice/video-unlock", params -> {
            JSONObject user = server.findUser("uid", params.get("uid"));
            JSONObject sentence = null;
            for (Object part : mock.getJSONArray("analysis")) {
                sentence = sentence != null ? sentence
                        : AppServer.find(((JSONObject) part).getJSONArray("sentences"), "sentence_id", params.get("sentence_id"));
            }
            if (user == null || sentence == null || !"1".equals(sentence.getString("is_video"))) {
                return AppServer.refuse("没有这个解析视频");
            }
            JSONArray unlocked = sentence.getJSONArray("unlocked");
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
}
