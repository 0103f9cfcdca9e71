/*
 * Requests the advertisement list with an empty parameter map under request code 2, passing a new
 * GetADVsBean to the inherited send; this class overrides no response handling.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.GetADVsBean;

public class GetBroadcastADVMiddle extends BaseMiddle {
	public static final int GET_ADV = 2;

	public GetBroadcastADVMiddle(BaseActivityIF baif, Context ct) {
		super(baif, ct);
	}

	public void getAdvs() {
		Map<String, String> params = new HashMap<String, String>();
		send("http://new.api.example/live/adv/adv", GET_ADV, params, new GetADVsBean());
	}

}
