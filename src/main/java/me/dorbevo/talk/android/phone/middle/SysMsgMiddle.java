/*
 * Requests one page of system messages for a user through the inherited send, tagging the request
 * with the SYS_MSG action code.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.SysMsgBean;

public class SysMsgMiddle extends BaseMiddle {
    public static final int SYS_MSG = 1;

    public SysMsgMiddle(BaseActivityIF baif, Context context) {
        super(baif, context);
    }

    public void getSysMsg(String uid, String page, String size, SysMsgBean sysMsgbean)
    {
        Map<String,String>params=new HashMap<>();
        params.put("uid",uid);
        params.put("page",page);
        params.put("size",size);
        // The result bean comes from the caller instead of being created here, and page and size
        // are passed on as the strings given.
        send("http://new.api.example/sysmsg/list",SYS_MSG,params,sysMsgbean);
    }

}
