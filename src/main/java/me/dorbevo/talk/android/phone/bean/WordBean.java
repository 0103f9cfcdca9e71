package me.dorbevo.talk.android.phone.bean;

import java.util.List;

/**
 * 一个单词的释义
 */
public class WordBean {
    /**
     * 单词
     */
    private String query;
    /**
     * 音标
     */
    private String phonetic;
    /**
     * 释义
     */
    private List<String> explains;

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public void setPhonetic(String phonetic) {
        this.phonetic = phonetic;
    }

    public List<String> getExplains() {
        return explains;
    }

    public void setExplains(List<String> explains) {
        this.explains = explains;
    }
}
