// Stand-in for the live-streaming SDK's DWLiveListener, which no registry serves: the room events
// that DWLive reports to a viewer screen.
package com.bokecc.sdk.mobile.live;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.Answer;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo;
import com.bokecc.sdk.mobile.live.pojo.QualityInfo;
import com.bokecc.sdk.mobile.live.pojo.Question;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireInfo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface DWLiveListener {
    void onQuestion(Question question);

    void onPublishQuestion(String questionId);

    void onAnswer(Answer answer);

    void onLiveStatus(DWLive.PlayStatus status);

    void onStreamEnd(boolean isNormal);

    void onPublicChatMessage(ChatMessage message);

    void onSilenceUserChatMessage(ChatMessage message);

    void onPrivateQuestionChatMessage(ChatMessage message);

    void onPrivateAnswerChatMessage(ChatMessage message);

    void onPrivateChat(PrivateChatInfo info);

    void onPrivateChatSelf(PrivateChatInfo info);

    void onHistoryChatMessage(ArrayList<ChatMessage> messages);

    void onUserCountMessage(int count);

    void onNotification(String message);

    void onCustomMessage(String message);

    void onBroadcastMsg(String message);

    void onBanStream(String reason);

    void onUnbanStream();

    void onInformation(String message);

    void onException(DWLiveException e);

    void onInitFinished(int lineCount, List<QualityInfo> qualityInfoList);

    void onKickOut();

    void onAnnouncement(boolean isRemove, String announcement);

    void onLotteryResult(boolean isWinning, String lotteryCode, String lotteryId, String winnerName);

    void onStartLottery(String lotteryId);

    void onStopLottery(String lotteryId);

    void onVoteStart(int optionCount, int voteType);

    void onVoteStop();

    void onVoteResult(JSONObject result);

    void onRollCall(int duration);

    void onLivePlayedTime(int seconds);

    void onLivePlayedTimeException(java.lang.Exception e);

    void isPlayedBack(boolean isPlayedBack);

    void onStatisticsParams(Map<String, String> params);

    void onQuestionnairePublish(QuestionnaireInfo info);

    void onQuestionnaireStop(String questionnaireId);
}
