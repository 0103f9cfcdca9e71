// Stand-in for the live-streaming SDK's ReplayPageInfo, which no registry serves: a document page
// shown during a recorded live; the app reads none of its content.
package com.bokecc.sdk.mobile.live.replay.pojo;

/**
 * A document page of a recording.
 */
public class ReplayPageInfo {
}
