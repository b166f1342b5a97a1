/*
 * Broadcast receiver that MainActivity registers in onStart and unregisters in onStop; it routes
 * each broadcast by its action to the activity's network handler or Wi-Fi handler.
 */
package com.pelrora.sercurity.internet.netcut.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

/**
 * Hands connectivity changes and Wi-Fi on/off changes to the main screen.
 */
class MainNetworkReceiver extends BroadcastReceiver {
    final MainActivity activity;

    MainNetworkReceiver(MainActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Calling equals on the constant means a null action cannot throw; it simply matches
        // nothing.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            activity.onNetworkChanged();
        } else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
            // A missing extra reads as WIFI_STATE_UNKNOWN, which matches neither branch and is
            // ignored.
            int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
            // Only the settled states count; enabling and disabling are passed over.
            if (state == WifiManager.WIFI_STATE_ENABLED) {
                activity.onWifiStateChanged(true);
            } else if (state == WifiManager.WIFI_STATE_DISABLED) {
                activity.onWifiStateChanged(false);
            }
        }
    }
}
