// Stand-in for the live-streaming SDK's DWLivePlayer, which no registry serves: the player that
// DWLive plays a room's stream into; it plays through android.media.MediaPlayer.
package com.bokecc.sdk.mobile.live;

import android.content.Context;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The live stream player of one screen. The context is the screen that shows the video.
 */
public class DWLivePlayer extends IjkMediaPlayer {
    public DWLivePlayer(Context context) {
        super();
    }
}
