/*
 * Requests payment data for a golden-key purchase, and the payment source decides which send
 * overload handles the reply.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.AliPayBean;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;

public class PayKeyMiddle extends BaseMiddle {
    public static int PAY_KEY = 2001;

    public PayKeyMiddle(BaseActivityIF baseActivityIF, Context context) {
        super(baseActivityIF, context);
    }

    /**
     * A payType of 2 sends with a new AliPayBean for the reply; any other value uses the send
     * overload without a bean, though the endpoint and PAY_KEY code stay the same.
     */
    public void getPayKeyMsg(int payType, String GoldenKeyId) {
        // raw map: pay_source is sent as an Integer
        Map map = new HashMap<>();
        map.put("uid", PreferencesUtils.getUid());
        map.put("pay_source", payType);
        map.put("golden_key_id", GoldenKeyId);
        if (payType == 2) {
            send("http://api.service.example/v4_5_1/payment/pay_key", PAY_KEY, map, new AliPayBean());
        } else {
            send("http://api.service.example/v4_5_1/payment/pay_key", PAY_KEY, map);
        }
    }
}
