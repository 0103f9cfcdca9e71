/*
 * Sends a red-envelope lucky-draw request for the given uid and expects the reply as
 * EnvelopeLuckyDrawBean under request code ENVELOPE_LUCKY_DRAW.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.EnvelopeLuckyDrawBean;

public class EnvelopeLuckyDrawMiddle extends BaseMiddle {
    public EnvelopeLuckyDrawMiddle(BaseActivityIF activity, Context context) {
        super(activity, context);
    }

    /**
     * 領取紅包類
     */
    public final static int ENVELOPE_LUCKY_DRAW = 1339;

    public void redPackDraw(String uid) {
        Map<String, String> map =new HashMap<>();
        // The uid comes from the caller, not from stored user data.
        map.put("uid",uid);
        send("http://api.app.example/v4_2_0/sign/envelope_lucky_draw",ENVELOPE_LUCKY_DRAW,map, new EnvelopeLuckyDrawBean());

    }


}
