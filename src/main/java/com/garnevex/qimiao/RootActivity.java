/*
 * Base activity for pages without fragments. It reports each resume and pause to MobclickAgent and
 * wires a shared title bar through setTextTitle. It also owns one lazily created ProgressDialog,
 * which subclasses show with showPregrossDialog and which onDestroy dismisses. setTextTitle looks
 * up ib_back and title in the current content view, so it only works after setContentView.
 */
package com.garnevex.qimiao;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.garnevex.common.tools.DialogTools;
import com.garnevex.common.tools.LogManager;

import unnamed.RootCloseClickListener;

public class RootActivity extends Activity {

    protected View backView;

    protected TextView title_normal_tv;

    protected ImageView right_iv;

    /**
     * Public, and filled only by setTextTitle; WebViewActivity uses it as the collect button.
     */
    public ImageView right_iv2;

    protected TextView right_normal_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * 设置title
     */
    protected void setTextTitle(String title, String rightText) {
        backView = findViewById(R.id.ib_back);
        title_normal_tv = (TextView) findViewById(R.id.title);
        right_normal_tv = (TextView) findViewById(R.id.right_button_text);
        right_iv = (ImageView) findViewById(R.id.iv_title_right);
        right_iv2 = (ImageView) findViewById(R.id.iv_title_right2);
        // A null title keeps the layout's own text. The right text view is left as laid out when
        // rightText is null or the layout has no right_button_text.
        if (title != null) {
            title_normal_tv.setText(title);
        }
        if (rightText != null && right_normal_tv != null) {
            right_normal_tv.setVisibility(View.VISIBLE);
            right_normal_tv.setText(rightText);
        }
        // backView is used without a check, so the layout must contain ib_back.
        backView.setOnClickListener(new RootCloseClickListener(this));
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
     * Created on the first showPregrossDialog call and reused afterwards; later calls change only
     * its message.
     */
    private ProgressDialog progressDialog;

    /**
     * 显示等待弹框
     */
    public Dialog showPregrossDialog(String msg) {
        if (progressDialog == null) {
            // A null msg falls back to the load_more string resource, both when the dialog is
            // built and when its message is replaced.
            progressDialog = DialogTools.getProgressDialog(this, null,
                    msg == null ? getString(R.string.load_more) : msg, null);
        } else {
            progressDialog.setMessage(msg == null ? getString(R.string.load_more) : msg);
        }
        try {
            // A finishing activity skips show, but the dialog is still returned.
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
        // Returns true only when a showing dialog was dismissed without an exception; otherwise it
        // returns false.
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

}
