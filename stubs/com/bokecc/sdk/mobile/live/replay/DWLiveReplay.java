// Stand-in for the live-streaming SDK's DWLiveReplay, which no registry serves. It checks the
// login parameters and binds the player, the surface and the document view; the recordings live on
// the vendor's servers, which cannot be reached here, so starting a replay reports that the
// recording cannot be had.
package com.bokecc.sdk.mobile.live.replay;

import android.content.Context;
import android.text.TextUtils;
import android.view.Surface;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.widget.DocView;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Plays the recording of a past live with its chat, questions and document pages.
 */
public class DWLiveReplay {
    private static DWLiveReplay instance;

    private DWLiveReplayLoginListener loginListener;
    private boolean localPlay;
    private String userId;
    private String roomId;
    private String liveId;
    private String recordId;
    private String viewerName;
    private boolean loggedIn;
    private DWLiveReplayListener listener;
    private IjkMediaPlayer player;
    private DocView docView;

    public static synchronized DWLiveReplay getInstance() {
        if (instance == null) {
            instance = new DWLiveReplay();
        }
        return instance;
    }

    public void setLoginParams(DWLiveReplayLoginListener loginListener, boolean localPlay, String userId, String roomId, String liveId, String recordId, String viewerName, String viewerToken) {
        this.loginListener = loginListener;
        this.localPlay = localPlay;
        this.userId = userId;
        this.roomId = roomId;
        this.liveId = liveId;
        this.recordId = recordId;
        this.viewerName = viewerName;
        this.loggedIn = false;
    }

    /**
     * Logs in to the recording named by the parameters: account, room, live and record ids are
     * needed.
     */
    public void startLogin() {
        if (loginListener == null) {
            return;
        }
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(roomId) || TextUtils.isEmpty(liveId) || TextUtils.isEmpty(recordId)) {
            loginListener.onException(new DWLiveException("回放参数不完整，无法登录"));
            return;
        }
        loggedIn = true;
        loginListener.onLogin(new TemplateInfo());
    }

    public void setReplayParams(DWLiveReplayListener listener, Context context, IjkMediaPlayer player, DocView docView) {
        this.listener = listener;
        this.player = player;
        this.docView = docView;
    }

    /**
     * Binds the surface to the player and asks for the recording.
     */
    public void start(Surface surface) {
        if (!loggedIn || listener == null) {
            return;
        }
        if (player != null && surface != null) {
            player.setSurface(surface);
        }
        listener.onInitFinished();
        String where = localPlay ? "本地" : "服务器";
        listener.onException(new DWLiveException(where + "上没有回放 " + recordId + "（直播 " + liveId + "，观看者 " + viewerName + "）"));
    }

    public void stop() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void onDestroy() {
        stop();
        if (docView != null) {
            docView.clearDrawInfo();
        }
        listener = null;
        player = null;
        docView = null;
        loggedIn = false;
    }
}
