/*
 * Requests the grade list with no parameters under request code 1 and routes the outcome back to
 * the activity through the success and failed overrides.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.GetGradesBean;

public class GetGradesMiddle extends BaseMiddle {
	public static final int GET_GRADES = 1;

	public GetGradesMiddle(BaseActivityIF baif, Context ct) {
		super(baif, ct);
	}

	public void getGrades() {
		Map<String, String> params = new HashMap<String, String>();
		send("http://new.api.example/grade/list", GET_GRADES, params, new GetGradesBean());
	}

	@Override
	public void success(Object response, int requestCode) {
		// Only the response is forwarded and the request code is dropped here, whereas failed
		// passes its code on.
		activity.successFromMid(response);
	}

	@Override
	public void failed(int requestCode) {
		activity.failedFrom(requestCode);
	}

}
