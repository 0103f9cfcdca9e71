// Stand-in for the push SDK's OnChatRoomListener, which no registry serves: told how many users
// are in the publisher's room.
package com.bokecc.sdk.mobile.push.chat.listener;

public interface OnChatRoomListener {
    void onRoomUserCountUpdate(int count);
}
