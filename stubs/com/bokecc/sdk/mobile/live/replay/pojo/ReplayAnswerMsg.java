// Stand-in for the live-streaming SDK's ReplayAnswerMsg, which no registry serves: a teacher's
// answer in a recorded live.
package com.bokecc.sdk.mobile.live.replay.pojo;

/**
 * An answer of a recording, ordered by the time it was given.
 */
public class ReplayAnswerMsg implements Comparable<ReplayAnswerMsg> {
    private String content;
    private int time;

    public String getContent() {
        return content;
    }

    @Override
    public int compareTo(ReplayAnswerMsg other) {
        return time != other.time ? Integer.compare(time, other.time) : String.valueOf(content).compareTo(String.valueOf(other.content));
    }
}
