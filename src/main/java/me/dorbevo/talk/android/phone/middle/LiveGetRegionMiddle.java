/*
 * Requests the child regions under a parent region id and fills a bean that the caller supplies,
 * under GET_REGION.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.LiveAddressBean;

public class LiveGetRegionMiddle extends BaseMiddle {
    public LiveGetRegionMiddle(BaseActivityIF baseActivityIF, Context context) {
        super(baseActivityIF, context);
    }

    public static final int GET_REGION = 1314;

    /**
     * parent_id is sent as its decimal string, so 12 becomes "12"; the caller's liveAddressBean
     * instance goes to send as it is.
     */
    public void getRegion(int parent_id, LiveAddressBean liveAddressBean) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("parent_id", parent_id + "");
        send("http://api.service.example/region/list", GET_REGION, map, liveAddressBean);
    }
}
