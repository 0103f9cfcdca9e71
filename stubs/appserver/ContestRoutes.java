// The stand-in server's paths for the contest tab and the oral contest (see AppServer).
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.regex.Pattern;

class ContestRoutes {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$|^[5689]\\d{7}$");

    static void register(AppServer server) {
        JSONObject contest = server.store.getJSONObject("contest");
        JSONObject identity = server.store.getJSONObject("identity");
        JSONObject vip = server.store.getJSONObject("vip");

        // The 伴读博士 tab (its VIP offer is VipRoutes'): the day's practice of the user's grade; its
        // 每日一题 and 阶段训练 are practices of the exams' homework (ExamRoutes).
        server.route("/v3_9_1/daily/exercise", params -> {
            if (server.findUser("uid", params.get("uid")) == null) {
                return AppServer.refuse("用户不存在");
            }
            String classId = params.get("class_id");
            if (classId == null || classId.isEmpty()) {
                classId = identity.getJSONObject("vip_classes").getString(params.get("uid"));
            }
            JSONObject grade = IdentityRoutes.grade(identity, classId);
            JSONObject doctor = contest.getJSONObject("doctor");
            JSONObject data = new JSONObject();
            data.put("weike", doctor.get("weike"));
            data.put("modify_grade_status", 1);
            data.put("grade", grade == null ? "未选年段" : grade.getString("grade_name"));
            data.put("sentence", DailyRoutes.today(server, params.get("uid")));
            Calendar end = Calendar.getInstance();
            end.add(Calendar.DATE, 1);
            end.set(Calendar.HOUR_OF_DAY, 6);
            end.set(Calendar.MINUTE, 0);
            end.set(Calendar.SECOND, 0);
            data.put("exercise_small", ExamRoutes.doctorCard(server, "small", params.get("uid"), format(end.getTime())));
            end.add(Calendar.DATE, 6);
            data.put("exercise_big", ExamRoutes.doctorCard(server, "big", params.get("uid"), format(end.getTime())));
            return AppServer.ok("", data);
        });
        server.route("/v3_9_1/competition/apply", params -> {
            String uid = params.get("uid");
            JSONArray open = new JSONArray();
            JSONObject applied = null;
            for (Object o : contest.getJSONArray("competitions")) {
                JSONObject competition = (JSONObject) o;
                if (competition.getIntValue("status") == 1) {
                    open.add(new JSONObject().fluentPut("name", competition.get("cp_name")).fluentPut("id", competition.get("id")));
                    if (enrolment(contest, uid, competition.getString("id")) != null) {
                        applied = competition;
                    }
                }
            }
            JSONObject data = new JSONObject().fluentPut("competition_url", contest.get("competition_url"));
            if (applied != null) {
                JSONObject now = nowStage(applied);
                long days = (time(now.getString("end")) - System.currentTimeMillis()) / 86400000L;
                JSONObject stage = new JSONObject().fluentPut("msg", "距离" + now.get("title") + "结束还有" + days + "天").fluentPut("day", days);
                data.put("alreay_apply", new JSONObject().fluentPut("pre_before_competition", stage));
            } else {
                JSONObject before = new JSONObject();
                before.put("title", contest.get("title"));
                before.put("competition_detail", open);
                before.put("competition_apply_background", contest.get("apply_background"));
                before.put("competition_id", open.isEmpty() ? "" : open.getJSONObject(0).get("id"));
                before.put("competition_apply_success", contest.get("apply_success"));
                before.put("competition_message", contest.get("message"));
                before.put("competition_price", contest.get("price"));
                data.put("before_apply", before);
            }
            return AppServer.ok("", data);
        });

        // The contests on the tab (type 1: the finished ones the user took part in) and their stages.
        server.route("/v4_1/competitioninformation/competitionlist", params -> {
            String uid = params.get("uid");
            boolean history = "1".equals(params.get("type"));
            JSONArray list = new JSONArray();
            for (Object o : contest.getJSONArray("competitions")) {
                JSONObject competition = (JSONObject) o;
                JSONObject enrolment = enrolment(contest, uid, competition.getString("id"));
                if (competition.getBooleanValue("finished") != history || (history && enrolment == null)) {
                    continue;
                }
                JSONObject item = new JSONObject();
                for (String field : new String[]{"id", "cp_name", "cp_con_img", "need_face", "status", "apply_url", "apply_share_url"}) {
                    item.put(field, competition.get(field));
                }
                item.put("competition_url", contest.get("competition_url"));
                JSONObject stage = nowStage(competition);
                item.put("nowstatement", new JSONObject().fluentPut("id", stage.get("id")).fluentPut("st_name", stage.get("title"))
                        .fluentPut("st_start", stage.get("start")).fluentPut("st_end", stage.get("end")).fluentPut("st_type", "1"));
                item.put("is_apply", enrolment == null ? 0 : 1);
                if (enrolment != null) {
                    item.put("apply", new JSONObject().fluentPut("id", enrolment.get("competitor")).fluentPut("cp_id", competition.get("id"))
                            .fluentPut("gp_id", enrolment.get("gp_id")).fluentPut("cp_stage", stage.get("id"))
                            .fluentPut("user_face", enrolment.get("user_face")));
                }
                list.add(item);
            }
            return AppServer.ok("", new JSONObject().fluentPut("count", String.valueOf(list.size()))
                    .fluentPut("conpetition", list).fluentPut("share", contest.get("share")));
        });
        server.route("/v4_1/competitioninformation/stagelist", params -> {
            JSONObject competition = AppServer.find(contest.getJSONArray("competitions"), "id", params.get("cid"));
            JSONObject enrolment = enrolment(contest, params.get("uid"), params.get("cid"));
            if (competition == null || enrolment == null) {
                return AppServer.refuse("您还没有报名该大赛");
            }
            long now = System.currentTimeMillis();
            JSONArray stages = competition.getJSONArray("stages");
            JSONArray list = new JSONArray();
            for (int i = 0; i < stages.size(); i++) {
                JSONObject stage = stages.getJSONObject(i);
                String id = stage.getString("id");
                JSONObject item = new JSONObject();
                for (String field : new String[]{"id", "title", "name", "start", "end", "rule", "img", "result_url"}) {
                    item.put(field, stage.get(field));
                }
                item.put("black", 0);
                item.put("isCharge", stage.getString("charge"));
                item.put("lock_status", locked(stage, enrolment) ? 1 : 0);
                item.put("can_pay", 1);
                item.put("stage_status", now < time(stage.getString("start")) ? 0 : now <= time(stage.getString("end")) ? 1 : 2);
                item.put("homework_status", 1);
                item.put("lastStage", i == stages.size() - 1 ? 1 : 0);
                JSONObject results = enrolment.getJSONObject("results");
                String result = results == null ? null : results.getString(id);
                item.put("result", competition.getBooleanValue("finished") ? "1" : "0");
                item.put("be_promoted", result == null ? "0" : result);
                String score = enrolment.getJSONObject("scores").getString(id);
                item.put("homework", new JSONObject().fluentPut("is_done", score == null ? "0" : "1")
                        .fluentPut("max_score", score == null ? "0" : score).fluentPut("prize", result == null ? "" : result));
                list.add(item);
            }
            JSONObject data = new JSONObject();
            data.put("cp_id", competition.get("id"));
            data.put("gp_id", enrolment.get("gp_id"));
            data.put("cp_img", competition.get("cp_con_img"));
            data.put("cp_address", contest.get("cp_address"));
            data.put("cp_detail", contest.get("competition_url"));
            data.put("list", list);
            return AppServer.ok("", data);
        });

        // A stage's ranks: the user's place (the user is named by the request's spm alone, see
        // userOfSpm) and the rank of all who took part, best score first.
        server.route("/v4_2_0/homework/stage-rank", params -> {
            JSONObject enrolment = enrolment(contest, userOfSpm(params.get("spm")), params.get("cid"));
            JSONObject stage = stage(contest, params.get("sid"));
            JSONObject results = enrolment == null ? null : enrolment.getJSONObject("results");
            if (stage == null || results == null || results.getString(stage.getString("id")) == null) {
                return AppServer.refuse("本阶段的结果还没有公布");
            }
            JSONArray ranked = ranked(contest, params.get("cid"), stage.getString("id"));
            int rank = ranked.indexOf(enrolment) + 1;
            String result = results.getString(stage.getString("id"));
            JSONObject data = new JSONObject();
            data.put("title", stage.getString("title") + ("1".equals(result) ? "晋级" : "未晋级"));
            data.put("message", "最好成绩" + enrolment.getJSONObject("scores").getString(stage.getString("id")) + "分，在"
                    + ranked.size() + "名选手中排第" + rank + "名");
            data.put("image", "");
            data.put("promoted", result);
            data.put("userInfo", new JSONObject().fluentPut("rank", String.valueOf(rank)));
            return AppServer.ok("", data);
        });
        server.route("/v4_2_0/homework/platform-rank", params -> {
            JSONObject enrolment = enrolment(contest, params.get("uid"), params.get("cid"));
            JSONObject stage = stage(contest, params.get("sid"));
            if (enrolment == null || stage == null) {
                return AppServer.refuse("您还没有报名该大赛");
            }
            JSONArray list = new JSONArray();
            for (Object o : ranked(contest, params.get("cid"), stage.getString("id"))) {
                list.add(rankRow(server, (JSONObject) o, stage.getString("id")));
            }
            return list.isEmpty() ? AppServer.refuse("本阶段还没有成绩") : AppServer.ok("", new JSONObject().fluentPut("list", list)
                    .fluentPut("userInfo", rankRow(server, enrolment, stage.getString("id"))));
        });

        // A charged stage's unlocking: its price, paying with coins (they unlock it, as coins buy
        // courses), and an order for WeChat or Alipay (it stays unpaid).
        server.route("/v4_1/competitioninformation/paymessage", params -> {
            JSONObject refusal = refuseUnlock(contest, params.get("uid"), params.get("st_id"));
            JSONObject stage = stage(contest, params.get("st_id"));
            return refusal != null ? refusal : VipRoutes.priceMessage(vip, params.get("uid"), stage.getString("price"),
                    coins(vip, stage), contest.getJSONObject("stage_tip"));
        });
        server.route("/v4_1/payment/cpcoin", params -> {
            JSONObject refusal = refuseUnlock(contest, params.get("uid"), params.get("st_id"));
            JSONObject wallet = VipRoutes.wallet(vip, params.get("uid"));
            JSONObject stage = stage(contest, params.get("st_id"));
            if (refusal != null || wallet == null) {
                return refusal != null ? refusal : AppServer.refuse("用户不存在");
            }
            if (!VipRoutes.spend(wallet, coins(vip, stage))) {
                return AppServer.refuse("金币不足，请先充值");
            }
            JSONObject enrolment = stageEnrolment(contest, params.get("uid"), stage.getString("id"));
            if (enrolment.getJSONArray("unlocked") == null) {
                enrolment.put("unlocked", new JSONArray());
            }
            enrolment.getJSONArray("unlocked").add(stage.getString("id"));
            return AppServer.ok("解锁成功", null);
        });
        server.route("/v4_1/payment/cpcash", params -> {
            JSONObject refusal = refuseUnlock(contest, params.get("uid"), params.get("st_id"));
            JSONObject stage = stage(contest, params.get("st_id"));
            return refusal != null ? refusal : ShopRoutes.order(server, params.get("uid"), params.get("pay_source"),
                    competitionOf(contest, stage.getString("id")).getString("cp_name") + stage.getString("title"),
                    stage.getString("price"), new JSONArray());
        });

        // Enrolment: the area list, the form, and the entry fee (an order that stays unpaid).
        server.route("/v3_9/user/regions", params -> AppServer.ok("", contest.get("regions")));
        server.route("/v3_9_1/competition/submit", params -> {
            String uid = params.get("uid");
            JSONObject competition = AppServer.find(contest.getJSONArray("competitions"), "id", params.get("competition_id"));
            if (server.findUser("uid", uid) == null) {
                return AppServer.refuse("用户不存在");
            }
            if (competition == null || competition.getIntValue("status") != 1) {
                return AppServer.refuse("该大赛不在报名时间");
            }
            if (!PHONE.matcher(String.valueOf(params.get("competitor_tel"))).matches()
                    || !PHONE.matcher(String.valueOf(params.get("teacher_tel"))).matches()) {
                return AppServer.refuse("手机号码格式不正确");
            }
            if (enrolment(contest, uid, competition.getString("id")) != null) {
                return AppServer.refuse("您已报名该大赛");
            }
            JSONArray enrolments = contest.getJSONArray("enrolments");
            int competitor = 1;
            for (Object o : enrolments) {
                competitor = Math.max(competitor, ((JSONObject) o).getIntValue("competitor") + 1);
            }
            JSONObject enrolment = new JSONObject();
            enrolment.put("competitor", competitor);
            enrolment.put("uid", uid);
            enrolment.put("competition_id", competition.get("id"));
            enrolment.put("gp_id", competition.get("id"));
            for (String field : new String[]{"real_name", "competitor_tel", "competitor_city", "competitor_school",
                    "competitor_address", "guide_teacher", "teacher_tel"}) {
                enrolment.put(field, params.get(field));
            }
            enrolment.put("paid", false);
            enrolment.put("user_face", "");
            enrolment.put("scores", new JSONObject());
            enrolments.add(enrolment);
            return AppServer.ok("报名信息已提交", new JSONObject().fluentPut("competitor", competitor));
        });
        server.route("/v4_7_0/competition/topaycompetition", params -> {
            JSONObject enrolment = AppServer.find(contest.getJSONArray("enrolments"), "competitor", params.get("competitor"));
            if (enrolment == null || !enrolment.getString("uid").equals(params.get("user_id"))) {
                return AppServer.refuse("报名信息不存在");
            }
            if (enrolment.getBooleanValue("paid")) {
                return AppServer.refuse("报名费已支付");
            }
            return ShopRoutes.order(server, params.get("user_id"), params.get("pay_source"), "大赛报名费",
                    contest.getJSONObject("price").getString("price"), new JSONArray());
        });
    }

