package com.pelrora.sercurity.internet.netcut.wifilist;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.pelrora.sercurity.internet.netcut.BoosterApplication;
import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.helper.wifi.WifiListCallback;
import com.pelrora.sercurity.internet.netcut.listener.WifiListPresenter;
import com.pelrora.sercurity.internet.netcut.log.Logger;
import com.pelrora.sercurity.internet.netcut.model.wifilist.WifiItem;
import com.pelrora.sercurity.internet.netcut.utils.SettingsStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Scans, builds the list and joins networks for the Wi-Fi list page.
 * <p>
 * The page hears of each connection event through its view: onWifiConnecting(ssid) marks a
 * network "connecting", onWifiWrongPass(ssid) a wrong password, onWifiConnectedSuccess() a
 * finished connection, onWifiConnectedFailed() a failed one and onWifiDisconnected() a lost one.
 * The page calls enableWifi() when the user switches Wi-Fi on (after the hotspot is reset),
 * disableWifi() when it is switched off and disconnect() to leave the network it is on.
 * <p>
 * The list starts with a title row (a WifiItem with only a display name); the network the device
 * is on comes next and carries connectStatus "connected".
 */
public class WifiListManager implements WifiListPresenter, ConnectionController.Callback, ConnectionController.ResultListener {

    private WifiListPresenter.WifiListView view;
    private WifiListCallback listener;
    private final ConnectionController controller;
    private boolean started;
    private String probeSsid = "";

    public WifiListManager(WifiListPresenter.WifiListView view) {
        this.view = view;
        controller = new ConnectionController(getWifiManager(), Looper.getMainLooper());
        controller.callback = this;
        controller.resultListener = this;
    }

