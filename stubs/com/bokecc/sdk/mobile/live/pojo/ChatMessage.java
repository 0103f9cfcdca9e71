// Stand-in for the live-streaming SDK's ChatMessage, which no registry serves: a chat message of a
// live room, made by DWLive from what a viewer sends.
package com.bokecc.sdk.mobile.live.pojo;

/**
 * One chat message: its sender, the sender's role ("student", "publisher", ...), the text and the
 * time it was sent (HH:mm:ss).
 */
public class ChatMessage {
    private final String userId;
    private final String userName;
    private final String userRole;
    private final String avatar;
    private final String message;
    private final String time;
    private final boolean isPublic;

    public ChatMessage(String userId, String userName, String userRole, String avatar, String message, String time, boolean isPublic) {
        this.userId = userId;
        this.userName = userName;
        this.userRole = userRole;
        this.avatar = avatar;
        this.message = message;
        this.time = time;
        this.isPublic = isPublic;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public boolean isPublic() {
        return isPublic;
    }
}
