/*
 * Fetches the user's VIP classes and switches the VIP class, each through the inherited send with
 * its own request code. Both requests read the uid from GlobalParams.userInfo, so that object must
 * be set first.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.activity.SelectClassActivity;
import me.dorbevo.talk.android.phone.bean.RelectClassBean;

public class RelectClassMiddle extends BaseMiddle {
    public static final int CHANGCLASS = 911;
    public static final int RELECTCLASS = 912;
    /**
     * Holds the same context that is also given to the base constructor.
     */
    Context context;
    public RelectClassMiddle(BaseActivityIF baseActivityIF, Context context) {
        super(baseActivityIF, context);
        this.context=context;
    }

    public void relect(){
        Map<String,String> map= new HashMap<>();
        map.put("uid",""+ GlobalParams.userInfo.getUid());
        RelectClassBean bean= new RelectClassBean();
        send("http://new.api.app.example/v3_9_1/vip/getvipclassnew",RELECTCLASS,map,bean);
    }
    public void change(){
        Map<String,String> map = new HashMap<>();
        map.put("uid",""+ GlobalParams.userInfo.getUid());
        // The class id comes from the static SelectClassActivity.cid, so it has to be assigned
        // before change is called.
        map.put("cid", SelectClassActivity.cid);
        BaseBean baseBean = new BaseBean();
        send("http://new.api.app.example/v3_9_1/user/changevip",CHANGCLASS,map,baseBean);
    }
}
