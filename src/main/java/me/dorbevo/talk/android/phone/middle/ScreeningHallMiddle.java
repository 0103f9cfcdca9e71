/*
 * Loads data for a video hall screen through four requests on the inherited send. Each request has
 * its own code, from 1001 to 1004, so replies can be told apart. The four requests fetch the home
 * data, a replacement batch for one place, a paged list for a place and category, and the paged
 * watch history. Every map starts with the uid from PreferencesUtils, and page and size travel as
 * decimal strings.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.AnotherBatchBean;
import me.dorbevo.talk.android.phone.bean.CurriculumClassificationBean;
import me.dorbevo.talk.android.phone.bean.ScreeningHallBean;
import me.dorbevo.talk.android.phone.bean.WatchRecordBean;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;

/**
 * 电影院
 */

public class ScreeningHallMiddle extends BaseMiddle {
    public final static int SCREENINGHALL = 1001;//获取数据
    public final static int ANOTHERBATCH = 1002;//换一批
    public final static int MOREVIDEO = 1003;//查看更多
    public final static int PLAYRECORD = 1004;//观看记录

    public ScreeningHallMiddle(BaseActivityIF baseActivityIF, Context context) {
        super(baseActivityIF, context);
    }

    /**
     * 获取课程分类数据
     */
    public void getScreeningHallMsg() {
        Map params = new HashMap();
        params.put("uid", PreferencesUtils.getUid());
        send("http://new.api.app.example/v4_6_0/live/home", SCREENINGHALL, params, new ScreeningHallBean());
    }

    /**
     * 换一批
     */
    public void getNewData(String tId) {
        Map params = new HashMap();
        params.put("uid", PreferencesUtils.getUid());
        // tId is sent as place_id, the same key getMoreVideo uses for it.
        params.put("place_id", tId);
        send("http://new.api.app.example/v4_2_0/video/replace", ANOTHERBATCH, params, new AnotherBatchBean());
    }

    /**
     * 更多
     */
    public void getMoreVideo(String tId, String category, int page, int size) {
        Map params = new HashMap();
        params.put("uid", PreferencesUtils.getUid());
        params.put("place_id", tId);
        params.put("type", category);//传入的是Category的id
        // page and size are not range-checked here; for example, page 2 with size 10 becomes "2"
        // and "10".
        params.put("page", page + "");
        params.put("size", size + "");
        send("http://new.api.app.example/v4_2_0/video/more", MOREVIDEO, params, new CurriculumClassificationBean());
    }

    /**
     * 看过的视频记录
     */
    public void getWatchRecord(int page, int size) {
        Map params = new HashMap();
        params.put("uid", PreferencesUtils.getUid());
        params.put("page", page + "");
        params.put("size", size + "");
        send("http://new.api.app.example/v4_2_0/video/play-record", PLAYRECORD, params, new WatchRecordBean());
    }
}
