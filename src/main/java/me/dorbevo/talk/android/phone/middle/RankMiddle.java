package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.DSRankBean;
import me.dorbevo.talk.android.phone.utils.UserUtil;

/**
 * 平台作业和单次作业的排行
 */
public class RankMiddle extends BaseMiddle {
    /** 平台作业排行 */
    public static final int DSRANK = 3;
    /** 单次作业排行 */
    public static final int JOBRANK = 4;

    public RankMiddle(BaseActivityIF activity, Context context) {
        super(activity, context);
    }

    public void getDSRank(String sid, String cid, String gid) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", UserUtil.getUid());
        map.put("sid", sid);
        map.put("cid", cid);
        map.put("gid", gid);
        send("http://api.app.example/v4_2_0/homework/platform-rank", DSRANK, map, new DSRankBean());
    }

    public void getJobRank(String job_id) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", UserUtil.getUid());
        map.put("job_id", job_id);
        send("http://api.app.example/v4_2_0/homework/job-rank", JOBRANK, map, new DSRankBean());
    }
}
