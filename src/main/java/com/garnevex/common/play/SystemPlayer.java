/*
 * Adapter that forwards each IMediaPlayer call to one android.media.MediaPlayer created with the
 * object. setDisplay keeps the holder in mHolder, so setDataSource can hand it to the player again
 * after the source is set. The listener setters wrap the given listener in a lambda that passes
 * this adapter instead of the MediaPlayer, so callbacks see the same IMediaPlayer the caller
 * registered on.
 */
package com.garnevex.common.play;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * IMediaPlayer over the system's android.media.MediaPlayer.
 */
public class SystemPlayer implements IMediaPlayer {

    /**
     * Created with the adapter and never replaced; once released it cannot be used again, and a
     * new SystemPlayer is needed.
     */
    private final MediaPlayer mPlayer = new MediaPlayer();
    /**
     * Null until setDisplay runs; setDataSource then passes null, and the player has no surface.
     */
    private SurfaceHolder mHolder;

    @Override
    public void setAudioStreamType(int streamType) {
        mPlayer.setAudioStreamType(streamType);
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        mPlayer.setScreenOnWhilePlaying(screenOn);
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        mHolder = holder;
        mPlayer.setDisplay(holder);
    }

    /** A display set before the data source does not reach the player, so it is set again. */
    @Override
    public void setDataSource(String path) throws IOException {
        mPlayer.setDataSource(path);
        mPlayer.setDisplay(mHolder);
    }

    @Override
    public void prepareAsync() {
        mPlayer.prepareAsync();
    }

    @Override
    public void start() {
        mPlayer.start();
    }

    @Override
    public void pause() {
        mPlayer.pause();
    }

    @Override
    public void stop() {
        mPlayer.stop();
    }

    @Override
    public void reset() {
        mPlayer.reset();
    }

    @Override
    public void release() {
        mPlayer.release();
    }

    @Override
    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    @Override
    public void seekTo(int msec) {
        mPlayer.seekTo(msec);
    }

    @Override
    public int getCurrentPosition() {
        return mPlayer.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return mPlayer.getDuration();
    }

    @Override
    public int getVideoWidth() {
        return mPlayer.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return mPlayer.getVideoHeight();
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener l) {
        // Each call replaces the previous prepared listener, since MediaPlayer keeps only one.
        mPlayer.setOnPreparedListener(mp -> l.onPrepared(this));
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener l) {
        mPlayer.setOnCompletionListener(mp -> l.onCompletion(this));
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) {
        // percent is forwarded unchanged; only the player argument is swapped for this adapter.
        mPlayer.setOnBufferingUpdateListener((mp, percent) -> l.onBufferingUpdate(this, percent));
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        mPlayer.setOnSeekCompleteListener(mp -> l.onSeekComplete(this));
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
        mPlayer.setOnVideoSizeChangedListener((mp, w, h) -> l.onVideoSizeChanged(this, w, h));
    }

    @Override
    public void setOnErrorListener(OnErrorListener l) {
        // The lambda returns what the wrapped listener returns, so its true or false still tells
        // MediaPlayer whether the error was handled; false leads MediaPlayer to call the
        // completion listener.
        mPlayer.setOnErrorListener((mp, what, extra) -> l.onError(this, what, extra));
    }

    @Override
    public void setOnInfoListener(OnInfoListener l) {
        mPlayer.setOnInfoListener((mp, what, extra) -> l.onInfo(this, what, extra));
    }
}
