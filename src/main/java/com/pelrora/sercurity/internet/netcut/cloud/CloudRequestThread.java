/*
 * Does the network work of CloudResourceLoader on its own thread. It reads the address from
 * SettingsStore, fetches it with OkHttp, parses the body as one JSON object and copies the known
 * boolean switches back into SettingsStore. Success needs a 2xx answer whose body parsed; an empty
 * address, any other status, a timeout or a JSON error ends as failure. The listener, if one was
 * given, is called on this thread.
 */
package com.pelrora.sercurity.internet.netcut.cloud;

import android.text.TextUtils;

import com.pelrora.sercurity.internet.netcut.log.Logger;
import com.pelrora.sercurity.internet.netcut.utils.SettingsStore;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs one cloud request and reports it to the listener: onSuccess or onFailure, then onFinish.
 */
class CloudRequestThread extends Thread {
    final CloudResourceLoader loader;
    final CloudResourceLoader.LoadListener listener;

    CloudRequestThread(CloudResourceLoader loader, CloudResourceLoader.LoadListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Set only after the switches are stored, so a body that fails to parse leaves it false
        // even though an answer came back.
        boolean success = false;
        String url = SettingsStore.getInstance().getCloudResUrl();
        if (!TextUtils.isEmpty(url)) {
            try {
                // A new client for each request, with 10-second connect and read limits, so a
                // stalled server ends in onFailure instead of holding the thread without end.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.SECONDS)
                        .build();
                Response response = client.newCall(new Request.Builder().url(url).build()).execute();
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        applySwitches(new JSONObject(response.body().string()));
                        success = true;
                    }
                } finally {
                    // Closing in finally frees the connection whether the body was read, was not
                    // successful or failed to parse.
                    response.close();
                }
            } catch (Exception e) {
                // Every exception, network or JSON, is logged here and ends as onFailure.
                Logger.logWbDebug("requestCloudRes failed: " + e);
            }
        }
        // onFinish follows either outcome, so work that must run after any load attempt can go
        // there.
        if (listener != null) {
            if (success) {
                listener.onSuccess();
            } else {
                listener.onFailure();
            }
            listener.onFinish();
        }
    }

    /**
     * Keys are the settings' own names; a key the answer leaves out keeps its stored value.
     */
    private void applySwitches(JSONObject json) {
        SettingsStore store = SettingsStore.getInstance();
        if (json.has("splash_ad")) {
            store.setSplashAd(json.optBoolean("splash_ad"));
        }
        if (json.has("main_page_ad")) {
            store.setMainPageAd(json.optBoolean("main_page_ad"));
        }
        if (json.has("main_page_anim_icon")) {
            store.setMainPageAnimIcon(json.optBoolean("main_page_anim_icon"));
        }
        if (json.has("speed_insert_ad")) {
            store.setSpeedInsertAd(json.optBoolean("speed_insert_ad"));
        }
        if (json.has("speed_ad")) {
            store.setSpeedAd(json.optBoolean("speed_ad"));
        }
        if (json.has("boost_insert_ad")) {
            store.setBoostInsertAd(json.optBoolean("boost_insert_ad"));
        }
        if (json.has("boost_ad")) {
            store.setBoostAd(json.optBoolean("boost_ad"));
        }
        if (json.has("monitor_ad")) {
            store.setMonitorAd(json.optBoolean("monitor_ad"));
        }
        if (json.has("wifi_check_insert_ad")) {
            store.setWifiCheckInsertAd(json.optBoolean("wifi_check_insert_ad"));
        }
        if (json.has("wifi_check_native_ad")) {
            store.setWifiCheckNativeAd(json.optBoolean("wifi_check_native_ad"));
        }
    }
}
