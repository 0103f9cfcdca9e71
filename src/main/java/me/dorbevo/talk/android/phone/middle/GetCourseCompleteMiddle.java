/*
 * Requests one page of the end-course list for a live id. It shares request code 5 and the
 * GetMyClassTableBean response type with GetBroadcastMyClassTableMiddle and uses a different
 * endpoint path.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.GetMyClassTableBean;

public class GetCourseCompleteMiddle extends BaseMiddle{
	public static final int GET_MYCLASSTABLE = 5;
	
	public GetCourseCompleteMiddle(BaseActivityIF baif, Context ct) {
		super(baif, ct);
	}
	
	public void getCourseComplete(String liveId,int curPage,int pageSize){
		Map<String,String> params = new HashMap<String, String>();
		params.put("live_id",""+liveId);
		params.put("curPage",""+curPage);
		params.put("pageSize",""+pageSize);
		send("http://new.api.example/live/liveclass/endcourse", GET_MYCLASSTABLE, params, new GetMyClassTableBean());
	}

}
