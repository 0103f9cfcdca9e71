package me.dorbevo.talk.android.phone.greendao.bean;

/**
 * 一个句子（或一道选择、填空题）的作答记录：得分、录音和每个单词的得分，上传成绩时逐条提交
 */
public class BestSentenceBean {
    /**
     * 题型 id
     */
    private long hw_quiz_id;
    private long partID;
    private long sentenceID;
    /**
     * 本题得分（按题型分值折算，保留一位小数）
     */
    private double myNumDouble;
    /**
     * 每个单词的得分，JSON 数组 [{"word":..,"score":..}]
     */
    private String textColor;
    /**
     * 本地录音文件
     */
    private String myAddress;
    /**
     * 上传后的录音地址
     */
    private String chishengNetAddress;
    /**
     * 录音秒数
     */
    private int myVoiceTime;
    /**
     * 选择、填空题的答案
     */
    private String answer;
    private String keyword;
    private boolean done;

    public long getHw_quiz_id() {
        return hw_quiz_id;
    }

    public void setHw_quiz_id(long hw_quiz_id) {
        this.hw_quiz_id = hw_quiz_id;
    }

    public long getPartID() {
        return partID;
    }

    public void setPartID(long partID) {
        this.partID = partID;
    }

    public long getSentenceID() {
        return sentenceID;
    }

    public void setSentenceID(long sentenceID) {
        this.sentenceID = sentenceID;
    }

    public double getMyNumDouble() {
        return myNumDouble;
    }

    public void setMyNumDouble(double myNumDouble) {
        this.myNumDouble = myNumDouble;
    }

    /**
     * 本题得分，同 getMyNumDouble（选择题的作答按这个名字序列化）
     */
    public double getMyNum() {
        return myNumDouble;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getMyAddress() {
        return myAddress;
    }

    public void setMyAddress(String myAddress) {
        this.myAddress = myAddress;
    }

    public String getChishengNetAddress() {
        return chishengNetAddress;
    }

    public void setChishengNetAddress(String chishengNetAddress) {
        this.chishengNetAddress = chishengNetAddress;
    }

    public int getMyVoiceTime() {
        return myVoiceTime;
    }

    public void setMyVoiceTime(int myVoiceTime) {
        this.myVoiceTime = myVoiceTime;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
