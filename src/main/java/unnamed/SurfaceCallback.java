/*
 * Hands the SurfaceHolder to the PlayControlView's media player when the surface is created, so
 * video is drawn on that surface; size changes and destruction do nothing.
 */
package unnamed;

import android.view.SurfaceHolder;

import com.garnevex.qimiao.views.PlayControlView;

/**
 * Hands a surface created after playback began to the player.
 */
public class SurfaceCallback implements SurfaceHolder.Callback {

    final PlayControlView parent;

    public SurfaceCallback(PlayControlView parent) {
        this.parent = parent;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // With no player yet, the holder is dropped, and nothing here keeps it for a player
        // created later.
        if (parent.mMediaPlayer != null) {
            parent.mMediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
