/*
 * Defines the GET_VERION action code and builds a parameter map holding the app's version code as
 * a string.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.VersionBean;

/**
 * Description:检查应用版本更新逻辑层类
 */
public class VersionMiddle extends BaseMiddle {
    public static final int GET_VERION = 4;

    public VersionMiddle(BaseActivityIF baif, Context context) {
        super(baif, context);
    }

    public void getNewVersion(int code, VersionBean version) {
        Map<String,String> params = new HashMap<String,String>();
        // The int code is converted to decimal text, so version code 57 is stored as "57".
        params.put("version", code + "");
    }
}
