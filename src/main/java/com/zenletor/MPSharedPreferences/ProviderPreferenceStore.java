package com.zenletor.MPSharedPreferences;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

public class ProviderPreferenceStore extends PreferenceStore {
    private ContentResolver resolver;
    private HandlerThread thread;
    private Handler handler;

    protected ProviderPreferenceStore(Context context) {
        resolver = context.getContentResolver();
        thread = new HandlerThread("sp writer");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    @Override
    protected void writeValue(final String name, final int mode, final int opt,final String key, final String value) {
        if (!commitValue(name, mode, opt, key, value)) // if commit sp failed, try again
            handler.postDelayed(new WriteTask(this, name, mode, opt, key, value), 50);
    }

    @Override
    protected boolean commitValue(String name, int mode, int opt, String key, String value) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(key))
            throw new RuntimeException("SP Name || Key  Can not be null ");
        boolean result = false;
        try {
            ContentValues values = new ContentValues();
            values.put("config_key", key);
            values.put("config_value", value);
            values.put("config_name", name);
            values.put("config_mode", mode);
            values.put("config_opt", opt);
            resolver.insert(Uri.parse(PrefsManager.authority), values);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected String readValue(String name, int mode, String key) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(key))
            throw new RuntimeException("SP Name || Key  Can not be null ");
        String result = null;
        try {
            Uri uri = Uri.parse(PrefsManager.authority + "/" + name + "/" + mode + "/" + Uri.encode(key));
            result = resolver.getType(uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