    /** The user's enrolment in a contest, or null. */
    static JSONObject enrolment(JSONObject contest, String uid, String competitionId) {
        for (Object o : contest.getJSONArray("enrolments")) {
            JSONObject enrolment = (JSONObject) o;
            if (enrolment.getString("uid").equals(uid) && enrolment.getString("competition_id").equals(competitionId)) {
                return enrolment;
            }
        }
        return null;
    }

    /** The competition that holds the stage, or null. */
    private static JSONObject competitionOf(JSONObject contest, String stageId) {
        for (Object o : contest.getJSONArray("competitions")) {
            if (AppServer.find(((JSONObject) o).getJSONArray("stages"), "id", stageId) != null) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    static JSONObject stage(JSONObject contest, String stageId) {
        JSONObject competition = competitionOf(contest, stageId);
        return competition == null ? null : AppServer.find(competition.getJSONArray("stages"), "id", stageId);
    }

    /** A charged stage is locked until the contest's fee is paid or the stage itself is unlocked. */
    private static boolean locked(JSONObject stage, JSONObject enrolment) {
        JSONArray unlocked = enrolment.getJSONArray("unlocked");
        return "1".equals(stage.getString("charge")) && !enrolment.getBooleanValue("paid")
                && (unlocked == null || !unlocked.contains(stage.getString("id")));
    }

    /** The user's enrolment in the contest that holds the stage, or null. */
    private static JSONObject stageEnrolment(JSONObject contest, String uid, String stageId) {
        JSONObject competition = competitionOf(contest, stageId);
        return competition == null ? null : enrolment(contest, uid, competition.getString("id"));
    }

    /** The user's enrolment in the contest of a stage that is open to the user (not locked), or null. */
    static JSONObject openEnrolment(JSONObject contest, String uid, String stageId) {
        JSONObject enrolment = stageEnrolment(contest, uid, stageId);
        return enrolment == null || locked(stage(contest, stageId), enrolment) ? null : enrolment;
    }

    /** Null when the user may unlock the stage (enrolled in its contest, and it is locked), else the refusal. */
    private static JSONObject refuseUnlock(JSONObject contest, String uid, String stageId) {
        JSONObject enrolment = stageEnrolment(contest, uid, stageId);
        if (enrolment == null) {
            return AppServer.refuse("您还没有报名该大赛");
        }
        return locked(stage(contest, stageId), enrolment) ? null : AppServer.refuse("该阶段无需解锁");
    }

    private static int coins(JSONObject vip, JSONObject stage) {
        return (int) Math.round(stage.getDoubleValue("price") * vip.getIntValue("coins_per_yuan"));
    }

    /** The enrolments of a contest that have a score in the stage, best score first. */
    private static JSONArray ranked(JSONObject contest, String competitionId, String stageId) {
        JSONArray ranked = new JSONArray();
        for (Object o : contest.getJSONArray("enrolments")) {
            JSONObject enrolment = (JSONObject) o;
            if (enrolment.getString("competition_id").equals(competitionId) && enrolment.getJSONObject("scores").containsKey(stageId)) {
                ranked.add(enrolment);
            }
        }
        ranked.sort(Comparator.comparingDouble(e -> -((JSONObject) e).getJSONObject("scores").getDoubleValue(stageId)));
        return ranked;
    }

    /** A competitor's name, avatar and score in the stage (0 when not yet answered). */
    private static JSONObject rankRow(AppServer server, JSONObject enrolment, String stageId) {
        JSONObject user = server.findUser("uid", enrolment.getString("uid"));
        return new JSONObject().fluentPut("real_name", enrolment.get("real_name")).fluentPut("avatar", user == null ? "" : user.get("avatar"))
                .fluentPut("score", enrolment.getJSONObject("scores").getOrDefault(stageId, "0"));
    }

    /**
     * The uid in a request's spm ("android.model.version.uid.app info", the app info starting
     * "Android"): the stage ranks path is sent no uid of its own.
     */
    private static String userOfSpm(String spm) {
        String head = String.valueOf(spm);
        head = head.substring(0, Math.max(head.lastIndexOf(".Android"), 0));
        return head.substring(head.lastIndexOf('.') + 1);
    }

    /** The stage under way: the first that has not ended, else the last. */
    private static JSONObject nowStage(JSONObject competition) {
        JSONArray stages = competition.getJSONArray("stages");
        for (int i = 0; i < stages.size(); i++) {
            if (time(stages.getJSONObject(i).getString("end")) >= System.currentTimeMillis()) {
                return stages.getJSONObject(i);
            }
        }
        return stages.getJSONObject(stages.size() - 1);
    }

    private static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }
}
