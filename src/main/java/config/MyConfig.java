/*
 * Static wrapper around one private preferences file for boolean settings. init must run before
 * either accessor, because prefs stays null until then.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings kept in SharedPreferences.
 */
public class MyConfig {

    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static boolean getNormalValue(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public static void setNormalValue(String key, boolean value) {
        // apply saves in the background.
        prefs.edit().putBoolean(key, value).apply();
    }
}
