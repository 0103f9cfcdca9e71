// Stand-in for ijkplayer's IMediaPlayer, which no registry serves: the listener types and info codes
// that the app's players use; IjkMediaPlayer implements it on top of android.media.MediaPlayer.
package tv.danmaku.ijk.media.player;

/**
 * A media player as the app sees it: the callbacks it registers and the info codes it reads.
 */
public interface IMediaPlayer {
    /** Same values as MediaPlayer.MEDIA_INFO_BUFFERING_START / _END. */
    int MEDIA_INFO_BUFFERING_START = 701;
    int MEDIA_INFO_BUFFERING_END = 702;

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMediaPlayer mp, int percent);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }
}
