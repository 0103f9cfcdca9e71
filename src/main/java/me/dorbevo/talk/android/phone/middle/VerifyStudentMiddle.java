/*
 * Relays results to the activity and defines no request of its own: success forwards only the
 * result object, dropping the action code, and failure forwards the failure type.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

public class VerifyStudentMiddle extends BaseMiddle {
    public static final int VERIFY_STUDENTS = 1;

    public VerifyStudentMiddle(BaseActivityIF baif, Context context) {
        super(baif, context);
    }

    @Override
    public void success(Object t,int action) {
        activity.successFromMid(t);
    }

    @Override
    public void failed(int type) {
        activity.failedFrom(type);
    }
}
