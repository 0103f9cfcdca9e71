// The stand-in server's paths for homework, the test catalog and doing a test (see AppServer), and
// the evaluation server that scores a recording (the online scoring engine's server). The exams
// section's homework holds the class homework (teachers publish it through TeacherRoutes: then its
// questions are its unit's) and, with no class, the 伴读博士 tab's practices and the contest stages'
// tests (ContestRoutes).
package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ExamRoutes {
    /** The recordings that the evaluation server scored, by file name; it serves them back. */
    private static final Map<String, byte[]> RECORDINGS = new HashMap<>();

    static void register(AppServer server) {
        JSONObject exams = server.store.getJSONObject("exams");
        server.route("/v3_9_1/homework/list", p -> list(server, exams, p));
        server.route("/v3_9_1/homework/catalog", p -> catalog(server, exams, p));
        server.route("/v3_9_1/homework/detail", p -> detail(server, exams, p));
        server.route("/v3_9_1/homework/upload", p -> upload(server, exams, p));
        server.route("/v4_2_0/homework/job-rank", p -> rank(server, exams, p));
        server.route("/v4_2_0/engine/choose", p -> {
            JSONObject data = new JSONObject();
            data.put("engine", exams.getIntValue("engine"));
            return AppServer.ok("", data);
        });
        server.route("/v1/evaluate", p -> evaluate(server, exams, p));
        server.route("/v1/record", p -> RECORDINGS.getOrDefault(p.get("id"), new byte[0]));
        server.route("/score/restrict", p -> restrict(server, exams, p));
        server.route("/v3_9_1/homework/videoofquiz", p -> videoOfQuiz(server, exams, p.get("quiz_id")));
        for (Object o : exams.getJSONArray("homework")) {
            // a homework made from a unit has no video questions
            for (Object q : (JSONArray) ((JSONObject) o).getOrDefault("quizs", new JSONArray())) {
                String video = ((JSONObject) q).getString("video");
                if (video != null) {
                    server.route("/video/file/" + video + ".mp4", p -> VideoRoutes.file(video));
                }
            }
        }
    }

    /** A video question's video and its sentences, each starting where the one before ends. */
    private static JSONObject videoOfQuiz(AppServer server, JSONObject exams, String quizId) {
        for (Object o : exams.getJSONArray("homework")) {
            JSONObject quiz = AppServer.find(quizs(server, (JSONObject) o), "quiz_id", quizId);
            if (quiz != null && quiz.containsKey("video")) {
                JSONArray list = new JSONArray();
                String start = "0";
                for (Object s : quiz.getJSONArray("sentences")) {
                    JSONObject sentence = (JSONObject) s;
                    list.add(new JSONObject().fluentPut("sentence_id", sentence.get("sentence_id")).fluentPut("en", sentence.get("en"))
                            .fluentPut("mp4_start_time", start).fluentPut("mp4_end_time", sentence.get("video_end")));
                    start = sentence.getString("video_end");
                }
                return AppServer.ok("", new JSONObject().fluentPut("mp4", server.getUrl() + "/video/file/" + quiz.getString("video") + ".mp4")
                        .fluentPut("sentence_list", list));
            }
        }
        return AppServer.refuse("没有这道视频题");
    }

    /** The homework that the user's class was set, with the user's progress. */
    private static JSONObject list(AppServer server, JSONObject exams, Map<String, String> p) {
        JSONObject user = server.findUser("uid", p.get("uid"));
        if (user == null) {
            return AppServer.refuse("用户不存在");
        }
        JSONArray list = new JSONArray();
        for (Object o : exams.getJSONArray("homework")) {
            JSONObject job = (JSONObject) o;
            if (!job.getString("class_id").isEmpty() && given(job, user)) {
                list.add(card(exams, job, user).fluentPut("type_code", job.getString("type_code"))
                        .fluentPut("end_time", job.getString("end_time")));
            }
        }
        JSONObject data = new JSONObject();
        data.put("list", list);
        return list.isEmpty() ? AppServer.refuse("暂无作业") : AppServer.ok("", data);
    }

    private static JSONObject catalog(AppServer server, JSONObject exams, Map<String, String> p) {
        JSONObject user = server.findUser("uid", p.get("uid"));
        JSONObject job = job(server, exams, p);
        if (user == null || job == null || !given(job, user)) {
            return AppServer.refuse("没有这项作业");
        }
        String stuJobId = stuJobId(job, user);
        JSONObject best = best(exams, stuJobId);
        JSONObject last = last(exams, stuJobId);
        JSONObject homework = new JSONObject();
        for (String field : new String[]{"title", "description", "level", "allow_time"}) {
            homework.put(field, job.get(field));
        }
        homework.put("comment", "");
        homework.put("stu_job_id", stuJobId);
        homework.put("score", last == null ? "0" : last.getString("score"));
        homework.put("max_score", best == null ? "0" : best.getString("score"));
        homework.put("total_time", last == null ? 0 : last.getLongValue("spend_time"));
        homework.put("spend_time", last == null ? "0" : last.getString("spend_time"));
        homework.put("commit_time", last == null ? null : last.getString("commit_time"));
        homework.put("pay_need", "1");
        homework.put("pay_state", "1");
        homework.put("book_id", "");
        homework.put("msg", "");
        JSONObject enrolment = stageEnrolment(server, p);
        if (enrolment != null) {
            String score = enrolment.getJSONObject("scores").getString(p.get("sid"));
            homework.put("score", score == null ? "0" : score);
            homework.put("max_score", homework.get("score"));
        }
        JSONArray quizs = new JSONArray();
        for (Object o : quizs(server, job)) {
            JSONObject quiz = (JSONObject) o;
            JSONObject item = new JSONObject();
            for (String field : new String[]{"quiz_id", "name", "quiz_type", "description", "score_proportion"}) {
                item.put(field, quiz.get(field));
            }
            JSONObject part = new JSONObject();
            part.put("hw_quiz_id", quiz.getIntValue("quiz_id"));
            part.put("times", 0);
            part.put("is_done", last != null);
            for (String name : new String[]{"reading", "repeat", "recite", "listen", "write"}) {
                item.put(name, part);
            }
            quizs.add(item);
        }
        homework.put("quizs", quizs);
        JSONObject data = new JSONObject();
        data.put("homework", homework);
        return AppServer.ok("", data);
    }

    /** The questions of a homework, with the answers of the user's last submission. */
    private static JSONObject detail(AppServer server, JSONObject exams, Map<String, String> p) {
        JSONObject user = server.findUser("uid", p.get("uid"));
        JSONObject job = job(server, exams, p);
        if (!ownCopy(server, job, user, p)) {
            return AppServer.refuse("没有这项作业");
        }
        JSONObject last = last(exams, stuJobId(job, user));
        JSONArray data = new JSONArray();
        for (Object o : quizs(server, job)) {
            JSONObject quiz = (JSONObject) o;
            JSONObject part = new JSONObject();
            part.put("homework_quiz_id", quiz.getIntValue("quiz_id"));
            for (String field : new String[]{"name", "description", "quiz_type", "score_proportion", "click_number"}) {
                part.put(field, quiz.get(field));
            }
            JSONArray list = new JSONArray();
            for (Object s : quiz.getJSONArray("sentences")) {
                JSONObject sentence = (JSONObject) s;
                JSONObject item = new JSONObject();
                item.put("sentence_id", sentence.getLongValue("sentence_id"));
                item.put("quiz_id", quiz.getLongValue("quiz_id"));
                item.put("en", sentence.getString("en"));
                item.put("answer", sentence.getString("answer"));
                item.put("images", sentence.getString("img_path").isEmpty() ? new JSONArray() : sentence.getString("img_path").split("#"));
                item.put("mp3", sentence.getString("mp3"));
                JSONObject answer = answer(last, sentence.getString("sentence_id"));
                item.put("stu_score", answer == null ? 0 : answer.getDoubleValue("score"));
                item.put("words_score", answer == null ? "" : answer.getString("words_score"));
                item.put("stu_mp3", answer == null ? "" : answer.getString("mp3"));
                item.put("seconds", answer == null ? 0 : answer.getIntValue("seconds"));
                item.put("done", answer != null);
                list.add(item);
            }
            part.put("list", list);
            data.add(part);
        }
        return AppServer.ok("", data);
    }

    /**
     * Keeps a submission of a homework that is still open; the score is the sum of its sentences.
     * A contest stage's test keeps it as the user's score of the stage too.
     */
    private static JSONObject upload(AppServer server, JSONObject exams, Map<String, String> p) {
        JSONObject user = server.findUser("uid", p.get("uid"));
        JSONObject job = job(server, exams, p);
        if (!ownCopy(server, job, user, p)) {
            return AppServer.refuse("没有这项作业");
        }
        if (job.getString("end_time").compareTo(now("yyyy-MM-dd HH:mm:ss")) < 0) {
            return AppServer.refuse("作业已截止，不能再提交");
        }
        JSONArray sentences = JSON.parseArray(p.getOrDefault("sentences", "[]"));
        double score = 0;
        for (Object o : sentences) {
            score += ((JSONObject) o).getDoubleValue("score");
        }
        JSONObject result = new JSONObject();
        result.put("uid", p.get("uid"));
        result.put("stu_job_id", stuJobId(job, user));
        result.put("score", String.valueOf(Math.round(score * 10) / 10.0));
        result.put("spend_time", p.getOrDefault("spend_time", "0"));
        result.put("commit_time", now("yyyy-MM-dd HH:mm"));
        result.put("sentences", sentences);
        exams.getJSONArray("results").add(result);
        JSONObject enrolment = stageEnrolment(server, p);
        if (enrolment != null) {
            enrolment.getJSONObject("scores").put(p.get("sid"), result.getString("score"));
        }
        JSONObject data = new JSONObject();
        data.put("max_score", best(exams, stuJobId(job, user)).getString("score"));
        data.put("commit_time", result.getString("commit_time"));
        return AppServer.ok("提交成功", data);
    }

    /**
     * The evaluation server: scores the recorded WAV against the correct answer of the request's
     * param. Each word owns an equal slice of the recording and scores the share of voiced 20 ms
     * frames in it; the total is the words' mean, lowered when the voice is shorter than the words
     * need (350 ms a word). Keeps the recording for /v1/record and counts the user's evaluations of
     * the day for /score/restrict.
     */
    private static JSONObject evaluate(AppServer server, JSONObject exams, Map<String, String> p) {
        JSONObject param = JSON.parseObject(p.get("param"));
        String text = "";
        for (Object o : param.getJSONArray("answersArr")) {
            if ("1".equals(((JSONObject) o).getString("isCorrect"))) {
                text = ((JSONObject) o).getString("answer");
            }
        }
        byte[] wav = Base64.getDecoder().decode(p.getOrDefault("audio", ""));
        int rate = wav.length < 44 ? 16000 : (wav[24] & 0xff) | (wav[25] & 0xff) << 8 | (wav[26] & 0xff) << 16;
        int frame = rate / 50 * 2;
        int frames = Math.max(0, wav.length - 44) / frame;
        boolean[] voiced = new boolean[frames];
        int voicedCount = 0;
        for (int f = 0; f < frames; f++) {
            double sum = 0;
            for (int i = 44 + f * frame; i + 1 < 44 + (f + 1) * frame; i += 2) {
                int v = (short) ((wav[i] & 0xff) | (wav[i + 1] << 8));
                sum += (double) v * v;
            }
            voiced[f] = Math.sqrt(sum / (frame / 2)) > 500;
            voicedCount += voiced[f] ? 1 : 0;
        }
        String[] words = text.trim().isEmpty() ? new String[0] : text.trim().split("\\s+");
        JSONArray details = new JSONArray();
        double sum = 0;
        for (int w = 0; w < words.length; w++) {
            int from = frames * w / words.length;
            int to = frames * (w + 1) / words.length;
            int v = 0;
            for (int f = from; f < to; f++) {
                v += voiced[f] ? 1 : 0;
            }
            double score = to > from ? v * 100.0 / (to - from) : 0;
            sum += score;
            JSONObject detail = new JSONObject();
            detail.put("word", words[w]);
            detail.put("score", Math.round(score));
            details.add(detail);
        }
        double coverage = words.length == 0 ? 0 : Math.min(1, voicedCount * 20.0 / (words.length * 350));
        JSONObject result = new JSONObject();
        result.put("totalScore", words.length == 0 ? 0 : Math.round(sum / words.length * coverage));
        result.put("totalWords", words.length);
        result.put("evaDetails", details);
        JSONObject recordInfo = new JSONObject();
        recordInfo.put("recordID", p.get("recordId"));
        recordInfo.put("duration", frames * 20);
        RECORDINGS.put(p.get("recordId") + ".wav", wav);
        recordInfo.put("filePath", server.getUrl() + "/v1/record?id=" + p.get("recordId") + ".wav");
        JSONObject data = new JSONObject();
        data.put("refText", text);
        data.put("recordInfo", recordInfo);
        data.put("result", result);
        JSONObject counts = exams.getJSONObject("evaluations");
        if (counts == null) {
            exams.put("evaluations", counts = new JSONObject());
        }
        String key = param.getString("userId") + "@" + now("yyyy-MM-dd");
        counts.put(key, counts.getIntValue(key) + 1);
        JSONObject reply = new JSONObject();
        reply.put("code", 0);
        reply.put("msg", "");
        reply.put("data", data);
        return reply;
    }

    /** What is left today of a user's daily number of scorings. */
    private static JSONObject restrict(AppServer server, JSONObject exams, Map<String, String> p) {
        if (server.findUser("uid", p.get("uid")) == null) {
            return AppServer.refuse("用户不存在");
        }
        JSONObject counts = exams.getJSONObject("evaluations");
        int used = counts == null ? 0 : counts.getIntValue(p.get("uid") + "@" + now("yyyy-MM-dd"));
        JSONObject data = new JSONObject();
        data.put("rest_times", Math.max(0, exams.getIntValue("daily_score_limit") - used));
        return AppServer.ok("", data);
    }

    private static JSONObject job(JSONObject exams, String jobId) {
        return AppServer.find(exams.getJSONArray("homework"), "job_id", jobId);
    }

    /**
     * The homework that a request names by its job_id; a request from inside a contest stage names
     * none and carries the stage's sid, and gets the stage's test when the stage is open to the user.
     */
    private static JSONObject job(AppServer server, JSONObject exams, Map<String, String> p) {
        JSONObject enrolment = stageEnrolment(server, p);
        return job(exams, enrolment == null ? p.get("job_id")
                : ContestRoutes.stage(server.store.getJSONObject("contest"), p.get("sid")).getString("job_id"));
    }

    /** For a request without job_id from a contest stage that is open to the user, the user's enrolment; else null. */
    private static JSONObject stageEnrolment(AppServer server, Map<String, String> p) {
        String jobId = p.get("job_id");
        return jobId == null || jobId.isEmpty() ? ContestRoutes.openEnrolment(server.store.getJSONObject("contest"), p.get("uid"), p.get("sid")) : null;
    }

    /**
     * Whether the user was given the homework: set for the user's class (to the students it names,
     * all when it names none), or a practice of the 伴读博士 tab or a stage's test (no class), open to all.
     */
    private static boolean given(JSONObject job, JSONObject user) {
        JSONArray uids = job.getJSONArray("uids");
        return job.getString("class_id").isEmpty() || job.getString("class_id").equals(user.getString("cid"))
                && (uids == null || uids.contains(user.getString("uid")));
    }

    /** A homework as the lists show it, with the user's progress. */
    private static JSONObject card(JSONObject exams, JSONObject job, JSONObject user) {
        JSONObject item = new JSONObject();
        item.put("job_id", job.getString("job_id"));
        item.put("stu_job_id", stuJobId(job, user));
        item.put("name", job.getString("title"));
        item.put("percent", best(exams, item.getString("stu_job_id")) == null ? "0" : "100");
        item.put("comment", "");
        return item;
    }

    /** The 伴读博士 tab's card of its practice of a kind ("small" 每日一题, "big" 阶段训练), or null. */
    static JSONObject doctorCard(AppServer server, String kind, String uid, String endTime) {
        JSONObject exams = server.store.getJSONObject("exams");
        JSONObject job = AppServer.find(exams.getJSONArray("homework"), "doctor", kind);
        JSONObject user = server.findUser("uid", uid);
        return job == null || user == null ? null : card(exams, job, user).fluentPut("end_time", endTime);
    }

    /** A homework's questions: its own, or those of the unit that a teacher published it from. */
    private static JSONArray quizs(AppServer server, JSONObject job) {
        if (job.containsKey("quizs")) {
            return job.getJSONArray("quizs");
        }
        JSONObject unit = UnitRoutes.unit(server, job.getString("unit_id"));
        JSONArray quizs = new JSONArray();
        for (Object o : unit.getJSONArray("parts")) {
            JSONObject part = (JSONObject) o;
            JSONObject quiz = new JSONObject();
            quiz.put("quiz_id", part.getString("part_id"));
            quiz.put("name", part.get("part_name"));
            quiz.put("quiz_type", part.getOrDefault("quiz_type", "text reading"));
            quiz.put("description", part.get("description"));
            quiz.put("score_proportion", String.valueOf(UnitRoutes.scoreProportion(unit, part)));
            quiz.put("click_number", String.valueOf(part.getOrDefault("click_number", 2)));
            JSONArray sentences = new JSONArray();
            for (Object s : part.getJSONArray("sentences")) {
                JSONObject sentence = (JSONObject) s;
                JSONObject item = new JSONObject();
                item.put("sentence_id", sentence.get("sentence_id"));
                item.put("en", sentence.get("english"));
                item.put("answer", sentence.getOrDefault("answer", sentence.get("english")));
                item.put("img_path", sentence.getOrDefault("img_path", ""));
                item.put("mp3", server.getUrl() + UnitRoutes.mp3Path(sentence));
                sentences.add(item);
            }
            quiz.put("sentences", sentences);
            quizs.add(quiz);
        }
        return quizs;
    }

    /** A homework's rank: each student's best submission, highest first, and the asking user's own. */
    private static JSONObject rank(AppServer server, JSONObject exams, Map<String, String> p) {
        JSONObject user = server.findUser("uid", p.get("uid"));
        JSONObject job = job(exams, p.get("job_id"));
        if (user == null || job == null || !given(job, user)) {
            return AppServer.refuse("没有这项作业");
        }
        Map<String, JSONObject> best = new LinkedHashMap<>();
        for (Object o : exams.getJSONArray("results")) {
            JSONObject r = (JSONObject) o;
            JSONObject old = best.get(r.getString("uid"));
            if (r.getString("stu_job_id").equals(job.getString("job_id") + r.getString("uid"))
                    && (old == null || r.getDoubleValue("score") > old.getDoubleValue("score"))) {
                best.put(r.getString("uid"), r);
            }
        }
        List<JSONObject> ranked = new ArrayList<>(best.values());
        ranked.sort(Comparator.comparingDouble(r -> -r.getDoubleValue("score")));
        JSONArray list = new JSONArray();
        JSONObject data = new JSONObject();
        for (JSONObject r : ranked) {
            JSONObject row = student(server, r.getString("uid"));
            row.put("score", r.getString("score"));
            row.put("commit_time", r.getString("commit_time"));
            list.add(row);
            if (r.getString("uid").equals(user.getString("uid"))) {
                data.put("userInfo", row);
            }
        }
        data.put("list", list);
        return AppServer.ok("", data);
    }

    /** A student's name and avatar: the user's, else the class list's. */
    private static JSONObject student(AppServer server, String uid) {
        JSONObject row = new JSONObject();
        JSONObject user = server.findUser("uid", uid);
        if (user != null) {
            return row.fluentPut("real_name", user.get("name")).fluentPut("avatar", user.get("avatar"));
        }
        for (Object c : server.store.getJSONObject("teacher").getJSONArray("classes")) {
            JSONObject student = AppServer.find(((JSONObject) c).getJSONArray("students"), "uid", uid);
            if (student != null) {
                row.fluentPut("real_name", student.get("name")).fluentPut("avatar", "");
            }
        }
        return row;
    }

    /**
     * Whether a request may use the user's copy of a homework given to the user: it names the
     * copy's stu_job_id, or it comes from a contest stage, where the app asks before it knows it.
     */
    private static boolean ownCopy(AppServer server, JSONObject job, JSONObject user, Map<String, String> p) {
        return user != null && job != null && given(job, user)
                && (stageEnrolment(server, p) != null || stuJobId(job, user).equals(p.get("stu_job_id")));
    }

    /** A student's copy of a homework: the job id followed by the student's uid. */
    private static String stuJobId(JSONObject job, JSONObject user) {
        return job.getString("job_id") + user.getString("uid");
    }

    private static JSONObject last(JSONObject exams, String stuJobId) {
        JSONObject last = null;
        for (Object o : exams.getJSONArray("results")) {
            if (((JSONObject) o).getString("stu_job_id").equals(stuJobId)) {
                last = (JSONObject) o;
            }
        }
        return last;
    }

    private static JSONObject best(JSONObject exams, String stuJobId) {
        JSONObject best = null;
        for (Object o : exams.getJSONArray("results")) {
            JSONObject r = (JSONObject) o;
            if (r.getString("stu_job_id").equals(stuJobId) && (best == null || r.getDoubleValue("score") > best.getDoubleValue("score"))) {
                best = r;
            }
        }
        return best;
    }

    private static JSONObject answer(JSONObject result, String sentenceId) {
        if (result != null) {
            for (Object o : result.getJSONArray("sentences")) {
                if (sentenceId.equals(((JSONObject) o).getString("sentence_id"))) {
                    return (JSONObject) o;
                }
            }
        }
        return null;
    }

    private static String now(String format) {
        return new SimpleDateFormat(format).format(new Date());
    }
}
