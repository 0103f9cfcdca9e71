package me.dorbevo.talk.android.phone.middle;

import android.content.Context;
import android.text.TextUtils;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.MWordBean;
import me.dorbevo.talk.android.phone.bean.WordBean;
import me.dorbevo.talk.android.phone.utils.UserUtil;

/**
 * 查单词和把单词加入生词本；结果经 successFromMid(结果, 任务类型) 返回
 */
public class WordsMiddle extends BaseMiddle {
    /** 查单词 */
    public static final int QUERY = 57;
    /** 加入生词本 */
    public static final int CREATE = 50;

    public WordsMiddle(BaseActivityIF activity, Context context) {
        super(activity, context);
    }

    public void getWord(String word) {
        Map<String, String> map = new HashMap<>();
        map.put("word", word);
        send("http://api.app.example/v3_9_1/word/query", QUERY, map, new MWordBean());
    }

    public void createWord(String query, WordBean wordBean) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", UserUtil.getUid());
        map.put("word", query);
        map.put("phonetic", wordBean.getPhonetic() == null ? "" : wordBean.getPhonetic());
        map.put("explains", wordBean.getExplains() == null ? "" : TextUtils.join("\n", wordBean.getExplains()));
        send("http://api.app.example/v3_9_1/word/create", CREATE, map, new BaseBean());
    }

    @Override
    public void success(Object res, int identify) {
        activity.successFromMid(res, identify);
    }

    @Override
    public void failed(int identify) {
        activity.failedFrom(identify);
    }
}
