/*
 * Requests one class's details by id and passes the outcome straight to the owning activity
 * through its success and failed overrides.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.bean.ClassInfoBean;

public class ClassInfoMiddle extends BaseMiddle{
    public static final int CLASS_INFO=0x24;
    public ClassInfoMiddle(BaseActivityIF baif, Context context){
        super(baif,context);
    }

    /**
     * sue and sup are read from GlobalParams static fields at call time, so they must be set
     * before the request; classId goes out as cid.
     */
    public void getClassInfo(String classId){
        Map<String, String> map = new HashMap<>();
        map.put("sue", GlobalParams.sue);
        map.put("sup",GlobalParams.sup);
        map.put("cid",classId);
        ClassInfoBean classInfoBean = new ClassInfoBean();
        send("http://api.example/class/show",CLASS_INFO,map,classInfoBean);
    }

    @Override
    public void success(Object result, int code) {
        activity.successFromMid(result, code);
    }

    @Override
    public void failed(int code) {
        activity.failedFrom(code);
    }

}
