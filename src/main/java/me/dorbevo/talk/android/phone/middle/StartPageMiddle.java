/*
 * Fetches start-page content with the inherited send. getHtml runs under START_PAGE with a
 * StartPageBean supplied by the caller, and getHtmlAdv runs under HOME_ADV with a new
 * StartPageBean. Neither request sends any parameters, so both maps stay empty.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.StartPageBean;

public class StartPageMiddle extends BaseMiddle {
    public final static int START_PAGE = 1;
    public final static int HOME_ADV = 1229;//首页广告获取

    public StartPageMiddle(BaseActivityIF baseActivityIF, Context context) {
        super(baseActivityIF, context);
    }

    /**
     * 获取刷新数据
     *
     * @param bean
     */
    public void getHtml(StartPageBean bean) {
        Map<String, String> map = new HashMap<>();
        send("http://new.api.app.example/app/dailysentences", START_PAGE, map, bean);
    }

    /**
     * 获取首页广告
     */
    public void getHtmlAdv() {
        Map<String, String> map = new HashMap<>();
        send("http://new.api.app.example/v4/home/advertisement", HOME_ADV, map, new StartPageBean());
    }

}
