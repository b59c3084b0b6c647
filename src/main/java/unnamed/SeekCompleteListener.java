/*
 * Refreshes PlayControlView's text through updateText when the player reports a finished seek.
 * Without this, the one-second tick updates the text only while playing.
 */
package unnamed;

import com.garnevex.common.play.IMediaPlayer;
import com.garnevex.qimiao.views.PlayControlView;

/**
 * Shows the new position once a seek is done.
 */
public class SeekCompleteListener implements IMediaPlayer.OnSeekCompleteListener {

    final PlayControlView parent;

    public SeekCompleteListener(PlayControlView parent) {
        this.parent = parent;
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        parent.updateText();
    }
}
