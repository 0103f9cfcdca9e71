// Stand-in for the live-streaming SDK's ReplayQuestionMsg, which no registry serves: a question
// asked in a recorded live.
package com.bokecc.sdk.mobile.live.replay.pojo;

/**
 * A question of a recording; time is its offset in the recording in seconds.
 */
public class ReplayQuestionMsg {
    private String questionId;
    private String content;
    private String questionUserId;
    private String questionUserName;
    private String questionUserAvatar;
    private int time;

    public String getQuestionId() {
        return questionId;
    }

    public String getContent() {
        return content;
    }

    public String getQuestionUserId() {
        return questionUserId;
    }

    public String getQuestionUserName() {
        return questionUserName;
    }

    public String getQuestionUserAvatar() {
        return questionUserAvatar;
    }

    public int getTime() {
        return time;
    }
}
