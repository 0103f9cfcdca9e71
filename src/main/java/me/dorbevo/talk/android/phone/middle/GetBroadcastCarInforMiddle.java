/*
 * Fetches the shop list for one live id under request code 6, passing a new GetAddCarInfoBean to
 * the inherited send.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.GetAddCarInfoBean;

public class GetBroadcastCarInforMiddle extends BaseMiddle{
	public static final int GET_CARINFOR = 6;

	public GetBroadcastCarInforMiddle(BaseActivityIF baif, Context ct) {
		super(baif, ct);
	}
	
	public void getCarInfors(String liveId){
		Map<String,String> params = new HashMap<String, String>();
		// Concatenating with an empty string leaves a non-null id unchanged and turns null into
		// the text null.
		params.put("live_id",""+liveId);
		send("http://new.api.example/live/shop/shoplist", GET_CARINFOR, params, new GetAddCarInfoBean());
	}
}
