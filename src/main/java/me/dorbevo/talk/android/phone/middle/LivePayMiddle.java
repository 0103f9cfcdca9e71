/*
 * Builds the payment requests for live courses: a coin-price query, a coin purchase of chosen
 * lives, and two cash purchases. The user id and live series id come from PreferencesUtils each
 * time a method runs. For the cash purchases, the pay_source string picks the send overload: "2"
 * passes a new AliPayBean for the reply, and any other value uses the overload without a bean.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;
import android.util.Log;

import com.BRIMELOR.base.engine.BaseActivityIF;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.AliPayBean;
import me.dorbevo.talk.android.phone.bean.LivePayBean;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;

public class LivePayMiddle extends BaseMiddle {
    /**
     * getLivePayData and buyCurriculum both send under LIVEPAYMESSAGE with a LivePayBean, so their
     * replies arrive under one code.
     */
    public static int LIVEPAYMESSAGE = 5001;
    public static int RMBBUYLIVES=5003;
    public static int RMGBUYMOREVIDEO=5002;

    public LivePayMiddle(BaseActivityIF baseActivityIF, Context context) {
        super(baseActivityIF, context);
    }

    public void getLivePayData(){
        Map<String,String> map=new HashMap<>();
        map.put("live_sid",PreferencesUtils.getLiveSID());
        map.put("user_id",PreferencesUtils.getUid());
        send("http://api.service.example/v4/coin/livepaymessage", LIVEPAYMESSAGE, map, new LivePayBean());
    }

    public void buyCurriculum(String liveIds){
        Map<String,String> map=new HashMap<>();
        map.put("lives",liveIds);
        map.put("user_id",PreferencesUtils.getUid());
        // Logs the map serialized by fastjson's JSON.toJSONString; key order follows the HashMap,
        // not the order of the put calls.
        Log.i("msg==>>",JSON.toJSONString(map));
        send("http://api.service.example/v4/coin/buylivemessage", LIVEPAYMESSAGE, map, new LivePayBean());
    }

    public void rmbBuySerise(String paySource){
        Map<String,String> map=new HashMap<>();
        map.put("live_series",PreferencesUtils.getLiveSID());
        map.put("user_id",PreferencesUtils.getUid());
        // pay_type is fixed at "7" for a series purchase, while rmbBbuLives uses "5" for buying
        // individual videos.
        map.put("pay_type","7");
        map.put("pay_source",paySource);
        // With the literal on the left, a null paySource takes the else branch without a
        // NullPointerException, although null is still stored under pay_source.
        if("2".equals(paySource)){
            send("http://api.service.example/v4_7_0/cash/buyliveserise ", RMGBUYMOREVIDEO,  map, new AliPayBean());
        }else{
            send("http://api.service.example/v4_7_0/cash/buyliveserise ", RMGBUYMOREVIDEO,  map);
        }

    }

    /**
     * videos goes in unchanged; unlike rmbBuySerise, this request carries no live series id.
     */
    public void rmbBbuLives(String paySource,String videos){
        Map<String,String> map=new HashMap<>();
        map.put("pay_source",paySource);
        map.put("pay_type","5");
        map.put("videos",videos);
        map.put("user_id",PreferencesUtils.getUid());
        if("2".equals(paySource)){
            send("http://api.service.example/v4_7_0/cash/buylives ", RMBBUYLIVES, map,new AliPayBean());
        }else{
            send("http://api.service.example/v4_7_0/cash/buylives ", RMBBUYLIVES, map);
        }

    }

}
