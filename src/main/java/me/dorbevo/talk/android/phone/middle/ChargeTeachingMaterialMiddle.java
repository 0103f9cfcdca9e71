/*
 * Builds and sends payment requests to the backend: price lookups, coin payments, cash payments
 * and coin top-ups for books, videos, video series, lives and an st_id-keyed item. Each public
 * method fills a fresh string map with the current user id, read from PreferencesUtils at call
 * time, plus its own arguments. It then hands the map to the inherited send along with an
 * endpoint, one of the int request codes declared here and, for most calls, an empty bean of the
 * expected reply type. The methods keep no state between calls, so they can be called in any
 * order, and the cash and top-up paths pick a send overload from paySource.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;
import android.util.Log;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.base.engine.BaseActivityIF;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.AliPayBean;
import me.dorbevo.talk.android.phone.bean.ChargeTeachingMaterialBean;
import me.dorbevo.talk.android.phone.bean.GoldBuyCoinMessageBean;
import me.dorbevo.talk.android.phone.bean.GoldChangeBean;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;

public class ChargeTeachingMaterialMiddle extends BaseMiddle {

    /**
     * Request codes passed to send; they are public static and not final, so any code can reassign
     * them. Several methods reuse one code: JCPAY tags the book, video, series and st_id price
     * requests, so a receiver that branches on the code treats those replies alike.
     */
    public static int JCPAY = 1003;
    public static int GOLDPAY = 1004;
    public static int GOLDRECHARGEMSG = 1005;
    public static int BUYCOIN = 1006;
    public static int COINBUYVIDEO = 1007;
    public static int COINBUYMOREVIDEO = 1008;
    public static int COIN_GOLD_SERIES = 1205;
    public static int COIN_GOLD = 1206;
    public static int CASH_ALI_PAY = 1207;
    public static int COIN_GOLD_MESSAGE = 1204;
    public static int COIN_GOLD_MESSAGE_S = 1208;
    public static int GOLDRs = 1009;
    public static int RMGBUYMOREVIDEO = 1009;
    public static int KYDSCOINPAY = 1300;
    public static int KYDSRMBPAY = 1301;
    public ChargeTeachingMaterialMiddle(BaseActivityIF baif, Context context) {
        super(baif, context);
    }

    /**
     * Price lookup for a book: bookId and the user id go out as book_id and user_id, and the reply
     * is typed as ChargeTeachingMaterialBean.
     */
    public void getPaymentPrice (String bookId){
        Map<String, String> map = new HashMap<>();
        map.put("book_id", bookId);
        map.put("user_id", PreferencesUtils.getUserInfo().getUid());
        send("http://api.example/v4/book/paymessage", JCPAY, map, new ChargeTeachingMaterialBean());
    }

    /**
     * Same reply type and JCPAY code as the book lookup, but the argument is sent under videos to
     * a coin endpoint.
     */
    public void getPayVideoPrice (String vodeos){
        Map<String, String> map = new HashMap<>();
        map.put("videos", vodeos);
        map.put("user_id", PreferencesUtils.getUserInfo().getUid());
        send("http://api.example/v4/coin/buyvideomessage", JCPAY, map, new ChargeTeachingMaterialBean());
    }

    /**
     * Series variant: the argument goes out as video_sid rather than videos.
     */
    public void getPayVideoPriceSerise (String vodeos){
        Map<String, String> map = new HashMap<>();
        map.put("video_sid", vodeos);
        map.put("user_id", PreferencesUtils.getUserInfo().getUid());
        send("http://api.example/v4/coin/videopaymessage", JCPAY, map, new ChargeTeachingMaterialBean());
    }

    /**
     * payType is turned into text by string concatenation, so 2 becomes "2"; the reply is read as
     * a plain BaseBean.
     */
    public void goldPay(int payType, String bookId){
        Map<String, String> map = new HashMap<>();
        map.put("pay_type", payType + "");
        map.put("book_id", bookId);
        map.put("user_id", PreferencesUtils.getUserInfo().getUid());
        send("http://api.example/v4/book/coinpay", GOLDPAY, map, new BaseBean());
    }

    /**
     * pay_type is fixed to "6" here, while cashPaySeries uses "8"; the uid comes from
     * PreferencesUtils.getUid rather than getUserInfo.
     */
    public void cashPay(String videos, String paySource){
        Map<String, String> map = new HashMap<>();
        map.put("pay_source", paySource);
        map.put("pay_type", "6");
        map.put("videos", videos);
        map.put("user_id", PreferencesUtils.getUid());
        // Only paySource "2" supplies an AliPayBean as the reply type; any other value, null
        // included since "2".equals(null) is false, takes the overload without a bean.
        if("2".equals(paySource)){
            send("http://api.example/v4_7_0/cash/buyvideo",CASH_ALI_PAY,map,new AliPayBean());
        }else{
            send("http://api.example/v4_7_0/cash/buyvideo",CASH_ALI_PAY,map);
        }

    }

    /**
     * Same flow as cashPay against the series endpoint, sending video_series and pay type "8";
     * both methods share CASH_ALI_PAY.
     */
    public void cashPaySeries(String video_series, String paySource){
        Map<String, String> map = new HashMap<>();
        map.put("pay_source", paySource);
        map.put("pay_type", "8");
        map.put("video_series", video_series);
        map.put("user_id", PreferencesUtils.getUid());
        if("2".equals(paySource)){
            send("http://api.example/v4_7_0/cash/buyvideoserise",CASH_ALI_PAY,map,new AliPayBean());
        }else{
            send("http://api.example/v4_7_0/cash/buyvideoserise",CASH_ALI_PAY,map);
        }

    }

    /**
     * Single and series coin purchases both report under COIN_GOLD, so the receiver cannot tell
     * them apart by code.
     */
    public void goldPaySingle(String videos){
        Map<String, String> map = new HashMap<>();
        map.put("videos",videos);
        map.put("user_id",PreferencesUtils.getUserInfo().getUid());
        send("http://api.example/v4/coin/buyvideo", COIN_GOLD, map,new BaseBean());
    }
    public void goldPaySeries(String video_series){
        Map<String, String> map = new HashMap<>();
        map.put("video_series",video_series);
        map.put("user_id",PreferencesUtils.getUserInfo().getUid());
        send("http://api.example/v4/coin/coinbuyvideo", COIN_GOLD, map,new BaseBean());
    }

    /**
     * Takes only the user id; the reply is typed as GoldBuyCoinMessageBean.
     */
    public void buyCoinMessage (){
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PreferencesUtils.getUserInfo().getUid());
        send("http://api.example/v4/user/buycoinmessage", GOLDRECHARGEMSG, map, new GoldBuyCoinMessageBean());
    }

    /**
     * Coin top-up: unlike the cash methods, pay_type comes from the caller, while the bean choice
     * on paySource follows the same rule as cashPay.
     */
    public void buyCoin(String paySource, String payType, String coinbuyId){
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PreferencesUtils.getUserInfo().getUid());
        map.put("pay_source", paySource);
        map.put("pay_type", payType);
        map.put("coinbuy_id", coinbuyId);
        if("2".equals(paySource)){
            send("http://api.example/v4/user/buycoin", BUYCOIN, map,new AliPayBean());
        }else{
            send("http://api.example/v4/user/buycoin", BUYCOIN, map);
        }
        // The parameter map is serialized with fastjson and logged after send returns, whichever
        // overload ran.
        Log.i("respon==>>",JSON.toJSONString(map));
    }

    /**
     * Sends the ids under lives with the COINBUYVIDEO code, not COINBUYMOREVIDEO.
     */
    public void coinBuyMoreVideo(String liveIdS){
        Map<String, String> map = new HashMap<>();
        map.put("lives",liveIdS);
        map.put("user_id", PreferencesUtils.getUid());
        send("http://api.example/v4/coin/buylives", COINBUYVIDEO, map,new BaseBean());
    }

    /**
     * Takes no argument: the series id is read from PreferencesUtils.getLiveSID, so it must be
     * stored there before the call.
     */
    public void coinBuySerise (){
        Map<String, String> map = new HashMap<>();
        map.put("live_series",PreferencesUtils.getLiveSID());
        map.put("user_id",PreferencesUtils.getUid());
        send("http://api.example/v4/coin/coinbuyseriselive", COINBUYMOREVIDEO, map,new BaseBean());
    }

    /**
     * These st_id methods send the user id under uid rather than user_id; the price list reuses
     * JCPAY and ChargeTeachingMaterialBean.
     */
    public void  getKYDSPayList(String stId){
        Map<String, String> map = new HashMap<>();
        map.put("uid", PreferencesUtils.getUid());
        map.put("st_id", stId);
        send("http://api.example/v4_1/competitioninformation/paymessage", JCPAY, map, new ChargeTeachingMaterialBean());
    }

    public void  getKYDSCOINPAY(String stId){
        Map<String, String> map = new HashMap<>();
        map.put("uid", PreferencesUtils.getUid());
        map.put("st_id",stId);
        send("http://api.example/v4_1/payment/cpcoin", KYDSCOINPAY, map,new BaseBean());
    }

    /**
     * Cash payment for an st_id item: it reuses CASH_ALI_PAY, not KYDSRMBPAY, and applies the same
     * paySource "2" rule as cashPay.
     */
    public void getKYDSRmb (String paySource,String stId){
        Map<String, String> map = new HashMap<>();
        map.put("uid",PreferencesUtils.getUid());
        map.put("st_id",stId);
        map.put("pay_source", paySource);
        if("2".equals(paySource)){
            send("http://api.example/v4_1/payment/cpcash",CASH_ALI_PAY,map,new AliPayBean());
        }else{
            send("http://api.example/v4_1/payment/cpcash",CASH_ALI_PAY,map);
        }
    }

    /**
     * Goods list request typed as GoldChangeBean under the GOLDRs code.
     */
    public void Goldslist(){
        Map<String, String> map = new HashMap<>();
        map.put("uid",PreferencesUtils.getUserInfo().getUid());
        send("http://api.example/v4_5_1/goodslist/lists", GOLDRs, map, new GoldChangeBean());
    }
}
