/*
 * Asks the server whether a newer app version exists and has the reply parsed into an
 * AppUpdateBean, which reaches the activity through the inherited callbacks under VERSIONUPDATE.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.AppUpdateBean;

public class AppUpdateMiddle extends BaseMiddle {

    public static final int VERSIONUPDATE = 46;

    public AppUpdateMiddle(BaseActivityIF baif, Context context) {
        super(baif, context);
    }

    public void update(int versionCode) {
        Map<String, String> params = new HashMap<>();
        // The version code goes as a decimal string, so 12 becomes "12"; send then adds spm, token
        // and tokenlogin to this same map.
        params.put("version", String.valueOf(versionCode));
        send("http://api.talkapp.example/app/checkupdate", VERSIONUPDATE, params, new AppUpdateBean());
    }

}
