// The stand-in server's paths for a book's units, downloads and unit parts (see AppServer).
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

class UnitRoutes {

    static void register(AppServer server) {
        server.route("/v4_3_0/book/unitsofbook", params -> unitsOfBook(server, params, false));
        server.route("/v3_7/book/unitsofbook", params -> unitsOfBook(server, params, true));
        server.route("/v4_5_2/practice/download", params -> download(server, params, false));
        server.route("/v4_5_2/practice/download-for-type8", params -> download(server, params, true));
        server.route("/v3_9/download/downloadlist", params -> records(server, params));
        server.route("/v3_7/download/deletedownloadrecord", params -> deleteRecord(server, params));
        // each sentence's sample audio, the bytes made from its text; a type-8 sentence's pictures,
        // its reference answer (its text and translation) and its analysis video at the paths it gives
        for (Object u : server.store.getJSONObject("units").getJSONArray("list")) {
            for (Object p : ((JSONObject) u).getJSONArray("parts")) {
                for (Object s : ((JSONObject) p).getJSONArray("sentences")) {
                    JSONObject sentence = (JSONObject) s;
                    byte[] audio = ("ID3" + sentence.getString("english")).getBytes(StandardCharsets.UTF_8);
                    server.route(mp3Path(sentence), params -> audio);
                    if (sentence.containsKey("pdf_path")) {
                        for (Object path : sentence.getJSONArray("img_path")) {
                            server.route((String) path, params -> ("stand-in picture " + path).getBytes(StandardCharsets.UTF_8));
                        }
                        byte[] answer = (sentence.getString("english") + "\n" + sentence.getString("chinese")).getBytes(StandardCharsets.UTF_8);
                        server.route(sentence.getString("pdf_path"), params -> answer);
                    }
                    if (sentence.containsKey("md5_code")) {
                        String video = sentence.getString("md5_code");
                        server.route("/video/play/" + video + ".mp4", params -> VideoRoutes.file(video));
                    }
                }
            }
        }
    }

    static String mp3Path(JSONObject sentence) {
        return "/files/units/" + sentence.getLongValue("sentence_id") + ".mp3";
    }

    static JSONObject unit(AppServer server, String unitId) {
        return AppServer.find(server.store.getJSONObject("units").getJSONArray("list"), "unit_id", unitId);
    }

    /** A part's share of its unit's full mark: its own, else an even share. */
    static int scoreProportion(JSONObject unit, JSONObject part) {
        return part.containsKey("score_proportion") ? part.getIntValue("score_proportion")
                : 100 / unit.getJSONArray("parts").size();
    }

    private static String bookId(JSONObject unit) {
        return String.valueOf(unit.getLongValue("unit_id") / 100);
    }

    /** The units of a book, each with whether it is charged, and whether the user may use them all. */
    private static JSONObject unitsOfBook(AppServer server, Map<String, String> params, boolean old) {
        JSONObject book = BookRoutes.book(server, params.get("book_id"));
        if (book == null || server.findUser("uid", params.get("user_id")) == null) {
            return AppServer.refuse("没有这本书");
        }
        JSONArray list = new JSONArray();
        for (Object o : server.store.getJSONObject("units").getJSONArray("list")) {
            JSONObject unit = (JSONObject) o;
            if (bookId(unit).equals(book.getString("id"))) {
                JSONObject item = new JSONObject();
                item.put("unit_id", unit.get("unit_id"));
                item.put("unit_name", unit.get("unit_name"));
                item.put("charge_state", unit.get("charge_state"));
                item.put("size", unit.getJSONArray("parts").size());
                list.add(item);
            }
        }
        boolean open = BookRoutes.isOpen(server, book, params.get("user_id"));
        JSONObject data = new JSONObject();
        data.put("unit_list", list);
        data.put("paystate", old ? (open ? "1" : "0") : (open ? 1 : 0));
        if (!old) {
            data.put("book_name", book.get("name"));
            data.put("type_code", book.get("type_code"));
            data.put("cover", book.get("images"));
            data.put("is_notify", 0);
        }
        return AppServer.ok("", data);
    }

