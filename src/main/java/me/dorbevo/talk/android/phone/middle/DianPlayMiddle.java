/*
 * Builds on-demand video requests. Each method puts the current uid from UserUtil and its own ids
 * into a form map, then hands it to send with a request code that tags the reply and an empty bean
 * of the expected response type.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.CourseIntroBan;
import me.dorbevo.talk.android.phone.bean.DianPlayBean;
import me.dorbevo.talk.android.phone.utils.UserUtil;

/**
 * 点播
 */

public class DianPlayMiddle extends BaseMiddle {
    public DianPlayMiddle(BaseActivityIF activity, Context context) {
        super(activity, context);
    }

    /**
     * 点播---------详情
     *
     * @param series_id 视频ID
     */

    public final static int VOD_DETAIL = 1129;

    public void getVodDetail(String series_id) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", UserUtil.getUid());
        map.put("series_id", series_id);
        // The series detail is tagged VOD_DETAIL and paired with DianPlayBean, while getVodOne
        // keys on a course id and uses a different endpoint and CourseIntroBan.
        send("http://api.app.example/v4/vod/detail", VOD_DETAIL, map, new DianPlayBean());
    }

    /**
     *  点播--------详情(小视频)
     * @param course_id
     */
    public final static int VOD_ONE = 1205;

    public void getVodOne(String course_id) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", UserUtil.getUid());
        map.put("course_id", course_id);
        send("http://api.app.example/v4/vod/getone", VOD_ONE, map, new CourseIntroBan());
    }
    /**
     * 点播记录时间位置
     */

    public final static int SAVERECORD = 1265;

    /**
     * All five values are sent as strings exactly as given, with no parsing or checking here, so
     * callers must format current_time and total_time the way the endpoint expects.
     */
    public void saveRecord(String series_id, String video_id, String current_time,String total_time,String type) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", UserUtil.getUid());
        map.put("series_id", series_id);
        map.put("video_id", video_id);
        map.put("current_time", current_time);
        map.put("total_time", total_time);
        map.put("type", type);
        send("http://api.app.example/v4_2_0/video/save-record", SAVERECORD, map, new BaseBean());
    }
}
