package me.dorbevo.talk.android.phone.middle;

import android.content.Context;
import android.text.TextUtils;

import com.BRIMELOR.base.engine.BaseActivityIF;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.activity.ExamCatalogActivity;
import me.dorbevo.talk.android.phone.bean.ChooseengineBean;
import me.dorbevo.talk.android.phone.bean.DailyUploadBean;
import me.dorbevo.talk.android.phone.bean.DetailNew;
import me.dorbevo.talk.android.phone.bean.ExerciseDeadlsBean;
import me.dorbevo.talk.android.phone.bean.HomeWorkBean;
import me.dorbevo.talk.android.phone.bean.HomeWorkCatlogBean;
import me.dorbevo.talk.android.phone.bean.RanksBean;
import me.dorbevo.talk.android.phone.bean.SubmitBean;

/**
 * 作业、测试、练习和每日一练的目录、详情、引擎选择与成绩上传
 */
public class WorkCatalogMiddle extends BaseMiddle {
    /** 评分引擎 */
    public static final int ENGINE = 60;
    /** 作业目录 */
    public static final int CATALOG = 70;
    /** 作业题目详情 */
    public static final int DETAIL = 180;
    /** 阶段排名 */
    public static final int RANKS = 230;
    /** 上传练习成绩 */
    public static final int EXERCISE_UPLOAD = 711;
    /** 上传作业成绩 */
    public static final int WORK_UPLOAD = 712;
    /** 练习详情 */
    public static final int EXERCISE_DETAIL = 713;
    /** 学生的作业列表 */
    public static final int WORK_LIST = 700;
    /** 上传每日一练成绩，结果经 successFromMid(bean, 999) 返回 */
    public static final int DAILY_UPLOAD = 999;

    public WorkCatalogMiddle(BaseActivityIF activity, Context context) {
        super(activity, context);
    }

    /**
     * 阶段排名的头部信息
     */
    public void getRanks(String cid, String sid, String gid) {
        Map<String, String> map = new HashMap<>();
        map.put("cid", cid);
        map.put("sid", sid);
        map.put("gid", gid);
        send("http://api.app.example/v4_2_0/homework/stage-rank", RANKS, map, new RanksBean());
    }

    /**
     * 请服务器为页面选择评分引擎
     *
     * @param type 1 每日一练，2 游戏，3 每日一题，4 作业和练习，5 模考
     */
    public void sendEngCreate(int type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(type));
        send("http://api.app.example/v4_2_0/engine/choose", ENGINE, map, new ChooseengineBean());
    }

    /**
     * 练习详情（各题型、句子和学生最近一次的作答）
     */
    public void getExerciseDeadls(String uid, String practice_id) {
        getExerciseDeadls(uid, practice_id, "");
    }

    /**
     * 练习详情；record_id 不为空时取这次历史提交的作答
     */
    public void getExerciseDeadls(String uid, String practice_id, String record_id) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("exercise_id", practice_id);
        map.put("record_id", record_id == null ? "" : record_id);
        send("http://api.app.example/v3_9_1/exercise/detail", EXERCISE_DETAIL, map, new ExerciseDeadlsBean());
    }

    /**
     * 老师布置给学生所在班级的作业
     */
    public void getWorkList(String uid) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        send("http://api.app.example/v3_9_1/homework/list", WORK_LIST, map, new HomeWorkBean());
    }

    /**
     * 作业目录
     *
     * @param type 2 游戏，3 每日一题，4 作业和测试
     */
    public void getWorkCatalog(String uid, String job_id, long stu_job_id, int type) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("job_id", job_id);
        map.put("stu_job_id", String.valueOf(stu_job_id));
        map.put("type", String.valueOf(type));
        send("http://api.app.example/v3_9_1/homework/catalog", CATALOG, withStage(map), new HomeWorkCatlogBean());
    }

    /**
     * 作业的题目和学生的作答
     */
    public void getTaskNewDetail(String uid, long stu_job_id, String job_id) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("stu_job_id", String.valueOf(stu_job_id));
        map.put("job_id", job_id);
        send("http://api.app.example/v3_9_1/homework/detail", DETAIL, withStage(map), new DetailNew());
    }

    /**
     * 上传练习成绩（uid、exercise_id、score、spend_time、sentences…）
     */
    public void ExerciseUploadText(Map<String, Object> data) {
        send("http://api.app.example/v3_9_1/exercise/upload", EXERCISE_UPLOAD, toParams(data), new SubmitBean());
    }

    /**
     * 上传作业、测试成绩（uid、job_id、stu_job_id、score、spend_time、sentences…）
     */
    public void uploadWork(Map<String, Object> data) {
        send("http://api.app.example/v3_9_1/homework/upload", WORK_UPLOAD, withStage(toParams(data)), new SubmitBean());
    }

    /**
     * 上传每日一练成绩
     */
    public void DailyUploadText(Map<String, Object> data) {
        send("http://api.app.example/v3_9_1/daily/upload", DAILY_UPLOAD, toParams(data), new DailyUploadBean());
    }

    @Override
    public void success(Object res, int identify) {
        if (identify == DAILY_UPLOAD) {
            activity.successFromMid(res, identify);
        } else {
            super.success(res, identify);
        }
    }

    /**
     * 大赛阶段里的作业请求带上阶段的 cid、sid、gid（目录页打开阶段时记下）
     */
    private static Map<String, String> withStage(Map<String, String> map) {
        if (!TextUtils.isEmpty(ExamCatalogActivity.mSid)) {
            map.put("cid", ExamCatalogActivity.mCid);
            map.put("sid", ExamCatalogActivity.mSid);
            map.put("gid", ExamCatalogActivity.mGid);
        }
        return map;
    }

    /**
     * 表单参数：文本原样，数字和布尔转文本，列表等结构转 JSON
     */
    private static Map<String, String> toParams(Map<String, Object> data) {
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            Object value = entry.getValue();
            if (value == null) {
                params.put(entry.getKey(), "");
            } else if (value instanceof String || value instanceof Number || value instanceof Boolean) {
                params.put(entry.getKey(), String.valueOf(value));
            } else {
                params.put(entry.getKey(), JSON.toJSONString(value));
            }
        }
        return params;
    }
}
