package com.pelrora.sercurity.internet.netcut.utils;

import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import com.pelrora.sercurity.internet.netcut.netsecurity.ArpCache;

public class NetworkUtils {
    /**
     * Returns the gateway of the current Wi-Fi network, whose entry the ARP table holds, or ""
     * when there is none.
     */
    public static String getLocalIp() {
        WifiManager wifiManager = ArpCache.getInstance().getWifiManager();
        DhcpInfo dhcpInfo = wifiManager != null ? wifiManager.getDhcpInfo() : null;
        if (dhcpInfo == null || dhcpInfo.gateway == 0) {
            return "";
        }
        // DhcpInfo holds the address little-endian, as formatIpAddress reads it.
        return Formatter.formatIpAddress(dhcpInfo.gateway);
    }
}
