/*
 * Builds the parameter map for each of three course requests and passes it to the inherited send,
 * together with a request code and a new bean of the reply type. The view given to the constructor
 * later gets the reply in onSuccess under that code, as LanMuDailActivity shows when it casts a
 * WEICOURSELIST reply to WeiCourseListBean.
 */
package me.dorbevo.talk.android.phone.ccvideo;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.middle.BaseMiddle;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;

public class CCVideoAlllMiddle extends BaseMiddle {
    /**
     * Request codes passed to send; a view's onSuccess tells replies apart by these values, so
     * they must stay distinct.
     */
    public static final int WEICOURSELIST=1010 ;
    public static final int WEICOURSEMORE=1011 ;
    public static final int WEICOURSEDETAIL=1013 ;
    Context context;
    public CCVideoAlllMiddle(BaseActivityIF view, Context context) {
        super(view, context);
        this.context=context;
    }
    public void getWeiCourseMore(){
        Map<String,String> maps=new HashMap<>();
        // Every request here carries uid and the trimmed getVipClass value as cid.
        maps.put("uid", GlobalParams.userInfo.getUid());
        maps.put("cid", PreferencesUtils.getVipClass().trim());
        send("http://api.course-host.example/v3_9_1/weicourse/more",WEICOURSEMORE,maps,new WeiCourseMoreBean());

    }

    /**
     * Requests one page of the course list, with page sent as a decimal string; subject must not
     * be null.
     */
    public void getWeiCourseList(int page,String subject){
        Map<String,String> maps=new HashMap<>();
        maps.put("uid", GlobalParams.userInfo.getUid());
        maps.put("cid", PreferencesUtils.getVipClass().trim());
        maps.put("page",page+"");
        // When subject is the literal 全部 (all), no keyword parameter is sent, so the request is
        // left unfiltered.
        if(!subject.equals("全部")){
            maps.put("keyword",subject);
        }

        send("http://api.course-host.example/v3_9_1/weicourse/list",WEICOURSELIST,maps,new WeiCourseListBean());


    }

    /**
     * The series flag, series id and course id are passed through as given, next to uid and cid.
     */
    public void getWeiCourseDetail(String is_series,String series_id,String course_id){

        Map<String,String> maps=new HashMap<>();
        maps.put("uid", GlobalParams.userInfo.getUid());
        maps.put("cid", PreferencesUtils.getVipClass().trim());
        maps.put("is_series",is_series);
        maps.put("series_id",series_id);
        maps.put("course_id",course_id);
        send("http://api.course-host.example/v3_9_1/weicourse/detail",WEICOURSEDETAIL,maps,new WeiCourseDetailBean());
    }
}
