/*
 * Submits an activation code for a book on behalf of the current user.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.utils.PreferencesUtils;

public class ConversionCodeMiddle extends BaseMiddle {

    /**
     * Public static and not final, so other code can change this request code.
     */
    public static int CONVERSION_CODE = 10;

    public ConversionCodeMiddle(BaseActivityIF baif, Context context) {
        super(baif, context);
    }

    /**
     * The code and bookId go out unchanged alongside the uid; the reply is read as a plain
     * BaseBean.
     */
    public void submitConversionCode(String code,String bookId){
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PreferencesUtils.getUid());
        map.put("code",code);
        map.put("book_id",bookId);
        send("http://api.example/v3_7/payment/activation", CONVERSION_CODE, map, new BaseBean());
    }
}
