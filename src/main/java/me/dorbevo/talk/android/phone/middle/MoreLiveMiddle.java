/*
 * Fetches one page of the "more live" listing for the logged-in user into a new MoreLiveBean,
 * reported under MORELIVE.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.MoreLiveBean;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;

public class MoreLiveMiddle extends BaseMiddle {
    public static int MORELIVE = 2001;

    public MoreLiveMiddle(BaseActivityIF baseActivityIF, Context context) {
        super(baseActivityIF, context);
    }

    /**
     * uid comes from PreferencesUtils.getUserInfo().getUid(), and page and size are sent as
     * decimal strings, so page 1 and size 10 become "1" and "10"; MORELIVE has the same value,
     * 2001, as PayKeyMiddle.PAY_KEY.
     */
    public void getMoreLiveMsg(int page,int size){
        Map<String,String> map=new HashMap<>();
        map.put("uid",PreferencesUtils.getUserInfo().getUid());
        map.put("page",page+"");
        map.put("size",size+"");
        send("http://api.service.example/v4/live/more", MORELIVE, map, new MoreLiveBean());
    }
}
