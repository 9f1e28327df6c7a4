/*
 * A thin wrapper over one named SharedPreferences file. Reads return the stored value or the given
 * default, and writes return an Editor that the caller must apply or commit, since nothing here
 * persists it.
 */
package com.jalterel.base.prefs;

import android.content.SharedPreferences;

import com.jalterel.app.AppConfigurator;

/**
 * One SharedPreferences file of the application.
 */
public class Prefs {

    private final SharedPreferences preferences;

    /**
     * AppConfigurator's application must be available at construction; the file is opened by name
     * and mode at that point.
     */
    public Prefs(String name, int mode) {
        preferences = AppConfigurator.getInstance().getApplication().getSharedPreferences(name, mode);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    /**
     * False until first written.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    /**
     * Each put opens its own editor, so to write two keys in one commit, chain them on the
     * returned editor instead of making two put calls.
     */
    public SharedPreferences.Editor putString(String key, String value) {
        return preferences.edit().putString(key, value);
    }

    public SharedPreferences.Editor putInt(String key, int value) {
        return preferences.edit().putInt(key, value);
    }

    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        return preferences.edit().putBoolean(key, value);
    }
}
