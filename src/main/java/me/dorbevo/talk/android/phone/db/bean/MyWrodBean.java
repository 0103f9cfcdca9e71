package me.dorbevo.talk.android.phone.db.bean;

/**
 * 生词本里的一个单词
 */
public class MyWrodBean {

    private Long word_id;
    private String word;
    private String chines;

    public MyWrodBean() {
    }

    public MyWrodBean(Long word_id) {
        this.word_id = word_id;
    }

    /**
     * 参数顺序与 MyWrodBeanDao 的列顺序一致
     */
    public MyWrodBean(Long word_id, String word, String chines) {
        this.word_id = word_id;
        this.word = word;
        this.chines = chines;
    }

    public Long getWord_id() {
        return word_id;
    }

    public void setWord_id(Long word_id) {
        this.word_id = word_id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getChines() {
        return chines;
    }

    public void setChines(String chines) {
        this.chines = chines;
    }
}
