/*
 * Requests a user's sign-in information by uid, tagging it with USERSIGN (1332) and reading the
 * reply into a new UserSignInfoBean.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.UserSignInfoBean;

public class UserSignInfoMiddle extends BaseMiddle {
    /**
     * This value differs from UserSignMiddle.USERSIGN (1336), so the two sign requests carry
     * different action codes.
     */
    public static final int USERSIGN = 1332;

    public UserSignInfoMiddle(BaseActivityIF baif, Context context) {
        super(baif, context);
    }

    public void userSign(String uid)
    {
        Map<String,String>  params=new HashMap<>();
        params.put("uid",uid);
        send("http://new.api.example/v4_2_0/sign/index",USERSIGN,params,new UserSignInfoBean());
    }
}
