/*
 * Requests the grade list from the live service with no parameters, using request code 1 and a new
 * GetClasssBean for the response.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.GetClasssBean;

public class GetBroadcastClassMiddle extends BaseMiddle {
	/**
	 * The value 1 is also the request code of GetBroadcastDetailMiddle, GetGradesMiddle and
	 * GetRegionMiddle.
	 */
	public static final int GET_GRADES = 1;

	public GetBroadcastClassMiddle(BaseActivityIF baif, Context ct) {
		super(baif, ct);
	}

	public void getClasss() {
		Map<String, String> params = new HashMap<String, String>();
		send("http://new.api.example/live/information/getgradelist", GET_GRADES, params, new GetClasssBean());
	}

}
