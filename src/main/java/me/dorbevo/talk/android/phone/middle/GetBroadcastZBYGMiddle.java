/*
 * Requests one page of entries filtered by grade under request code 4, with a new GetZBYGBean as
 * the response bean.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.GetZBYGBean;

public class GetBroadcastZBYGMiddle extends BaseMiddle{
	public static final int GET_ZBYG = 4;
	
	public GetBroadcastZBYGMiddle(BaseActivityIF baif, Context ct) {
		super(baif, ct);
	}
	
	public void getZBYGs(int currentPage,int gradeId){
		Map<String,String> params = new HashMap<String, String>();
		// Page size is fixed at 10, so for example currentPage 3 with gradeId 5 sends pageSize=10,
		// grade_id=5 and curPage=3.
		params.put("pageSize","10");
		params.put("grade_id", ""+gradeId);
		params.put("curPage", ""+currentPage);
		send("http://new.api.example/live/liveclass/liveclass", GET_ZBYG, params, new GetZBYGBean());
	}
}
