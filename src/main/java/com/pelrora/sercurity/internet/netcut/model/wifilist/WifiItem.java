package com.pelrora.sercurity.internet.netcut.model.wifilist;

import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * One network row. A networkId of -1 means there is no saved configuration. securityType is 0 for
 * open, 1 for WEP, 2 for PSK and 3 for EAP.
 */
public class WifiItem {
    String ssid;
    private int securityType;
    public int networkId;
    public String connectStatus;
    public String displayName;
    public SignalHolder signal;
    public boolean wrongPassword;
    public int rank;

    private int rssi;
    private WifiInfo info;
    private NetworkInfo.DetailedState state;
    private WifiConfiguration config;
    private boolean active;

    public WifiItem(android.net.wifi.ScanResult scan) {
        displayName = "";
        connectStatus = "";
        signal = null;
        wrongPassword = false;

        ssid = scan.SSID;
        securityType = parseSecurity(scan);
        networkId = -1;
        // Buckets the signal into three levels, 0 to 2. updateConnection later replaces this with
        // the raw RSSI from WifiInfo.
        rssi = WifiManager.calculateSignalLevel(scan.level, 3);
    }

    /**
     * Placeholder row that has only a display name. securityType stays 0, so it counts as open,
     * and networkId keeps the Java default of 0 rather than -1.
     */
    public WifiItem(String displayName) {
        this.displayName = "";
        connectStatus = "";
        signal = null;
        wrongPassword = false;
        this.displayName = displayName;
        ssid = "";
    }

    public WifiConfiguration getConfig() {
        return config;
    }

    public void setConfig(WifiConfiguration config) {
        this.config = config;
        // Only an unset id of -1 is replaced, so the first id assigned sticks. config must not be
        // null here.
        if (networkId == -1) {
            networkId = config.networkId;
        }
    }

    public int getRssi() {
        return rssi;
    }

    private int parseSecurity(android.net.wifi.ScanResult scan) {
        // Checked in this order, so a capability string that contains both WEP and PSK is classed
        // as WEP.
        if (scan.capabilities.contains("WEP")) {
            return 1;
        } else if (scan.capabilities.contains("PSK")) {
            return 2;
        } else if (scan.capabilities.contains("EAP")) {
            return 3;
        } else {
            return 0;
        }
    }

    public void updateConnection(WifiInfo info, NetworkInfo.DetailedState state) {
        // Connection data is kept only when info refers to this item's saved network. Otherwise
        // any previous info and state are cleared.
        if (info == null || networkId == -1 || networkId != info.getNetworkId()) { //网络重置或无网络
            if (this.info != null) {
                this.info = null;
                this.state = null;
            }
        } else {//更新网络信息和状态
            rssi = info.getRssi();
            this.info = info;
            this.state = state;
        }
    }

    public static String quote(String string) {
        return "\"" + string + "\"";
    }

    public String getSsid() {
        return ssid;
    }

    public int getSecurityType() {
        return securityType;
    }

    public boolean isUsable() {
        // Needs a saved id, a secured network and the active flag all at once.
        return (networkId != -1 && securityType != 0) && isActive();
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        // Open networks can never be marked active, whatever value is passed.
        this.active = !isOpen() && active;
    }

    public boolean isOpen() {
        return securityType == 0;
    }

    public boolean hasNetworkId() {
        return networkId != -1;
    }
}
