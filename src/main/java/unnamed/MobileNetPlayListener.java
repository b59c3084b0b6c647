/*
 * Dialog button handler that resumes playback in PlayControlView.
 */
package unnamed;

import android.content.DialogInterface;

import com.garnevex.qimiao.views.PlayControlView;

/**
 * "Continue" in the inline player's mobile-network prompt: plays on.
 */
public class MobileNetPlayListener implements DialogInterface.OnClickListener {

    final PlayControlView parent;

    public MobileNetPlayListener(PlayControlView parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is not read, so any dialog button given this listener starts playback.
        parent.startPlay();
    }
}
