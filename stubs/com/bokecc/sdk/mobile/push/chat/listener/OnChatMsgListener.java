// Stand-in for the push SDK's OnChatMsgListener, which no registry serves: told of chat messages
// in the publisher's room.
package com.bokecc.sdk.mobile.push.chat.listener;

import com.bokecc.sdk.mobile.push.chat.model.ChatMsg;
import com.bokecc.sdk.mobile.push.chat.model.ChatUser;

public interface OnChatMsgListener {
    void onReceivedPublic(ChatUser from, ChatMsg msg, boolean isSelf);

    void onReceivedPrivate(ChatUser from, ChatUser to, ChatMsg msg, boolean isSelf);

    void onError(String error);
}
