package unnamed;

import com.garnevex.common.play.IMediaPlayer;
import com.garnevex.common.tools.ToastUtils;
import com.garnevex.qimiao.views.PlayControlView;

/**
 * A playback error resets the view to its play button.
 */
public class FlagErrorListener implements IMediaPlayer.OnFlagErrorListener {

    final PlayControlView parent;

    public FlagErrorListener(PlayControlView parent) {
        this.parent = parent;
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        parent.reset();
        ToastUtils.showToast(parent.getContext(), "视频播放失败");
        return true;
    }
}
