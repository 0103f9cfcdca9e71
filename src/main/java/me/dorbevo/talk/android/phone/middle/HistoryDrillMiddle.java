/*
 * Requests one page of history for the current user and VIP class under request code 9130, with a
 * new HomeWorkBean as the response bean.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.bean.HomeWorkBean;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;

public class HistoryDrillMiddle extends BaseMiddle {
    /**
     * Holds the same Context that is also handed to the BaseMiddle constructor; nothing in this
     * class reads it.
     */
    Context context;

    public HistoryDrillMiddle(BaseActivityIF baif, Context ct) {
        super(baif, ct);
        this.context = ct;

    }

    public static final int HISTORY = 9130;

    public void getHistoryCount(int page) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", GlobalParams.userInfo.getUid() + "");
        // class_id comes from PreferencesUtils while uid comes from GlobalParams.userInfo, which
        // must be non-null, or getUid throws a NullPointerException.
        params.put("class_id",  PreferencesUtils.getVipClass() + "");
        params.put("page", page + "");
        send("http://new.api.example/v3_9_1/daily/gethistory", HISTORY, params, new HomeWorkBean());
    }

}
