package me.dorbevo.talk.android.phone.middle;

import android.content.Context;
import android.text.TextUtils;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.ExameInfo;
import me.dorbevo.talk.android.phone.bean.WorkContentBean;
import me.dorbevo.talk.android.phone.bean.WorkDataBean;
import me.dorbevo.talk.android.phone.utils.UserUtil;

/**
 * 老师布置测评：测评信息、单元题目内容、发布测评。结果以 successFromMid(结果, 请求码) 返回
 */
public class CreatWorkMiddle extends BaseMiddle {

    public static final int EXAM_INFO = 1724;
    public static final int CREAT_EXAM = 1725;
    public static final int WORK_CONTENT = 1726;

    public CreatWorkMiddle(BaseActivityIF baif, Context context) {
        super(baif, context);
    }

    /**
     * 单元测评的信息：名称、题数、时长、总分
     */
    public void getExamInfo(String unitid, ExameInfo exameInfo) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", UserUtil.getUid());
        map.put("unit_id", unitid);
        send("http://api.app.example/v4/exam/info", EXAM_INFO, map, exameInfo);
    }

    /**
     * 单元的题目列表
     */
    public void getWorkContent(String unitid) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", UserUtil.getUid());
        map.put("unit_id", unitid);
        send("http://api.app.example/v4/exam/quizs", WORK_CONTENT, map, new WorkContentBean());
    }

    /**
     * 发布测评；uids 为空时发给全班
     */
    public void creatExam(WorkDataBean dataBean) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", dataBean.getUid());
        map.put("cid", dataBean.getCid());
        map.put("book_id", dataBean.getBook_id());
        map.put("unit_id", dataBean.getUnitid());
        map.put("deadline", dataBean.getDeadline());
        map.put("uids", dataBean.getUids() == null ? "" : TextUtils.join(",", dataBean.getUids()));
        send("http://api.app.example/v4/exam/create", CREAT_EXAM, map, new BaseBean());
    }

    @Override
    public void success(Object res, int identify) {
        activity.successFromMid(res, identify);
    }

    @Override
    public void failed(int identify) {
        activity.failedFrom(identify);
    }
}
