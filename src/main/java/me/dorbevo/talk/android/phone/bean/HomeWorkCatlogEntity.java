package me.dorbevo.talk.android.phone.bean;

import java.util.List;

/**
 * 一次作业（测试）的目录信息
 */
public class HomeWorkCatlogEntity {
    private String title;
    private String description;
    /**
     * 老师的评语，没有批阅时为空
     */
    private String comment;
    private String stu_job_id;
    /**
     * 本次得分
     */
    private String score;
    /**
     * 最高分
     */
    private String max_score;
    private Integer level;
    /**
     * 作业用时（秒）
     */
    private long total_time;
    private String spend_time;
    /**
     * 答题时长（分钟）
     */
    private String allow_time;
    /**
     * 最近提交时间，没有提交时为 null
     */
    private String commit_time;
    /**
     * "2" 表示需要购买教辅
     */
    private String pay_need;
    /**
     * "0" 表示还没有购买
     */
    private String pay_state;
    /**
     * 需要购买的教辅
     */
    private String book_id;
    /**
     * 需要购买时的提示
     */
    private String msg;
    private List<HomeWorkCatlogQuiz> quizs;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getStu_job_id() {
        return stu_job_id;
    }

    public void setStu_job_id(String stu_job_id) {
        this.stu_job_id = stu_job_id;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getMax_score() {
        return max_score;
    }

    public void setMax_score(String max_score) {
        this.max_score = max_score;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public long getTotal_time() {
        return total_time;
    }

    public void setTotal_time(long total_time) {
        this.total_time = total_time;
    }

    public String getSpend_time() {
        return spend_time;
    }

    public void setSpend_time(String spend_time) {
        this.spend_time = spend_time;
    }

    public String getAllow_time() {
        return allow_time;
    }

    public void setAllow_time(String allow_time) {
        this.allow_time = allow_time;
    }

    public String getCommit_time() {
        return commit_time;
    }

    public void setCommit_time(String commit_time) {
        this.commit_time = commit_time;
    }

    public String getPay_need() {
        return pay_need;
    }

    public void setPay_need(String pay_need) {
        this.pay_need = pay_need;
    }

    public String getPay_state() {
        return pay_state;
    }

    public void setPay_state(String pay_state) {
        this.pay_state = pay_state;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<HomeWorkCatlogQuiz> getQuizs() {
        return quizs;
    }

    public void setQuizs(List<HomeWorkCatlogQuiz> quizs) {
        this.quizs = quizs;
    }
}
