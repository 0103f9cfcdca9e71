/*
 * Issues the two homework-dialog requests for the current user. getRecommend fetches the dialog
 * content into a HomeWorkRecommendBean, and setcancelDialog reports a dismissed dialog by its
 * ad_id into a plain BaseBean. Both read the uid from PreferencesUtils at call time and hand the
 * map to the inherited send with their own request code.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.HomeWorkRecommendBean;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;

public class HomeWorkRecommendMiddle extends BaseMiddle {

    /**
     * getRecommend sends under this code and setcancelDialog under CANCELDIALOG, so a handler can
     * tell the two replies apart.
     */
    public static final int HOMEWORKDIALOG = 1034;
    public static final int CANCELDIALOG = 20867;
    Context context;

    public HomeWorkRecommendMiddle(BaseActivityIF baseActivityIF, Context context) {
        super(baseActivityIF, context);
        this.context = context;
    }

    public void getRecommend() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PreferencesUtils.getUid());
        send("http://api.service.example/v4_2_0/homework/dialog", HOMEWORKDIALOG, map, new HomeWorkRecommendBean());
    }
    public void setcancelDialog(String ad_id) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PreferencesUtils.getUid());
        map.put("ad_id", ad_id);
        send("http://api.service.example/v4_2_0/homework/cancel-dialog", CANCELDIALOG, map, new BaseBean());
    }
}
