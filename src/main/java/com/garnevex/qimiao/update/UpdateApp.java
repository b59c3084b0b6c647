/*
 * Checks at launch whether a newer build exists. It asks the server for this app's update info and
 * compares the reply's version_code with the versionCode of the installed package. Only when the
 * server's number is greater does it show a dialog, whose positive button opens the version's url.
 * A failed request, a bad reply or an equal or lower version shows nothing.
 */
package com.garnevex.qimiao.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.garnevex.common.DataListener;
import com.garnevex.common.DataProvider;
import com.garnevex.common.bean.JsonData;
import com.garnevex.common.constant.HttpConstant;
import com.garnevex.common.constant.URLFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Update check at launch: when the server has a newer version than the installed one, a dialog
 * with its notes offers the download.
 */
public class UpdateApp {

    /**
     * The server's newest version.
     */
    public static class Version {
        public int version_code;
        public String version_name;
        public String url;
        public String description;
    }

    /**
     * A single shared instance that keeps no state of its own.
     */
    private static final UpdateApp instance = new UpdateApp();

    public static UpdateApp getInstance() {
        return instance;
    }

    public void updateAppOnLaunch(final Activity activity, final String packageName, APP app) {
        DataProvider.getInstance().getData(URLFactory.getAppUpdate(packageName, app.app), false, new DataListener() {
            @Override
            public void onDataReady(Object data) {
                try {
                    JsonData<Version> json = new Gson().fromJson(data.toString(),
                            new TypeToken<JsonData<Version>>() {
                            }.getType());
                    // packageName must be installed, or getPackageInfo throws and the catch below
                    // skips the dialog.
                    int installed = activity.getPackageManager().getPackageInfo(packageName, 0).versionCode;
                    // Example: server 12 against installed 11 shows the dialog; 11 against 11 does
                    // not. An OK code with null data throws here and is caught.
                    if (json.error_code == HttpConstant.ResultCode.OK && json.data.version_code > installed)
                        showDialog(activity, json.data);
                } catch (Exception e) {
                    // Parse errors, a missing package and null data all end here without telling
                    // the user.
                    e.printStackTrace();
                }
            }

            // A failed check is ignored, and the launch goes on without a prompt.
            @Override
            public void onNoData(int state) {
            }
        });
    }

    private void showDialog(final Activity activity, final Version version) {
        // The dialog is built on the given activity, which must still be running when the reply
        // arrives.
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + version.version_name)
                .setMessage(version.description)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The url is opened with ACTION_VIEW, so whatever app handles that link
                        // does the download.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.url)));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    /**
     * The apps the update check knows, with the name the server knows each by.
     */
    public enum APP {
        QIMIAO(HttpConstant.App.QIMIAO);

        public final String app;

        APP(String app) {
            this.app = app;
        }
    }
}
