package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.TaskCatalogVideoBean;

/**
 * 视频配音题的视频和句子时间点
 */
public class TaskCatalogVideoMiMiddle extends BaseMiddle {
    public static final int VIDEO = 21;

    public TaskCatalogVideoMiMiddle(BaseActivityIF activity, Context context) {
        super(activity, context);
    }

    public void getvideoofquiz(int quiz_id) {
        Map<String, String> map = new HashMap<>();
        map.put("quiz_id", String.valueOf(quiz_id));
        send("http://api.app.example/v3_9_1/homework/videoofquiz", VIDEO, map, new TaskCatalogVideoBean());
    }
}
