/*
 * Holds the settings for one evaluation request and renders them as JSON text in toString. Callers
 * fill the fields through setters. The enum settings and the phoneme flag start with defaults, so
 * at first only the plain strings and the two lists are unset. Getters for the enum settings
 * return getIndex() and the phoneme getter returns 1 or 0 instead of the stored objects. toString
 * reads those getters, so the text carries the numbers. Answers are kept as AnswersArrBean objects
 * and turned into JSON object text one by one through getAnswersArr.
 */
package com.bean;

import com.caltalin.EvaluateLevelEnum;
import com.caltalin.EvaluateTypeEnum;
import com.caltalin.ScoreRankEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Evaluation Request Param
 *
 */

public class EvaRequestParamBean {
    private String appId;                       // App id
    private String phoneModel;                  // Phone Mode
    private String phoneSysVer;                 // Android Version
    private String phoneIp;
    private String phoneNetWork;                // 当前网络 3G|4G
    private String localEngVer;                 // Local Engine Version
    private String userId;                      // User Id
    private String questionId;                  // Question Id
    private String reserveA;                    //预留字段
    private String reserveB;                    //预留字段
    private String reserveC;                    //预留字段
    /**
     * The four enum fields and the phoneme flag have defaults, so their getters and toString work
     * before any setter runs. Passing null to one of their setters makes the matching getter throw
     * NullPointerException when it dereferences or unboxes the value.
     */
    private EvaluateTypeEnum evaluateType = EvaluateTypeEnum.EVA_TYPE_SENT;                //评测类型
    private Boolean phonemeEnabled = false ;             //音素评分
    private EvaluateLevelEnum evaluatePrecision = EvaluateLevelEnum.EVA_LVL_NORMAL;          //评分精度
    private EvaluateLevelEnum evaluateMeasure = EvaluateLevelEnum.EVA_LVL_NORMAL;            //评测衡量
    private ScoreRankEnum scoreRank = ScoreRankEnum.EVA_RANK_HUNDRED;        //分计算
    /**
     * Both lists keep the reference given to their setters and are null until set.
     */
    private List<String> keyWordsArr;           //关键字
    private List<AnswersArrBean> answersArr;    //答案


    /**
     * Converts each answer to its JSON object text, in list order, and returns a new list of those
     * strings. answersArr must be set first: a null list throws NullPointerException here, and so
     * also in toString. An empty list gives an empty result.
     */
    public ArrayList<String> getAnswersArr() {
        ArrayList<String> answersBeanListString = new ArrayList<>();
        for (int i=0; i<this.answersArr.size(); i++)
            answersBeanListString.add(answersArr.get(i).toString());
        return answersBeanListString;
    }

    public String getAppId() {
        return appId;
    }

    public int getEvaluateMeasure() {
        return evaluateMeasure.getIndex();
    }

    public int getEvaluatePrecision() {
        return evaluatePrecision.getIndex();
    }

    public int getEvaluateType() {
        return evaluateType.getIndex();
    }

    public List<String> getKeyWordsArr() {
        return keyWordsArr;
    }

    public String getLocalEngVer() {
        return localEngVer;
    }

