/*
 * Requests the members of a class and turns the reply into a success or failure call on the
 * activity.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.ClassStudentBean;

public class SelectStudentMiddle extends BaseMiddle {
    public static final int STUDENT_LIST = 40;

    public SelectStudentMiddle(BaseActivityIF baseActivityIF, Context context) {
        super(baseActivityIF, context);
    }

    public void getStudentList(String cid,String uid) {
        Map<String, String> map = new HashMap<>();
        map.put("cid", cid);
        map.put("uid", uid);
        ClassStudentBean bean = new ClassStudentBean();
        send("http://new.api.app.example/class/member", STUDENT_LIST, map, bean);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        // The cast assumes every result arriving here is a ClassStudentBean. A status of 1 is
        // forwarded with code 40, which equals STUDENT_LIST, and any other status is reported as a
        // STUDENT_LIST failure.
        ClassStudentBean bean = (ClassStudentBean) obj;
        if (bean.getStatus() == 1)
            activity.successFromMid(bean, 40);
        else {
            activity.failedFrom(STUDENT_LIST);
        }
    }

    @Override
    public void failed(int requestCode) {
        super.failed(requestCode);
        // After the base handler runs, the activity is also told of the failure under
        // STUDENT_LIST, whatever requestCode was.
        activity.failedFrom(STUDENT_LIST);
    }
}
