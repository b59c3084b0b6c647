/*
 * Process-wide singleton that forwards play commands to whichever IMediaPlayer was last passed to
 * setIMediaPlayer. playUrl, start and pause call the player directly and need one set first, while
 * seekTo skips the call without one.
 */
package com.garnevex.common.play;

import java.io.IOException;

/**
 * Drives the one player playing now (set by the play view); with none set, positions read 0.
 */
public class PlayControl {

    private static PlayControl instance;
    private IMediaPlayer mPlayer;

    public static synchronized PlayControl getInstance() {
        if (instance == null) {
            instance = new PlayControl();
        }
        return instance;
    }

    /**
     * Replaces the player without releasing the old one, so the caller stays responsible for
     * releasing it.
     */
    public void setIMediaPlayer(IMediaPlayer player) {
        mPlayer = player;
    }

    public IMediaPlayer getIMediaPlayer() {
        return mPlayer;
    }

    /** Loads url (a web address or a file path); the player's prepared listener starts it. */
    public void playUrl(String url) throws IOException {
        // reset first returns a player that already holds a source to the idle state, where
        // setDataSource is allowed, as MediaPlayer requires.
        mPlayer.reset();
        mPlayer.setDataSource(url);
        mPlayer.prepareAsync();
    }

    public void start() {
        mPlayer.start();
    }

    public void pause() {
        mPlayer.pause();
    }

    public void seekTo(int msec) {
        if (mPlayer != null) {
            mPlayer.seekTo(msec);
        }
    }

    public int getCurrentPosition() {
        return mPlayer == null ? 0 : mPlayer.getCurrentPosition();
    }

    public int getDuration() {
        return mPlayer == null ? 0 : mPlayer.getDuration();
    }

    public int getVideoWidth() {
        return mPlayer == null ? 0 : mPlayer.getVideoWidth();
    }

    public int getVideoHeight() {
        return mPlayer == null ? 0 : mPlayer.getVideoHeight();
    }
}
