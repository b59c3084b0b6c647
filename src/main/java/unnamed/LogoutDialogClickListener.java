/*
 * Logs the user out when a dialog button is pressed, then has MyFragment refresh its user info.
 */
package unnamed;

import android.content.DialogInterface;

import com.garnevex.qimiao.fragment.MyFragment;
import com.garnevex.qimiao.login.UserManager;

public class LogoutDialogClickListener implements DialogInterface.OnClickListener {
    MyFragment fragment;
    public LogoutDialogClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is never checked, so any button given this listener logs out, and
        // logout runs before the refresh.
        UserManager.logout();
        MyFragment.updateUserInfo(fragment);
    }
}
