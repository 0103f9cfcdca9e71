/*
 * Fetches the classification list with one request that carries no parameters.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;

import me.dorbevo.talk.android.phone.bean.ClassificationMoreBean;

public class ClassificationMoreMiddle extends BaseMiddle{

    public static final int GET_CLASSIFICATION = 1001;
    public ClassificationMoreMiddle(BaseActivityIF baif, Context context) {
        super(baif, context);
    }

    /**
     * A new empty HashMap is sent on each call, and the reply is typed as ClassificationMoreBean
     * under code 1001.
     */
    public void getClassification (){
        send("http://api.example/live/type/type", GET_CLASSIFICATION, new HashMap<String, String>(), new ClassificationMoreBean());
    }
}
