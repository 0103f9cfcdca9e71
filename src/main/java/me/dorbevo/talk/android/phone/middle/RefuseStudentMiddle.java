/*
 * Forwards results straight to the activity without calling the base handlers. success passes on
 * the object and drops requestCode, and failed passes on the request code. The class issues no
 * request of its own.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

public class RefuseStudentMiddle extends BaseMiddle {
    public static final int REFUSE_STUDENTS = 1;

    public RefuseStudentMiddle(BaseActivityIF baseActivityIF, Context context) {
        super(baseActivityIF, context);
    }

    @Override
    public void success(Object obj, int requestCode) {
        activity.successFromMid(obj);
    }

    @Override
    public void failed(int requestCode) {
        activity.failedFrom(requestCode);
    }
}
