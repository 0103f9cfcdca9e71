/*
 * Requests feedback tags with an empty parameter map under request code 2, passing the caller's
 * FeedTagBean to send so that the caller picks the bean instance.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.FeedTagBean;

public class GetTagMiddle extends BaseMiddle {
    public GetTagMiddle(BaseActivityIF baif, Context ct) {
        super(baif, ct);
    }

    public static final int FEED_TAG = 2;

    public void getTag(FeedTagBean bean) {
        Map<String, String> params = new HashMap<String, String>();
        send("http://new.api.example/feedback/tags", FEED_TAG, params, bean);
    }

}
