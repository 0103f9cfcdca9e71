/*
 * Sends the live login request for a user id, in two variants that differ only in whether the
 * device goes into the request map. Both log the map through NetworkUtil.mapToDESStr before
 * sending, and both report under LOGIN with a new LiveLoginBean.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;
import android.util.Log;

import com.BRIMELOR.base.engine.BaseActivityIF;
import com.BRIMELOR.net.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.LiveLoginBean;

/**
 * 直播登录
 */
public class LiveLoginMiddle extends BaseMiddle {
    /**
     * This LOGIN is 1002, a different value from LoginMiddle.LOGIN (3).
     */
    public static final int LOGIN = 1002;
    private Context context;

    public LiveLoginMiddle(Context context, BaseActivityIF baseActivityIF) {
        super(baseActivityIF, context);
        this.context = context;
    }

    public void livelogin(String uid, String device) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("uid", uid);
        map.put("device", device);
        Log.i("uid========>", NetworkUtil.mapToDESStr(map));
        send("http://api.service.example/v3_9/user/livelogin", LOGIN, map, new LiveLoginBean());
    }

    /**
     * Same endpoint and request code as livelogin, but the device argument is never put in the
     * map, so only uid is sent.
     */
    public void liveloginV39(String uid, String device) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("uid", uid);
        Log.i("uid========>", NetworkUtil.mapToDESStr(map));
        send("http://api.service.example/v3_9/user/livelogin", LOGIN, map, new LiveLoginBean());
    }
}
