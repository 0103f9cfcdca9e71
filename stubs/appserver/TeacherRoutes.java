// The stand-in server's paths for the teacher setting homework and picking students (see AppServer).
// The teacher's classes, their books with units and quizzes, and the homework that teachers have
// published live in the store's "teacher" section.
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
                JSONObject book = AppServer.find(teacher.getJSONArray("books"), "book_id", String.valueOf(id));
                books.add(pick(book, "book_id", "book_name", "type_code"));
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
            JSONObject book = AppServer.find(teacher.getJSONArray("books"), "book_id", params.get("book_id"));
            if (book == null) {
                return AppServer.refuse("没有这本书");
            }
            JSONArray units = new JSONArray();
            for (Object o : book.getJSONArray("units")) {
                JSONObject unit = (JSONObject) o;
                JSONObject lesson = new JSONObject();
                lesson.put("lesson_id", unit.get("unit_id"));
                lesson.put("lesson_name", unit.get("unit_name"));
                units.add(lesson);
            }
            return AppServer.ok("", units);
        });
        server.route("/v4/exam/quizs", params -> {
            JSONObject unit = findUnit(teacher, params.get("unit_id"));
            return unit == null ? AppServer.refuse("没有这个单元") : AppServer.ok("", unit.getJSONArray("quizs"));
        });
        server.route("/v4/exam/info", params -> {
            JSONObject unit = findUnit(teacher, params.get("unit_id"));
            if (unit == null) {
                return AppServer.refuse("没有这个单元");
            }
            JSONObject book = bookOf(teacher, unit);
            int score = 0;
            for (Object quiz : unit.getJSONArray("quizs")) {
                score += ((JSONObject) quiz).getIntValue("score");
            }
            JSONObject info = new JSONObject();
            info.put("id", unit.get("unit_id"));
            info.put("name", unit.getString("unit_name") + " 测评");
            info.put("quiz_number", String.valueOf(unit.getJSONArray("quizs").size()));
            info.put("allow_time", unit.getString("allow_time"));
            info.put("total_score", String.valueOf(score));
            info.put("pay_need", book.getString("pay_need"));
            info.put("msg", book.getString("pay_msg"));
            return AppServer.ok("", info);
        });
        server.route("/v4/exam/create", params -> createExam(teacher, params));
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
     * empty), and keeps it in the teacher section's homework list.
     */
    private static JSONObject createExam(JSONObject teacher, Map<String, String> params) {
        JSONObject cls = ownClass(teacher, params);
        if (cls == null) {
            return AppServer.refuse("没有这个班级");
        }
        JSONObject unit = findUnit(teacher, params.get("unit_id"));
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
        JSONArray homework = teacher.getJSONArray("homework");
        int jobId = 0;
        for (Object o : homework) {
            jobId = Math.max(jobId, ((JSONObject) o).getIntValue("job_id"));
        }
        JSONObject job = new JSONObject();
        job.put("job_id", jobId + 1);
        job.put("teacher", params.get("uid"));
        job.put("cid", params.get("cid"));
        job.put("book_id", params.get("book_id"));
        job.put("unit_id", params.get("unit_id"));
        job.put("name", unit.getString("unit_name") + " 测评");
        job.put("deadline", params.get("deadline"));
        job.put("uids", uids);
        homework.add(job);
        return AppServer.ok("发布成功", pick(job, "job_id"));
    }

    /** The class named by cid when the uid asking is its teacher. */
    private static JSONObject ownClass(JSONObject teacher, Map<String, String> params) {
        JSONObject cls = AppServer.find(teacher.getJSONArray("classes"), "cid", params.get("cid"));
        return cls != null && cls.getString("teacher").equals(params.get("uid")) ? cls : null;
    }

    private static JSONObject findUnit(JSONObject teacher, String unitId) {
        for (Object book : teacher.getJSONArray("books")) {
            JSONObject unit = AppServer.find(((JSONObject) book).getJSONArray("units"), "unit_id", unitId);
            if (unit != null) {
                return unit;
            }
        }
        return null;
    }

    /** A unit's book: unit ids are book id * 100 + n. */
    private static JSONObject bookOf(JSONObject teacher, JSONObject unit) {
        return AppServer.find(teacher.getJSONArray("books"), "book_id", String.valueOf(unit.getIntValue("unit_id") / 100));
    }

    private static JSONObject pick(JSONObject from, String... fields) {
        JSONObject to = new JSONObject();
        for (String field : fields) {
            to.put(field, from.get(field));
        }
        return to;
    }
}
