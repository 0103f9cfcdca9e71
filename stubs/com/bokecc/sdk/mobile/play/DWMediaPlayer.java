// Stand-in for the CC cloud-video SDK's DWMediaPlayer, which no registry serves: it is the
// platform MediaPlayer, and setVideoPlayInfo turns the cloud video id into a play address on the
// video host (the app's stand-in server when the "dorbevo.server" setting is given) and hands it
// to setDataSource, so prepareAsync/start play it like any other source.
package com.bokecc.sdk.mobile.play;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;

public class DWMediaPlayer extends MediaPlayer {

    /** Normal definition (清晰度) */
    public static final int NORMAL_DEFINITION = 10;

    private static final String VIDEO_HOST = "http://video.app.example";

    private int definition = NORMAL_DEFINITION;
    private boolean httpsPlay;

    public void setDefaultDefinition(int definition) {
        this.definition = definition;
    }

    /** Whether the play address uses https */
    public void setHttpsPlay(boolean httpsPlay) {
        this.httpsPlay = httpsPlay;
    }

    /**
     * Sets the cloud video videoId of the account userId as the data source. The player must be
     * idle (after reset()).
     */
    public void setVideoPlayInfo(String videoId, String userId, String apiKey, Context context) {
        if (TextUtils.isEmpty(videoId)) {
            throw new IllegalArgumentException("videoId is empty");
        }
        try {
            setDataSource(context, Uri.parse(playUrl(videoId, userId)));
        } catch (IOException e) {
            throw new IllegalStateException("cannot open video " + videoId, e);
        }
    }

    private String playUrl(String videoId, String userId) {
        String host = System.getProperty("dorbevo.server");
        if (TextUtils.isEmpty(host)) {
            host = VIDEO_HOST;
        }
        host = host.replaceAll("/+$", "");
        if (httpsPlay && host.startsWith("http://")) {
            host = "https://" + host.substring("http://".length());
        }
        return host + "/video/play/" + Uri.encode(videoId) + ".mp4?userid=" + Uri.encode(userId == null ? "" : userId)
                + "&definition=" + definition;
    }
}
