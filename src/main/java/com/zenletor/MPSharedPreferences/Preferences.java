package com.zenletor.MPSharedPreferences;

/**
 *  This interface mirrors android.content.SharedPreferences. A cross-process and easy-to-use SharedPreferences.
 */
public interface Preferences {
    String getString(String key, String defValue);
    int getInt(String key, int defValue);
    long getLong(String key, long defValue);
    float getFloat(String key, float defValue);
    boolean getBoolean(String key, boolean defValue);
    PreferencesEditor edit();

    interface PreferencesEditor {
        PreferencesEditor putString(String key, String value);
        PreferencesEditor putInt(String key, int value);
        PreferencesEditor putLong(String key, long value);
        PreferencesEditor putFloat(String key, float value);
        PreferencesEditor putBoolean(String key, boolean value);
        boolean commit();
    }
}
