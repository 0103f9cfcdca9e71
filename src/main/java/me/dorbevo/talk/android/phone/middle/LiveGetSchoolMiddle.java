/*
 * Fetches the school list for one district into a LiveSchoolBean that the caller supplies,
 * reported under GET_SCHOOL.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.LiveSchoolBean;

/**
 * 获取学校列表
 */
public class LiveGetSchoolMiddle  extends BaseMiddle {
    public static final int GET_SCHOOL = 1212;

    public LiveGetSchoolMiddle(BaseActivityIF baseActivityIF, Context context) {
        super(baseActivityIF, context);
    }

    /**
     * districtId is sent as its decimal string, so 305 becomes "305"; the same bean instance the
     * caller passed in goes to send.
     */
    public void livegetSchool(int districtId, LiveSchoolBean liveschoolbean) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("district_id", districtId+"");
        send("http://api.service.example/school/list", GET_SCHOOL, map, liveschoolbean);
    }
}
