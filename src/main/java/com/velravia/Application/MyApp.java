package com.velravia.Application;

import android.app.Application;
import android.content.SharedPreferences;

/**
 * The application. Keeps the settings in SharedPreferences behind static helpers, so any class can
 * read them once the application has been created.
 */
public class MyApp extends Application {
    /**
     * Set only in onCreate, so every static helper below throws NullPointerException if it is
     * called before the application has been created.
     */
    private static SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        // All helpers share this one file. A key stored with one type and read as another, such as
        // getInt on a boolean, throws ClassCastException.
        preferences = getSharedPreferences("settings", MODE_PRIVATE);
    }

    public static boolean getStatus(String key) {
        return preferences.getBoolean(key, false);
    }

    public static void setStatus(String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk later, so a read right
        // after sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * An unset key gives "default", which CustomTextView reads as no font.
     */
    public static String getSharedPrefString(String key) {
        return preferences.getString(key, "default");
    }

    public static void setSharedPrefString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * The id of the chosen radio button; 0 when unset, which matches no button.
     */
    public static int getSharedPrefRadio(String key) {
        return preferences.getInt(key, 0);
    }

    public static void setSharedPrefRadio(String key, int id) {
        preferences.edit().putInt(key, id).apply();
    }

    /**
     * 0 when unset, which FreSettings reads as no size chosen yet.
     */
    public static int getSharedPrefInteger(String key) {
        return preferences.getInt(key, 0);
    }

    public static void setSharedPrefInteger(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
