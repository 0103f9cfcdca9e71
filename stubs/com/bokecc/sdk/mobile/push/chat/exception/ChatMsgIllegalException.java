// Stand-in for the push SDK's ChatMsgIllegalException, which no registry serves: thrown when a
// chat message may not be sent.
package com.bokecc.sdk.mobile.push.chat.exception;

/**
 * A chat message that was refused, with the reason to show.
 */
public class ChatMsgIllegalException extends Exception {
    private final String msg;

    public ChatMsgIllegalException(String msg) {
        super(msg);
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
