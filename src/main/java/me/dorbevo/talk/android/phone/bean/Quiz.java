package me.dorbevo.talk.android.phone.bean;

import java.io.Serializable;

/**
 * 布置作业时选中的一道题
 */
public class Quiz implements Serializable {
    private static final long serialVersionUID = 1L;
    private String quiz_id;
    private String quiz_name;
    /**
     * 选中的句子数
     */
    private int sentence_num;

    public String getQuiz_id() {
        return quiz_id;
    }

    public void setQuiz_id(String quiz_id) {
        this.quiz_id = quiz_id;
    }

    public String getQuiz_name() {
        return quiz_name;
    }

    public void setQuiz_name(String quiz_name) {
        this.quiz_name = quiz_name;
    }

    public int getSentence_num() {
        return sentence_num;
    }

    public void setSentence_num(int sentence_num) {
        this.sentence_num = sentence_num;
    }
}
