package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

/**
 * 查单词的结果
 */
public class MWordBean extends BaseBean {
    private WordBean data;

    public WordBean getData() {
        return data;
    }

    public void setData(WordBean data) {
        this.data = data;
    }
}
