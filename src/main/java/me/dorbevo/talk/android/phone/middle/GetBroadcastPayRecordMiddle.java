/*
 * Requests one page of order records for a live id under request code 8, filtered by a pay-state
 * value, with a new GetPayRecord as the response bean.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.GetPayRecord;

public class GetBroadcastPayRecordMiddle extends BaseMiddle{
	
	public static final int PAYRECORD = 8;
	
	public GetBroadcastPayRecordMiddle(BaseActivityIF baif, Context ct) {
		super(baif, ct);
	}
	
	public void getPayRecord(String liveId,int range,int cuoPage,int pageSize){
		Map<String,String> params = new HashMap<String, String>();
		params.put("live_id",""+liveId);
		// The range argument is sent as live_order_paystate; for example range 1 with cuoPage 2
		// and pageSize 20 yields live_order_paystate=1, curPage=2 and pageSize=20.
		params.put("live_order_paystate",""+range);
		params.put("curPage", "" + cuoPage);
		params.put("pageSize", "" + pageSize);
		send("http://new.api.example/live/information/getorder", PAYRECORD, params, new GetPayRecord());
	}

}
