package com.zenletor.MPSharedPreferences;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;

/**
 * Holds the preferences for every process. ProviderPreferenceStore writes through insert
 * (config_* values, opt 1 = put, anything else = remove) and reads through getType on
 * content://authority/name/mode/key (the key encoded, getPathSegments decodes it), which answers
 * with the stored value.
 */
public class MPConfigProvider extends ContentProvider {
    private static boolean providerProcess;

    /**
     * True in the process this provider runs in; that process reads and writes the preferences
     * directly.
     */
    public static boolean isProviderProcess() {
        return providerProcess;
    }

    @Override
    public boolean onCreate() {
        providerProcess = true;
        return true;
    }

    @Override
    public String getType(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 3) {
            return null;
        }
        return DirectPrefsWriter.getInstance(getContext())
                .getString(segments.get(0), Integer.parseInt(segments.get(1)), segments.get(2));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String name = values.getAsString("config_name");
        int mode = values.getAsInteger("config_mode");
        String key = values.getAsString("config_key");
        DirectPrefsWriter writer = DirectPrefsWriter.getInstance(getContext());
        if (values.getAsInteger("config_opt") == 1) {
            writer.putString(name, mode, key, values.getAsString("config_value"));
        } else {
            writer.remove(name, mode, key);
        }
        return uri;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
