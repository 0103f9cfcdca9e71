package me.dorbevo.talk.android.phone.middle;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.ExerciseDowanloadInfoBean;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;

/**
 * 取一个练习单元的全部内容（单元 → 课 → 部分 → 句子），MDownloadTask 用同一地址下载单元
 */
public class ExerciseDownloadInfoMiddle extends BaseMiddle {
    public static final String DOWNLOAD_URL = "http://api.app.example/v4_5_2/practice/download";
    public static final int EXERCISE_DOWNLOAD_INFO = 9;

    public ExerciseDownloadInfoMiddle(BaseActivityIF baif) {
        super(baif, null);
    }

    public void getDownloadInfo(long unitId) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PreferencesUtils.getUid());
        params.put("unit_id", unitId + "");
        send(DOWNLOAD_URL, EXERCISE_DOWNLOAD_INFO, params, new ExerciseDowanloadInfoBean());
    }
}
