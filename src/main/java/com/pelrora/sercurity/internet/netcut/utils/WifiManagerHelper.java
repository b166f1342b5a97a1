package com.pelrora.sercurity.internet.netcut.utils;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.pelrora.sercurity.internet.netcut.BoosterApplication;
import com.pelrora.sercurity.internet.netcut.log.Logger;
import com.pelrora.sercurity.internet.netcut.log.StatusCodes;

/**
 * The hotspot side of the Wi-Fi radio. The radio cannot be a hotspot and join a network at once,
 * so the hotspot is turned off (reset) before Wi-Fi is switched on. The hotspot calls are hidden
 * WifiManager API, reached by name; where the system refuses them the hotspot counts as off.
 */
public class WifiManagerHelper {
    /** WifiManager's hidden WIFI_AP_STATE_DISABLED. */
    private static final int AP_STATE_DISABLED = 11;
    private static WifiManagerHelper instance;

    private final WifiManager wifiManager;

    private WifiManagerHelper() {
        wifiManager = (WifiManager) BoosterApplication.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static synchronized WifiManagerHelper getInstance() {
        if (instance == null) {
            instance = new WifiManagerHelper();
        }
        return instance;
    }

    /**
     * The hotspot state as WifiManager keeps it (StatusCodes.ACTIVE = on); off when the system
     * does not tell.
     */
    public int getStatus() {
        try {
            return (Integer) WifiManager.class.getMethod("getWifiApState").invoke(wifiManager);
        } catch (Exception e) {
            Logger.logError("WifiManagerHelper getStatus " + e);
        }
        return AP_STATE_DISABLED;
    }

    /**
     * Turns the hotspot off.
     */
    public void reset() {
        try {
            WifiManager.class.getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class)
                    .invoke(wifiManager, null, false);
        } catch (Exception e) {
            Logger.logError("WifiManagerHelper reset " + e);
        }
    }
}
