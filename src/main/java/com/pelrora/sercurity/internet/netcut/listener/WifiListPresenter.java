/*
 * Declares only the view side: the calls a Wi-Fi list screen offers its presenter, from loading
 * and empty states to connection progress, errors by SSID and a denied permission.
 */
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

        void showToast(String message);

        void showError(String ssid);

        void showEmptyView();

        void hideEmptyView();

        void showConnecting();

        void hideConnecting();

        void showConnected();

        void showDisconnected();

        void showPermissionDenied();
    }
}