    /**
     * A unit's whole content (lesson, parts, sentences with their files at this server) for a user
     * who may have it: a charged unit of a locked book is refused. The download goes on the
     * user's download record.
     */
    private static JSONObject download(AppServer server, Map<String, String> params, boolean type8) {
        JSONObject unit = unit(server, params.get("unit_id"));
        String uid = params.get("user_id");
        if (unit == null || server.findUser("uid", uid) == null) {
            return AppServer.refuse("没有这个单元");
        }
        JSONObject book = BookRoutes.book(server, bookId(unit));
        if (unit.getIntValue("charge_state") == 2 && !BookRoutes.isOpen(server, book, uid)) {
            return AppServer.refuse("请先解锁教辅书");
        }
        JSONArray quizzes = new JSONArray();
        for (Object p : unit.getJSONArray("parts")) {
            JSONObject part = (JSONObject) p;
            JSONArray sentences = new JSONArray();
            for (Object s : part.getJSONArray("sentences")) {
                JSONObject sentence = (JSONObject) s;
                JSONObject item = new JSONObject();
                item.put(type8 ? "id" : "sentence_id", sentence.get("sentence_id"));
                item.put(type8 ? "content" : "english", sentence.get("english"));
                item.put(type8 ? "key_points" : "chinese", sentence.get("chinese"));
                item.put("mp3_path", server.getUrl() + mp3Path(sentence));
                if (!type8) {
                    for (String field : new String[]{"answer", "mock_time", "answer_time"}) {
                        item.put(field, sentence.get(field));
                    }
                    item.put("img_path", sentence.getOrDefault("img_path", ""));
                } else {
                    JSONArray images = new JSONArray();
                    for (Object path : sentence.getJSONArray("img_path")) {
                        images.add(server.getUrl() + path);
                    }
                    item.put("img_path", images);
                    item.put("pdf_path", server.getUrl() + sentence.getString("pdf_path"));
                    for (String field : new String[]{"md5_code", "video_title", "video_teacher", "knowledge_points"}) {
                        item.put(field, sentence.get(field));
                    }
                }
                sentences.add(item);
            }
            JSONObject quiz = new JSONObject();
            quiz.put("quiz_id", part.get("part_id"));
            quiz.put("quiz_name", part.get("part_name"));
            quiz.put("description", part.get("description"));
            quiz.put("quiz_type", part.get("quiz_type"));
            quiz.put("homework_type", part.get("homework_type"));
            quiz.put("score_proportion", scoreProportion(unit, part));
            quiz.put("click_number", part.get("click_number"));
            quiz.put(type8 ? "sentences" : "sentence_list", sentences);
            quizzes.add(quiz);
        }
        JSONObject lesson = new JSONObject();
        lesson.put("lesson_id", unit.get("unit_id"));
        lesson.put("lesson_name", unit.get("unit_name"));
        lesson.put("quiz_list", quizzes);
        JSONArray lessons = new JSONArray();
        lessons.add(lesson);
        JSONObject data = new JSONObject();
        data.put("unit_id", unit.get("unit_id"));
        data.put("unit_name", unit.get("unit_name"));
        data.put("allow_time", unit.get("allow_time"));
        data.put("practice_id", unit.get("practice_id"));
        data.put("book_id", book.getIntValue("id"));
        data.put("book_category", book.getString("category"));
        data.put("book_type", book.getString("type_code"));
        data.put("lesson_list", lessons);
        addRecord(server, uid, unit, book);
        return AppServer.ok("", data);
    }

    private static JSONArray userRecords(AppServer server, String uid) {
        JSONObject records = server.store.getJSONObject("units").getJSONObject("records");
        if (!records.containsKey(uid)) {
            records.put(uid, new JSONArray());
        }
        return records.getJSONArray(uid);
    }

    /** Newest first; a unit downloaded again moves to the top. */
    private static void addRecord(AppServer server, String uid, JSONObject unit, JSONObject book) {
        JSONArray records = userRecords(server, uid);
        records.removeIf(r -> ((JSONObject) r).getString("unit_id").equals(unit.getString("unit_id")));
        JSONObject record = new JSONObject();
        record.put("unit_id", unit.get("unit_id"));
        record.put("unit_name", unit.get("unit_name"));
        record.put("book_name", book.get("name"));
        record.put("book_category", book.get("category"));
        records.add(0, record);
    }

    /** One page of the user's download record. */
    private static JSONObject records(AppServer server, Map<String, String> params) {
        if (server.findUser("uid", params.get("user_id")) == null) {
            return AppServer.refuse("请先登录");
        }
        JSONArray records = userRecords(server, params.get("user_id"));
        int size = Integer.parseInt(params.getOrDefault("pageSize", "10"));
        int page = Integer.parseInt(params.getOrDefault("curPage", "1"));
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * size; i < records.size() && i < page * size; i++) {
            data.add(records.get(i));
        }
        return AppServer.ok("", data);
    }

    private static JSONObject deleteRecord(AppServer server, Map<String, String> params) {
        if (server.findUser("uid", params.get("user_id")) == null) {
            return AppServer.refuse("请先登录");
        }
        boolean removed = userRecords(server, params.get("user_id"))
                .removeIf(r -> ((JSONObject) r).getString("unit_id").equals(params.get("unit_id")));
        return removed ? AppServer.ok("删除成功", null) : AppServer.refuse("没有这条记录");
    }
}