    public String getPhoneIp() {
        return phoneIp;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public String getPhoneNetWork() {
        return phoneNetWork;
    }

    public String getPhoneSysVer() {
        return phoneSysVer;
    }

    /**
     * Maps the flag to 1 for true and 0 for false so it is sent as a number. A null flag stored
     * through setPhonemeEnabled throws NullPointerException on unboxing.
     */
    public int getPhonemeEnabled() {
        if(phonemeEnabled) return 1;
        return 0;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getReserveA() {
        return reserveA;
    }

    public String getReserveB() {
        return reserveB;
    }

    public String getReserveC() {
        return reserveC;
    }

    public int getScoreRank() {
        return scoreRank.getIndex();
    }

    public String getUserId() {
        return userId;
    }

    public void setAnswersArr(List<AnswersArrBean> answersArr) {
        this.answersArr = answersArr;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setEvaluateMeasure(EvaluateLevelEnum evaluateMeasure) {
        this.evaluateMeasure = evaluateMeasure;
    }

    public void setEvaluatePrecision(EvaluateLevelEnum evaluatePrecision) {
        this.evaluatePrecision = evaluatePrecision;
    }

    public void setEvaluateType(EvaluateTypeEnum evaluateType) {
        this.evaluateType = evaluateType;
    }

    public void setKeyWordsArr(List<String> keyWordsArr) {
        this.keyWordsArr = keyWordsArr;
    }

    public void setLocalEngVer(String localEngVer) {
        this.localEngVer = localEngVer;
    }

    public void setPhoneIp(String phoneIp) {
        this.phoneIp = phoneIp;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setPhoneNetWork(String phoneNetWork) {
        this.phoneNetWork = phoneNetWork;
    }

    public void setPhoneSysVer(String phoneSysVer) {
        this.phoneSysVer = phoneSysVer;
    }

    public void setPhonemeEnabled(Boolean phonemeEnabled) {
        this.phonemeEnabled = phonemeEnabled;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setReserveA(String reserveA) {
        this.reserveA = reserveA;
    }

    public void setReserveB(String reserveB) {
        this.reserveB = reserveB;
    }

    public void setReserveC(String reserveC) {
        this.reserveC = reserveC;
    }

    public void setScoreRank(ScoreRankEnum scoreRank) {
        this.scoreRank = scoreRank;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Builds the text by plain concatenation in a fixed key order. Every scalar is wrapped in
     * quotes, the ints from the enum getters included, and an unset string field appears as "null"
     * inside quotes. answersArr is the only unquoted value: the ArrayList's toString joins the
     * object texts, so two answers give [{...}, {...}]. keyWordsArr is quoted whole, so keywords a
     * and b appear as "[a, b]", a string and not an array.
     */
    @Override
    public String toString() {
        return "{\"appId\":\"" + this.appId + "\"" +
                ", \"phoneModel\":\"" + this.phoneModel + "\"" +
                ", \"phoneSysVer\":\"" + this.phoneSysVer + "\"" +
                ", \"phoneIp\":\"" + this.phoneIp + "\"" +
                ", \"phoneNetWork\":\"" + this.phoneNetWork + "\"" +
                ", \"localEngVer\":\"" + this.localEngVer + "\"" +
                ", \"userId\":\"" + this.userId + "\"" +
                ", \"questionId\":\"" + this.questionId + "\"" +
                ", \"evaluateType\":\"" + this.getEvaluateType() + "\"" +
                ", \"phonemeEnabled\":\"" + this.getPhonemeEnabled() + "\"" +
                ", \"evaluatePrecision\":\"" + this.getEvaluatePrecision() + "\"" +
                ", \"evaluateMeasure\":\"" + this.getEvaluateMeasure() + "\"" +
                ", \"scoreRank\":\"" + this.getScoreRank() + "\"" +
                ", \"reserveA\":\"" + this.reserveA + "\"" +
                ", \"reserveB\":\"" + this.reserveB + "\"" +
                ", \"reserveC\":\"" + this.reserveC + "\"" +
                ", \"answersArr\":" + this.getAnswersArr().toString() +
                ", \"keyWordsArr\":\"" + this.keyWordsArr + "\"}" ;
    }

    /**
     * One candidate answer. Its toString produces the object text that getAnswersArr collects.
     */
    public static class AnswersArrBean {
        /**
         * Stored as an int but written as quoted text, e.g. 1 becomes "isCorrect":"1".
         */
        private int isCorrect;
        private String answer;

        public String getAnswer() {
            return answer;
        }

        public int getIsCorrect() {
            return isCorrect;
        }

        // Escapes quotes and newlines so the answer can be embedded in the JSON text
        public void setAnswer(String answer) {
            // answer must be non-null. Only backslashes, quotes and newlines are escaped, e.g. say "hi" becomes
            // say \"hi\".
            this.answer = answer.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n","\\n");
        }

        public void setIsCorrect(int correct) {
            isCorrect = correct;
        }

        /**
         * For isCorrect 1 and answer yes the output is {"isCorrect":"1", "answer":"yes"}. The
         * answer goes in as already escaped by setAnswer, and an answer never set appears as null
         * inside the quotes.
         */
        @Override
        public String toString() {
            return "{\"isCorrect\":\"" + this.isCorrect + "\"" +
                    ", \"answer\":\"" + this.answer + "\"}" ;
        }
    }
}
