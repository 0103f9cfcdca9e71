/*
 * Builds live-course detail and series-purchase requests, reading the user id and live series id
 * from PreferencesUtils at call time instead of from fields. getLiveDetails and getLiveOneCourse
 * call the same detail endpoint with a LiveDetailsBean; they differ in the live_cid they add and
 * the request code they use. The two series-purchase lookups share LIVEBUYSERIES, and
 * getNewLiveRoomMsg fills a TeacherLiveRoomDetails keyed by ccid.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;
import android.text.TextUtils;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.CurriculumBuySeriesBean;
import me.dorbevo.talk.android.phone.bean.LiveDetailsBean;
import me.dorbevo.talk.android.phone.bean.TeacherLiveRoomDetails;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;

public class LiveDetailsMiddle extends BaseMiddle {
    /**
     * These request codes are mutable statics, not final constants; COIN_GOLD_MESSAGE_LIST is not
     * passed to send by any method in this class.
     */
    public static int COIN_GOLD_MESSAGE_LIST = 1204;
    public static int LIVEDETAILS = 3003;
    public static int LIVEDETAILS1 = 3005;
    public static int LIVEBUYSERIES = 3004;
    public static int LIVEDETAILS1STATE = 3006;
    public static int LIVE_DETAILS = 9653;

    public LiveDetailsMiddle(BaseActivityIF baseActivityIF, Context context) {
        super(baseActivityIF, context);
    }

    /**
     * Takes uid from getUserInfo().getUid(), while the purchase lookups below use
     * PreferencesUtils.getUid().
     */
    public void getLiveDetails() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PreferencesUtils.getUserInfo().getUid());
        map.put("live_sid", PreferencesUtils.getLiveSID());
        send("http://api.service.example/v4/live/detail", LIVEDETAILS, map, new LiveDetailsBean());
    }

    public void getLiveOneCourse(String liveid){
        Map<String,String> map=new HashMap<>();
        map.put("uid",PreferencesUtils.getUserInfo().getUid());
        map.put("live_sid", PreferencesUtils.getLiveSID());
        map.put("live_cid",liveid);
        // The request body is the same in both branches, and only the reply code changes.
        // TextUtils.isEmpty is true for null or "", so with no live CID stored the reply comes as
        // LIVEDETAILS1, and with any stored value it comes as LIVEDETAILS1STATE.
        if(TextUtils.isEmpty(PreferencesUtils.getLiveCID())){
            send("http://api.service.example/v4/live/detail", LIVEDETAILS1, map, new LiveDetailsBean());
        }else{
            send("http://api.service.example/v4/live/detail", LIVEDETAILS1STATE, map, new LiveDetailsBean());
        }
    }

    public void getBuycurriculumSeries(){
        Map<String,String> map=new HashMap<>();
        map.put("live_sid",PreferencesUtils.getLiveSID());
        map.put("user_id",PreferencesUtils.getUid());
        send("http://api.service.example/v4/coin/chooseliveserise", LIVEBUYSERIES, map, new CurriculumBuySeriesBean());
    }

    /**
     * Uses the same code and bean type as getBuycurriculumSeries, so a handler gets both replies
     * under LIVEBUYSERIES; this one is keyed by video_sid rather than live_sid.
     */
    public void getBuySeriesListMessge(String videoid) {
        Map<String,String> map=new HashMap<>();
        map.put("video_sid",videoid);
        map.put("user_id",PreferencesUtils.getUid());
        send("http://api.service.example/v4/coin/choosefromserise", LIVEBUYSERIES, map, new CurriculumBuySeriesBean());
    }

    /**
     * ccid goes into the map unchanged next to the stored uid, and the reply is parsed into a new
     * TeacherLiveRoomDetails.
     */
    public void getNewLiveRoomMsg(String ccid){
        Map<String,String> map=new HashMap<>();
        map.put("uid",PreferencesUtils.getUid());
        map.put("ccid",ccid);
        send("http://api.service.example/v4_6_0/live/live-details", LIVE_DETAILS, map, new TeacherLiveRoomDetails());
    }
}
