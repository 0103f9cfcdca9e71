/*
 * Pages through the current user's own live courses, filtered by a type string, into a new
 * MyLiveBean under MYLIVE.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.MyLiveBean;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;

public class MyLiveMiddle extends BaseMiddle {
    public static int MYLIVE = 6006;

    public MyLiveMiddle(BaseActivityIF baseActivityIF, Context context) {
        super(baseActivityIF, context);
    }

    /**
     * page and size become decimal strings, so page 3 is sent as "3"; type goes in unchanged, and
     * uid is read from PreferencesUtils.getUid() at each call.
     */
    public void getMyLiveData(int page, int size, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("size", size + "");
        map.put("uid", PreferencesUtils.getUid());
        map.put("type", type);
        send("http://api.service.example/v4/live/mycourses", MYLIVE, map, new MyLiveBean());
    }
}
