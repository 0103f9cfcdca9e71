/*
 * Lists a user's live orders and deletes a single order, using two neighbouring request codes to
 * separate the replies.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.GetPayRecord;

public class PayRecordMiddle  extends BaseMiddle {

    public PayRecordMiddle(BaseActivityIF baseActivityIF, Context context) {
        super(baseActivityIF, context);
    }

    /**
     * 1750 marks order-list replies and 1751 marks delete replies, so one handler can branch on
     * the code.
     */
    public static final int GET_PAY_RECORD = 1750;//获取订单列表
    public static final int DEL_LIVE_ORDER = 1751;//删除订单

    /**
     * All four arguments are strings sent unchanged, so the caller must format curPage and
     * pageSize already; the caller's GetPayRecord instance goes to send.
     */
    public void getPayRecord(String live_id,String payState,String curPage,String pageSize, GetPayRecord getpayrecord){
        Map<String, String> map = new HashMap<String, String>();
        map.put("live_id", live_id);
        map.put("live_order_paystate", payState);
        map.put("curPage", curPage);
        map.put("pageSize", pageSize);
        send("http://api.service.example/live/information/getorder", GET_PAY_RECORD, map, getpayrecord);
    }

    /**
     * Uses the send overload without a bean, with only the live id and order id in the request.
     */
    public void delOrder(String live_id,String order_id){
        Map<String, String> map = new HashMap<String, String>();
        map.put("live_id", live_id);
        map.put("order_id", order_id);
        send("http://api.service.example/live/information/deleteorder", DEL_LIVE_ORDER, map);
    }
}
