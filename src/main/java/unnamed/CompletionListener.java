/*
 * Puts PlayControlView into its finished state when playback ends.
 */
package unnamed;

import android.view.View;

import com.garnevex.common.play.IMediaPlayer;
import com.garnevex.qimiao.views.PlayControlView;

/**
 * At the end, stops the time text and offers a replay from the start.
 */
public class CompletionListener implements IMediaPlayer.OnCompletionListener {

    final PlayControlView parent;

    public CompletionListener(PlayControlView parent) {
        this.parent = parent;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // Resetting to 0 makes the next prepare start from the beginning, because PreparedListener
        // seeks to mLastPosition.
        parent.mLastPosition = 0;
        parent.stopUpatePosition();
        // replay_tv may be null, so it is shown only when present.
        if (parent.replay_tv != null) {
            parent.replay_tv.setVisibility(View.VISIBLE);
        }
    }
}
