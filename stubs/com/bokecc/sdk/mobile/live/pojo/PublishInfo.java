// Stand-in for the live-streaming SDK's PublishInfo, which no registry serves: the app reads none of its
// content, it only receives it in a callback.
package com.bokecc.sdk.mobile.live.pojo;

/**
 * The publishing state of a live room at login.
 */
public class PublishInfo {
}
