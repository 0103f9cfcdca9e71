package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.util.List;

/**
 * 一个单元的题目列表（作业、测评的题目内容）
 */
public class WorkContentBean extends BaseBean {
    private List<LessonInfoEntity> data;

    public List<LessonInfoEntity> getData() {
        return data;
    }

    public void setData(List<LessonInfoEntity> data) {
        this.data = data;
    }
}
