/*
 * Registers one receiver on the application context for radio, network, supplicant and scan
 * broadcasts. dispatch turns each broadcast into an integer code, and send posts that code to a
 * handler on the looper it was given. connect writes result, and dispatch writes failureReason,
 * before sending the code that goes with them. After release the handler is null, so send drops
 * every later code.
 */
package com.pelrora.sercurity.internet.netcut.wifilist;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import com.pelrora.sercurity.internet.netcut.log.Logger;

/**
 * Joins networks through WifiManager and turns the radio's broadcasts into the codes that
 * MessageHandler hands to the callback: 1-3 radio state, 1000 connect result, 1001 failure,
 * 1002 connecting, 1003 SSID, 1004 connected, 1005 disconnected, 1006 authenticating,
 * 1007 scan finished.
 */
class ConnectionController {
    /** failureReason of a network that refused the password. */
    static final int FAILURE_WRONG_PASSWORD = 1;
    /** failureReason of a network the system would not join. */
    static final int FAILURE_REFUSED = 2;

    interface Callback {
        void onBroadcastReceived(Intent intent);

        void onWifiEnabling();

        void onWifiEnabled();

        void onWifiDisabled();

        void onConnectFailed(int reason);

        void onConnecting();

        void onSsidUpdated(String ssid);

        void onConnected();

        void onDisconnected();

        void onAuthenticating();

        void onScanFinished();
    }

    interface ResultListener {
        void onResult(int networkId);
    }

    Handler handler;
    Callback callback;
    ResultListener resultListener;
    /**
     * Stays -1 until connect runs; after that it holds the joined network id, or -1 when adding or
     * enabling failed.
     */
    int result = -1;
    /**
     * One of the FAILURE_ constants, set just before code 1001 is sent.
     */
    int failureReason;
    /**
     * The SSID given to the last connect call, stored exactly as the configuration holds it.
     */
    String lastSsid = "";

    private final WifiManager wifiManager;
    private final StatusReceiver receiver;
    /**
     * Guards against registering the receiver twice and against unregistering a receiver that was
     * never registered.
     */
    private boolean registered;

    ConnectionController(WifiManager wifiManager, Looper looper) {
        this.wifiManager = wifiManager;
        handler = new MessageHandler(this, looper);
        receiver = new StatusReceiver(this);
    }

    void register(Context context) {
        if (registered) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // unregister removes the receiver from the same application context.
        context.getApplicationContext().registerReceiver(receiver, filter);
        registered = true;
    }

    void unregister(Context context) {
        if (!registered) {
            return;
        }
        // The flag is cleared before the call, so a failed unregister is not tried again.
        registered = false;
        try {
            context.getApplicationContext().unregisterReceiver(receiver);
        } catch (Exception e) {
            Logger.logError("ConnectionController unregister " + e);
        }
    }

    void send(int what) {
        // After release the handler is null, so late broadcasts are dropped.
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }

    /**
     * Turns one radio broadcast into the code it stands for.
     */
    void dispatch(Intent intent) {
        String action = intent.getAction();
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
            // When the extra is missing, the default UNKNOWN sends nothing; DISABLING is ignored
            // as well.
            int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
            if (state == WifiManager.WIFI_STATE_ENABLING) {
                send(1);
            } else if (state == WifiManager.WIFI_STATE_ENABLED) {
                send(2);
            } else if (state == WifiManager.WIFI_STATE_DISABLED) {
                send(3);
            }
        } else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
            send(1007);
        } else if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(action)) {
            // The error is checked before the new state, so an authentication error sends failure
            // 1001 and not 1006.
            if (intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0) == WifiManager.ERROR_AUTHENTICATING) {
                failureReason = FAILURE_WRONG_PASSWORD;
                send(1001);
            } else if (SupplicantState.AUTHENTICATING.equals(intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE))) {
                send(1006);
            }
        } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
            // A broadcast without network info is ignored.
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (info == null) {
                return;
            }
            NetworkInfo.DetailedState state = info.getDetailedState();
            // Only the states listed here send a code; any other detailed state sends nothing.
            if (state == NetworkInfo.DetailedState.CONNECTED) {
                send(1004);
            } else if (state == NetworkInfo.DetailedState.CONNECTING
                    || state == NetworkInfo.DetailedState.OBTAINING_IPADDR) {
                send(1002);
            } else if (state == NetworkInfo.DetailedState.AUTHENTICATING) {
                send(1006);
            } else if (state == NetworkInfo.DetailedState.DISCONNECTED) {
                send(1005);
            } else if (state == NetworkInfo.DetailedState.FAILED) {
                failureReason = FAILURE_REFUSED;
                send(1001);
            }
        }
    }

    /**
     * Saves a new configuration (or updates a saved one whose key changed) and asks the system to
     * join it. The answer, the id of the network or -1, comes as code 1000.
     */
    void connect(WifiConfiguration config, boolean keyChanged) {
        lastSsid = config.SSID;
        int networkId = config.networkId;
        // An id of -1 means the configuration is not saved yet. A saved configuration is rewritten
        // only when its key changed; otherwise it is used as it is.
        if (networkId == -1) {
            networkId = wifiManager.addNetwork(config);
        } else if (keyChanged) {
            networkId = wifiManager.updateNetwork(config);
        }
        // enableNetwork is skipped when add or update returned -1; passing true asks the system to
        // disable other networks.
        boolean ok = networkId != -1 && wifiManager.enableNetwork(networkId, true);
        if (ok) {
            // The configuration is saved and the radio reconnects only after a successful enable,
            // and code 1002 goes out before 1000.
            wifiManager.saveConfiguration();
            wifiManager.reconnect();
            send(1002);
        }
        // For example, addNetwork returns 5: if enabling succeeds, result is 5; if it fails,
        // result is -1 even though the network was added.
        result = ok ? networkId : -1;
        send(1000);
    }

    void disconnect() {
        wifiManager.disconnect();
    }

    void release() {
        // Pending codes are removed before the handler is dropped, so none reach the callback
        // after release. The receiver stays registered until unregister is called.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        callback = null;
        resultListener = null;
    }
}
