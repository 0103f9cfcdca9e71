// The stand-in server's paths for the teacher setting homework and picking students (see AppServer).
// The teacher's classes live in the store's "teacher" section; their books and units are the books'
// and units' sections (a unit's parts are its quizzes), and published homework goes to the exams'
// homework, which the students' 作业 tab lists (ExamRoutes).
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

class TeacherRoutes {

    static void register(AppServer server) {
        JSONObject teacher = server.store.getJSONObject("teacher");
        server.route("/v4/class/booklist", params -> {
            JSONObject cls = ownClass(teacher, params);
            if (cls == null) {
                return AppServer.refuse("没有这个班级");
            }
            JSONArray books = new JSONArray();
            for (Object id : cls.getJSONArray("books")) {
                JSONObject book = BookRoutes.book(server, String.valueOf(id));
                JSONObject item = new JSONObject();
                item.put("book_id", id);
                item.put("book_name", book.get("name"));
                item.put("type_code", book.get("type_code"));
                books.add(item);
            }
            return AppServer.ok("", books);
        });
        server.route("/v4/class/deletebook", params -> {
            JSONObject cls = ownClass(teacher, params);
            if (cls == null || !cls.getJSONArray("books").removeIf(id -> String.valueOf(id).equals(params.get("book_id")))) {
                return AppServer.refuse("没有这本书");
            }
            return AppServer.ok("删除成功", null);
        });
        server.route("/book/unitsofbook", params -> {
            if (BookRoutes.book(server, params.get("book_id")) == null) {
                return AppServer.refuse("没有这本书");
            }
            JSONArray units = new JSONArray();
            for (Object o : server.store.getJSONObject("units").getJSONArray("list")) {
                JSONObject unit = (JSONObject) o;
                if (!String.valueOf(unit.getIntValue("unit_id") / 100).equals(params.get("book_id"))) {
                    continue;
                }
                JSONObject lesson = new JSONObject();
                lesson.put("lesson_id", unit.get("unit_id"));
                lesson.put("lesson_name", unit.get("unit_name"));
                units.add(lesson);
            }
            return AppServer.ok("", units);
        });
        server.route("/v4/exam/quizs", params -> {
            JSONObject unit = UnitRoutes.unit(server, params.get("unit_id"));
            if (unit == null) {
                return AppServer.refuse("没有这个单元");
            }
            JSONArray quizs = new JSONArray();
            for (Object o : unit.getJSONArray("parts")) {
                JSONObject part = (JSONObject) o;
                JSONObject quiz = new JSONObject();
                quiz.put("quiz_id", part.getString("part_id"));
                quiz.put("quiz_name", part.get("part_name"));
                quiz.put("sentences_count", part.getJSONArray("sentences").size());
                quiz.put("score", UnitRoutes.scoreProportion(unit, part));
                quizs.add(quiz);
            }
            return AppServer.ok("", quizs);
        });
        server.route("/v4/exam/info", params -> {
            JSONObject unit = UnitRoutes.unit(server, params.get("unit_id"));
            if (unit == null) {
                return AppServer.refuse("没有这个单元");
            }
            boolean paid = BookRoutes.book(server, String.valueOf(unit.getIntValue("unit_id") / 100)).getDoubleValue("price_state") != 0;
            int score = 0;
            for (Object part : unit.getJSONArray("parts")) {
                score += UnitRoutes.scoreProportion(unit, (JSONObject) part);
            }
            JSONObject info = new JSONObject();
            info.put("id", unit.get("unit_id"));
            info.put("name", unit.getString("unit_name") + " 测评");
            info.put("quiz_number", String.valueOf(unit.getJSONArray("parts").size()));
            info.put("allow_time", unit.getString("allow_time"));
            info.put("total_score", String.valueOf(score));
            info.put("pay_need", paid ? "2" : "1");
            info.put("msg", paid ? teacher.getString("pay_msg") : "");
            return AppServer.ok("", info);
        });
        server.route("/v4/exam/create", params -> createExam(server, teacher, params));
        server.route("/class/member", params -> {
            JSONObject cls = ownClass(teacher, params);
            return cls == null ? AppServer.refuse("没有这个班级") : AppServer.ok("", cls.getJSONArray("students"));
        });
        server.route("/class/show", params -> {
            JSONObject cls = AppServer.find(teacher.getJSONArray("classes"), "cid", params.get("cid"));
            if (cls == null) {
                return AppServer.refuse("没有这个班级");
            }
            JSONObject info = pick(cls, "cid", "class_name", "teacher");
            info.put("student_count", cls.getJSONArray("students").size());
            return AppServer.ok("", info);
        });
        server.route("/class/delete", params -> {
            JSONObject cls = ownClass(teacher, params);
            if (cls == null) {
                return AppServer.refuse("没有这个班级");
            }
            teacher.getJSONArray("classes").remove(cls);
            return AppServer.ok("删除成功", null);
        });
    }

