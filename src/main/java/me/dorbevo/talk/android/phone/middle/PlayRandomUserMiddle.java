/*
 * Requests random users for one quiz. getRandomUser puts the current uid and quiz_id into a map
 * and passes it to the inherited send with GET_USER and an empty GetUserBean. It uses the same
 * code value and bean type as PlayPlayUserMiddle and differs only in the endpoint.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.GetUserBean;
import me.dorbevo.talk.android.phone.utils.UserUtil;

public class  PlayRandomUserMiddle extends BaseMiddle {
    public static final int GET_USER=1;
    public PlayRandomUserMiddle(BaseActivityIF baseActivityIF, Context context) {
        super(baseActivityIF, context);
    }
    public void getRandomUser(String quiz_id){
        Map<String,String> map= new HashMap<>();
        map.put("uid", UserUtil.getUid());
        map.put("quiz_id",quiz_id);
        GetUserBean bean= new GetUserBean();
        String url= "http://new.api.app.example/v3/execise/getrandomusers";
        send(url,GET_USER,map,bean);
    }
}
