// Stand-in for the push SDK's ChatMsg, which no registry serves: one chat message with the time it
// was sent.
package com.bokecc.sdk.mobile.push.chat.model;

/**
 * A chat message; time is HH:mm:ss.
 */
public class ChatMsg {
    private final String msg;
    private final String time;

    public ChatMsg(String msg, String time) {
        this.msg = msg;
        this.time = time;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }
}
