/*
 * Sends one paged course-list request filtered by grade and type.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.ClassificationCourseBean;

public class ClassificationCourseMiddle extends BaseMiddle {

    public ClassificationCourseMiddle(BaseActivityIF baif, Context context) {
        super(baif, context);
    }
    /**
     * Instance field, not static and not final, so it is reached only through an object from
     * within this package.
     */
    int GET_COURSE = 12;
    /**
     * The caller provides the reply bean; numeric arguments become text, so curPage 2 and pageSize
     * 20 go out as "2" and "20".
     */
    public void getCourse(int gradeId, String typeId, int curPage, int pageSize, ClassificationCourseBean classificationCourseBean){
        Map<String, String> map = new HashMap<>();
        map.put("type_id",typeId);
        map.put("grade_id",gradeId+"");
        map.put("curPage",curPage+"");
        map.put("pageSize",pageSize+"");
        send("http://api.example/live/liveclass/liveclass",GET_COURSE,map,classificationCourseBean);
    }
}
