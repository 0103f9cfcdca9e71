/*
 * Builds registration and region-list requests and sends them through the inherited send. regist
 * and registNew post to the same endpoint under REGISTER and hand over the caller's RegistBean.
 * registNew also adds address fields and, when one is given, a school id. getArea sends an empty
 * map with a new AreaBean under GETAREA.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.AreaBean;
import me.dorbevo.talk.android.phone.bean.RegistBean;

public class RegistMiddle extends BaseMiddle {

    public RegistMiddle(BaseActivityIF baseActivityIF, Context context) {
        super(baseActivityIF, context);
    }

    public final static int REGISTER = 1;
    public final static int GETAREA = 10;

    public void regist(String name, int role, String phone, String checkcode,
                       String password, RegistBean bindClassInfo) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        // role is sent as its decimal text, for example 2 becomes "2".
        params.put("role", role + "");
        params.put("phone", phone);
        params.put("checkcode", checkcode);
        params.put("password", password);
        send("http://new.api.app.example/v3_9/user/register", REGISTER, params, bindClassInfo);
    }


    public void registNew(Context context, String verify, String name, int role, String phone, String checkcode,
                          String password, String address, String address_code, String school_id, RegistBean bindClassInfo) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("role", role + "");
        params.put("phone", phone);
        params.put("checkcode", checkcode);
        params.put("password", password);
        params.put("adress", address);
        params.put("adress_code", address_code);
        // school_id must be non-null, because trim is called on it. After trimming, "0" means the
        // key is left out: " 0 " is omitted, while "15" is sent.
        if (!school_id.trim().equals("0")) {
            params.put("school_id", school_id);
        }
        send("http://new.api.app.example/v3_9/user/register", REGISTER, params, bindClassInfo);
    }

    public void getArea() {
        Map<String, String> map = new HashMap<>();
        AreaBean bean = new AreaBean();
        send("http://new.api.app.example/v3_9/user/regions", GETAREA, map, bean);
    }

}
