package com.pelrora.sercurity.internet.netcut.helper.wifi;

import com.pelrora.sercurity.internet.netcut.model.wifilist.WifiItem;

import java.util.List;

/**
 * Receives every new Wi-Fi list. An empty list means that no network was found.
 */
public interface WifiListCallback {
    void onWifiListUpdated(List<WifiItem> vList);
}
