/*
 * Sends four independent requests about paid practice resources: buying a key with coins,
 * unlocking a sentence's video, verifying a resource and checking a quiz's video. Each puts the
 * user id under uid next to one caller-supplied id, then passes a fresh bean of the expected reply
 * type with its own request code.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.AnalysisVideoBean;
import me.dorbevo.talk.android.phone.bean.VideoVerificationBean;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;

public class CoinPurchaseKeyMiddle extends BaseMiddle {

    /**
     * RESOURCES_UNLOCK, VIDEOVENIFY and CHECK_VIDEO hold the same values as JCPAY, GOLDPAY and
     * GOLDRECHARGEMSG in ChargeTeachingMaterialMiddle, so the same number means different requests
     * in the two classes.
     */
    public static final int RESOURCES_UNLOCK = 1003;
    public static final int VIDEOVENIFY = 1004;
    public static final int CHECK_VIDEO = 1005;
    public static final int COIN_KEY = 1012;

    public CoinPurchaseKeyMiddle(BaseActivityIF baif, Context context) {
        super(baif, context);
    }

    public void BuyCoinKey(String golden_key_id){
        Map<String,String> params = new HashMap<>();
        params.put("uid",PreferencesUtils.getUid());
        params.put("golden_key_id",golden_key_id);
        send("http://api.example/v4_5_1/payment/coin_key",COIN_KEY,params,new BaseBean());
    }

    public void ResourceUnlock(String sentence_id){
        Map<String,String> params = new HashMap<>();
        params.put("uid",PreferencesUtils.getUid());
        params.put("sentence_id",sentence_id);
        send("http://api.example/v4_5_2/practice/video-unlock",RESOURCES_UNLOCK,params,new BaseBean());
    }

    public void verifyVideo (String resource_id){
        Map<String,String> params = new HashMap<>();
        params.put("uid", PreferencesUtils.getUid());
        params.put("resource_id",resource_id);
        send("http://api.example/v4_5_1/payment/video_verify",VIDEOVENIFY,params,new VideoVerificationBean());
    }

    /**
     * The raw type lets a String uid and the autoboxed Long quiz id share one map; with
     * Map<String, String> the put of quiz_id would not compile.
     */
    public void getVideoMsg(long quiz_id){
        // raw map: the quiz id is sent as a Long value
        Map params = new HashMap<>();
        params.put("uid",PreferencesUtils.getUid());
        params.put("quiz_id",quiz_id);
        send("http://api.example/v4_5_2/practice/check-video",CHECK_VIDEO,params,new AnalysisVideoBean());
    }
}
