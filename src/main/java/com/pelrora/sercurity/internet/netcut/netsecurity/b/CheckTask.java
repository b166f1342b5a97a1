package com.pelrora.sercurity.internet.netcut.netsecurity.b;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.pelrora.sercurity.internet.netcut.netsecurity.ArpCache;
import com.pelrora.sercurity.internet.netcut.netsecurity.CheckController.CheckListener;

/**
 * One security check run by the scanner's dispatcher thread. The result goes to listener.onResult
 * with the task's state number.
 */
public abstract class CheckTask implements Runnable {
	protected CheckListener listener = null;

	public CheckTask() {
	}

	public void setListener(CheckListener listener) {
		this.listener = listener;
	}

	/**
	 * Ready once a Wi-Fi network is connected; tasks wait a moment when it is not.
	 */
	protected boolean isReady() {
		WifiManager wm = ArpCache.getInstance().getWifiManager();
		if (wm == null) {
			return false;
		}
		WifiInfo info = wm.getConnectionInfo();
		return info != null && info.getNetworkId() != -1;
	}

	@Override
	public abstract void run();

	@Override
	public String toString() {
		return getClass().getSimpleName();
	}
}
