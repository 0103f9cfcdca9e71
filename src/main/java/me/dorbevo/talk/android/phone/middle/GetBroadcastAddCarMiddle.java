/*
 * Sends one add-to-shop request for a course under request code 7, with a plain BaseBean as the
 * response bean.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

public class GetBroadcastAddCarMiddle extends BaseMiddle{
	public static final int ADD_CAR = 7;
	
	public GetBroadcastAddCarMiddle(BaseActivityIF baif, Context ct) {
		super(baif, ct);
	}
	
	public void setAddCar(String userId,int courseId){
		Map<String,String> params = new HashMap<String, String>();
		// The userId argument is sent under the key live_id; concatenating it with an empty string
		// turns a null into the text null rather than throwing.
		params.put("live_id",""+userId);
		params.put("course_id", ""+courseId);
		send("http://new.api.example/live/shop/addshop", ADD_CAR, params, new BaseBean());
	}

}
