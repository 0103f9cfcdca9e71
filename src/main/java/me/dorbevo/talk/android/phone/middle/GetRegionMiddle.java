/*
 * Requests the child regions of one parent region id under request code 1, passing the caller's
 * AddressBean to send as the response bean.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.AddressBean;

public class GetRegionMiddle extends BaseMiddle {
	public static final int GET_REGION = 1;

	public GetRegionMiddle(BaseActivityIF baif, Context ct) {
		super(baif, ct);
	}

	public void getRegion(int region_id, AddressBean resp) {
		Map<String, String> params = new HashMap<String, String>();
		// region_id is sent as parent_id; for example 110 becomes "110".
		params.put("parent_id", "" + region_id);
		send("http://new.api.example/region/list", GET_REGION, params, resp);
	}

}
