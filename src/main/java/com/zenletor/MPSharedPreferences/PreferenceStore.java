package com.zenletor.MPSharedPreferences;

import android.content.Context;

abstract public class PreferenceStore {
    private static PreferenceStore instance;
    private static LocalPreferenceStore localStore;
    private static ProviderPreferenceStore providerStore;
    
    protected abstract void writeValue(String name, int mode, int opt, String key, String value);
    protected abstract boolean commitValue(String name, int mode, int opt, String key, String value);
    protected abstract String readValue(String name, int mode, String key);

    protected synchronized static PreferenceStore getInstance(Context context) {
        if (localStore == null)
            localStore = new LocalPreferenceStore(context);
        if (providerStore == null)
            providerStore = new ProviderPreferenceStore(context);
        if (instance == null)
            instance = MPConfigProvider.isProviderProcess()?localStore:providerStore;
        return instance;
    }
}
