/*
 * Maps the player's buffering info events onto PlayControlView's loading indicator.
 */
package unnamed;

import android.media.MediaPlayer;

import com.garnevex.common.play.IMediaPlayer;
import com.garnevex.qimiao.views.PlayControlView;

/**
 * Shows the loading icon while the player buffers.
 */
public class InfoListener implements IMediaPlayer.OnInfoListener {

    final PlayControlView parent;

    public InfoListener(PlayControlView parent) {
        this.parent = parent;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            parent.loading();
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            // When buffering ends, hidePlayIv hides the indicator again.
            parent.hidePlayIv();
        }
        // true is returned for every code, including the ones ignored here.
        return true;
    }
}
