/*
 * Checks whether the first DNS server from DHCP falls inside one of six fixed IPv4 ranges. It
 * reports 3000 under index 2 when it does and 0 when it does not. The DHCP value is converted to
 * the same big-endian int that parseIp plus ipToInt produce for each range bound, so plain int
 * comparison works.
 */
package com.pelrora.sercurity.internet.netcut.netsecurity.b;

import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.pelrora.sercurity.internet.netcut.log.Logger;
import com.pelrora.sercurity.internet.netcut.netsecurity.ArpCache;
import com.pelrora.sercurity.internet.netcut.netsecurity.modle.CheckResult;

public class DnsCheckTask extends CheckTask {
	private final int rangeCount = 6;
	private String[][] ranges = new String[rangeCount][];

	@Override
	public void run() {
		// Stays true when no WifiManager or DhcpInfo is available, so that case reports 0.
		boolean ok = true;
		if (!isReady()) {
			try {
				Thread.sleep(800);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		initRanges();
		ArpCache arpCache = ArpCache.getInstance();
		WifiManager wifiManager = arpCache.getWifiManager();
		if (wifiManager != null) {
			DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
			if (dhcpInfo != null) {
				// DhcpInfo stores the first octet in the low byte. Reversing the bytes moves it to
				// the top byte, matching ipToInt.
				ok = isOutsideRanges(Integer.reverseBytes(dhcpInfo.dns1));
			}
		}
		CheckResult result = new CheckResult();
		result.setCode(ok ? 0 : 3000);
		Logger.logDebugWithTag("mytest","run check DNS ");
		listener.onResult(2, result);
	}
	/**
	 * 检测dns ip 是否在列出的范围之外
	 */
	private boolean isOutsideRanges(int dns) {
		boolean outside = true;
		for (int i = 0; i < rangeCount; i++) {
			// If a bound fails to parse, the scan ends at once with true and the later ranges are
			// skipped.
			if (parseIp(ranges[i][0]) == null || parseIp(ranges[i][1]) == null) {
				return outside;
			}
			int start = ipToInt(parseIp(ranges[i][0]));
			int stop = ipToInt(parseIp(ranges[i][1]));
			// Both bounds are exclusive, so an address equal to a range's first or last address
			// counts as outside.
			if ((start < dns) && (dns < stop)) {
				return false;
			}
		}
		return outside;
	}
	
	private void initRanges() {
		ranges[0] = new String[] { "85.255.112.0", "85.255.127.255" };
		ranges[1] = new String[] { "67.210.0.0", "67.210.15.255" };
		ranges[2] = new String[] { "93.188.160.0", "93.188.167.255" };
		ranges[3] = new String[] { "77.67.83.0", "77.67.83.255" };
		ranges[4] = new String[] { "213.109.64.0", "213.109.79.255" };
		ranges[5] = new String[] { "64.28.176.0", "64.28.191.255" };
	}

	private byte[] parseIp(String address) {
		byte[] addr = null;
		try {
			String[] strArray = address.split("\\.");
			// big endian
			addr = new byte[4];
			addr[0] = (byte) ((Integer.parseInt(strArray[0])) & 0xFF);
			addr[1] = (byte) ((Integer.parseInt(strArray[1])) & 0xFF);
			addr[2] = (byte) ((Integer.parseInt(strArray[2])) & 0xFF);
			addr[3] = (byte) ((Integer.parseInt(strArray[3])) & 0xFF);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return addr;
	}

	private int ipToInt(byte[] address) {
		int ip, part;
		ip = 0;
		ip = ip | ((address[0] << 24) & 0xFF000000);
		part = (address[1] << 16) & 0x00FF0000;
		ip = ip | part;
		part = (address[2] << 8) & 0x0000FF00;
		ip = ip | part;
		part = address[3] & 0x000000FF;
		ip = ip | part;
		return ip;
	}
}
