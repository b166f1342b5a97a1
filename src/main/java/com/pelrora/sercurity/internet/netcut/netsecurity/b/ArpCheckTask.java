/*
 * Detects a change in the gateway's MAC address. It reads saved ARP records from the cache file
 * and finds the entry for the current gateway IP, then finds the same IP in the live /proc/net/arp
 * table and compares the two MACs. The listener gets index 3 with one of three codes: -1 and a
 * message when the cache is missing or empty, 3000 when the MACs differ, and 0 otherwise.
 */
package com.pelrora.sercurity.internet.netcut.netsecurity.b;

import android.text.TextUtils;

import com.pelrora.sercurity.internet.netcut.log.Logger;
import com.pelrora.sercurity.internet.netcut.netsecurity.ArpCache;
import com.pelrora.sercurity.internet.netcut.netsecurity.ArpTableReader;
import com.pelrora.sercurity.internet.netcut.netsecurity.modle.ArpRecord;
import com.pelrora.sercurity.internet.netcut.netsecurity.modle.CheckResult;
import com.pelrora.sercurity.internet.netcut.utils.NetworkUtils;

import java.util.List;

public class ArpCheckTask extends CheckTask {

	@Override
	public void run() {
		// When the task is not ready, it waits 800 ms once and then runs anyway.
		if (!isReady()) {
			try {
				Thread.sleep(800);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		CheckResult result = new CheckResult();
		String gatewayIp = null;
		String cachedMac = null;
		String currentMac = null;
		List<ArpRecord> cachedRecords = ArpCache.getInstance().loadFromFile("arpcache");
		if(cachedRecords == null || cachedRecords.isEmpty()){
			result.setCode(-1);
			result.setMessage("please check wifi status");
			Logger.logDebugWithTag("mytest","run check arp 1");
			listener.onResult(3, result);
			return;
		}
		gatewayIp = NetworkUtils.getGatewayIp();
		for(ArpRecord arpRecord:cachedRecords){
			if(arpRecord.getIp().equals(gatewayIp)){
				gatewayIp = arpRecord.getIp();
				cachedMac = arpRecord.getMac();
				break;
			}
		}
		List<ArpRecord> procRecords = ArpTableReader.parseRecords(ArpTableReader
				.readLines("/proc/net/arp"));
		for (ArpRecord arpRecord : procRecords) {
			if (arpRecord.getIp().equals(gatewayIp)) {
				gatewayIp = arpRecord.getIp();
				currentMac = arpRecord.getMac();
				break;
			}
		}
		// A missing gateway IP or a missing MAC on either side reports 0, because there is nothing
		// to compare.
		if(TextUtils.isEmpty(gatewayIp) || TextUtils.isEmpty(cachedMac) || TextUtils.isEmpty(currentMac)){
			result.setCode(0);
			Logger.logDebugWithTag("mytest","run check arp 2");
			listener.onResult(3, result);
			return;
		}
		// Example: the cache holds aa:bb:cc:dd:ee:01 for the gateway but the live table shows
		// aa:bb:cc:dd:ee:02, so the code is 3000.
		if (cachedMac != null && cachedMac.equals(currentMac)) {
			result.setCode(0);
		} else {
			result.setCode(3000);
		}
		Logger.logDebugWithTag("mytest","run check arp 3");
		listener.onResult(3, result);
	}

}
