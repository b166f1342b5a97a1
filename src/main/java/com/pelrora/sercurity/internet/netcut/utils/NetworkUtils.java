package com.pelrora.sercurity.internet.netcut.utils;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.pelrora.sercurity.internet.netcut.BoosterApplication;
import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.netsecurity.ArpCache;

import java.util.List;

public class NetworkUtils {
    /**
     * Returns the gateway of the current Wi-Fi network, whose entry the ARP table holds, or ""
     * when there is none.
     */
    public static String getGatewayIp() {
        WifiManager wifiManager = ArpCache.getInstance().getWifiManager();
        DhcpInfo dhcpInfo = wifiManager != null ? wifiManager.getDhcpInfo() : null;
        if (dhcpInfo == null || dhcpInfo.gateway == 0) {
            return "";
        }
        // DhcpInfo holds the address little-endian, as formatIpAddress reads it.
        return Formatter.formatIpAddress(dhcpInfo.gateway);
    }

    /**
     * Shows the kind of the current connection (none, Wi-Fi, 2G/3G/4G or other mobile data).
     */
    public static void showNetworkType(TextView textView) {
        if (textView == null) {
            return;
        }
        switch (NetUtils.getNetworkType(BoosterApplication.getAppContext())) {
            case 99:
                textView.setText(R.string.network_type_none);
                break;
            case 0:
                textView.setText(R.string.network_type_wifi);
                break;
            case 2:
                textView.setText(R.string.network_type_2g);
                break;
            case 3:
                textView.setText(R.string.network_type_3g);
                break;
            case 4:
                textView.setText(R.string.network_type_4g);
                break;
            default:
                textView.setText(R.string.network_type_mobile);
                break;
        }
    }

    /**
     * Like showNetworkType, but on Wi-Fi it names the network the device is on.
     */
    public static void showConnectionType(TextView textView) {
        if (textView == null) {
            return;
        }
        Context context = BoosterApplication.getAppContext();
        String ssid = NetUtils.isWifiConnected(context) ? getCurrentSsid(context) : null;
        if (ssid != null && ssid.length() > 0) {
            textView.setText(context.getString(R.string.network_type_wifi_ssid, ssid.replace("\"", "")));
        } else {
            showNetworkType(textView);
        }
    }

    /**
     * The SSID of the network the radio is on, in the quotes WifiInfo gives it, or null when there
     * is none.
     */
    public static String getCurrentSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return null;
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null || info.getSSID() == null || info.getNetworkId() == -1) {
            return null;
        }
        String ssid = info.getSSID();
        if (ssid.equals("<unknown ssid>") || ssid.equals("0x")) {
            return null;
        }
        return ssid;
    }

    /**
     * True when the system holds a saved configuration for the SSID.
     */
    public static boolean isNetworkSaved(String ssid) {
        WifiManager wifiManager = (WifiManager) BoosterApplication.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null || ssid == null) {
            return false;
        }
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (configs == null) {
            return false;
        }
        String quoted = "\"" + ssid + "\"";
        for (WifiConfiguration config : configs) {
            if (quoted.equals(config.SSID) || ssid.equals(config.SSID)) {
                return true;
            }
        }
        return false;
    }

    public static void showSoftInput(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
