package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

/**
 * 提交意见反馈
 */
public class FeedBackMiddle extends BaseMiddle {
    public static final int FEED_BACK = 3;

    public FeedBackMiddle(BaseActivityIF baif, Context context) {
        super(baif, context);
    }

    /**
     * @param tagId   问题类型（FeedTagBean 里的 id）
     * @param content 反馈内容
     * @param contact 联系方式，可为空
     */
    public void submit(String uid, int tagId, String content, String contact) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("tag_id", String.valueOf(tagId));
        params.put("content", content);
        params.put("contact", contact);
        send("http://new.api.example/feedback/submit", FEED_BACK, params, new BaseBean());
    }
}
