/*
 * Sends a lucky-draw request for the given uid and reports it under LUCKYDRAW with a new
 * LuckyDrawBean.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.LuckyDrawBean;

public class LuckyDrawMiddle extends BaseMiddle {
    public static final int LUCKYDRAW = 1335;

    public LuckyDrawMiddle(BaseActivityIF baseActivityIF, Context context) {
        super(baseActivityIF, context);
    }

    /**
     * The uid comes from the caller, not from PreferencesUtils, and goes into the map unchanged.
     */
    public void luckyDraw(String uid) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("uid", uid);
        send("http://api.service.example/v4_2_0/sign/lucky_draw", LUCKYDRAW, map, new LuckyDrawBean());
    }
}
