package com.pelrora.sercurity.internet.netcut.listener;

import android.net.wifi.WifiManager;

/**
 * The Wi-Fi list presenter and the view it reports to.
 */
public interface WifiListPresenter {

    interface WifiListView {
        WifiManager getWifiManager();

        void showLoading();

        void hideLoading();

        void onWifiConnecting(String ssid);

        void onWifiWrongPass(String ssid);

        void onWifiConnectedSuccess();

        void onWifiConnectedFailed();

        void onWifiDisconnected();

        void hideConnecting();

        void showConnected();

        void showDisconnected();

        void showPermissionDenied();
    }
}
