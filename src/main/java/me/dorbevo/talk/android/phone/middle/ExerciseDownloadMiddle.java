/*
 * Builds request parameters for a book's unit list and for a gold notification, and hands each to
 * the inherited send together with a request code and a fresh response bean. Results and failures
 * come back through success and failed, which pass them straight to the activity given to the
 * constructor.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.bean.ExerciseDowanloadBean;
import me.dorbevo.talk.android.phone.bean.ExerciseDowanloadBean2;
import me.dorbevo.talk.android.phone.bean.GoldBean;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;

public class ExerciseDownloadMiddle extends BaseMiddle{
    public ExerciseDownloadMiddle(BaseActivityIF baif, Context ct) {
        super(baif, ct);
    }

    /**
     * Both unit-list methods use this request code, so code 8 alone does not show which endpoint
     * answered.
     */
    public static final int EXERCISE_DOWNLOAD = 8;

    public void getDownloadList(String bookId) {
        Map<String, String> params = new HashMap<>();
        params.put("book_id",bookId);
        params.put("user_id", GlobalParams.userInfo.getUid());
        send("http://new.api.example/v3_7/book/unitsofbook", EXERCISE_DOWNLOAD, params,
                new ExerciseDowanloadBean());
    }

    /**
     * Takes the same parameters as getDownloadList but calls a newer endpoint path and uses
     * ExerciseDowanloadBean2 as the response bean.
     */
    public void getNewDownloadList(String bookId) {
        Map<String, String> params = new HashMap<>();
        params.put("book_id",bookId);
        params.put("user_id", GlobalParams.userInfo.getUid());
        send("http://new.api.example/v4_3_0/book/unitsofbook", EXERCISE_DOWNLOAD, params,
                new ExerciseDowanloadBean2());
    }

    public static final int EXERCISE_GOLD = 1119;

    public void getGoldInfo(String bid) {
        Map<String, String> params = new HashMap<>();
        // The user id here comes from PreferencesUtils, while the unit-list calls read it from
        // GlobalParams.userInfo.
        params.put("uid", PreferencesUtils.getUid());
        params.put("bid", bid);
        send("http://new.api.example/v4_3_0/paynotify/notify", EXERCISE_GOLD, params,
                new GoldBean());
    }

    @Override
    public void success(Object response, int requestCode) {
        activity.successFromMid(response,requestCode);
    }

    @Override
    public void failed(int requestCode) {
        activity.failedFrom(requestCode);
    }
}
