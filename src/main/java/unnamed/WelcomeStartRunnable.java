/*
 * Runnable that leaves the welcome screen for the home screen with a fade transition.
 */
package unnamed;

import android.content.Intent;

import com.garnevex.qimiao.HomeActivity;
import com.garnevex.qimiao.WelcomeActivity;

public class WelcomeStartRunnable implements Runnable {

    final WelcomeActivity activity;

    public WelcomeStartRunnable(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity
                .getApplicationContext(),
                HomeActivity.class));
        // overridePendingTransition has to come right after startActivity to apply the fade, and
        // finish removes the welcome screen from the back stack.
        activity.overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out);
        activity.finish();
    }

}
