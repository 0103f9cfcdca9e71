// Stand-in for the push SDK's DWOnPushStatusListener, which no registry serves: told how a push
// (publishing the camera to a live room) goes.
package com.bokecc.sdk.mobile.push.core.listener;

public interface DWOnPushStatusListener {
    void onConfigMessage(String message);

    void onSuccessed();

    void onFailed(String reason);

    void onReconnect();

    void onDisconnected();

    void onClosed(int type);
}
