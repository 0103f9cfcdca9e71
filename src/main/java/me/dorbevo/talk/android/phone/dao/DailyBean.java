/*
 * Holds one row of the DAILY_BEAN table as fifteen nullable fields, and DailyBeanDao copies values
 * between these fields and the table's columns. Every field uses a boxed type, so a SQL NULL
 * column reads back as Java null rather than 0 or false. The all-argument constructor takes its
 * values in the same order as the table's columns, and DailyBeanDao.readEntity relies on that
 * order when it builds a bean from a cursor row.
 */
package me.dorbevo.talk.android.phone.dao;

import java.util.Date;

public class DailyBean {
    /**
     * Primary key in column 0; null until the row is inserted, when
     * DailyBeanDao.updateKeyAfterInsert writes the assigned row id here.
     */
    private Long daily_id;
    private String sentence_content;
    private String sentence_translation;
    private Integer sentence_grade;
    private Integer sentence_level;
    private Integer score;
    private Integer score_best;
    /**
     * Stored as an INTEGER column holding 1 for true and 0 for false; null stays null.
     */
    private Boolean isdone;
    /**
     * Stored in the same 1/0 form as isdone.
     */
    private Boolean isupload;
    /**
     * Stored as an INTEGER holding milliseconds since the epoch, from Date.getTime.
     */
    private Date upload_time;
    private String mp3_url;
    private String mp3;
    private Integer mp3_time;
    /**
     * Kept as a plain string in a TEXT column; nothing in this class parses it.
     */
    private String words_score;
    /**
     * Stored in the only DOUBLE column of the table, the last one (index 14).
     */
    private Double double_score;

    /**
     * Leaves every field null, including the key, so an insert of this bean gets a new row id.
     */
    public DailyBean() {
    }

    /**
     * Sets only the key; the other fourteen fields stay null.
     */
    public DailyBean(Long daily_id) {
        this.daily_id = daily_id;
    }

    /**
     * Parameters follow column order 0 to 14, the order readEntity passes cursor values in;
     * reordering them would put values into the wrong fields.
     */
    public DailyBean(Long daily_id, String sentence_content, String sentence_translation, Integer sentence_grade, Integer sentence_level, Integer score, Integer score_best, Boolean isdone, Boolean isupload, Date upload_time, String mp3_url, String mp3, Integer mp3_time, String words_score, Double double_score) {
        this.daily_id = daily_id;
        this.sentence_content = sentence_content;
        this.sentence_translation = sentence_translation;
        this.sentence_grade = sentence_grade;
        this.sentence_level = sentence_level;
        this.score = score;
        this.score_best = score_best;
        this.isdone = isdone;
        this.isupload = isupload;
        this.upload_time = upload_time;
        this.mp3_url = mp3_url;
        this.mp3 = mp3;
        this.mp3_time = mp3_time;
        this.words_score = words_score;
        this.double_score = double_score;
    }

    public Long getDaily_id() {
        return this.daily_id;
    }

    public void setDaily_id(Long daily_id) {
        this.daily_id = daily_id;
    }

    public String getSentence_content() {
        return this.sentence_content;
    }

    public void setSentence_content(String sentence_content) {
        this.sentence_content = sentence_content;
    }

    public String getSentence_translation() {
        return this.sentence_translation;
    }

    public void setSentence_translation(String sentence_translation) {
        this.sentence_translation = sentence_translation;
    }

    public Integer getSentence_grade() {
        return this.sentence_grade;
    }

    public void setSentence_grade(Integer sentence_grade) {
        this.sentence_grade = sentence_grade;
    }

    public Integer getSentence_level() {
        return this.sentence_level;
    }

    public void setSentence_level(Integer sentence_level) {
        this.sentence_level = sentence_level;
    }

    public Integer getScore() {
        return this.score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getScore_best() {
        return this.score_best;
    }

    public void setScore_best(Integer score_best) {
        this.score_best = score_best;
    }

    public Boolean getIsdone() {
        return this.isdone;
    }

    public void setIsdone(Boolean isdone) {
        this.isdone = isdone;
    }

    public Boolean getIsupload() {
        return this.isupload;
    }

    public void setIsupload(Boolean isupload) {
        this.isupload = isupload;
    }

    public Date getUpload_time() {
        return this.upload_time;
    }

    public void setUpload_time(Date upload_time) {
        this.upload_time = upload_time;
    }

    public String getMp3_url() {
        return this.mp3_url;
    }

    public void setMp3_url(String mp3_url) {
        this.mp3_url = mp3_url;
    }

    public String getMp3() {
        return this.mp3;
    }

    public void setMp3(String mp3) {
        this.mp3 = mp3;
    }

    public Integer getMp3_time() {
        return this.mp3_time;
    }

    public void setMp3_time(Integer mp3_time) {
        this.mp3_time = mp3_time;
    }

    public String getWords_score() {
        return this.words_score;
    }

    public void setWords_score(String words_score) {
        this.words_score = words_score;
    }

    public Double getDouble_score() {
        return this.double_score;
    }

    public void setDouble_score(Double double_score) {
        this.double_score = double_score;
    }

}
