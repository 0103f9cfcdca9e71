// Stand-in for the push SDK's ChatUser, which no registry serves: a user of the chat room.
package com.bokecc.sdk.mobile.push.chat.model;

/**
 * A chat room user.
 */
public class ChatUser {
    private final String userId;
    private final String userName;
    private final String userAvatar;

    public ChatUser(String userId, String userName, String userAvatar) {
        this.userId = userId;
        this.userName = userName;
        this.userAvatar = userAvatar;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }
}