    private WifiManager getWifiManager() {
        WifiManager wifiManager = view != null ? view.getWifiManager() : null;
        if (wifiManager == null) {
            wifiManager = (WifiManager) BoosterApplication.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
        return wifiManager;
    }

    /**
     * True while the Wi-Fi radio is on.
     */
    public boolean isRunning() {
        return getWifiManager().isWifiEnabled();
    }

    /**
     * Starts a scan. The results already known are handed over at once, fresh ones follow with
     * the scan broadcast.
     */
    public void start() {
        started = true;
        getWifiManager().startScan();
        controller.send(1007);
    }

    /**
     * Switches the Wi-Fi radio on.
     */
    public void enableWifi() {
        getWifiManager().setWifiEnabled(true);
    }

    /**
     * Switches the Wi-Fi radio off.
     */
    public void disableWifi() {
        getWifiManager().setWifiEnabled(false);
    }

    /**
     * Leaves the network the device is on.
     */
    public void disconnect() {
        controller.disconnect();
    }

    /**
     * Listens to the radio while the page is shown.
     */
    public void init(Context context) {
        controller.register(context);
    }

    public void release(Context context) {
        controller.unregister(context);
    }

    public void addListener(WifiListCallback callback) {
        listener = callback;
    }

    public void detach() {
        controller.release();
        view = null;
        listener = null;
    }

    /**
     * Joins a network. security: 1 open, 3 with the given password, 4 with the saved
     * configuration.
     */
    public void probe(String ssid, String password, int security) {
        Logger.logWbDebug("probe ssid = " + ssid + ", security = " + security);
        probeSsid = ssid;
        String quoted = WifiItem.quote(ssid);
        WifiConfiguration config = findConfig(quoted);
        if (security == 4 && config != null) {
            controller.connect(config, false);
            return;
        }
        if (config == null) {
            config = new WifiConfiguration();
            config.SSID = quoted;
        }
        if (security == 3) {
            if (getScanSecurity(ssid) == 1) {
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                config.wepKeys[0] = WifiItem.quote(password);
                config.wepTxKeyIndex = 0;
            } else {
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                config.preSharedKey = WifiItem.quote(password);
            }
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        controller.connect(config, security == 3);
    }

    private WifiConfiguration findConfig(String quotedSsid) {
        List<WifiConfiguration> configs = getWifiManager().getConfiguredNetworks();
        if (configs != null) {
            for (WifiConfiguration config : configs) {
                if (quotedSsid.equals(config.SSID)) {
                    return config;
                }
            }
        }
        return null;
    }

    private int getScanSecurity(String ssid) {
        List<ScanResult> results = getWifiManager().getScanResults();
        if (results != null) {
            for (ScanResult result : results) {
                if (ssid.equals(result.SSID)) {
                    return new WifiItem(result).getSecurityType();
                }
            }
        }
        return 2;
    }

    /**
     * The scan results as rows: one per SSID (the strongest), the connected one first, then by
     * signal. Empty when nothing was found.
     */
    private List<WifiItem> buildList() {
        WifiManager wifiManager = getWifiManager();
        List<WifiItem> vList = new ArrayList<>();
        List<ScanResult> results = wifiManager.getScanResults();
        if (results == null || results.isEmpty()) {
            return vList;
        }
        Map<String, ScanResult> best = new LinkedHashMap<>();
        for (ScanResult result : results) {
            if (result.SSID == null || result.SSID.length() == 0) {
                continue;
            }
            ScanResult old = best.get(result.SSID);
            if (old == null || old.level < result.level) {
                best.put(result.SSID, result);
            }
        }
        Map<String, WifiConfiguration> configs = new LinkedHashMap<>();
        List<WifiConfiguration> configured = wifiManager.getConfiguredNetworks();
        if (configured != null) {
            for (WifiConfiguration config : configured) {
                if (config.SSID != null) {
                    configs.put(config.SSID, config);
                }
            }
        }
        Context context = BoosterApplication.getAppContext();
        WifiInfo info = wifiManager.getConnectionInfo();
        NetworkInfo networkInfo = ((ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.DetailedState state = networkInfo != null ? networkInfo.getDetailedState() : null;
        boolean wifiConnected = networkInfo != null && networkInfo.isConnected();
        String currentSsid = info != null ? info.getSSID() : null;

        List<ScanResult> sorted = new ArrayList<>(best.values());
        Collections.sort(sorted, new SignalComparator());
        WifiItem connectedItem = null;
        List<WifiItem> items = new ArrayList<>();
        for (ScanResult result : sorted) {
            WifiItem item = new WifiItem(result);
            String quoted = WifiItem.quote(item.getSsid());
            WifiConfiguration config = configs.get(quoted);
            if (config != null) {
                item.setConfig(config);
            }
            boolean wrongPwd = SettingsStore.getInstance().isKeyWrongPwd(item.getSsid());
            item.setActive(item.hasNetworkId() && !wrongPwd);
            item.wrongPassword = wrongPwd;
            item.updateConnection(info, state);
            if (wifiConnected && connectedItem == null && quoted.equals(currentSsid)) {
                item.connectStatus = "connected";
                connectedItem = item;
            } else {
                items.add(item);
            }
        }
        vList.add(new WifiItem(context.getString(R.string.wifi_list_title)));
        if (connectedItem != null) {
            vList.add(connectedItem);
        }
        vList.addAll(items);
        return vList;
    }

    private void notifyList() {
        if (started && listener != null) {
            listener.onWifiListUpdated(buildList());
        }
    }

    @Override
    public void onBroadcastReceived(Intent intent) {
        controller.dispatch(intent);
    }

    @Override
    public void onWifiEnabling() {
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void onWifiEnabled() {
        if (started) {
            getWifiManager().startScan();
        }
    }

    @Override
    public void onWifiDisabled() {
        if (listener != null) {
            listener.onWifiListUpdated(new ArrayList<WifiItem>());
        }
    }

    @Override
    public void onConnectFailed(int reason) {
        if (view == null) {
            return;
        }
        if (reason == ConnectionController.FAILURE_WRONG_PASSWORD) {
            view.onWifiWrongPass(probeSsid);
        } else {
            view.onWifiConnectedFailed();
        }
    }

    @Override
    public void onConnecting() {
        controller.send(1003);
    }

    @Override
    public void onSsidUpdated(String ssid) {
        if (view != null) {
            view.onWifiConnecting(ssid);
        }
    }

    @Override
    public void onConnected() {
        if (view != null) {
            view.onWifiConnectedSuccess();
        }
        notifyList();
    }

    @Override
    public void onDisconnected() {
        if (view != null) {
            view.onWifiDisconnected();
        }
    }

    @Override
    public void onAuthenticating() {
        controller.send(1003);
    }

    @Override
    public void onScanFinished() {
        if (view != null) {
            view.hideLoading();
        }
        notifyList();
    }

    @Override
    public void onResult(int networkId) {
        if (networkId == -1 && view != null) {
            view.onWifiConnectedFailed();
        }
    }
}
