// The stand-in server's paths for face information, real name, class and grade (see AppServer).
package appserver;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

class IdentityRoutes {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern ID_CARD = Pattern.compile("^\\d{15}$|^\\d{17}[\\dXx]$");
    private static final Random RANDOM = new Random();

    static void register(AppServer server) {
        JSONObject contest = server.store.getJSONObject("contest");
        JSONObject identity = server.store.getJSONObject("identity");

        // A text message with a code: kept per phone until a submission uses it.
        server.route("/sms/getcaptcha", params -> {
            String phone = params.get("phone");
            if (phone == null || !PHONE.matcher(phone).matches()) {
                return AppServer.refuse("请输入正确的手机号码");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            identity.getJSONObject("captchas").put(phone, new JSONObject().fluentPut("code", code).fluentPut("type", params.get("type")));
            return AppServer.ok("验证码已发送", null);
        });

        // Face information for a contest: the contestant's details, the face sent with a code, and
        // the face file that verification downloads.
        server.route("/v4_1/competitioninformation/userinfo", params -> {
            JSONObject user = server.findUser("uid", params.get("uid"));
            JSONObject enrolment = ContestRoutes.enrolment(contest, params.get("uid"), params.get("cp_id"));
            if (user == null || enrolment == null) {
                return AppServer.refuse("您还没有报名该大赛");
            }
            JSONObject grade = grade(identity, identity.getJSONObject("vip_classes").getString(user.getString("uid")));
            JSONObject data = new JSONObject();
            data.put("user_name", enrolment.get("real_name"));
            data.put("user_mobile", user.get("phone"));
            data.put("user_school", enrolment.get("competitor_school"));
            data.put("user_grade", grade == null ? "" : grade.get("grade_name"));
            data.put("user_class", user.get("class_name"));
            return AppServer.ok("", data);
        });
        server.route("/v4_1/match/set_auth", params -> {
            Map<String, String> data = form(params.get("data"));
            JSONObject user = server.findUser("phone", data.get("phone"));
            if (user == null) {
                return AppServer.refuse("手机号未注册");
            }
            if (!useCode(identity, data.get("phone"), "1", data.get("captcha"))) {
                return AppServer.refuse("验证码错误");
            }
            String password = String.valueOf(data.get("password"));
            if (password.length() < 6 || password.length() > 16) {
                return AppServer.refuse("请输入6~16位密码");
            }
            JSONObject enrolment = ContestRoutes.enrolment(contest, user.getString("uid"), data.get("cp_id"));
            if (enrolment == null) {
                return AppServer.refuse("您还没有报名该大赛");
            }
            String feature = params.get("face_feature");
            if (feature == null || feature.isEmpty() || params.get("face_picture") == null) {
                return AppServer.refuse("请先完成人脸识别");
            }
            String name = "face_" + user.get("uid") + "_" + data.get("cp_id");
            identity.getJSONObject("faces").put(name, new JSONObject().fluentPut("feature", feature)
                    .fluentPut("picture", params.get("face_picture").length()));
            enrolment.put("user_face", name);
            user.put("password", password);
            try {
                server.route("/static/faces/" + name, file -> identity.getJSONObject("faces").getJSONObject(name)
                        .getString("feature").getBytes(StandardCharsets.ISO_8859_1));
            } catch (IllegalStateException alreadyServed) {
                // the face was sent before: the path serves the newest one
            }
            return AppServer.ok("提交成功", null);
        });
        server.route("/v4_1/match/upload_face", params -> {
            Map<String, String> data = form(params.get("data"));
            JSONObject enrolment = ContestRoutes.enrolment(contest, data.get("user_id"), data.get("cp_id"));
            if (enrolment == null || params.get("face_picture") == null) {
                return AppServer.refuse("上传失败");
            }
            enrolment.put("verify_pictures", enrolment.getIntValue("verify_pictures") + 1);
            return AppServer.ok("上传成功", null);
        });

        // A teacher's real name: the details and both sides of the ID card, with a code.
        server.route("/v4_6_0/realname/certification", params -> {
            Map<String, String> data = form(params.get("data"));
            if (server.findUser("uid", data.get("uid")) == null) {
                return AppServer.refuse("用户不存在");
            }
            if (!useCode(identity, data.get("phone"), "2", data.get("checkcode"))) {
                return AppServer.refuse("验证码错误");
            }
            if (data.get("identity") == null || !ID_CARD.matcher(data.get("identity")).matches()) {
                return AppServer.refuse("请输入正确的身份证！");
            }
            if (params.get("ago_identity") == null || params.get("after_identity") == null) {
                return AppServer.refuse("请上传身份证正反面照片");
            }
            identity.getJSONObject("realnames").put(data.get("uid"), new JSONObject().fluentPut("real_name", data.get("real_name"))
                    .fluentPut("phone", data.get("phone")).fluentPut("identity", data.get("identity")).fluentPut("status", "1"));
            return AppServer.ok("提交成功，请等待审核", null);
        });

        // The grade (VIP class) of the 伴读博士 tab, kept per user.
        server.route("/v3_9_1/vip/getvipclassnew", params -> {
            if (server.findUser("uid", params.get("uid")) == null) {
                return AppServer.refuse("用户不存在");
            }
            JSONObject data = new JSONObject();
            data.put("nowClass", String.valueOf(identity.getJSONObject("vip_classes").getOrDefault(params.get("uid"), "")));
            data.put("changeTip", identity.get("change_tip"));
            data.put("classMessage", identity.get("grades"));
            return AppServer.ok("", data);
        });
        server.route("/v3_9_1/user/changevip", params -> {
            if (server.findUser("uid", params.get("uid")) == null) {
                return AppServer.refuse("用户不存在");
            }
            if (grade(identity, params.get("cid")) == null) {
                return AppServer.refuse("没有这个年段");
            }
            identity.getJSONObject("vip_classes").put(params.get("uid"), params.get("cid"));
            return AppServer.ok("切换成功", null);
        });
    }

    /** The state of a user's real name: "0" none sent, else the record's ("1" under review, "2" refused, "3" passed). */
    static String realNameStatus(AppServer server, String uid) {
        JSONObject record = uid == null ? null : server.store.getJSONObject("identity").getJSONObject("realnames").getJSONObject(uid);
        return record == null ? "0" : record.getString("status");
    }

    /** The grade with this cid, or null. */
    static JSONObject grade(JSONObject identity, String cid) {
        return AppServer.find(identity.getJSONArray("grades"), "cid", cid);
    }

    /** Whether the code is the one last sent to the phone for this use; a right code is used up. */
    private static boolean useCode(JSONObject identity, String phone, String type, String code) {
        JSONObject sent = phone == null ? null : identity.getJSONObject("captchas").getJSONObject(phone);
        if (sent == null || !type.equals(sent.getString("type")) || !sent.getString("code").equals(code)) {
            return false;
        }
        identity.getJSONObject("captchas").remove(phone);
        return true;
    }

    /** The fields of an upload's "data" part, a form string. */
    private static Map<String, String> form(String data) {
        try {
            return AppServer.parseForm(data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
