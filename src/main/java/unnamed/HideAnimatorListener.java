/*
 * Finishes the share flow once ShareLayout's hide animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.garnevex.qimiao.share.ShareLayout;

/**
 * When the panel's hide animation ends, the panel is gone and ShareActivity finishes.
 */
public class HideAnimatorListener extends AnimatorListenerAdapter {

    final ShareLayout layout;

    public HideAnimatorListener(ShareLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.setVisibility(View.GONE);
        // Finishing only after the animation ends lets the panel slide out fully instead of
        // vanishing with the activity.
        layout.activity.finish();
    }
}
