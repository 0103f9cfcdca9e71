/*
 * Requests one page of a live id's course list under request code 5; curPage and pageSize are
 * turned into text and passed on without any range check here.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;
import android.util.Log;

import com.BRIMELOR.base.engine.BaseActivityIF;
import com.BRIMELOR.net.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.GetMyClassTableBean;

public class GetBroadcastMyClassTableMiddle extends BaseMiddle{
	public static final int GET_MYCLASSTABLE = 5;
	
	public GetBroadcastMyClassTableMiddle(BaseActivityIF baif, Context ct) {
		super(baif, ct);
	}
	
	public void getMyClassTables(String liveId,int curPage,int pageSize){
		Map<String,String> params = new HashMap<String, String>();
		params.put("live_id",liveId);
		params.put("curPage",""+curPage);
		params.put("pageSize",""+pageSize);
		// Logs the parameter map, as converted by NetworkUtil.mapToDESStr, at info level before
		// send is called.
		Log.i("msgggggg", NetworkUtil.mapToDESStr(params));
		send("http://new.api.example/live/liveclass/getmycourse", GET_MYCLASSTABLE, params, new GetMyClassTableBean());
	}

}
