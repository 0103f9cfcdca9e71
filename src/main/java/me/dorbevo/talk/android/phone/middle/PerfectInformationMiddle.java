/*
 * Submits completed profile information, a live id and a trueClass value. Unlike the other request
 * builders, it does not call send. It builds an EasyNetParam with the endpoint, the map and a new
 * BaseBean, then runs a new EasyNetAsyncTask that is given PERFECT and this middle.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;
import android.util.Log;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.base.engine.BaseActivityIF;
import com.BRIMELOR.net.EasyNetAsyncTask;
import com.BRIMELOR.net.NetworkUtil;
import com.BRIMELOR.net.param.EasyNetParam;

import java.util.HashMap;
import java.util.Map;

/**
 * 完善信息
 */
public class PerfectInformationMiddle extends BaseMiddle {
    /**
     * A package-private instance field rather than a static constant; its value 8 is the code
     * handed to EasyNetAsyncTask.
     */
    int PERFECT=8;

    public PerfectInformationMiddle(BaseActivityIF baseActivityIF, Context context) {
        super(baseActivityIF, context);
    }

    public void submitInformation(String liveId,String trueClass){
        Map<String,String> map=new HashMap<>();
        map.put("live_id",liveId);
        map.put("trueClass",trueClass);
        // Logs the map as returned by NetworkUtil.mapToDESStr before the request is built.
        Log.i("school", NetworkUtil.mapToDESStr(map));
        EasyNetParam param=new EasyNetParam("http://api.service.example/live/user/change", map,new BaseBean());
        // A new task is created for each call, with PERFECT and this middle passed to its
        // constructor.
        new EasyNetAsyncTask(PERFECT,this).execute(param);
    }
}
