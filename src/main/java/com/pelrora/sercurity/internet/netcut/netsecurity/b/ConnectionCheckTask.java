package com.pelrora.sercurity.internet.netcut.netsecurity.b;

import com.pelrora.sercurity.internet.netcut.log.Logger;
import com.pelrora.sercurity.internet.netcut.netsecurity.modle.CheckResult;

/**
 * Last check of the quick scan: is the Wi-Fi connection still up once the other checks are done.
 */
public class ConnectionCheckTask extends CheckTask {

	@Override
	public void run() {
		CheckResult result = new CheckResult();
		if (isReady()) {
			result.setCode(0);
		} else {
			result.setCode(-1);
			result.setMessage("please check wifi status");
		}
		Logger.logDebugWithTag("mytest","run check connection ");
		listener.onResult(5, result);
	}
}
