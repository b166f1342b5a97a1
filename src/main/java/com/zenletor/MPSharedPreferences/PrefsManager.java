package com.zenletor.MPSharedPreferences;

import android.content.Context;
import android.text.TextUtils;

public class PrefsManager {
    private static Context context;
    protected static String authority;

    /**
     *  the prefs data will be stored in provider process
     */
    public static Preferences getPreferences(String name, int mode) {
        if (context==null || TextUtils.isEmpty(authority))
            throw new RuntimeException("MPPreferenceManager need init");
        return new ManagedPreferences(name, mode, context);
    }

    /**
     * @param context the context used for all preference access
     * @param authority the content provider authority
     */
    public synchronized static void init(Context context, String authority) {
        if (context == null || TextUtils.isEmpty(authority))
            throw new RuntimeException("context & authorities can not be null ");
        if (PrefsManager.context == null)
            PrefsManager.context = context;
        if (TextUtils.isEmpty(PrefsManager.authority))
            PrefsManager.authority = "content://" + authority;
    }

}
