// Stand-in for the live-streaming SDK's QualityInfo, which no registry serves: one playable
// quality of a live stream.
package com.bokecc.sdk.mobile.live.pojo;

/**
 * One quality (for example "高清") that a stream line offers.
 */
public class QualityInfo {
    private String desc;

    public String getDesc() {
        return desc;
    }
}
