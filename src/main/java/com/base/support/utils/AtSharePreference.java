/*
 * Wraps one private SharedPreferences file, opened from the application object, behind a lazily
 * created singleton with typed getters and setters.
 */
package com.base.support.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.base.support.application.AtApplication;

/**
 * 应用的 SharedPreferences，取不到时返回给定的默认值
 */
public class AtSharePreference {

    private static volatile AtSharePreference atSharePreference;
    private final SharedPreferences preferences;

    private AtSharePreference() {
        // Relies on AtApplication's instance being set before the first call to
        // getAtSharePreference.
        preferences = AtApplication.getAtApplication()
                .getSharedPreferences("AtSharePreference", Context.MODE_PRIVATE);
    }

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the second
     * null check inside it stops two threads that both passed the first check from creating two
     * instances.
     */
    public static AtSharePreference getAtSharePreference() {
        if (atSharePreference == null) {
            synchronized (AtSharePreference.class) {
                if (atSharePreference == null) {
                    atSharePreference = new AtSharePreference();
                }
            }
        }
        return atSharePreference;
    }

    public boolean getBoolean(String key, boolean defValue) {
        // Like the other getters, this returns defValue when the key is absent; a key stored with
        // a different type throws ClassCastException.
        return preferences.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after the set sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void setLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
