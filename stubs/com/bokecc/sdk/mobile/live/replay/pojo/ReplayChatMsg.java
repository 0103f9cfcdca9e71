// Stand-in for the live-streaming SDK's ReplayChatMsg, which no registry serves: a chat message of
// a recorded live.
package com.bokecc.sdk.mobile.live.replay.pojo;

/**
 * A chat message of a recording; time is its offset in the recording in seconds.
 */
public class ReplayChatMsg implements Comparable<ReplayChatMsg> {
    private String userId;
    private String userName;
    private String userRole;
    private String avatar;
    private String content;
    private int time;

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

    public String getContent() {
        return content;
    }

    public int getTime() {
        return time;
    }

    @Override
    public int compareTo(ReplayChatMsg other) {
        int byTime = Integer.compare(time, other.time);
        return byTime != 0 ? byTime : String.valueOf(userId + content).compareTo(String.valueOf(other.userId + other.content));
    }
}
