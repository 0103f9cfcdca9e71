/*
 * Requests the type list with an empty parameter map under request code 3, passing a new
 * GetTypeBean to the inherited send.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.GetTypeBean;

public class GetBroadcastTypeMiddle extends BaseMiddle{
	public static final int GET_TYPE = 3;

	public GetBroadcastTypeMiddle(BaseActivityIF baif, Context ct) {
		super(baif, ct);
	}
	
	public void getTypes(){
		Map<String,String> params = new HashMap<String, String>();
		send("http://new.api.example/live/type/type", GET_TYPE, params, new GetTypeBean());
	}
}
