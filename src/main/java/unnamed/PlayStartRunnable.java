/*
 * Runnable that starts playback on the PlayActivity's surface layout when it runs.
 */
package unnamed;

import com.garnevex.qimiao.PlayActivity;

public class PlayStartRunnable implements Runnable {

    final PlayActivity activity;
    public PlayStartRunnable( PlayActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.surfaceLayout.startPlay();
    }
    
}
