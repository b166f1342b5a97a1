package com.zenletor.MPSharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

public class DirectPrefsWriter {
    private static DirectPrefsWriter instance;
    private Context context;

    static synchronized DirectPrefsWriter getInstance(Context context) {
        if (instance == null)
            instance = new DirectPrefsWriter(context);
        return instance;
    }

    private DirectPrefsWriter(Context context) {
        this.context = context;
    }

    synchronized void putString(String name, int mode, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences(name, mode);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    synchronized void remove(String name, int mode, String key) {
        SharedPreferences prefs = context.getSharedPreferences(name, mode);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.commit();
    }

    synchronized String getString(String name, int mode, String key) {
        SharedPreferences prefs = context.getSharedPreferences(name, mode);
        return prefs.getString(key, "");
    }
}
