/*
 * Requests daily-practice data: ranking statistics for a class, keyed by the daily id saved in
 * preferences, and the ranking explanation text. Each request uses its own request code and
 * response bean.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;
import android.util.Log;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.DataBean;
import me.dorbevo.talk.android.phone.bean.EveryDayExerciseBean;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;

public class EveryDayExerciseMiddle extends BaseMiddle {

    public EveryDayExerciseMiddle(BaseActivityIF activity, Context context) {
        super(activity, context);
        this.context = context;
    }

    Context context;

    /**
     * 每日一练排行
     *
     * @param uid
     */
    public static int DAYRANK = 2002;

    public void getRankData(String uid, String cid, int type_) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("cid", cid);
        // type_ becomes its decimal string, so 1 is sent as "1".
        map.put("type", type_ + "");
        // daily_id is not a parameter; it is whatever id PreferencesUtils currently holds, so that
        // id has to be saved before this call.
        map.put("daily_id", PreferencesUtils.getDayExercise());
        Log.i("msg===>>>>", "句子ID" + PreferencesUtils.getDayExercise());
        send("http://api.app.example/v3_9_1/daily/statistics", DAYRANK, map, new EveryDayExerciseBean());
        return;
    }

    /**
     * 每日一练说明
     */
    public static int RANKILLUSTRATION = 2003;

    public void getRankIllustration() {
        HashMap<String, String> map = new HashMap<>();
        // The explanation request sends an empty map, so it carries no user or class fields.
        send("http://api.app.example/v3_9_1/daily/explain", RANKILLUSTRATION, map, new DataBean());
    }
}
