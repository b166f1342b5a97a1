/*
 * Rates the security of the Wi-Fi network the device is on. It finds the saved configuration whose
 * SSID and network id match the current connection, maps that configuration's key management to a
 * code, and sends the code to the listener under index 1. When there is no WifiManager, no saved
 * list, no SSID or no match, it reports -1 with a message instead.
 */
package com.pelrora.sercurity.internet.netcut.netsecurity.b;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiConfiguration.KeyMgmt;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.pelrora.sercurity.internet.netcut.log.Logger;
import com.pelrora.sercurity.internet.netcut.netsecurity.ArpCache;
import com.pelrora.sercurity.internet.netcut.netsecurity.modle.CheckResult;

import java.util.List;

public class RouterCheckTask extends CheckTask {
	/**
	 * Internal tiers used only inside scoreSecurity before they are mapped to result codes.
	 */
	private final int levelOpen = 0;
	private final int levelWep = 1;
	private final int levelWpaPsk = 2;
	private final int levelEnterprise = 3;

	@Override
	public void run() {
		if (!isReady()) {
			try {
				Thread.sleep(800);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		WifiManager wm = ArpCache.getInstance().getWifiManager();
		if (wm != null) {
			WifiInfo wi = wm.getConnectionInfo();
			List<WifiConfiguration> wifiList = wm.getConfiguredNetworks();
			if (wifiList != null && !wifiList.isEmpty()) {
				String ssid = wi.getSSID();
				if (!TextUtils.isEmpty(ssid)) {
					// Quotes are stripped from both names, so a quoted and an unquoted form of the
					// same SSID still match.
					ssid = ssid.replace("\"", "");
					for (WifiConfiguration config : wifiList) {
						if (config == null || TextUtils.isEmpty(config.SSID))
							continue;
						
						if (ssid.equals(config.SSID.replace("\"", ""))) {
							// The network id check tells apart saved networks that share an SSID.
							if (wi.getNetworkId() == config.networkId) {
								Logger.logDebugWithTag("mytest","run check router ssid = "+ssid+" , networkId = "+config.networkId);
								int level = scoreSecurity(config);
								CheckResult result = new CheckResult();
								result.setCode(level);
								listener.onResult(1, result);
								return;
							}
						}
					}
				}
			}
		}
		CheckResult result = new CheckResult();
		Logger.logDebugWithTag("mytest","run check router level unknown");
		result.setCode(-1);
		result.setMessage("please check wifi status");
		listener.onResult(1, result);
	}

	protected int scoreSecurity(WifiConfiguration config) {
		int level = levelWep;

		// WPA-PSK is tested first, so a configuration that allows both PSK and EAP scores as PSK.
		// Without any WPA key management, a null first WEP key means open; otherwise the network
		// counts as WEP.
		if (config.allowedKeyManagement.get(KeyMgmt.WPA_PSK)) {
			level = levelWpaPsk;
		} else if (config.allowedKeyManagement.get(KeyMgmt.WPA_EAP)
				|| config.allowedKeyManagement.get(KeyMgmt.IEEE8021X)) {
			level = levelEnterprise;
		} else if (config.wepKeys[0] == null) {
			level = levelOpen;
		}
		// Open maps to 3000, WEP to 1000, and WPA-PSK or enterprise to 0.
		switch (level) {
		case levelOpen:
			level = 3000;
			break;
		case levelWep:
			level = 1000;
			break;
		case levelWpaPsk:
		case levelEnterprise:
			level = 0;
			break;
		default:
			level = -1;
			break;
		}
		return level;
	}

}
