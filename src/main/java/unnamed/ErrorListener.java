/*
 * Recovers PlayControlView from a player error by dropping every reference to the failed player
 * before releasing it.
 */
package unnamed;

import com.garnevex.common.play.IMediaPlayer;
import com.garnevex.common.play.PlayControl;
import com.garnevex.common.tools.ToastUtils;
import com.garnevex.qimiao.views.PlayControlView;

/**
 * A playback error releases the player and resets the view to its play button.
 */
public class ErrorListener implements IMediaPlayer.OnErrorListener {

    final PlayControlView parent;

    public ErrorListener(PlayControlView parent) {
        this.parent = parent;
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // The failed player takes no stop(): it is let go here, and the next play makes a new one.
        parent.mMediaPlayer = null;
        // The shared PlayControl is cleared too, so neither holder keeps a released player.
        PlayControl.getInstance().setIMediaPlayer(null);
        mp.release();
        parent.reset();
        ToastUtils.showToast(parent.getContext(), "视频播放失败");
        // Returning true reports the error to the player as handled.
        return true;
    }
}
