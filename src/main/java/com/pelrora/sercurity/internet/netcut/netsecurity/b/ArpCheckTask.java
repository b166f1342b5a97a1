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
		if (!isReady()) {
			try {
				Thread.sleep(800);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		CheckResult result = new CheckResult();
		String localIp = null;
		String localMac1 = null;
		String localMac2 = null;
		List<ArpRecord> cachedRecords = ArpCache.getInstance().loadFromFile("arpcache");
		if(cachedRecords == null || cachedRecords.isEmpty()){
			result.setCode(-1);
			result.setMessage("please check wifi status");
			Logger.logDebugWithTag("mytest","run check arp 1");
			listener.onResult(3, result);
			return;
		}
		localIp = NetworkUtils.getGatewayIp();
		for(ArpRecord arpRecord:cachedRecords){
			if(arpRecord.getIp().equals(localIp)){
				localIp = arpRecord.getIp();
				localMac1 = arpRecord.getMac();
				break;
			}
		}
		List<ArpRecord> procRecords = ArpTableReader.parseRecords(ArpTableReader
				.readLines("/proc/net/arp"));
		for (ArpRecord arpRecord : procRecords) {
			if (arpRecord.getIp().equals(localIp)) {
				localIp = arpRecord.getIp();
				localMac2 = arpRecord.getMac();
				break;
			}
		}
		if(TextUtils.isEmpty(localIp) || TextUtils.isEmpty(localMac1) || TextUtils.isEmpty(localMac2)){
			result.setCode(0);
			Logger.logDebugWithTag("mytest","run check arp 2");
			listener.onResult(3, result);
			return;
		}
		if (localMac1 != null && localMac1.equals(localMac2)) {
			result.setCode(0);
		} else {
			result.setCode(3000);
		}
		Logger.logDebugWithTag("mytest","run check arp 3");
		listener.onResult(3, result);
	}

}
