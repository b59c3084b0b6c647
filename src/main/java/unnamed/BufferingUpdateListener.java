/*
 * Maps the player's buffered percentage onto the seek bar in PlayControlView.
 */
package unnamed;

import android.widget.SeekBar;

import com.garnevex.common.play.IMediaPlayer;
import com.garnevex.qimiao.R;
import com.garnevex.qimiao.views.PlayControlView;

/**
 * Shows how much is buffered as the seek bar's secondary progress.
 */
public class BufferingUpdateListener implements IMediaPlayer.OnBufferingUpdateListener {

    final PlayControlView parent;

    public BufferingUpdateListener(PlayControlView parent) {
        this.parent = parent;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        SeekBar bar = (SeekBar) parent.findViewById(R.id.progressbar);
        // Scales percent to the bar's range in integer maths, multiplying before dividing: percent
        // 45 on a max of 1000 gives 450.
        bar.setSecondaryProgress(percent * bar.getMax() / 100);
    }
}
