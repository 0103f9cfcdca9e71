// Stand-in for the live-streaming SDK's PrivateChatInfo, which no registry serves: the app reads none of its
// content, it only receives it in a callback.
package com.bokecc.sdk.mobile.live.pojo;

/**
 * A private chat message between a viewer and the teacher.
 */
public class PrivateChatInfo {
}
