/*
 * Performs a user's sign-in by sending the uid under the USERSIGN action code (1336), with a new
 * UserSignBean to receive the reply.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.UserSignBean;

public class UserSignMiddle extends BaseMiddle {
    public static final int USERSIGN = 1336;

    public UserSignMiddle(BaseActivityIF baif, Context context) {
        super(baif, context);
    }

    public void sign(String uid)
    {
        Map<String,String>  params=new HashMap<>();
        params.put("uid",uid);
        // Each call builds a fresh parameter map and bean, so repeated sign calls share no state.
        send("http://new.api.example/v4_2_0/sign/user_sign",USERSIGN,params,new UserSignBean());
    }
}
