/*
 * Requests one page of a user's mock-exam submission history for one exercise, parsed into a new
 * MockHistoryBean under HISTORY.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.MockHistoryBean;

/**
 * 模考历史记录列表
 */
public class MockHistoryMiddle extends BaseMiddle {
    public MockHistoryMiddle(BaseActivityIF baseActivityIF, Context context) {
        super(baseActivityIF, context);
    }

    public static final int HISTORY = 1000;

    /**
     * size and page are sent as decimal strings, so size 20 and page 2 become "20" and "2"; this
     * method does no range checks.
     */
    public void obtainHistoryData(String UID, String exercise_id, int size, int page) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("uid", UID);
        map.put("exercise_id", exercise_id);
        map.put("size", size + "");
        map.put("page", page + "");
        send("http://api.service.example/v3_9/chargebook/listofsubmit", HISTORY, map, new MockHistoryBean());
    }
}
