/*
 * Starts a WeChat or QQ login and reacts to its outcome. Each button shows a progress dialog and
 * calls LoginByWX or LoginByQQ. The result reaches this activity through the
 * UserManager.LoginListener callbacks, which hide the dialog and show a toast. On success the
 * screen closes, and if it was opened with a left menu position it broadcasts that position.
 */
package com.garnevex.qimiao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.garnevex.common.local.bean.User;
import com.garnevex.qimiao.login.LoginByQQ;
import com.garnevex.qimiao.login.LoginByWX;
import com.garnevex.qimiao.login.UserManager;
import com.garnevex.qimiao.share.ShareToQQ;
import com.garnevex.qimiao.share.ShareToWeiXin;

import unnamed.LoginDataListener;

/**
 * Third-party login screen for WeChat and QQ. Results arrive through UserManager.LoginListener, so
 * the activity stays registered for its whole lifetime.
 */
public class LoginActivity extends RootActivity implements View.OnClickListener,
        UserManager.LoginListener {

    /**
     * Read from the "id" extra that MyCollectionActivity.start passes when the user is not logged
     * in.
     */
    private int targetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        bindClickListeners();
        // Paired with removeListener in onDestroy, so callbacks stop once the activity is gone.
        UserManager.addListener(this);
        targetId = getIntent().getIntExtra("id", -1);
        // Stays -1 when opened through start(Activity), which suppresses the success broadcast.
        leftMenuPosition = getIntent().getIntExtra("left_menu_postion", -1);
    }

    private void bindClickListeners() {
        findViewById(R.id.weixin_login_button).setOnClickListener(this);
        findViewById(R.id.qq_login_button).setOnClickListener(this);
        findViewById(R.id.back_button).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        UserManager.removeListener(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Hides the dialog while another screen, such as the third-party login, covers this one.
        dismissPregross();
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.weixin_login_button:
                showPregrossDialog(getString(R.string.loging));
                LoginByWX.login(ShareToWeiXin.api);
                break;
            case R.id.qq_login_button:
                showPregrossDialog(getString(R.string.loging));
                // QQ login takes this activity and a LoginDataListener, while WeChat login takes
                // only the shared API object.
                LoginByQQ.login(this, ShareToQQ.mTencent, new LoginDataListener(this));
                break;
            case R.id.back_button:
                finish();
                break;

            default:
                break;
        }
    }

    private void showLoginFailed() {
        dismissPregross();
        Toast.makeText(getApplicationContext(), R.string.third_login_failed_hint, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void finish() {
        super.finish();
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.overridePendingTransition(R.anim.show_login_bottom_enter, R.anim.show_login_bottom_out);
    }

    private int leftMenuPosition;

    /**
     * Same as start(Activity), but also passes the left menu position that onLoginSuccess
     * broadcasts.
     */
    public static void start(Activity activity, int position) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("left_menu_postion", position);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.show_login_bottom_enter, R.anim.show_login_bottom_out);
    }

    @Override
    public void onLoginSuccess(User user) {
        dismissPregross();
        Toast.makeText(getApplicationContext(), R.string.login_success_hint, Toast.LENGTH_SHORT).show();
        // finish runs before the broadcast; the broadcast still goes out because the activity is
        // only marked as finishing.
        finish();
        if (leftMenuPosition != -1) {
            Intent intent = new Intent("action_youji_login_success");
            intent.putExtra("left_menu_postion", leftMenuPosition);
            sendBroadcast(intent);
        }

    }

    @Override
    public void onLoginFailed() {
        dismissPregross();
        showLoginFailed();
    }

    @Override
    public void onLogout() {

    }

    @Override
    public void onWeiXinCallBack() {
        // Shows the progress dialog again when WeChat returns, since onPause hid it while WeChat
        // was in front.
        showPregrossDialog(getString(R.string.loging));
    }

}
