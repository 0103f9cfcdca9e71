// Stand-in for the live-streaming SDK's DWLiveReplayListener, which no registry serves: what
// DWLiveReplay reports about a recording.
package com.bokecc.sdk.mobile.live.replay;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayPageInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayQAMsg;

import java.util.ArrayList;
import java.util.TreeSet;

public interface DWLiveReplayListener {
    void onQuestionAnswer(TreeSet<ReplayQAMsg> qaMsgs);

    void onChatMessage(TreeSet<ReplayChatMsg> chatMsgs);

    void onPageInfoList(ArrayList<ReplayPageInfo> pages);

    void onInitFinished();

    void onException(DWLiveException e);
}
