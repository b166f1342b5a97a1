/*
 * Caches details of the current Wi-Fi connection, read from WifiManager, together with the network
 * type code from NetUtils.getNetworkType. The SSID, BSSID, MAC and IP address are static fields,
 * so every instance shares them and they change only when refresh runs. The network type is an
 * instance field computed once in the constructor and changed only through setNetworkType. Until
 * refresh succeeds, getSsid returns "unknown_ssid".
 */
package com.pelrora.sercurity.internet.netcut.utils;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.pelrora.sercurity.internet.netcut.BoosterApplication;
import com.pelrora.sercurity.internet.netcut.log.Logger;

import java.net.NetworkInterface;
import java.util.Enumeration;

public class WifiState {

    private static String macAddress = "";
    private static String bssid = "";
    /**
     * Starts as "unknown_ssid" and is reset to it whenever the reported SSID is empty or reading
     * it throws.
     */
    private static String ssid = "unknown_ssid";

    private static int ipAddress;
    private int networkType;

    public static WifiState instance;

    public static WifiState getInstance() {
        if (instance == null) {
            // Created on the first call, with the network type as it is at that moment.
            instance = new WifiState();
        }
        return instance;
    }

    public WifiState() {
        // Computed once from the application context; refresh does not update it.
        networkType = NetUtils.getNetworkType(BoosterApplication.getAppContext());
    }

    public int getNetworkType() {
        return networkType;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public String getSsid() {
        return ssid;
    }

    public void refresh(Context context) {
        try {
            if (context != null) {
                Logger.logTagged("scan", "initWifi");
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

                if (wifiManager != null) {
                    // Each field is overwritten only when its source is non-null, so missing DHCP
                    // or connection info keeps the previous values.
                    DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
                    if (dhcpInfo != null) {
                        ipAddress = dhcpInfo.ipAddress;
                    }

                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    if (wifiInfo != null) {
                        String connectedBssid = wifiInfo.getBSSID();

                        if (connectedBssid != null) {
                            // Normalizes separators, e.g. "aa-bb-cc-dd-ee-ff" becomes
                            // "aa:bb:cc:dd:ee:ff".
                            bssid = connectedBssid.replace('-', ':');
                        }

                        // from API 23 on, the MAC address is read from the wlan0 interface
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            macAddress = getWlanMacAddress();
                        } else {
                            macAddress = wifiInfo.getMacAddress();
                        }
                        //get ssid
                        try {
                            ssid = wifiInfo.getSSID();
                        } catch (Exception e) {
                            e.printStackTrace();
                            ssid = "unknown_ssid";
                        }
                        if (!TextUtils.isEmpty(ssid)) {
                            // Strips quotation marks, so a reported "\"Home\"" is stored as Home.
                            ssid = ssid.replace("\"", "");
                        } else {
                            ssid = "unknown_ssid";
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any other failure is printed and swallowed, and fields already updated before it
            // keep their new values.
            e.printStackTrace();
        }
    }

    private String getWlanMacAddress() {
        try {
            Enumeration<NetworkInterface> list = NetworkInterface.getNetworkInterfaces();
            while (list.hasMoreElements()) {
                NetworkInterface iface = list.nextElement();
                // Only the interface named wlan0 is used. Other interfaces, and a wlan0 with no
                // hardware address, are skipped.
                if (!iface.getName().equals("wlan0")) {
                    continue;
                }
                byte[] macBytes = iface.getHardwareAddress();
                if (macBytes == null || macBytes.length == 0) {
                    continue;
                }
                StringBuilder mac = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte prints as two upper-case hex digits plus a colon, and %X treats a
                    // byte as unsigned. Bytes 0x0A and 0xFF give "0A:FF:", and removing the
                    // trailing colon leaves "0A:FF".
                    mac.append(String.format("%02X:", b));
                }

                if (mac.length() > 0) {
                    mac.deleteCharAt(mac.length() - 1);
                }
                return mac.toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Returned when no usable wlan0 address is found or the lookup throws.
        return "02:00:00:00:00:00";
    }
}
