// Stand-in for the live-streaming SDK's Answer, which no registry serves: a teacher's answer to a
// question asked in the room.
package com.bokecc.sdk.mobile.live.pojo;

/**
 * An answer to a room question. receiveTime is "0" for answers given during the live.
 */
public class Answer {
    private String questionId;
    private String content;
    private String receiveTime;

    public String getQuestionId() {
        return questionId;
    }

    public String getContent() {
        return content;
    }

    public String getReceiveTime() {
        return receiveTime;
    }
}
