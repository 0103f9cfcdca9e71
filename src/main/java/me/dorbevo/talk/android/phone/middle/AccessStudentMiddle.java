/*
 * Routes each network result for the student-access request to the activity: successes pass the
 * parsed data through successFromMid, and failures pass the request id through failedFrom.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

public class AccessStudentMiddle extends BaseMiddle {
	public static final int ACCESS_STUDENTS = 1;

	public AccessStudentMiddle(BaseActivityIF baif, Context context) {
		super(baif, context);
	}

	@Override
	public void success(Object data, int requestId) {
		activity.successFromMid(data);
	}

	@Override
	public void failed(int requestId) {
		activity.failedFrom(requestId);
	}
}
