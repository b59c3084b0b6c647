/*
 * Base for activities that host fragments, and it mirrors the plain base activity. It reports
 * resume and pause to MobclickAgent inside try blocks, so an analytics exception is only logged.
 * It fills a shared title bar through setTextTitle, keeps one reusable ProgressDialog that
 * onDestroy dismisses, and adds the hideBack and hideSoftInput helpers. setTextTitle looks its
 * views up in the content view, so it must follow setContentView.
 */
package com.garnevex.qimiao;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.garnevex.common.tools.DialogTools;
import com.garnevex.common.tools.LogManager;

import unnamed.RootFragmentCloseClickListener;

public class RootFragmentActivity extends FragmentActivity {

    protected View backView;

    protected TextView title_normal_tv;

    protected ImageView right_iv;

    protected TextView right_normal_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            MobclickAgent.onResume(this);
        } catch (Exception e) {
            LogManager.e("RootActivity", "onResume", e);
        }
    }

    /**
     * 设置title
     */
    protected void setTextTitle(String title, String rightText) {
        backView = findViewById(R.id.ib_back);
        title_normal_tv = (TextView) findViewById(R.id.title);
        right_normal_tv = (TextView) findViewById(R.id.right_button_text);
        right_iv = (ImageView) findViewById(R.id.iv_title_right);
        // A null title keeps the layout's own text. The right text view is shown only when
        // rightText is given and the layout has right_button_text.
        if (title != null) {
            title_normal_tv.setText(title);
        }
        if (rightText != null && right_normal_tv != null) {
            right_normal_tv.setVisibility(View.VISIBLE);
            right_normal_tv.setText(rightText);
        }
        // backView is used without a null check, so every layout that goes through here needs
        // ib_back.
        backView.setOnClickListener(new RootFragmentCloseClickListener(this));
    }

    /**
     * Needs setTextTitle to have run first, or backView is still null.
     */
    protected void hideBack() {
        backView.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            MobclickAgent.onPause(this);
        } catch (Exception e) {
            LogManager.e("RootActivity", "onResume", e);
        }
    }

    @Override
    protected void onDestroy() {
        dismissPregross();
        super.onDestroy();
    }

    /**
     * Created lazily by showPregrossDialog and kept for the activity's lifetime.
     */
    private ProgressDialog progressDialog;

    /**
     * 显示等待弹框
     */
    public Dialog showPregrossDialog(String msg) {
        // The first call builds the dialog with msg, or with the load_more text if msg is null.
        // Later calls only replace the message.
        if (progressDialog == null) {
            progressDialog = DialogTools.getProgressDialog(this, null,
                    msg == null ? getString(R.string.load_more) : msg, null);
        } else {
            progressDialog.setMessage(msg == null ? getString(R.string.load_more) : msg);
        }
        try {
            // While the activity is finishing, show is skipped but the dialog is still returned.
            // An exception from show is swallowed, and the same dialog is returned.
            if (!isFinishing()) {
                if (!progressDialog.isShowing())
                    progressDialog.show();
            }
        } catch (Exception e) {
            return progressDialog;
        }
        return progressDialog;
    }

    /**
     * 关闭等待弹框
     */
    public boolean dismissPregross() {
        // Returns false when no dialog exists, when it is already hidden, or when dismiss throws.
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 隐藏软键盘
     */
    protected void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to pass, so nothing is hidden.
        // HIDE_NOT_ALWAYS leaves open a keyboard that the user opened explicitly.
        if (this.getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
