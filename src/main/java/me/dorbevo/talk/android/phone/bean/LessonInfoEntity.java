package me.dorbevo.talk.android.phone.bean;

/**
 * 课中的一道题：题目 id、题目名称和句子数
 */
public class LessonInfoEntity {
    private String quiz_id;
    private String quiz_name;
    private int sentences_count;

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

    public int getSentences_count() {
        return sentences_count;
    }

    public void setSentences_count(int sentences_count) {
        this.sentences_count = sentences_count;
    }
}
