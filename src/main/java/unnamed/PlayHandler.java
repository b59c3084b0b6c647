/*
 * Runs PlayControlView's timed jobs on the main thread: a one-second progress tick, hiding the
 * control bar and a preparation timeout.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.garnevex.common.tools.ToastUtils;
import com.garnevex.qimiao.views.PlayControlView;

/**
 * The control view's timer messages (same values as PlayControlView's MSG_ constants).
 */
public class PlayHandler extends Handler {

    public static final int MSG_UPDATE_PROGRESS = 1;
    public static final int MSG_HIDE_CONTROL = 2;
    public static final int MSG_LOADING_TIME = 3;

    final PlayControlView parent;

    public PlayHandler(PlayControlView parent) {
        // Binding to the main looper lets handleMessage touch views even when messages are sent
        // from another thread.
        super(Looper.getMainLooper());
        this.parent = parent;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_UPDATE_PROGRESS:
                // Ticks every second while playing; showControlLayout starts it again.
                if (parent.mMediaPlayer != null && parent.mMediaPlayer.isPlaying()) {
                    parent.updateText();
                    // Once the player pauses or is gone, the message is not sent again, so the
                    // tick stops by itself.
                    sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 1000);
                }
                break;
            case MSG_HIDE_CONTROL:
                parent.progress_layout.setVisibility(View.GONE);
                break;
            case MSG_LOADING_TIME:
                // PreparedListener clears isPreparing and removes this message, so the timeout
                // acts only when preparation never finished.
                if (parent.isPreparing) {
                    parent.reset();
                    ToastUtils.showToast(parent.getContext(), "视频加载超时");
                }
                break;
            default:
                break;
        }
    }
}
