package com.pelrora.sercurity.internet.netcut.cloud;

import android.content.Context;

/**
 * Fetches the cloud switches (which ad slots and the animated icon are on) from the address kept
 * in SettingsStore and stores them there. No address set means no request: the listener hears
 * onFailure. The listener is called on the loader thread, onFinish last.
 */
public class CloudResourceLoader {
    final Context context;

    public CloudResourceLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public void load(LoadListener listener) {
        new CloudRequestThread(this, listener).start();
    }

    public interface LoadListener {
        void onFailure();

        void onSuccess();

        void onFinish();
    }
}