    /**
     * Publishes a unit's exam for the class, to the students named in uids (all of the class when
     * empty), as a homework of the exams section; its questions are the unit's (ExamRoutes).
     */
    private static JSONObject createExam(AppServer server, JSONObject teacher, Map<String, String> params) {
        JSONObject cls = ownClass(teacher, params);
        if (cls == null) {
            return AppServer.refuse("没有这个班级");
        }
        JSONObject unit = UnitRoutes.unit(server, params.get("unit_id"));
        if (unit == null || !String.valueOf(unit.getIntValue("unit_id") / 100).equals(params.get("book_id"))
                || !cls.getJSONArray("books").contains(unit.getIntValue("unit_id") / 100)) {
            return AppServer.refuse("班级没有这个单元");
        }
        try {
            Date deadline = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(params.get("deadline"));
            if (deadline.before(new Date())) {
                return AppServer.refuse("截止时间已过");
            }
        } catch (ParseException | NullPointerException e) {
            return AppServer.refuse("截止时间不对");
        }
        JSONArray uids = new JSONArray();
        String given = params.get("uids");
        for (Object o : cls.getJSONArray("students")) {
            String uid = ((JSONObject) o).getString("uid");
            if (given == null || given.isEmpty() || Arrays.asList(given.split(",")).contains(uid)) {
                uids.add(uid);
            }
        }
        if (given != null && !given.isEmpty() && uids.size() != given.split(",").length) {
            return AppServer.refuse("学生不在这个班级");
        }
        JSONArray homework = server.store.getJSONObject("exams").getJSONArray("homework");
        int jobId = 0;
        for (Object o : homework) {
            jobId = Math.max(jobId, ((JSONObject) o).getIntValue("job_id"));
        }
        JSONObject job = new JSONObject();
        job.put("job_id", String.valueOf(jobId + 1));
        job.put("teacher", params.get("uid"));
        job.put("class_id", params.get("cid"));
        job.put("unit_id", params.get("unit_id"));
        job.put("title", unit.getString("unit_name") + " 测评");
        job.put("type_code", "3");
        job.put("end_time", params.get("deadline"));
        job.put("allow_time", unit.getString("allow_time"));
        job.put("level", 1);
        job.put("description", "");
        job.put("uids", uids);
        // newest first, as the students' list shows it
        homework.add(0, job);
        return AppServer.ok("发布成功", pick(job, "job_id"));
    }

    /** The class named by cid when the uid asking is its teacher. */
    private static JSONObject ownClass(JSONObject teacher, Map<String, String> params) {
        JSONObject cls = AppServer.find(teacher.getJSONArray("classes"), "cid", params.get("cid"));
        return cls != null && cls.getString("teacher").equals(params.get("uid")) ? cls : null;
    }

    private static JSONObject pick(JSONObject from, String... fields) {
        JSONObject to = new JSONObject();
        for (String field : fields) {
            to.put(field, from.get(field));
        }
        return to;
    }
}
