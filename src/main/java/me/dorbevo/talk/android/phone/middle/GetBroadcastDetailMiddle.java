/*
 * Requests the details of one course by id under request code 1, converting the int id to text for
 * the course_id parameter and passing a new GetClassDetailBean.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.GetClassDetailBean;

public class GetBroadcastDetailMiddle extends BaseMiddle {
	public static final int GET_DETAIL = 1;

	public GetBroadcastDetailMiddle(BaseActivityIF baif, Context ct) {
		super(baif, ct);
	}
	
	public void getDetails(int classCodeId) {
		Map<String, String> params = new HashMap<String, String>();
		// For example, classCodeId 42 becomes the map entry course_id with the value "42".
		params.put("course_id",""+classCodeId);
		send("http://new.api.example/live/liveclass/classmessage", GET_DETAIL, params, new GetClassDetailBean());
	}

}
