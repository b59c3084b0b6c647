/*
 * Player abstraction that PlayControl calls instead of a concrete player; SystemPlayer adapts
 * android.media.MediaPlayer to it. PlayControl drives it as reset, setDataSource, prepareAsync,
 * then start from the prepared listener. Each listener receives the IMediaPlayer itself, so
 * handlers never see the wrapped player.
 */
package com.garnevex.common.play;

import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * A video player as the play views drive it.
 */
public interface IMediaPlayer {

    void setAudioStreamType(int streamType);

    void setScreenOnWhilePlaying(boolean screenOn);

    void setDisplay(SurfaceHolder holder);

    /**
     * Throws IOException when the source cannot be set; PlayControl.playUrl passes it on to its
     * caller.
     */
    void setDataSource(String path) throws IOException;

    /**
     * Returns at once; readiness arrives through OnPreparedListener.
     */
    void prepareAsync();

    void start();

    void pause();

    void stop();

    void reset();

    void release();

    boolean isPlaying();

    /**
     * msec is in milliseconds, like getCurrentPosition and getDuration.
     */
    void seekTo(int msec);

    int getCurrentPosition();

    int getDuration();

    int getVideoWidth();

    int getVideoHeight();

    void setOnPreparedListener(OnPreparedListener l);

    void setOnCompletionListener(OnCompletionListener l);

    void setOnBufferingUpdateListener(OnBufferingUpdateListener l);

    void setOnSeekCompleteListener(OnSeekCompleteListener l);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l);

    void setOnErrorListener(OnErrorListener l);

    void setOnInfoListener(OnInfoListener l);

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnBufferingUpdateListener {
        /**
         * percent is the buffered share of the media, from 0 to 100.
         */
        void onBufferingUpdate(IMediaPlayer mp, int percent);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IMediaPlayer mp);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IMediaPlayer mp, int width, int height);
    }

    /** An error; returns true when handled. */
    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    /** Info such as buffering start/end; returns true when handled. */
    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }
}
