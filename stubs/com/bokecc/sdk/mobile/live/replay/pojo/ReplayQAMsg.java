// Stand-in for the live-streaming SDK's ReplayQAMsg, which no registry serves: a question of a
// recorded live with its answers.
package com.bokecc.sdk.mobile.live.replay.pojo;

import java.util.TreeSet;

/**
 * One question and its answers, ordered by the question's time.
 */
public class ReplayQAMsg implements Comparable<ReplayQAMsg> {
    private ReplayQuestionMsg replayQuestionMsg;
    private TreeSet<ReplayAnswerMsg> replayAnswerMsgs = new TreeSet<>();

    public ReplayQuestionMsg getReplayQuestionMsg() {
        return replayQuestionMsg;
    }

    public TreeSet<ReplayAnswerMsg> getReplayAnswerMsgs() {
        return replayAnswerMsgs;
    }

    @Override
    public int compareTo(ReplayQAMsg other) {
        int byTime = Integer.compare(replayQuestionMsg.getTime(), other.replayQuestionMsg.getTime());
        return byTime != 0 ? byTime : String.valueOf(replayQuestionMsg.getQuestionId()).compareTo(String.valueOf(other.replayQuestionMsg.getQuestionId()));
    }
}
