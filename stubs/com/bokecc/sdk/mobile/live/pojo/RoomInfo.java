// Stand-in for the live-streaming SDK's RoomInfo, which no registry serves: the app reads none of its
// content, it only receives it in a callback.
package com.bokecc.sdk.mobile.live.pojo;

/**
 * The live room a viewer logged in to.
 */
public class RoomInfo {
}
