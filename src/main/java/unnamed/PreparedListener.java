/*
 * Finishes preparation for PlayControlView and starts playback.
 */
package unnamed;

import com.garnevex.common.play.IMediaPlayer;
import com.garnevex.qimiao.views.PlayControlView;

/**
 * Starts the loaded video at mLastPosition and shows the controls.
 */
public class PreparedListener implements IMediaPlayer.OnPreparedListener {

    final PlayControlView parent;

    public PreparedListener(PlayControlView parent) {
        this.parent = parent;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // Removing the timeout first keeps MSG_LOADING_TIME from resetting a player that did
        // prepare.
        parent.mHandler.removeMessages(PlayHandler.MSG_LOADING_TIME);
        parent.isPreparing = false;
        // Seeking before start resumes where playback stopped; after CompletionListener this is 0.
        mp.seekTo(parent.mLastPosition);
        mp.start();
        parent.hidePlayIv();
        parent.showControlLayout();
    }
}
