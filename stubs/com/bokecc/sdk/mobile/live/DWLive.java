// Stand-in for the live-streaming SDK's DWLive (viewer side), which no registry serves. It keeps
// the login, the viewer and the room state on this device and reports them to the listener: no
// stream server can be reached here, so a room never has a published stream and stays in
// PREPARING; what the viewer sends (chat, questions) comes back to the room listener as the room
// would echo it.
package com.bokecc.sdk.mobile.live;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.QualityInfo;
import com.bokecc.sdk.mobile.live.pojo.Question;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.widget.DocView;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One viewer's connection to a live room: login, playback on a surface, chat, questions and votes.
 */
public class DWLive {
    private static final String TAG = "DWLive";

    public enum PlayStatus {
        PLAYING, PREPARING
    }

    private static DWLive instance;

    private DWLiveLoginListener loginListener;
    private String userId;
    private String roomId;
    private String viewerName;
    private String viewerToken;
    private Viewer viewer;
    private DWLiveListener listener;
    private DocView docView;
    private DWLivePlayer player;
    private PlayStatus playStatus = PlayStatus.PREPARING;
    /** The stream lines and qualities of the room; empty while nothing is published. */
    private final List<QualityInfo> qualities = new ArrayList<>();
    private int lineCount;
    private int source;
    private int quality;
    private int questionCount;

    public static synchronized DWLive getInstance() {
        if (instance == null) {
            instance = new DWLive();
        }
        return instance;
    }

    public void setDWLiveLoginParams(DWLiveLoginListener loginListener, String userId, String roomId, String viewerName, String viewerToken) {
        this.loginListener = loginListener;
        this.userId = userId;
        this.roomId = roomId;
        this.viewerName = viewerName;
        this.viewerToken = viewerToken;
    }

    /**
     * Logs in with the parameters set before. The account and the room are needed; the viewer
     * becomes the viewer name (the app passes its user id).
     */
    public void startLogin() {
        if (loginListener == null) {
            return;
        }
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(roomId)) {
            loginListener.onException(new DWLiveException("直播间参数不完整，无法登录"));
            return;
        }
        if (TextUtils.isEmpty(viewerName)) {
            loginListener.onException(new DWLiveException("观看者信息不完整，无法登录"));
            return;
        }
        viewer = new Viewer(viewerName, viewerName);
        Log.i(TAG, "login room " + roomId + " as " + viewerName + (TextUtils.isEmpty(viewerToken) ? "" : " with token"));
        loginListener.onLogin(new TemplateInfo(), viewer, new RoomInfo(), new PublishInfo());
    }

    public void setDWLivePlayParams(DWLiveListener listener, Context context, DocView docView, DWLivePlayer player) {
        this.listener = listener;
        this.docView = docView;
        this.player = player;
    }

    /**
     * Starts playback on the surface. The room's lines and the viewer count are reported, then the
     * play status: with no published stream the room is PREPARING.
     */
    public void start(Surface surface) {
        if (viewer == null || listener == null) {
            return;
        }
        if (player != null && surface != null) {
            player.setSurface(surface);
        }
        listener.onInitFinished(lineCount, new ArrayList<>(qualities));
        listener.onUserCountMessage(1);
        playStatus = lineCount > 0 ? PlayStatus.PLAYING : PlayStatus.PREPARING;
        listener.onLiveStatus(playStatus);
    }

    public void stop() {
        playStatus = PlayStatus.PREPARING;
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        if (docView != null) {
            docView.clearDrawInfo();
        }
    }

    public void onDestroy() {
        stop();
        listener = null;
        docView = null;
        player = null;
        viewer = null;
    }

    public PlayStatus getPlayStatus() {
        return playStatus;
    }

    public Viewer getViewer() {
        return viewer;
    }

    /**
     * Sends a public chat message; the room hands it to every viewer, this one included.
     */
    public void sendPublicChatMsg(String message) {
        if (viewer == null || listener == null || TextUtils.isEmpty(message)) {
            return;
        }
        String time = new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date());
        listener.onPublicChatMessage(new ChatMessage(viewer.getId(), viewer.getName(), "student", "", message, time, true));
    }

    /**
     * Sends a question to the teacher; the room hands it back as a question of this viewer.
     */
    public void sendQuestionMsg(String content) throws JSONException {
        if (viewer == null || listener == null) {
            return;
        }
        JSONObject message = new JSONObject();
        message.put("id", viewer.getId() + "-" + (++questionCount));
        message.put("content", content);
        message.put("userId", viewer.getId());
        message.put("userName", viewer.getName());
        message.put("userAvatar", "");
        message.put("time", "0");
        listener.onQuestion(new Question(message));
    }

    /**
     * Answers a one-choice vote (or a judge vote: 0 right, 1 wrong). Only a vote that the teacher
     * started takes answers, and no teacher reaches this room, so the answer is only logged.
     */
    public void sendVoteResult(int option) {
        Log.i(TAG, "vote answer " + option + " in room " + roomId + " not taken: no vote is open");
    }

    public void sendVoteResult(ArrayList<Integer> options) {
        Log.i(TAG, "vote answer " + options + " in room " + roomId + " not taken: no vote is open");
    }

    public void changePlaySource(int source) {
        this.source = source;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    /**
     * Plays the line and quality chosen with changePlaySource and setQuality from the start.
     */
    public void restartVideo(Surface surface) throws IOException, DWLiveException {
        if (viewer == null) {
            throw new DWLiveException("尚未登录直播间");
        }
        if (source < 0 || source >= lineCount || quality < 0 || quality >= qualities.size()) {
            throw new DWLiveException("线路" + (source + 1) + "不可用");
        }
        stop();
        start(surface);
    }
}
