package me.dorbevo.talk.android.phone.cclive.module;

/**
 * 直播互动列表的一条：提问（type 为 "question"）或聊天消息（其他 type）
 */
public class QuestionEntity {
    private String questionId;
    private String type;
    private String userId;
    private String questionUserName;
    private String userAvatar;
    /**
     * "qa" 表示提问，聊天时为发送者角色（"publisher" 为主讲老师）
     */
    private String userRole;
    private String content;
    /**
     * 回放中的时间（秒），LiveSort 按它排序
     */
    private int time;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getQuestionUserName() {
        return questionUserName;
    }

    public void setQuestionUserName(String questionUserName) {
        this.questionUserName = questionUserName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
