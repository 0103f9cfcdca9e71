/*
 * Sends two gold-related requests for the current user id read from GlobalParams.userInfo: a coin
 * count under code 913 and a notification by type under code 915. GlobalParams.userInfo must be
 * non-null before either call, or getUid throws a NullPointerException.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.bean.GoldAwardBean;

public class GoldAwardMiddle extends BaseMiddle {
    public GoldAwardMiddle(BaseActivityIF baif, Context ct) {
        super(baif, ct);
    }

    public static final int GOLDCOUNT = 913;
    public void getGoldCount() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", GlobalParams.userInfo.getUid() + "");
        // Uses the three-argument send with no response bean, unlike getGoldTui, which passes a
        // new GoldAwardBean.
        send("http://new.api.example/v3_9_1/vip/getgoldcoin", GOLDCOUNT, params);
    }
    public static final int GOLDCTUI = 915;
    public void getGoldTui(int type) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", GlobalParams.userInfo.getUid()+"");
        // type is sent as text; for example 2 becomes type="2".
        params.put("type",type+"");
        send("http://new.api.example/v4_2_0/bandunotify/goldnotify", GOLDCTUI, params, new GoldAwardBean());
    }

}
