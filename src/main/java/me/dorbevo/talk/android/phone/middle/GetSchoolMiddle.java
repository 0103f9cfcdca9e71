/*
 * Looks up schools either by district id or by code. Both calls use request code 1017 and the
 * SchoolBean the caller passes in, so the code alone does not show which lookup answered.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.SchoolBean;

public class GetSchoolMiddle extends BaseMiddle {
    public static final int GET_SCHOOL = 1017;

    public GetSchoolMiddle(BaseActivityIF baif, Context ct) {
        super(baif, ct);
    }

    public void getSchool(String cityId,SchoolBean bean) {
        Map<String, String> params = new HashMap<>();
        params.put("district_id", cityId);
        send("http://new.api.example/school/list", GET_SCHOOL, params, bean);
    }

    public void getSchoolByCode(String cityId,SchoolBean bean) {
        Map<String, String> params = new HashMap<>();
        // The cityId argument is sent under the key code against the v3_9 path, whereas getSchool
        // sends it as district_id.
        params.put("code", cityId);
        send("http://new.api.example/v3_9/school/list", GET_SCHOOL, params, bean);
    }
}
