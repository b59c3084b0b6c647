/*
 * Refits the view whenever the player reports a new video size. The reported width and height are
 * not passed on; setScreenRatio gets only false and the view's current dimensions.
 */
package unnamed;

import com.garnevex.common.play.IMediaPlayer;
import com.garnevex.qimiao.views.PlayControlView;

/**
 * Fits the surface to the video's size within the view.
 */
public class VideoSizeChangedListener implements IMediaPlayer.OnVideoSizeChangedListener {

    final PlayControlView parent;

    public VideoSizeChangedListener(PlayControlView parent) {
        this.parent = parent;
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height) {
        parent.setScreenRatio(false, parent.getWidth(), parent.getHeight());
    }
}
