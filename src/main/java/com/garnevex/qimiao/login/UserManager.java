/*
 * Stores the current user as Gson JSON under one key of the user_info preferences, and tells
 * registered listeners about login events. Every read parses the stored JSON again and pushes the
 * user id to UrlCommon, so the id sent with requests always follows what is stored. Login and
 * logout write with commit before they notify anyone.
 */
package com.garnevex.qimiao.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.garnevex.common.local.bean.User;
import com.garnevex.common.net.UrlCommon;
import com.garnevex.qimiao.MApplication;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * The logged-in user, kept in preferences as JSON so it survives a restart, and the listeners told
 * about login and logout.
 */
public class UserManager {

    private static final String KEY_USER = "user";
    private static final ArrayList<LoginListener> listeners = new ArrayList<LoginListener>();

    private static SharedPreferences prefs() {
        // MApplication.mApplication must already be set before any method here is called.
        return MApplication.mApplication.getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    /**
     * The stored user, or null; its id goes with every request from here on.
     */
    public static User getUser() {
        String json = prefs().getString(KEY_USER, null);
        User user = json == null ? null : new Gson().fromJson(json, User.class);
        // Every read has a side effect: with no stored user, the id sent to UrlCommon is cleared
        // to an empty string.
        UrlCommon.setUserId(user == null ? "" : user.id);
        return user;
    }

    public static String getUserId() {
        User user = getUser();
        return user == null ? null : user.id;
    }

    public static boolean isLogin() {
        return getUser() != null;
    }

    public static void login(User user) {
        // commit writes synchronously, so the user is stored before any listener runs.
        prefs().edit().putString(KEY_USER, new Gson().toJson(user)).commit();
        UrlCommon.setUserId(user.id);
        // Listeners are notified from a copy of the list, so a listener can add or remove
        // listeners while it is being told without breaking the loop.
        for (LoginListener l : new ArrayList<LoginListener>(listeners))
            l.onLoginSuccess(user);
    }

    /**
     * A failed login stores and clears nothing; only the listeners hear of it.
     */
    public static void loginFailed() {
        for (LoginListener l : new ArrayList<LoginListener>(listeners))
            l.onLoginFailed();
    }

    public static void weiXinCallBack() {
        for (LoginListener l : new ArrayList<LoginListener>(listeners))
            l.onWeiXinCallBack();
    }

    public static void logout() {
        prefs().edit().remove(KEY_USER).commit();
        UrlCommon.setUserId("");
        for (LoginListener l : new ArrayList<LoginListener>(listeners))
            l.onLogout();
    }

    public static void addListener(LoginListener listener) {
        // Duplicates are not checked: a listener added twice is told twice and must be removed
        // twice.
        listeners.add(listener);
    }

    public static void removeListener(LoginListener listener) {
        listeners.remove(listener);
    }

    /**
     * Told by UserManager about login, failure, logout and WeChat's sign-in answer.
     */
    public interface LoginListener {

        void onLoginSuccess(User user);

        void onLoginFailed();

        void onLogout();

        /** WeChat answered; the server login follows. */
        void onWeiXinCallBack();
    }
}
