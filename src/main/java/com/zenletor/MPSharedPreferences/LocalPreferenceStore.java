package com.zenletor.MPSharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

public class LocalPreferenceStore extends PreferenceStore {
    private Context context;

    public LocalPreferenceStore(Context context) {
        this.context = context;
    }

    @Override
    protected void writeValue(String name, int mode, int opt, String key, String value) {
        commitValue(name, mode, opt, key, value);
    }

    @Override
    protected boolean commitValue(String name, int mode, int opt, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences(name, mode);
        SharedPreferences.Editor editor = prefs.edit();
        if (opt == 1)// save value
            editor.putString(key, value);
        else
            editor.remove(key);
        return editor.commit();
    }

    @Override
    protected String readValue(String name, int mode, String key) {
        SharedPreferences prefs = context.getSharedPreferences(name, mode);
        return prefs.getString(key, null);
    }
}
