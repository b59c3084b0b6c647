/*
 * Seek bar callbacks for PlayControlView: starting a drag pauses the timers, and releasing seeks
 * the shared PlayControl.
 */
package unnamed;

import android.widget.SeekBar;

import com.garnevex.common.play.PlayControl;
import com.garnevex.qimiao.views.PlayControlView;

/**
 * Seeks to where the seek bar is let go; the controls stay up while it is dragged.
 */
public class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {

    final PlayControlView parent;

    public ProgressSeekListener(PlayControlView parent) {
        this.parent = parent;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        parent.stopUpatePosition();
        parent.mHandler.removeMessages(PlayHandler.MSG_HIDE_CONTROL);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Scales bar progress to a position in the duration's units, with a long product to avoid
        // int overflow: 3,600,000 times 1000 exceeds int range, while 200,000 at 250 of 1000 gives
        // 50,000.
        PlayControl.getInstance().seekTo((int) ((long) PlayControl.getInstance().getDuration()
                * seekBar.getProgress() / seekBar.getMax()));
        // showControlLayout runs only while playing, so a seek while paused leaves the timers off.
        if (parent.mMediaPlayer != null && parent.mMediaPlayer.isPlaying()) {
            parent.showControlLayout();
        }
    }
}
